// Stand-in for the camera device (none exists here): see the class comment and the README.
package host.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.os.Handler;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executors;

/**
 * Stand-in for the camera device (none exists on the machines the app runs on here). The host,
 * Robolectric's camera service, is given one back camera with a flash ({@link #characteristics()});
 * its capture sessions ({@link #openSession}) deliver preview frames and capture results, and the
 * picture every frame and capture shows is the image file named by the system property
 * {@code host.camera.picture} (a plain grey frame when none is named). The host hands image
 * readers' frames back through {@link #frame}.
 */
public final class HostCamera {
    /** The system property that names the picture the camera sees. */
    public static final String PICTURE_SETTING = "host.camera.picture";

    private static final Size[] SIZES = {new Size(4000, 3000), new Size(4000, 2250), new Size(1600, 1200), new Size(1600, 900), new Size(640, 480), new Size(640, 360), new Size(320, 240), new Size(320, 180)};
    private static final int[] FORMATS = {0x21 /* BLOB: JPEG */, 0x22 /* PRIVATE */, ImageFormat.YUV_420_888};
    private static final long FRAME_NANOS = 33_333_333L;
    private static final long TICK_MILLIS = 100;

    private static final int KEPT = 8;
    /** The last frames posted to each surface; the host numbers a surface's frames from 1. */
    private static final Map<Surface, Frame[]> posted = new WeakHashMap<>();
    private static final Map<Surface, Long> counts = new WeakHashMap<>();
    private static long frameNumber;
    private static String picturePath;
    private static Bitmap picture;

    private HostCamera() {
    }

    /** One frame as the sensor took it. */
    public static final class Frame {
        public final long timestamp;
        final Bitmap picture;
        private Image.Plane[] planes;

        Frame(long timestamp, Bitmap picture) {
            this.timestamp = timestamp;
            this.picture = picture;
        }

        /** The frame's planes in the reader's format: one JPEG plane, or three YUV planes. */
        public synchronized Image.Plane[] planes(int format, int width, int height) {
            if (planes == null) {
                planes = encode(format, width, height);
            }
            return planes;
        }

