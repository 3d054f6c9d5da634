package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's on-device text recognition entry point (see TextRecognizer). */
public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}
