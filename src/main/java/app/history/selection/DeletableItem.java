package app.history.selection;

// Marker interface for deletable items
public interface DeletableItem {}
