/*
 * Makes the ad container of LanguagesActivity visible when invoked as a one-argument callback. It
 * ignores the argument and returns Unit. The activity's binding must already be set; with a null
 * binding, invoke throws UninitializedPropertyAccessException for "binding" and shows nothing.
 */
package app.languages;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LanguagesBindingBase;
import app.bitmap.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;

public final class AdLoadedHandler extends Lambda implements Function1 {
    public final LanguagesActivity activity;

    @Override
    public Object invoke(Object obj) {
        LanguagesBindingBase languagesBindingBase = this.activity.binding;
        if (languagesBindingBase != null) {
            ConstraintLayout adContainer = languagesBindingBase.containerAd;
            ExtensionsKt.showView(adContainer);
            return Unit.INSTANCE;
        }
        // Reached only when binding is null. This call always throws, so the throw null after it
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public AdLoadedHandler(LanguagesActivity languagesActivity) {
        super(1);
        this.activity = languagesActivity;
    }
}
