package translate.all.language.translatorapp.ui.common

/** The marker MainBinding's clicks cast to MainActivity, under the name MainActivity implements. */
typealias ActivityCallbacks = app.history.selection.FavoritableItem
