// Stand-in helper: text recognition by Debian's Tesseract for the recognition libraries' stand-ins.
package host.ocr;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Text recognition for the recognition libraries' stand-ins (stubs/com/google/firebase/ml,
 * stubs/com/google/mlkit): hands the picture on to Debian's Tesseract (package tesseract-ocr with
 * its eng and spa data), run as a process, and reads its tsv output into blocks, lines and words.
 */
public final class Tesseract {
    private Tesseract() {
    }

    /** One recognised word, with its box and Tesseract's confidence (0-100). */
    public static final class Word {
        public final String text;
        public final Rect box;
        public final float confidence;
        final String block;
        final String line;

        Word(String text, Rect box, float confidence, String block, String line) {
            this.text = text;
            this.box = box;
            this.confidence = confidence;
            this.block = block;
            this.line = line;
        }
    }

    /** A block of text: its lines, each a list of words in reading order. */
    public static final class Block {
        public final List<List<Word>> lines = new ArrayList<>();

        public Rect box() {
            Rect box = new Rect(lines.get(0).get(0).box);
            for (List<Word> line : lines) {
                for (Word word : line) box.union(word.box);
            }
            return box;
        }

        public static String text(List<Word> line) {
            StringBuilder text = new StringBuilder();
            for (Word word : line) text.append(text.length() > 0 ? " " : "").append(word.text);
            return text.toString();
        }

        public String text() {
            StringBuilder text = new StringBuilder();
            for (List<Word> line : lines) text.append(text.length() > 0 ? "\n" : "").append(text(line));
            return text.toString();
        }

        /** The mean confidence of the words, among the given ones, that lie inside this block. */
        public float confidenceOf(List<Word> words) {
            Rect box = box();
            float sum = 0;
            int count = 0;
            for (Word word : words) {
                if (box.contains(word.box.centerX(), word.box.centerY())) {
                    sum += word.confidence;
                    count++;
                }
            }
            return count == 0 ? -1 : sum / count;
        }
    }

    /** The installed Tesseract languages (their three-letter codes), script detection left out. */
    public static List<String> languages() throws IOException {
        List<String> languages = new ArrayList<>();
        for (String line : run("tesseract", "--list-langs")) {
            if (line.matches("[a-z_]+") && !line.equals("osd")) languages.add(line);
        }
        return languages;
    }

    /** The two-letter code of a Tesseract language ("eng" -> "en"), or the code itself. */
    public static String isoCode(String language) {
        for (String code : Locale.getISOLanguages()) {
            if (new Locale(code).getISO3Language().equals(language)) return code;
        }
        return language;
    }

    /** The words Tesseract reads in the picture with the given languages ("eng", "eng+spa"). */
    public static List<Word> read(Bitmap picture, String languages) throws IOException {
        File file = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<Word> words = new ArrayList<>();
            for (String row : run("tesseract", file.getPath(), "stdout", "-l", languages, "tsv")) {
                // level page block par line word left top width height conf text
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !f[0].equals("5") || f[11].trim().isEmpty()) continue;
                int left = Integer.parseInt(f[6]);
                int top = Integer.parseInt(f[7]);
                Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
                words.add(new Word(f[11].trim(), box, Float.parseFloat(f[10]), f[2], f[2] + "." + f[3] + "." + f[4]));
            }
            return words;
        } finally {
            file.delete();
        }
    }

    /** The words grouped into blocks and lines, in reading order. */
    public static List<Block> blocks(List<Word> words) {
        Map<String, Block> blocks = new LinkedHashMap<>();
        Map<String, List<Word>> lines = new LinkedHashMap<>();
        for (Word word : words) {
            Block block = blocks.computeIfAbsent(word.block, b -> new Block());
            List<Word> line = lines.get(word.line);
            if (line == null) {
                lines.put(word.line, line = new ArrayList<>());
                block.lines.add(line);
            }
            line.add(word);
        }
        return new ArrayList<>(blocks.values());
    }

    private static List<String> run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) lines.add(line);
        }
        try {
            if (process.waitFor() != 0) throw new IOException("tesseract failed: " + String.join(" ", command));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return lines;
    }
}
