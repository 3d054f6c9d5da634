package app.language.dialog;

/**
 * A host activity that takes the user back from the previous fragment after a language pick
 * (HomeFragment's first language-pick lambda asks its activity for it).
 */
public interface PopupItemClickListener2 {
    void onBackFromPreviousFragment();
}
