/*
 * Lets the user pick a source or target language from a searchable list. The intent's "type" extra
 * selects the title, the recent-language rows read from the languages table, and whether the full
 * list is sorted. onCreate builds one list of headed rows, with recent languages first when any
 * exist, and hands it to the adapter. Search rebuilds a separate filtered list through
 * filterLanguages, and a selection is routed through the static UiCallbacks hook to
 * LanguageSelectHandler. Users who are not premium also get a native ad.
 */
package translate.all.language.translatorapp.ui.languages;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import translate.all.language.translatorapp.BaseActivity;
import app.ads.ui.AdUtils;
import app.ui.binding.LanguagesBindingBase;
import translate.all.language.translatorapp.dao.TranslationDaoImpl;
import app.data.TranslationRepository;
import app.history.selection.DeletableItem;
import app.languages.AdLoadedHandler;
import app.languages.LanguageData;
import app.languages.LanguageSelectHandler;
import app.languages.LanguagesAdapter;
import app.languages.LanguagesSearchListener;
import app.languages.LanguagesSearchQueryListener;
import app.languages.NoOpAction;
import app.languages.TranslationRepoProvider;
import app.languages.TranslationViewModel;
import app.bitmap.UiCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.adsmanager.ADUnitPlacements;
import translate.all.language.translatorapp.db.Language;
import translate.all.language.translatorapp.utils.views.MaterialSearchView;

public final class LanguagesActivity extends BaseActivity implements DeletableItem {

	public LanguagesBindingBase binding;

	/**
	 * The view model is resolved through Koin on the first getViewModel call, not at
	 * construction.
	 */
	public final Lazy viewModelLazy;

	/**
	 * Filled in onCreate and used as the source for every search filter; recentLanguages is never
	 * searched.
	 */
	public ArrayList<Language> allLanguages;
	public ArrayList<Language> recentLanguages;
	/**
	 * Both stay empty strings when the intent carries no extras.
	 */
	public String type;
	public String selectionType;
	public LanguagesAdapter adapter;
	public ArrayList<LanguageData> items;

	/**
	 * Rebuilt in place on every search, so the adapter may hold this same list object between
	 * searches.
	 */
	public final ArrayList<LanguageData> filteredItems;

	public LanguagesActivity() {
		// Constructing the provider does not create the view model; that happens on the first
		// getViewModel call.
		viewModelLazy = LazyKt.lazy(new TranslationRepoProvider(this, null, null, null));
		allLanguages = new ArrayList<>();
		recentLanguages = new ArrayList<>();
		type = "";
		selectionType = "";
		adapter = new LanguagesAdapter();
		items = new ArrayList<>();
		filteredItems = new ArrayList<>();
	}

	/**
	 * The first row is always the all-languages header. Matching is a case-insensitive substring
	 * test in the default locale, so an empty query keeps every language and "ENG" matches
	 * "English".
	 */
	public static final void filterLanguages(LanguagesActivity languagesActivity, String query) {
		languagesActivity.filteredItems.clear();
		languagesActivity.filteredItems.add(
			new LanguageData(true, languagesActivity.getString(R.string.label_all_languages), null, null, null,
					null, 60)
		);

		for (Language language : languagesActivity.allLanguages) {
			String languageName = language.getLanguageName().toLowerCase(Locale.getDefault());
			String lowerQuery = query.toLowerCase(Locale.getDefault());
			if (StringsKt.contains(languageName, lowerQuery, false)) {
				languagesActivity.filteredItems.add(
					new LanguageData(
						false,
						"",
						language.getLanguageCode(),
						language.getLanguageName(),
						language.getLanguageMean(),
						language.getCountryCode()
					)
				);
			}
		}
		languagesActivity.adapter.setLanguages(languagesActivity.filteredItems);
	}

	public final TranslationViewModel getViewModel() {
		return (TranslationViewModel) viewModelLazy.getValue();
	}

