package app.camera.callbacks;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

/**
 * Handles one recognition result. If it has at least one block, every line and its box goes to
 * TextResultCallback. If it has none, the progress layout is hidden and the no-text toast is
 * shown.
 */
public final class RecognizedTextHandler extends e.p.b.i_2 implements e.p.a.l {
    public final CameraActivity activity;

    public RecognizedTextHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override // e.p.a.l
    public Object h(Object firebaseVisionText) {
        c.d.d.a0.b.f.e_2 visionText = (c.d.d.a0.b.f.e_2) firebaseVisionText;
        e.p.b.h_2.e(visionText, "it");
        if (visionText.a().size() > 0) {
            // A null viewModel ends the call with a throw before any line is collected.
            TranslationViewModel translationViewModel = this.activity.viewModel;
            if (translationViewModel == null) {
                e.p.b.h_2.j("viewModel");
                throw null;
            }
            TextResultCallback resultCallback = new TextResultCallback(this.activity);
            e.p.b.h_2.e(visionText, "firebaseVisionText");
            ArrayList arrayList = new ArrayList();
            StringBuilder sb = new StringBuilder();
            // Collect every line with its bounding box; the callback is invoked while walking the last block
            int index = 0;
            for (Object obj : visionText.a()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    e.m.d_2.d();
                    throw null;
                }
                c.d.d.a0.b.f.d_2 textBlock = (c.d.d.a0.b.f.d_2) obj;
                Iterable lines;
                synchronized (textBlock) {
                    lines = textBlock.b;
                }
                e.p.b.h_2.d(lines, "textBlock.lines");
                int lineIndex = 0;
                for (Object obj2 : lines) {
                    int nextLineIndex = lineIndex + 1;
                    if (lineIndex < 0) {
                        e.m.d_2.d();
                        throw null;
                    }
                    c.d.d.a0.b.f.c_2 line = (c.d.d.a0.b.f.b_2) obj2;
                    String lineText = line.a();
                    e.p.b.h_2.d(lineText, "line.text");
                    Rect rect = line.a;
                    // A line with no bounding box gets an empty Rect, so every TranslatedText
                    // carries a box.
                    if (rect == null) {
                        rect = new Rect();
                    }
                    arrayList.add(new TranslatedText(null, lineText, rect, false, 9));
                    sb.append(line.a());
                    // Every line is followed by a space, so the text keeps a trailing one: "Hello"
                    // and "World" give "Hello World ".
                    sb.append(" ");
                    // Runs once per line of the last block, each time with everything gathered so
                    // far. For blocks of 2 and 3 lines it runs 3 times, with 3, 4 and 5 entries.
                    // If the last block has no lines, it never runs.
                    if (index == visionText.a().size() - 1) {
                        String text = sb.toString();
                        e.p.b.h_2.d(text, "sb.toString()");
                        resultCallback.g(arrayList, text);
                    }
                    lineIndex = nextLineIndex;
                }
                index = nextIndex;
            }
        } else {
            RelativeLayout relativeLayout = (RelativeLayout) this.activity.findCachedView(R.id.progress_layout);
            e.p.b.h_2.d(relativeLayout, "progress_layout");
            ExtensionsKt.hideView(relativeLayout);
            ExtensionsKt.showTimedToast(this.activity, this.activity.getResources().getString(R.string.error_No_text_detected));
        }
        return e.l.a;
    }
}
