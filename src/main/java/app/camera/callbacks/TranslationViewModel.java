/*
 * ViewModel that holds the translation repository and a text recognizer. getValue and setValue
 * pass string preferences straight through to the repository. rotateEnabled is copied once from
 * the repository's isPremium at construction. visionImage is the only field that other code can
 * replace.
 */
package app.camera.callbacks;

import app.data.TranslationRepository;

import androidx.lifecycle.ViewModel;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

public final class TranslationViewModel extends ViewModel {
    public final boolean rotateEnabled;
    public final FirebaseVisionTextRecognizer recognizer;
    public FirebaseVisionImage visionImage;
    public final TranslationRepository translationRepo;

    public final String getValue(String key) {
        return this.translationRepo.getStringPreference(key);
    }

    public final void setValue(String key, String value) {
        this.translationRepo.setStringPreference(key, value);
    }

    public TranslationViewModel(TranslationRepository translationRepo) {
        super();
        this.translationRepo = translationRepo;
        // This is a one-time copy, so later changes to isPremium are not seen here.
        this.rotateEnabled = this.translationRepo.isPremium;
        // the cloud text recognizer
        this.recognizer = FirebaseVision.getInstance().getCloudTextRecognizer();
    }
}
