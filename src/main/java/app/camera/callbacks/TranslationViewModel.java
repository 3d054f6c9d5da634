package app.camera.callbacks;

import app.data.TranslationRepository;

import c.d.b.b.h.h.dd;
import c.d.b.b.h.h.de;
import c.d.b.b.h.h.ee;

import java.util.Map;

public final class TranslationViewModel extends b.t.e0 {
    public final boolean rotateEnabled;
    public final c.d.d.a0.b.f.f_2 recognizer;
    public c.d.d.a0.b.e.a options;
    public final TranslationRepository translationRepo;

    /**
     * Reads and writes go straight to the repository's string preferences.
     */
    public final String getValue(String key) {
        return this.translationRepo.getStringPreference(key);
    }

    public final void setValue(String key, String value) {
        this.translationRepo.setStringPreference(key, value);
    }

    public TranslationViewModel(TranslationRepository translationRepo) {
        super();
        this.translationRepo = translationRepo;
        // Read once at construction; later changes to isPremium are not seen by this view model.
        this.rotateEnabled = this.translationRepo.isPremium;
        c.d.d.a0.b.f.a defaultOptions = c.d.d.a0.b.a.a_3;
        c.d.d.l app = c.d.d.l.c();
        b.v.a.m(app, "MlKitContext can not be null");
        app.b();
        dd mlKitContext = app.g.a(c.d.d.a0.b.a.class).b_4;
        c.d.d.a0.b.f.a recognizerOptions = c.d.d.a0.b.a.a_3;
        Map<ee, c.d.d.a0.b.f.f_2> onDeviceRecognizers = c.d.d.a0.b.f.f_2.m;
        c.d.d.a0.b.f.f_2 cloudRecognizer;
        // one shared cloud text recognizer per context and options
        synchronized (c.d.d.a0.b.f.f_2.class) {
            b.v.a.m(mlKitContext, "MlKitContext must not be null");
            b.v.a.m(mlKitContext.a(), "Persistence key must not be null");
            b.v.a.m(recognizerOptions, "Options must not be null");
            de recognizerKey = de.a(mlKitContext, recognizerOptions);
            Map<de, c.d.d.a0.b.f.f_2> cloudRecognizers = c.d.d.a0.b.f.f_2.n;
            cloudRecognizer = cloudRecognizers.get(recognizerKey);
            // The first caller for a key creates and caches the recognizer; later view models
            // reuse it under the same class lock.
            if (cloudRecognizer == null) {
                cloudRecognizer = new c.d.d.a0.b.f.f_2(null, recognizerKey, 2);
                cloudRecognizers.put(recognizerKey, cloudRecognizer);
            }
        }
        this.recognizer = cloudRecognizer;
    }
}
