package com.google.mlkit.vision.text;

import java.util.List;

/** Stand-in for ML Kit's recognised text (see TextRecognizer): its blocks and whole text. */
public class Text {
    private final List<TextBlock> blocks;

    Text(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextBlock block : blocks) text.append(text.length() > 0 ? "\n" : "").append(block.getText());
        return text.toString();
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    /** A block of recognised text and the language it is in (a two-letter code). */
    public static class TextBlock {
        /**
         * TextBlock here keeps only text and language, without the lines and bounding box that ML
         * Kit's blocks carry.
         */
        private final String text;
        private final String language;

        TextBlock(String text, String language) {
            this.text = text;
            this.language = language;
        }

        public String getText() {
            return text;
        }

        public String getRecognizedLanguage() {
            return language;
        }
    }
}
