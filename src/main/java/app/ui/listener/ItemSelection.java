package app.ui.listener;

/**
 * Marker type with no members. ItemLongClickListener casts it to TranslationItemBindingImpl.
 */
public interface ItemSelection {
}
