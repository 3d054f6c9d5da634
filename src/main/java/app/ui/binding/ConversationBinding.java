/*
 * A plain view holder for the activity_conversation layout: inflate() creates the root
 * LinearLayout, and the constructor looks up each child once by id, so callers read fields instead
 * of searching the tree. Most views come in Top and Bottom pairs, one per half, while ivBack,
 * ivShareTop and ivFullScreenBottom exist on one side only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import translate.all.language.translatorapp.R;

/**
 * Holds the views of the conversation screen (activity_conversation): a top and a bottom half with
 * the same views each, and the back button.
 */
public final class ConversationBinding {

    /**
     * The same LinearLayout that getRoot() returns; every other field is found below it.
     */
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvLanguageTop;
    public final TextView tvLanguageBottom;
    public final ImageView ivMicTop;
    public final ImageView ivMicBottom;
    public final AppCompatEditText etInputTop;
    public final AppCompatEditText etInputBottom;
    public final TextView tvWordTop;
    public final TextView tvWordBottom;
    public final ProgressBar progressTop;
    public final ProgressBar progressBottom;
    public final ImageView ivCrossTop;
    public final ImageView ivCrossBottom;
    public final ImageView ivArrowTop;
    public final ImageView ivArrowBottom;
    public final View layoutContainerTop;
    public final View layoutContainerBottom;
    public final ConstraintLayout layoutAreaActionsTop;
    public final ConstraintLayout layoutAreaActionsBottom;
    public final ImageView ivSpeakerTop;
    public final ImageView ivSpeakerBottom;
    public final ImageView ivCopyTop;
    public final ImageView ivCopyBottom;
    public final ImageView ivShareTop;
    public final ImageView ivFullScreenBottom;

    /**
     * Each field takes whatever findViewById returns, which is null for an id not found under
     * root, so a layout without one of these ids fails only when that field is used.
     */
    public ConversationBinding(LinearLayout root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvLanguageTop = root.findViewById(R.id.tv_language_top);
        tvLanguageBottom = root.findViewById(R.id.tv_language_bottom);
        ivMicTop = root.findViewById(R.id.iv_mic_top);
        ivMicBottom = root.findViewById(R.id.iv_mic_bottom);
        etInputTop = root.findViewById(R.id.et_input_top);
        etInputBottom = root.findViewById(R.id.et_input_bottom);
        tvWordTop = root.findViewById(R.id.tv_word_top);
        tvWordBottom = root.findViewById(R.id.tv_word_bottom);
        progressTop = root.findViewById(R.id.progress_top);
        progressBottom = root.findViewById(R.id.progress_bottom);
        ivCrossTop = root.findViewById(R.id.iv_cross_top);
        ivCrossBottom = root.findViewById(R.id.iv_cross_bottom);
        ivArrowTop = root.findViewById(R.id.iv_arrow_top);
        ivArrowBottom = root.findViewById(R.id.iv_arrow_bottom);
        layoutContainerTop = root.findViewById(R.id.layout_container_top);
        layoutContainerBottom = root.findViewById(R.id.layout_container_bottom);
        layoutAreaActionsTop = root.findViewById(R.id.layout_area_actions_top);
        layoutAreaActionsBottom = root.findViewById(R.id.layout_area_actions_bottom);
        ivSpeakerTop = root.findViewById(R.id.iv_speaker_top);
        ivSpeakerBottom = root.findViewById(R.id.iv_speaker_bottom);
        ivCopyTop = root.findViewById(R.id.iv_copy_top);
        ivCopyBottom = root.findViewById(R.id.iv_copy_bottom);
        ivShareTop = root.findViewById(R.id.iv_share_top);
        ivFullScreenBottom = root.findViewById(R.id.iv_full_screen_bottom);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is unattached and the
     * caller must place it, for example with setContentView(getRoot()); without a parent, the
     * root's own layout_width and layout_height are not turned into layout params.
     */
    public static ConversationBinding inflate(LayoutInflater inflater) {
        // A layout whose top view is not a LinearLayout makes this cast throw ClassCastException.
        return new ConversationBinding((LinearLayout) inflater.inflate(R.layout.activity_conversation, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
