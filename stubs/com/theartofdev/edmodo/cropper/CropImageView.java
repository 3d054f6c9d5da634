package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image cropper library's CropImageView (the library isn't served here): shows a
 * picture, turns it by quarter turns, and crops it as its whole shown picture, handed to the
 * listener on the main thread as the library does.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Turns the shown picture clockwise by the degrees (a multiple of 90). */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Bitmap turned = bitmap;
        for (int turns = ((degrees / 90) % 4 + 4) % 4; turns > 0; turns--) {
            int w = turned.getWidth();
            int h = turned.getHeight();
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            turned.getPixels(in, 0, w, 0, 0, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) out[x * h + (h - 1 - y)] = in[y * w + x];
            }
            turned = Bitmap.createBitmap(out, h, w, Bitmap.Config.ARGB_8888);
        }
        setImageBitmap(turned);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void getCroppedImageAsync() {
        // The result is the whole shown bitmap, null if none was set; the library's CropResult
        // also carries the crop rectangle, URI and any error.
        CropResult result = new CropResult(bitmap);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onCropImageComplete(this, result);
        });
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The cropped picture. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
