/*
 * Turns a Firebase ML Vision text result into per-line entries for the camera activity. When there
 * is at least one text block, it walks each block's lines and wraps each line's text and bounding
 * box in a TranslatedText. It also appends each line's text to a running string. When the last
 * line of the last block is reached, it passes the list and the string to a TextResultCallback.
 * With no blocks, it hides the progress overlay and shows the no-text-detected toast instead.
 */
package app.camera.callbacks;

import com.google.firebase.ml.vision.text.FirebaseVisionText;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

public final class RecognizedTextHandler extends Lambda implements Function1 {
    public final CameraActivity activity;

    public RecognizedTextHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object invoke(Object firebaseVisionText) {
        FirebaseVisionText visionText = (FirebaseVisionText) firebaseVisionText;
        Intrinsics.checkNotNullParameter(visionText, "it");
        if (visionText.getTextBlocks().size() > 0) {
            // An uninitialized viewModel throws here, before the callback is created or any line
            // is read.
            TranslationViewModel translationViewModel = this.activity.viewModel;
            if (translationViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            TextResultCallback resultCallback = new TextResultCallback(this.activity);
            Intrinsics.checkNotNullParameter(visionText, "firebaseVisionText");
            // The list receives one entry per line, in block-then-line order.
            ArrayList texts = new ArrayList();
            // Each line is followed by one space, so the lines "Hello" and "world" give "Hello
            // world " with a trailing space.
            StringBuilder fullText = new StringBuilder();
            // Collect every line with its bounding box; the callback is invoked at the last line of the last block
            int index = 0;
            for (Object blockObj : visionText.getTextBlocks()) {
                int nextIndex = index + 1;
                // The index only goes negative after counting past Int.MAX_VALUE, and
                // throwIndexOverflow then throws an ArithmeticException.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FirebaseVisionText.TextBlock textBlock = (FirebaseVisionText.TextBlock) blockObj;
                Iterable lines;
                // The lines are read while holding the block's monitor.
                synchronized (textBlock) {
                    lines = textBlock.getLines();
                }
                Intrinsics.checkNotNullExpressionValue(lines, "textBlock.lines");
                int lineIndex = 0;
                for (Object lineObj : lines) {
                    int nextLineIndex = lineIndex + 1;
                    if (lineIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FirebaseVisionText.Line line = (FirebaseVisionText.Line) lineObj;
                    String lineText = line.getText();
                    Intrinsics.checkNotNullExpressionValue(lineText, "line.text");
                    Rect rect = line.getBoundingBox();
                    // A line without a bounding box gets an empty Rect, so every entry carries a
                    // non-null rectangle.
                    if (rect == null) {
                        rect = new Rect();
                    }
                    texts.add(new TranslatedText(null, lineText, rect, false, 9));
                    fullText.append(line.getText());
                    fullText.append(" ");
                    // Runs once, at the last line of the last block, with everything gathered.
                    // If the last block has no lines, it never runs.
                    if (index == visionText.getTextBlocks().size() - 1 && nextLineIndex == ((java.util.List) lines).size()) {
                        // This is reached when index is the last block position and nextLineIndex
                        // equals that block's line count; for example, with two blocks and three
                        // lines in the second, it fires at index 1 with nextLineIndex 3.
                        String text = fullText.toString();
                        Intrinsics.checkNotNullExpressionValue(text, "fullText.toString()");
                        // The callback receives the same list object that was filled above, not a
                        // copy.
                        resultCallback.invoke(texts, text);
                    }
                    lineIndex = nextLineIndex;
                }
                index = nextIndex;
            }
        } else {
            // With zero text blocks there is nothing to pass on, so the overlay is hidden and the
            // user is told no text was found.
            RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.progress_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "progress_layout");
            ExtensionsKt.hideView(relativeLayout);
            ExtensionsKt.showTimedToast(this.activity, this.activity.getResources().getString(R.string.error_No_text_detected));
        }
        return Unit.INSTANCE;
    }
}
