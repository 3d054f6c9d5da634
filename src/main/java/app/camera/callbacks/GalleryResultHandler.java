/*
 * Handles the result of a gallery pick. On success it shows the progress layout and the image
 * preview, takes persistable permission on the returned URI, and starts loading that URI as a
 * bitmap. BitmapLoadCallback then either displays the bitmap or resets the activity. An exception
 * during any of these steps hides the progress layout and resets the activity to its camera view.
 * Cancelled picks and a null intent return with no change to the views.
 */
package app.camera.callbacks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.bitmap.ExtensionsKt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class GalleryResultHandler implements ActivityResultCallback<ActivityResult> {
    public final CameraActivity activity;

    @Override
    public final void onActivityResult(ActivityResult galleryResult) {
        final CameraActivity cameraActivity = this.activity;
        // Cancelled or failed picks return without touching the views.
        if (galleryResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = galleryResult.getData();
            // Called only for RESULT_OK and before the null-data check, so it runs even when no
            // intent came back.
            ExtensionsKt.canClickNow();
            if (data != null) {
                try {
                    RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
                    ExtensionsKt.showView(progressLayout);
                    ImageView imagePreview = (ImageView) cameraActivity.findViewById(R.id.imagePreview);
                    ExtensionsKt.showView(imagePreview);
                    Uri imageUri = data.getData();
                    cameraActivity.grantUriPermission(cameraActivity.getPackageName(), imageUri, 3);
                    ContentResolver contentResolver = cameraActivity.getContentResolver();
                    // A null URI fails this check and falls into the catch, which hides the
                    // progress layout and resets the activity.
                    Intrinsics.checkNotNull(imageUri);
                    // takePersistableUriPermission throws SecurityException when the URI offers no
                    // persistable grant, which also ends in the reset path.
                    contentResolver.takePersistableUriPermission(imageUri, 3);
                    // From here on, BitmapLoadCallback hides the progress layout if the load
                    // yields no bitmap.
                    cameraActivity.loadBitmapFromUri(imageUri, new BitmapLoadCallback(cameraActivity));
                } catch (Exception error) {
                    RelativeLayout progressLayout = (RelativeLayout) cameraActivity.findViewById(R.id.progress_layout);
                    ExtensionsKt.hideView(progressLayout);
                    cameraActivity.resetToCamera();
                }
            }
        }
    }

    public GalleryResultHandler(CameraActivity activity) {
        this.activity = activity;
    }
}
