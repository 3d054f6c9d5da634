package translate.all.language.translatorapp.databinding

/** The main screen's binding under the name MainActivity imports. */
typealias ActivityMainBinding = app.ui.binding.MainBinding
