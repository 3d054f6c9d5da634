/*
 * Exposes the repository's full and favorite translation lists as LiveData for the history screen,
 * and runs each favorite update through a coroutine object built for that call.
 */
package app.history;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import app.data.TranslationRepository;
import translate.all.language.translatorapp.db.Translation;

public final class HistoryViewModel extends ViewModel {
    public final LiveData<List<Translation>> bookmarks;
    public final TranslationRepository repository;
    public final LiveData<List<Translation>> translations;

    public HistoryViewModel(TranslationRepository translationRepo) {
        Intrinsics.checkNotNullParameter(translationRepo, "translationRepo");
        this.repository = translationRepo;
        this.translations = translationRepo.allTranslations;
        this.bookmarks = translationRepo.favoriteTranslations;
    }

    public final Object updateFavorite(Translation translation, Continuation<? super Unit> continuation) {
        Object result = new UpdateFavoriteCoroutine(this, translation).invokeSuspend(continuation);
        // A suspension marker is returned unchanged so the caller suspends; any other result is
        // replaced by Unit, so a finished update yields no value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
