package app.history.selection;

// Marker interface for selectable items
public interface SelectableItem {}
