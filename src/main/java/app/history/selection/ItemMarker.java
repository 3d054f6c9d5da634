/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.history.selection;

public interface ItemMarker {}
