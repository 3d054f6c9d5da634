package app.history.selection;

// Marker interface for favoritable items
public interface FavoritableItem {}