	@Override
	public void onBackPressed() {
		MaterialSearchView searchView = binding.searchView;
		// Back closes an open search first, and only leaves the screen when no search is showing.
		if (searchView.isSearchOpen()) {
			searchView.closeSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = LanguagesBindingBase.inflate(getLayoutInflater());
		binding.setActivity(this);
		setContentView(binding.getRoot());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// When extras exist, both keys are required; a missing one throws here.
			type = Objects.requireNonNull(extras.getString("type"));
			selectionType = Objects.requireNonNull(extras.getString("selection_type"));
			if ("translation_language".equals(type)) {
				binding.titleText.setText(getString(R.string.label_to_language));
			} else if ("input_language".equals(type) || "input_language_ocr".equals(type)) {
				binding.titleText.setText(getString(R.string.label_from_language));
			}
		}

		MaterialSearchView searchView = binding.searchView;
		searchView.setVoiceSearch(false);
		searchView.setHint(getString(R.string.search_hint));
		searchView.setHintTextColor(ContextCompat.getColor(this, R.color.status_bar_color));
		searchView.setCursorDrawable(R.drawable.custom_cursor);
		searchView.setBackgroundColor(Color.WHITE);
		searchView.setEllipsize(true);
		searchView.setOnQueryTextListener(new LanguagesSearchQueryListener(this));
		searchView.setOnSearchViewListener(new LanguagesSearchListener(this));

		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		binding.rvLanguages.setLayoutManager(layoutManager);
		binding.rvLanguages.setAdapter(adapter);

		// Recently used languages for this origin, straight from the languages table
		TranslationRepository repository = getViewModel().translationRepo;
		// The cast exposes the generated DAO's database so the query can run directly and
		// synchronously on the calling thread, which is the main thread during onCreate.
		TranslationDaoImpl dao = (TranslationDaoImpl) repository.translationDao;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM languages WHERE origin = ?", 1);
		query.bindString(1, type);
		dao.__db.assertNotSuspendingTransaction();
		// The query binds the type as the origin value, so only rows saved for this same origin
		// are returned.
		Cursor cursor = DBUtil.query(dao.__db, query, false, null);
		ArrayList<Language> recent;
		try {
			int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageCode");
			int languageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageName");
			int languageMeanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageMean");
			int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
			int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
			recent = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				recent.add(new Language(
					cursor.getString(languageCodeIndex),
					cursor.getString(languageNameIndex),
					cursor.getString(languageMeanIndex),
					cursor.getString(countryCodeIndex),
					cursor.getString(originIndex)
				));
			}
		} finally {
			// Closing the cursor and releasing the query in finally returns both even when a
			// column lookup throws.
			cursor.close();
			query.release();
		}
		recentLanguages = recent;
		allLanguages =
			"input_language_ocr".equals(type) ? getViewModel().translationRepo.getLanguages() : getViewModel().translationRepo.getSortedLanguages();

		if (recentLanguages.size() > 0) {
			// The rows are shown in the reverse of the order the query returned them.
			Collections.reverse(recentLanguages);
			// When recent rows exist, the list reads: recent header, recent languages,
			// all-languages header, all languages. Otherwise it is just the all-languages header
			// and the languages.
			items.add(
				new LanguageData(true, getString(R.string.label_recent_languages), null, null, null, null, 60)
			);
			for (Language language : recentLanguages) {
				items.add(
					new LanguageData(
						false,
						"",
						language.getLanguageCode(),
						language.getLanguageName(),
						language.getLanguageMean(),
						language.getCountryCode()
					)
				);
			}
			items.add(
				new LanguageData(true, getString(R.string.label_all_languages), null, null, null, null, 60)
			);
			for (Language language : allLanguages) {
				items.add(
					new LanguageData(
						false,
						"",
						language.getLanguageCode(),
						language.getLanguageName(),
						language.getLanguageMean(),
						language.getCountryCode()
					)
				);
			}
		} else {
			items.add(
				new LanguageData(true, getString(R.string.label_all_languages), null, null, null, null, 60)
			);
			for (Language language : allLanguages) {
				items.add(
					new LanguageData(
						false,
						"",
						language.getLanguageCode(),
						language.getLanguageName(),
						language.getLanguageMean(),
						language.getCountryCode()
					)
				);
			}
		}
		adapter.setLanguages(items);
		// The handler is stored in a static field, so it replaces whatever handler was set before.
		UiCallbacks.onLanguageSelected = new LanguageSelectHandler(this);

		// The ad is requested only for users who are not premium; the loaded handler receives this
		// activity.
		if (!AdUtils.isPremium(this)) {
			AdUtils.loadNativeAd(
				this, binding.frameAd, R.layout.ad_layout_result, ADUnitPlacements.MAIN_NATIVE_AD,
				NoOpAction.INSTANCE,
				new AdLoadedHandler(this)
			);
		}
	}
}
