/*
 * Provides Robolectric shadows that route the camera2 and image classes to HostCamera. The camera
 * manager adds camera "0" with HostCamera's characteristics on its first ID query. An opened
 * device hands capture-session requests to HostCamera.openSession, and the preview SurfaceView
 * gets a holder that reports a fixed size back as a surface change. Acquired images look up their
 * frame in HostCamera by their reader's surface and the image's timestamp field, so a frame must
 * have been recorded for that surface before its timestamp or planes are read.
 */
package host.camera;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Joins the camera device stand-in (stubs/host/camera/HostCamera) to Robolectric's camera service:
 * the service holds its back camera, the device's capture sessions are the stand-in's, and image
 * readers hand out the frames it took. Registered for every test in robolectric.properties.
 */
public final class HostCameraShadows {
    private HostCameraShadows() {
    }

    /** The camera service, holding the stand-in's back camera "0" from its first use. */
    @Implements(CameraManager.class)
    public static class HostCameraManager extends ShadowCameraManager {
        /**
         * Kept per manager shadow, so camera "0" is added only once; a camera removed after the
         * first query is not added back by later queries.
         */
        private boolean installed;

        @Override
        @Implementation
        protected String[] getCameraIdList() throws android.hardware.camera2.CameraAccessException {
            if (!installed) {
                installed = true;
                addCamera("0", HostCamera.characteristics());
            }
            // The parent returns the IDs of all cameras added so far, minus any that were removed.
            return super.getCameraIdList();
        }
    }

    /** An opened camera: its capture sessions are the stand-in's. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class HostCameraDevice extends ShadowCameraDeviceImpl {
        /**
         * The real device this shadow belongs to; it is handed to HostCamera together with the
         * session config.
         */
        @RealObject
        private CameraDeviceImpl device;

        @Override
        @Implementation
        protected void createCaptureSession(SessionConfiguration config) {
            // The parent's closed-or-error check runs first, so HostCamera only gets requests that
            // pass it.
            checkIfCameraClosedOrInError();
            HostCamera.openSession(device, config);
        }
    }

    /** A surface view (the camera preview's) whose surface takes the size it is given, as on a device. */
    @Implements(SurfaceView.class)
    public static class HostSurfaceView extends ShadowSurfaceView {
        /**
         * There is one holder per shadowed view, so repeated getHolder calls return the same
         * holder and the same surface.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            // Created once along with the holder, so every getSurface call returns this one
            // Surface object.
            private final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                // The size is not stored; it is reported to the holder's callbacks as a surface
                // change in RGBA_8888, e.g. setFixedSize(1440, 1080) gives listeners a 1440x1080
                // surface.
                emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** Image readers (in every graphics mode) number the frames posted to their surface from 1. */
    @Implements(ImageReader.class)
    public static class HostImageReader extends ShadowImageReader {
    }

    /** An acquired image: the stand-in's frame, with its timestamp and planes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class HostImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The real SurfaceImage; its enclosing reader and its timestamp are read from it by
         * reflection.
         */
        @RealObject
        private Image image;

        private HostCamera.Frame frame() {
            // this$0 is the synthetic field that links an inner-class instance to its enclosing
            // ImageReader.
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            // The image's own timestamp field serves as the lookup key alongside the reader's
            // surface; HostCamera.frame may return null.
            long n = ReflectionHelpers.getField(image, "mTimestamp");
            return HostCamera.frame(reader.getSurface(), n);
        }

        @Implementation
        protected long getTimestamp() {
            HostCamera.Frame frame = frame();
            // If no frame matches, the timestamp is 0 instead of an exception.
            return frame == null ? 0 : frame.timestamp;
        }

        @Implementation
        protected Image.Plane[] getPlanes() {
            HostCamera.Frame frame = frame();
            // If no frame matches, the plane array is empty; otherwise the frame builds planes for
            // this image's format, width and height.
            return frame == null ? new Image.Plane[0] : frame.planes(image.getFormat(), image.getWidth(), image.getHeight());
        }
    }
}
