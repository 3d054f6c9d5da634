/*
 * Switches the input screen's controls as the user types. Each change is trimmed, and the result
 * depends on whether anything other than whitespace is left. If so, the clear and copy buttons are
 * shown, the result text turns white and the paste action is hidden. If not, the buttons are
 * hidden, the text turns light_white and the activity's pasteFromClipboard is called. Only
 * onTextChanged does work, and the activity's binding must be set before the watcher fires.
 */
package app.inputscreen;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import java.util.Objects;

import app.bitmap.ExtensionsKt;
import app.ui.binding.TranslatorBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Listens for changes in the input EditText field.
 * Updates the UI elements based on whether text is entered or removed.
 */
public final class InputTextWatcher implements TextWatcher {
    public final InputActivity activity;

    public InputTextWatcher(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");

        // Remove leading and trailing whitespace to check if text was entered
        String trimmedText = StringsKt.trim(charSequence.toString()).toString();
        // Example: "   " trims to "" and gives false, while " a " trims to "a" and gives true.
        boolean isTextEntered = trimmedText.length() > 0;

        if (isTextEntered) {
            InputActivity activity = this.activity;

            // Throws NullPointerException if the watcher was built with a null activity.
            Objects.requireNonNull(activity);
            TranslatorBinding translatorBinding = this.activity.binding;
            // binding is read from the activity on every change; if it is unset the call below
            // throws, so the throw after it is never reached.
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView clearInputButton = translatorBinding.ivCross;
            Intrinsics.checkNotNullExpressionValue(clearInputButton, "binding.ivCross");
            ExtensionsKt.showView(clearInputButton);
            ImageView copyInputButton = translatorBinding.ivCopyInput;
            Intrinsics.checkNotNullExpressionValue(copyInputButton, "binding.ivCopyInput");
            ExtensionsKt.showView(copyInputButton);
            // White result text marks that input is present; the empty branch switches it to
            // light_white.
            translatorBinding.resultText.setTextColor(activity.getResources().getColor(R.color.white));
            // The paste action is only needed while the input is blank, so it is hidden as soon as
            // text appears.
            this.activity.hidePasteAction();
        } else {
            InputActivity activity = this.activity;
            Objects.requireNonNull(activity);
            TranslatorBinding translatorBinding = activity.binding;
            if (translatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            translatorBinding.resultText.setTextColor(activity.getResources().getColor(R.color.light_white));
            ImageView clearInputButton = translatorBinding.ivCross;
            Intrinsics.checkNotNullExpressionValue(clearInputButton, "binding.ivCross");
            ExtensionsKt.hideView(clearInputButton);
            ImageView copyInputButton = translatorBinding.ivCopyInput;
            Intrinsics.checkNotNullExpressionValue(copyInputButton, "binding.ivCopyInput");
            ExtensionsKt.hideView(copyInputButton);
            // Called on every change that leaves the input blank, including a deletion down to
            // only spaces.
            this.activity.pasteFromClipboard();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the non-null check runs; all UI updates happen in onTextChanged.
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
