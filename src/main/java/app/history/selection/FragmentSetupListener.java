package app.history.selection;

// Marker interface for the presenter a fragment hands to its binding
public interface FragmentSetupListener {}
