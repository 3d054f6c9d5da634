package translate.all.language.translatorapp.ui.home

/** The first-run picker's adapter under the name MainActivity imports. */
typealias LanguageAdapter = app.ui.main.LanguageFlagAdapter
