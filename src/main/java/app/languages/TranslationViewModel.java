/*
 * View model that only holds the TranslationRepository it is built with, and is obtained through
 * Koin by TranslationRepoProvider.
 */
package app.languages;

import androidx.lifecycle.ViewModel;

import app.data.TranslationRepository;

public final class TranslationViewModel extends ViewModel {
    public final TranslationRepository translationRepo;

    public TranslationViewModel(TranslationRepository translationRepository) {
        this.translationRepo = translationRepository;
    }
}
