/*
 * Receives a finished translation as a two-argument Kotlin function and lays it out on the
 * conversation screen. It shows both action areas, sets hasResult and sets each speaker icon's
 * visibility from isLanguageDetectionSupported for that side's language. It then reads the
 * activity's speakerSide to choose the side that displays the translation. Finally it speaks the
 * translation in that side's language when the same check passes. Callers therefore set
 * speakerSide before starting a translation, as SendOnEditorActionListener does.
 */
package ui.conversation.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import translate.all.language.translatorapp.R;
import app.bitmap.ExtensionsKt;
import translate.all.language.translatorapp.ui.conversation.ConversationActivity;

public final class TranslationResultHandler extends Lambda implements Function2 {
    public final ConversationActivity activity;
    public final String originalText;

    public TranslationResultHandler(ConversationActivity conversationActivity, String originalText) {
        super(2);
        this.activity = conversationActivity;
        this.originalText = originalText;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts both untyped arguments to String and returns Unit, as Function2 requires; a
        // non-String argument throws ClassCastException.
        invoke((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(String input, String translation) {
        // A null translation throws here, before any view is touched, so the screen is not left
        // half updated.
        Intrinsics.checkNotNull(translation);
        ConstraintLayout layoutAreaActionsTop = activity.getBinding().layoutAreaActionsTop;
        ExtensionsKt.showView(layoutAreaActionsTop);
        ConstraintLayout layoutAreaActionsBottom = activity.getBinding().layoutAreaActionsBottom;
        ExtensionsKt.showView(layoutAreaActionsBottom);
        activity.hasResult = true;
        ImageView ivSpeakerBottom = activity.getBinding().ivSpeakerBottom;
        // GONE rather than INVISIBLE also removes the icon's space from the layout.
        ivSpeakerBottom.setVisibility(ExtensionsKt.isLanguageDetectionSupported(activity.bottomLanguage) ? View.VISIBLE : View.GONE);
        activity.getBinding().ivSpeakerTop
                .setVisibility(ExtensionsKt.isLanguageDetectionSupported(activity.topLanguage) ? View.VISIBLE : View.GONE);
        String language;
        // Only LEFT takes this branch; NONE and any other value fill the top side. For example,
        // after ResetConversationClickListener sets NONE, a result lands in tvWordTop.
        if (activity.speakerSide == ConversationActivity.SpeakerSide.LEFT) {
            TextView tvWordBottom = activity.getBinding().tvWordBottom;
            tvWordBottom.setText(translation);
            tvWordBottom.setTextColor(tvWordBottom.getResources().getColor(R.color.color_conversation_translation));
            ExtensionsKt.showView(tvWordBottom);
            ImageView ivCrossTop = activity.getBinding().ivCrossTop;
            ExtensionsKt.showView(ivCrossTop);
            ImageView ivArrowBottom = activity.getBinding().ivArrowBottom;
            ExtensionsKt.showView(ivArrowBottom);
            ProgressBar progressBottom = activity.getBinding().progressBottom;
            ExtensionsKt.hideView(progressBottom);
            // Records the language of the side that received the text, so the speech step pairs
            // tvWordBottom with bottomLanguage here.
            language = activity.bottomLanguage;
            // In this branch the top container is shown and the bottom one hidden, the reverse of
            // the else branch.
            View layoutContainerTop = activity.getBinding().layoutContainerTop;
            ExtensionsKt.showView(layoutContainerTop);
            View layoutContainerBottom = activity.getBinding().layoutContainerBottom;
            ExtensionsKt.hideView(layoutContainerBottom);
        } else {
            TextView tvWordTop = activity.getBinding().tvWordTop;
            tvWordTop.setText(translation);
            tvWordTop.setTextColor(tvWordTop.getResources().getColor(R.color.color_conversation_translation));
            ExtensionsKt.showView(tvWordTop);
            ImageView ivCrossBottom = activity.getBinding().ivCrossBottom;
            ExtensionsKt.showView(ivCrossBottom);
            ImageView ivArrowTop = activity.getBinding().ivArrowTop;
            ExtensionsKt.showView(ivArrowTop);
            ProgressBar progressTop = activity.getBinding().progressTop;
            ExtensionsKt.hideView(progressTop);
            // Pairs tvWordTop with topLanguage for the speech step below.
            language = activity.topLanguage;
            View layoutContainerBottom = activity.getBinding().layoutContainerBottom;
            ExtensionsKt.showView(layoutContainerBottom);
            View layoutContainerTop = activity.getBinding().layoutContainerTop;
            ExtensionsKt.hideView(layoutContainerTop);
        }
        // Runs after all view updates and uses the same check as the speaker icons, so the
        // translation is spoken only when that side's speaker icon was made visible.
        if (ExtensionsKt.isLanguageDetectionSupported(language)) {
            activity.speak(language, translation);
        }
    }
}
