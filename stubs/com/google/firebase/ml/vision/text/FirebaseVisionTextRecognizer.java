/*
 * Recognition runs on one shared daemon thread, so calls queue one after another. Each Tesseract
 * line becomes a Line, boxed by a block that holds only that line.
 */
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import host.ocr.Tesseract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase ML's cloud text recognizer (its service can't be had here): reads the
 * picture off the main thread with Tesseract in all installed languages at once.
 */
public class FirebaseVisionTextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vision-text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    public FirebaseVisionTextRecognizer() {
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.call(WORKER, () -> {
            List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
            for (Tesseract.Block block : Tesseract.blocks(Tesseract.read(image.getBitmap(), String.join("+", Tesseract.languages())))) {
                List<FirebaseVisionText.Line> lines = new ArrayList<>();
                for (List<Tesseract.Word> line : block.lines) {
                    Tesseract.Block one = new Tesseract.Block();
                    one.lines.add(line);
                    lines.add(new FirebaseVisionText.Line(Tesseract.Block.text(line), one.box()));
                }
                blocks.add(new FirebaseVisionText.TextBlock(lines));
            }
            return new FirebaseVisionText(blocks);
        });
    }
}
