package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import host.ocr.Tesseract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's on-device text recognizer (it needs Android native code, which the host
 * lacks): reads the picture off the main thread with Tesseract in each installed language; the
 * blocks are those of the language read with the highest confidence, and each block's recognised
 * language is the one that reads that block with the highest confidence.
 */
public class TextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    /**
     * This stub's recognizer has no close(), which ML Kit's has; all recognizers share one daemon
     * worker, so images are read one after another.
     */
    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> {
            List<String> languages = Tesseract.languages();
            List<List<Tesseract.Word>> readings = new ArrayList<>();
            int best = 0;
            for (int i = 0; i < languages.size(); i++) {
                readings.add(Tesseract.read(image.getBitmapInternal(), languages.get(i)));
                if (mean(readings.get(i)) > mean(readings.get(best))) best = i;
            }
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (Tesseract.Block block : Tesseract.blocks(readings.isEmpty() ? new ArrayList<>() : readings.get(best))) {
                int language = best;
                for (int i = 0; i < languages.size(); i++) {
                    if (block.confidenceOf(readings.get(i)) > block.confidenceOf(readings.get(language))) language = i;
                }
                blocks.add(new Text.TextBlock(block.text(), Tesseract.isoCode(languages.get(language))));
            }
            return new Text(blocks);
        });
    }

    private static float mean(List<Tesseract.Word> words) {
        float sum = 0;
        for (Tesseract.Word word : words) sum += word.confidence;
        return words.isEmpty() ? -1 : sum / words.size();
    }
}
