package translate.all.language.translatorapp.ui.home.fragments

// The main pager's adapter and tab fragments under the names MainActivity imports.

typealias MainPagerAdapter = app.language.dialog.TabFragmentPagerAdapter

typealias TranslateFragment = app.language.dialog.HomeFragment

typealias ConversationFragment = app.language.dialog.HistoryFragment
