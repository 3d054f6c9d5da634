/*
 * Clears the activity's ad flags, sets the stored action counter back to zero through the view
 * model's repository, hides the ad loading layout and returns to the translation layout. invoke
 * reads and writes fields of the InputActivity it holds, so that activity's mainViewModel and
 * binding must both be set; if either is missing it throws before any layout changes.
 */
package app.inputscreen;

import android.widget.RelativeLayout;

import java.util.Objects;

import app.bitmap.ExtensionsKt;
import app.data.TranslationRepository;
import app.ui.binding.TranslatorBinding;
import app.ui.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Resets the interstitial ad state and the stored action counter,
 * hides the ad loading layout and then shows the translation layout.
 */
public final class AdDismissedCallback extends Lambda implements Function0 {
    public final InputActivity activity;

    @Override
    public Object invoke() {
        InputActivity activity = this.activity;
        // Cleared before the view model check, so this flag is reset even when invoke then throws
        // for a missing mainViewModel.
        activity.isAdLoaded = false;
        MainViewModel mainViewModel = activity.mainViewModel;
        if (mainViewModel != null) {
            TranslationRepository repository = mainViewModel.repository;
            Objects.requireNonNull(repository);
            // Writes 0 under the key action_counter in tinyDb, so any count kept there starts
            // again from zero.
            repository.tinyDb.putInt("action_counter", 0);
            TranslatorBinding translatorBinding = this.activity.binding;
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout loadingAdLayout = translatorBinding.contentLoadingAd;
            Intrinsics.checkNotNullExpressionValue(loadingAdLayout, "binding.contentLoadingAd");
            ExtensionsKt.hideView(loadingAdLayout);
            activity.isInterAdEnabled = false;
            // Stores the showing flag as false to match the in-memory isInterAdEnabled flag
            // cleared just above.
            mainViewModel.setBooleanPref("is_action_inter_showing", false);
            // Runs last, after the loading layout is hidden, so the translation layout is not
            // shown underneath it.
            this.activity.showTranslationLayout();
        } else {
            // Reached when mainViewModel was never set; this call throws, so the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public AdDismissedCallback(InputActivity activity) {
        super(0);
        this.activity = activity;
    }
}
