package app.camera.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;

import b.a.l.b_2;
import b.a.l.c_2;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ImageUriResultHandler implements c_2 {
    public final CameraActivity activity;

    @Override
    public final void a(Object res) {
        CameraActivity cameraActivity = this.activity;
        b_2 imageUriResult = (b_2) res;
        int DEFAULT_INT = CameraActivity.DEFAULT_INT;

        // canClickNow runs for every result, including a cancelled pick, before the result code is
        // checked.
        ExtensionsKt.canClickNow();
        // -1 is Activity.RESULT_OK; any other code is ignored.
        if (imageUriResult.m == -1) {
            Intent resultData;
            if ((resultData = imageUriResult.n) != null) {
                Uri imageUri = resultData.getData();
                // A result without a URI is ignored and leaves the views untouched.
                if (imageUri != null) {
                    try {
                        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findCachedView(R.id.progress_layout);
                        ExtensionsKt.showView(progressLayout);
                        ImageView imagePreview = (ImageView) cameraActivity.findCachedView(R.id.imagePreview);
                        ExtensionsKt.showView(imagePreview);
                        // Flag 3 is read (1) plus write (2) URI grant.
                        cameraActivity.grantUriPermission(cameraActivity.getPackageName(), imageUri, 3);
                        // Throws SecurityException when the grant cannot be persisted; the catch
                        // then hides progress and restores the camera.
                        cameraActivity.getContentResolver().takePersistableUriPermission(imageUri, 3);

                        cameraActivity.loadBitmapFromUri(imageUri, new BitmapReadyHandler(cameraActivity));
                    } catch (Exception error) {
                        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findCachedView(R.id.progress_layout);
                        ExtensionsKt.hideView(progressLayout);
                        cameraActivity.resetToCamera();
                    }

                }
            }
        }
    }

    public ImageUriResultHandler(CameraActivity activity) {
        this.activity = activity;
    }
}
