/*
 * Has no members; SearchCloseAnimationListener casts its instances to SearchViewCallbackAdapter.
 */
package app.bitmap;

public interface SearchViewOwner {
}
