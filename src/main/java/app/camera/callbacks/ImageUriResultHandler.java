/*
 * Handles an activity result that returns an image URI. For RESULT_OK with a non-null URI, it
 * shows the progress layout and the preview, takes persistable URI permission, and asks the
 * activity to load the bitmap, passing the result to BitmapReadyHandler. An exception from these
 * steps hides the progress layout and resets the activity to the camera. Null data or a null URI
 * returns with the views unchanged.
 */
package app.camera.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class ImageUriResultHandler implements ActivityResultCallback<ActivityResult> {
    public final CameraActivity activity;

    @Override
    public final void onActivityResult(ActivityResult imageUriResult) {
        CameraActivity cameraActivity = this.activity;

        // Runs before the result-code check, so it also happens for cancelled results, unlike the
        // gallery handler, which calls it only on RESULT_OK.
        ExtensionsKt.canClickNow();
        // Any result code other than RESULT_OK is ignored.
        if (imageUriResult.getResultCode() == Activity.RESULT_OK) {
            Intent resultData;
            if ((resultData = imageUriResult.getData()) != null) {
                Uri imageUri = resultData.getData();
                if (imageUri != null) {
                    try {
                        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
                        ExtensionsKt.showView(progressLayout);
                        ImageView imagePreview = (ImageView) cameraActivity.findViewById(R.id.imagePreview);
                        ExtensionsKt.showView(imagePreview);
                        cameraActivity.grantUriPermission(cameraActivity.getPackageName(), imageUri, 3);
                        // A SecurityException here, when the URI allows no persistable grant, goes
                        // to the catch and resets the activity.
                        cameraActivity.getContentResolver().takePersistableUriPermission(imageUri, 3);

                        cameraActivity.loadBitmapFromUri(imageUri, new BitmapReadyHandler(cameraActivity));
                    } catch (Exception error) {
                        RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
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
