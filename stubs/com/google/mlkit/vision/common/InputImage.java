package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's InputImage (the on-device text library needs Android native code, which
 * the host lacks; see stubs/host/ocr/Tesseract): the picture handed to a recognizer.
 */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The picture as it is to be read (the camera screen passes it upright: rotation 0). */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // rotationDegrees is ignored: the bitmap is read as given, unlike ML Kit.
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
