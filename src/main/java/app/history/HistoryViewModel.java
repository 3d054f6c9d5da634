package app.history;

import androidx.lifecycle.LiveData;

import b.t.e0;

import e.l;
import e.p.b.h_2;

import f.a.d0;

import java.util.List;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.db.Translation;

/**
 * Exposes the repository's history and bookmark streams as they are, and runs favourite updates as
 * a coroutine.
 */
public final class HistoryViewModel extends e0 {
    public final LiveData<List<Translation>> bookmarks;
    public final TranslationRepository repository;
    public final LiveData<List<Translation>> translations;

    public HistoryViewModel(TranslationRepository translationRepo) {
        h_2.e(translationRepo, "translationRepo");
        this.repository = translationRepo;
        // Both streams are read once at construction and are the repository's own LiveData
        // instances.
        LiveData<List<Translation>> liveData = translationRepo.allTranslations;
        this.translations = liveData;
        LiveData<List<Translation>> liveData2 = translationRepo.favoriteTranslations;
        this.bookmarks = liveData2;
    }

    public final Object updateFavorite(Translation translation, e.n.e_2<? super l> continuation) {
        Object result = c.g.a.e_2.Q(d0.b, new UpdateFavoriteCoroutine(this, translation, null), continuation);
        // Callers get either the suspension marker or unit, never the update's own result.
        return result == e.n.n.a.COROUTINE_SUSPENDED ? result : l.a;
    }
}