        private Image.Plane[] encode(int format, int width, int height) {
            Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            draw(new Canvas(scene), picture, width, height);
            if (format == ImageFormat.JPEG) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
                return new Image.Plane[]{new Plane(ByteBuffer.wrap(out.toByteArray()), 0, 0)};
            }
            int[] argb = new int[width * height];
            scene.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                // Frames reach YUV readers in grey, unlike a real sensor's. The luma weights 77 +
                // 150 + 29 sum to 256, so white gives (255 × 256) >> 8 = 255, and both chroma
                // planes are a flat 128.
                y[i] = (byte) ((Color.red(c) * 77 + Color.green(c) * 150 + Color.blue(c) * 29) >> 8);
            }
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            Arrays.fill(chroma, (byte) 128);
            return new Image.Plane[]{new Plane(ByteBuffer.wrap(y), width, 1),
                    new Plane(ByteBuffer.wrap(chroma.clone()), width / 2, 1), new Plane(ByteBuffer.wrap(chroma), width / 2, 1)};
        }
    }

    private static final class Plane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    /** The n-th frame (from 1) posted to an image reader's surface, or null. */
    public static synchronized Frame frame(Surface readerSurface, long n) {
        Frame[] frames = posted.get(readerSurface);
        long count = counts.getOrDefault(readerSurface, 0L);
        // Only the last KEPT frames stay readable. With 10 posted, n = 2 gives null because 2 <=
        // 10 - 8, and n = 3 reads slot (3 - 1) % 8 = 2.
        return frames == null || n < 1 || n > count || n <= count - KEPT ? null : frames[(int) ((n - 1) % KEPT)];
    }

    private static synchronized void post(Surface surface, Frame frame) {
        long count = counts.getOrDefault(surface, 0L);
        posted.computeIfAbsent(surface, s -> new Frame[KEPT])[(int) (count % KEPT)] = frame;
        counts.put(surface, count + 1);
    }

    /** The back camera with a flash: what CameraX reads to choose and configure it. */
    public static CameraCharacteristics characteristics() {
        CameraCharacteristics characteristics = new CameraCharacteristics(new CameraMetadataNative());
        CameraMetadataNative m = metadata(CameraCharacteristics.class, characteristics, "mProperties");
        m.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        m.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        m.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        m.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        m.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        m.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        m.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(4000, 3000));
        m.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 3.6f));
        m.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.0f});
        m.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0f);
        m.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AE_MODE_ON,
                CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH});
        m.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AF_MODE_OFF,
                CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE});
        m.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AWB_MODE_AUTO});
        m.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(0, 0));
        m.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 1));
        m.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(15, 30), new Range<>(30, 30)});
        List<StreamConfiguration> configs = new ArrayList<>();
        List<StreamConfigurationDuration> durations = new ArrayList<>();
        for (int format : FORMATS) {
            for (Size size : SIZES) {
                configs.add(new StreamConfiguration(format, size.getWidth(), size.getHeight(), false));
                durations.add(new StreamConfigurationDuration(format, size.getWidth(), size.getHeight(), FRAME_NANOS));
            }
        }
        m.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
                configs.toArray(new StreamConfiguration[0]), durations.toArray(new StreamConfigurationDuration[0]),
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false));
        return characteristics;
    }

    /** The metadata an object holds (the host keeps its values there, and not in a copy). */
    private static CameraMetadataNative metadata(Class<?> type, Object owner, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return (CameraMetadataNative) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a capture session on the device: configured at once, answering every request. */
    public static CameraCaptureSession openSession(CameraDevice device, SessionConfiguration config) {
        Session session = new Session(device, config.getStateCallback(), config.getExecutor());
        // Only onConfigured is sent, at once, and onConfigureFailed never is. Camera2 sessions
        // also report onReady and onActive, which this stub never calls.
        config.getExecutor().execute(() -> config.getStateCallback().onConfigured(session));
        return session;
    }

    /** The picture the camera sees: the named file, or a plain grey frame. */
    static synchronized Bitmap picture() {
        String path = System.getProperty(PICTURE_SETTING);
        if (picture == null || !String.valueOf(path).equals(picturePath)) {
            picturePath = String.valueOf(path);
            picture = path == null ? null : BitmapFactory.decodeFile(path);
            if (picture == null) {
                picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.GRAY);
            }
        }
        return picture;
    }

    /** Draws the picture, whole and centred on grey, into a frame of the given size. */
    static void draw(Canvas canvas, Bitmap picture, int width, int height) {
        canvas.drawColor(Color.GRAY);
        float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
        int w = Math.max(1, Math.round(picture.getWidth() * scale));
        int h = Math.max(1, Math.round(picture.getHeight() * scale));
        canvas.drawBitmap(Bitmap.createScaledBitmap(picture, w, h, true), (width - w) / 2f, (height - h) / 2f, null);
    }

    /** A capture session of the device; its requests are answered on the device's own thread. */
    static final class Session extends CameraCaptureSession {
        private final CameraDevice device;
        private final StateCallback stateCallback;
        private final Executor stateExecutor;
        private final ScheduledExecutorService sensor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "host-camera");
            thread.setDaemon(true);
            return thread;
        });
        private ScheduledFuture<?> repeating;
        private int sequence;
        private boolean closed;

        Session(CameraDevice device, StateCallback stateCallback, Executor stateExecutor) {
            this.device = device;
            this.stateCallback = stateCallback;
            this.stateExecutor = stateExecutor;
        }

        private static Executor executorOf(Handler handler) {
            // With a null handler, callbacks run inline on the thread that takes the frames.
            // Camera2 instead uses the calling thread's looper and rejects a call from a thread
            // that has none.
            return handler == null ? Runnable::run : handler::post;
        }

        private synchronized int submit(List<CaptureRequest> requests, CaptureCallback callback, Executor executor, boolean repeat) {
            int id = ++sequence;
            Runnable burst = () -> {
                long last = -1;
                for (CaptureRequest request : requests) {
                    last = take(request, callback, executor, id);
                }
                // An empty burst runs here and reports completion with frame -1, while camera2
                // throws IllegalArgumentException for an empty request list.
                if (!repeat && callback != null) {
                    long frame = last;
                    executor.execute(() -> callback.onCaptureSequenceCompleted(this, id, frame));
                }
            };
            if (repeat) {
                stopRepeating();
                // A repeat is taken again 100 ms after each burst ends, whatever the target frame
                // rate. It never gets onCaptureSequenceCompleted or onCaptureSequenceAborted, one
                // of which camera2 sends after a repeat stops.
                repeating = sensor.scheduleWithFixedDelay(burst, 0, TICK_MILLIS, TimeUnit.MILLISECONDS);
            } else {
                sensor.execute(burst);
            }
            return id;
        }

        /** Takes one frame for the request: draws it to each target and reports its result. */
        private long take(CaptureRequest request, CaptureCallback callback, Executor executor, int id) {
            long number;
            synchronized (HostCamera.class) {
                number = ++frameNumber;
            }
            // Timestamps count frames, not the clock: frame 3 is stamped 3 × 33,333,333 =
            // 99,999,999 ns. Camera2's SENSOR_TIMESTAMP follows the device's time base instead.
            long timestamp = number * FRAME_NANOS;
            if (callback != null) {
                executor.execute(() -> callback.onCaptureStarted(this, request, timestamp, number));
            }
            Frame frame = new Frame(timestamp, picture());
            for (Surface surface : request.getTargets()) {
                try {
                    post(surface, frame);
                    Canvas canvas = surface.lockCanvas(null);
                    if (canvas.getWidth() > 0) {
                        draw(canvas, frame.picture, canvas.getWidth(), canvas.getHeight());
                    }
                    surface.unlockCanvasAndPost(canvas);
                } catch (RuntimeException released) {
                    // a surface released meanwhile takes no frame
                }
            }
            if (callback != null) {
                TotalCaptureResult result = result(request, timestamp, number, id);
                executor.execute(() -> callback.onCaptureCompleted(this, request, result));
            }
            return number;
        }

        private TotalCaptureResult result(CaptureRequest request, long timestamp, long number, int id) {
            TotalCaptureResult result = new TotalCaptureResult(device.getId(), new CameraMetadataNative(), request, id, number, new ArrayList<>(), -1, new android.hardware.camera2.impl.PhysicalCaptureResultInfo[0]);
            CameraMetadataNative m = metadata(CaptureResult.class, result, "mResults");
            m.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
            Integer flash = request.get(CaptureRequest.FLASH_MODE);
            Integer ae = request.get(CaptureRequest.CONTROL_AE_MODE);
            Integer af = request.get(CaptureRequest.CONTROL_AF_MODE);
            if (flash != null) m.set(CaptureResult.FLASH_MODE, flash);
            if (ae != null) m.set(CaptureResult.CONTROL_AE_MODE, ae);
            if (af != null) m.set(CaptureResult.CONTROL_AF_MODE, af);
            // 3A is reported settled on every frame. AE and AWB are always CONVERGED, AF is locked
            // in AUTO mode, and the flash shows FIRED only in torch mode, so precapture and focus
            // triggers never see a searching state.
            m.set(CaptureResult.FLASH_STATE, flash != null && flash == CameraMetadata.FLASH_MODE_TORCH
                    ? CameraMetadata.FLASH_STATE_FIRED : CameraMetadata.FLASH_STATE_READY);
            m.set(CaptureResult.CONTROL_AE_STATE, CameraMetadata.CONTROL_AE_STATE_CONVERGED);
            m.set(CaptureResult.CONTROL_AWB_STATE, CameraMetadata.CONTROL_AWB_STATE_CONVERGED);
            m.set(CaptureResult.CONTROL_AF_STATE, af != null && af == CameraMetadata.CONTROL_AF_MODE_AUTO
                    ? CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED : CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED);
            return result;
        }

        @Override
        public CameraDevice getDevice() {
            return device;
        }

        /**
         * Allocates nothing ahead of time and never calls onSurfacePrepared, which camera2 sends
         * to the state callback once preparation ends.
         */
        @Override
        public void prepare(Surface surface) {
        }

        @Override
        public void prepare(int maxCount, Surface surface) {
        }

        @Override
        public void tearDown(Surface surface) {
        }

        @Override
        public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        }

        @Override
        public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
            return submit(Collections.singletonList(request), listener, executorOf(handler), false);
        }

        @Override
        public int captureSingleRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
            return submit(Collections.singletonList(request), listener, executor, false);
        }

        @Override
        public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
            return submit(new ArrayList<>(requests), listener, executorOf(handler), false);
        }

        @Override
        public int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CaptureCallback listener) {
            return submit(new ArrayList<>(requests), listener, executor, false);
        }

        @Override
        public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
            return submit(Collections.singletonList(request), listener, executorOf(handler), true);
        }

        @Override
        public int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
            return submit(Collections.singletonList(request), listener, executor, true);
        }

        @Override
        public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
            return submit(new ArrayList<>(requests), listener, executorOf(handler), true);
        }

        @Override
        public int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor, CaptureCallback listener) {
            return submit(new ArrayList<>(requests), listener, executor, true);
        }

        @Override
        public synchronized void stopRepeating() {
            if (repeating != null) {
                repeating.cancel(false);
                repeating = null;
            }
        }

        @Override
        public void abortCaptures() {
            // Only stops the repeat: single captures already queued still run and report. Camera2
            // instead discards pending work as fast as it can.
            stopRepeating();
        }

        @Override
        public boolean isReprocessable() {
            return false;
        }

        @Override
        public Surface getInputSurface() {
            return null;
        }

        @Override
        public synchronized void close() {
            if (closed) return;
            closed = true;
            stopRepeating();
            sensor.shutdown();
            stateExecutor.execute(() -> stateCallback.onClosed(this));
        }
    }
}
