package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.List;

/** Stand-in for Firebase ML's recognised text (see FirebaseVisionTextRecognizer): blocks of lines. */
public class FirebaseVisionText {
    /**
     * Unlike Firebase ML, this stub gives FirebaseVisionText and TextBlock no getText or bounding
     * box; only Line has them.
     */
    private final List<TextBlock> blocks;

    FirebaseVisionText(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    /** A block of text: its lines. */
    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /** A line of text and its box in the picture. */
    public static class Line {
        private final String text;
        private final Rect box;

        Line(String text, Rect box) {
            this.text = text;
            this.box = box;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return box;
        }
    }
}
