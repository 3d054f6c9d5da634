/*
 * Binds the settings screen, whose only dynamic part is click handling. The constructor maps 21
 * view slots, creates eight PositionClickListeners with codes 1 to 8 and marks 0x2 dirty so the
 * first executeBindings attaches them to eight views. Each click reaches onItemClick with its
 * code. There it checks the stored presenter, casts it to SettingsFragment where fragment state is
 * needed and resolves the activity. Then it opens a dialog, starts an activity, shares text, sends
 * feedback or opens a web page. No data variables exist, so rebinding only ever re-attaches the
 * listeners.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import app.bitmap.ExtensionsKt;
import app.bitmap.UiCallbacks;
import app.history.selection.ItemMarker;
import app.language.dialog.BackKeyDismissListener;
import app.language.dialog.DismissDialogClickListener;
import app.language.dialog.LanguageDialogListener;
import app.language.dialog.RateEmojiListener;
import app.language.dialog.RateUsClickListener;
import app.language.dialog.SettingsFragment;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.history.HistoryActivity;

public class SettingsBinding extends SettingsBindingBase implements ItemClickCallback {

	/**
	 * Maps view ids that carry no binding tag to slots 9 to 20 of the 21-slot array filled by
	 * mapBindings; slots 0 to 8 are the tagged views whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_settings, 9);
		sViewsWithIds.put(R.id.tv_title_language, 10);
		sViewsWithIds.put(R.id.textView, 11);
		sViewsWithIds.put(R.id.textView2, 12);
		sViewsWithIds.put(R.id.iv_language, 13);
		sViewsWithIds.put(R.id.tv_selected_lang, 14);
		sViewsWithIds.put(R.id.iv_lang, 15);
		sViewsWithIds.put(R.id.imageView123, 16);
		sViewsWithIds.put(R.id.iv_rate_us, 17);
		sViewsWithIds.put(R.id.imageView5, 18);
		sViewsWithIds.put(R.id.imageView6, 19);
		sViewsWithIds.put(R.id.imageView7, 20);
	}

	public long mDirtyFlags = -1L;

	public final ConstraintLayout mboundView0;

	public final View.OnClickListener mCallback2;

	public final View.OnClickListener mCallback8;

	public final View.OnClickListener mCallback6;

	public final View.OnClickListener mCallback4;

	public final View.OnClickListener mCallback5;

	public final View.OnClickListener mCallback1;

	public final View.OnClickListener mCallback7;

	public final View.OnClickListener mCallback3;

	public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));

	}

	private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(
				bindingComponent,
				root,
				0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (android.widget.ImageView) bindings[16]
				, (android.widget.ImageView) bindings[18]
				, (android.widget.ImageView) bindings[19]
				, (android.widget.ImageView) bindings[20]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[15]
				, (android.widget.ImageView) bindings[13]
				, (android.widget.ImageView) bindings[17]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (android.widget.RelativeLayout) bindings[9]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[10]);

		// Clears the binding tags on the tagged views once mapping is done; the untagged views
		// listed in sViewsWithIds are left as found.
		this.layoutHeader.setTag(null);

		this.layoutLeft.setTag(null);

		this.layoutRight.setTag(null);

		this.layoutCenter.setTag(null);

		this.layoutFooter.setTag(null);

		this.ivBack.setTag(null);

		this.layoutMessage.setTag(null);

		this.layoutInput.setTag(null);

		this.mboundView0 = (ConstraintLayout) bindings[0];

		this.mboundView0.setTag(null);

		root.setTag(R.id.dataBinding, this);

		// Combined with executeBindings, code 1 belongs to ivBack, 2 to layoutHeader, 3 to
		// layoutMessage, 4 to layoutFooter, 5 to layoutInput, 6 to layoutLeft, 7 to layoutRight
		// and 8 to layoutCenter.
		this.mCallback2 = new PositionClickListener(this, 2);

		this.mCallback8 = new PositionClickListener(this, 8);

		this.mCallback6 = new PositionClickListener(this, 6);

		this.mCallback4 = new PositionClickListener(this, 4);

		this.mCallback5 = new PositionClickListener(this, 5);

		this.mCallback1 = new PositionClickListener(this, 1);

		this.mCallback7 = new PositionClickListener(this, 7);

		this.mCallback3 = new PositionClickListener(this, 3);

		synchronized (this) {

			// 0x2 is the only bit executeBindings() tests, so the first pass wires all eight click listeners.
			mDirtyFlags = 0x2L;

		}

		requestRebind();

	}

	/**
	 * True while any dirty bit is set; executeBindings() clears all of them at once.
	 */
	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0) {

				return true;

			}

		}

		return false;

	}

	/**

	 * executeBindings

	 */

	@Override

	public void executeBindings() {

		long dirtyFlags = 0;

		synchronized (this) {

			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		// Only the constructor and invalidateAll set bits, and both set 0x2, so each pass
		// re-attaches the same eight listeners.
		if ((dirtyFlags & 0x2L) != 0) {

			this.layoutHeader.setOnClickListener(mCallback2);

			this.layoutLeft.setOnClickListener(mCallback6);

			this.layoutRight.setOnClickListener(mCallback7);

			this.layoutCenter.setOnClickListener(mCallback8);

			this.layoutFooter.setOnClickListener(mCallback4);

			this.ivBack.setOnClickListener(mCallback1);

			this.layoutMessage.setOnClickListener(mCallback3);

			this.layoutInput.setOnClickListener(mCallback5);

		}

	}

	@Override

	public final void onItemClick(int code, View view) {

		// code is the id given to the listener in the constructor

		switch (code) {

		// The presenter must be non-null although nothing else reads it; the action is the static
		// UiCallbacks.onBackRequested function, skipped when it is unset.
		case 1: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final kotlin.jvm.functions.Function0<kotlin.Unit> onBackClick = UiCallbacks.onBackRequested;

				if (onBackClick != null) {

					onBackClick.invoke();

				}

			}

			break;

		}

		// Same shape as case 1, but it invokes the static onAdClosed function.
		case 2: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final kotlin.jvm.functions.Function0<kotlin.Unit> onAdClicked = UiCallbacks.onAdClosed;

				if (onAdClicked != null) {

					onAdClicked.invoke();

				}

			}

			break;

		}

		case 3: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				// Cases 3 to 8 need the presenter to be a SettingsFragment; any other ItemMarker
				// makes this cast throw ClassCastException.
				final SettingsFragment fragment = (SettingsFragment) presenter;

				// The dialog is built only when ExtensionsKt.canClickNow() returns true; cases 7
				// and 8 do not check it.
				if (ExtensionsKt.canClickNow()) {

					final Activity activity = ExtensionsKt.requireMainActivity(fragment);

					if (activity == null) {

						break;

					}

					final AlertDialog.Builder _alert = new AlertDialog.Builder(
							activity,
							R.style.MaterialThemeDialog);

					_alert.setTitle(R.string.change_language_sub);

					// The index is recomputed from the activity before each build, so the
					// pre-checked entry comes from getDefaultLanguageIndex at the time of the
					// click.
					fragment.currentLanguageIndex = fragment.getDefaultLanguageIndex(activity);

					_alert.setSingleChoiceItems(
							fragment.viewModel.languageNames,
							fragment.currentLanguageIndex,
							new LanguageDialogListener(fragment, activity));

					// The created dialog is kept on the fragment and shown only if it is non-null.
					fragment.languageDialog = _alert.create();

					final Dialog languageDialog = fragment.languageDialog;

					if (languageDialog != null) {

						languageDialog.show();

					}

				}

			}

			break;

		}

		case 4: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final SettingsFragment fragment = (SettingsFragment) presenter;

				if (ExtensionsKt.canClickNow()) {

					final Activity activity = ExtensionsKt.requireMainActivity(fragment);

					if (activity != null) {

						final Intent intent = new Intent(activity,
								HistoryActivity.class);

						// Opens HistoryActivity with the extra type set to "bookmark", launched
						// through the fragment's languageLauncher rather than startActivity.
						intent.putExtra("type", "bookmark");

						fragment.languageLauncher.launch(intent, null);

					}

				}

			}

			break;

		}

		case 5: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final SettingsFragment fragment = (SettingsFragment) presenter;

				if (ExtensionsKt.canClickNow()) {

					final Activity activity = ExtensionsKt.requireMainActivity(fragment);

					if (activity != null) {

						final Dialog dialog = ExtensionsKt.createCustomDialog(
								activity, R.layout.dialog_exit, R.style.customDialog);

						dialog.setCanceledOnTouchOutside(true);

						// Each lookup assumes dialog_exit holds that id with the cast type; a
						// wrong type throws ClassCastException here, and a missing view throws
						// NullPointerException where it is first used.
						final ConstraintLayout root = (ConstraintLayout) dialog
								.findViewById(R.id.dialog_root);

						final ImageView ratingEmoji = (ImageView) dialog
								.findViewById(R.id.rate_emoji);

						final AppCompatTextView rateTitle = (AppCompatTextView) dialog
								.findViewById(R.id.rate_title);

						final AppCompatTextView rateResultTitle = (AppCompatTextView) dialog
								.findViewById(R.id.rate_result_title);

						final AppCompatTextView rateResultTip = (AppCompatTextView) dialog
								.findViewById(R.id.rate_result_tip);

						final AppCompatButton rateButton = (AppCompatButton) dialog
								.findViewById(R.id.lib_rate_button);

						final ScaleRatingBar ratingBar = (ScaleRatingBar) dialog
								.findViewById(R.id.rating_bar_exit);

						final TextView btnCancel = (TextView) dialog
								.findViewById(R.id.tv_exit);

						// Initial dialog state: smiley emoji, result title and tip hidden, and a
						// rate button that is disabled, unclickable and dimmed to half opacity.
						// The rating-change listener and the rate-us listener both receive the
						// button.
						btnCancel.setText(activity.getString(R.string.label_cancel));

						ratingEmoji.setImageResource(R.drawable.smiley_smile);

						ExtensionsKt.hideView(rateResultTitle);

						ExtensionsKt.hideView(rateResultTip);

						rateButton.setEnabled(false);

						rateButton.setClickable(false);

						rateButton.setAlpha(0.5f);

						rateButton.setText(activity.getString(R.string.label_rate_us));

						btnCancel.setOnClickListener(
								new DismissDialogClickListener(dialog));

						rateButton.setOnClickListener(
								new RateUsClickListener(dialog, rateButton, activity));

						ratingBar.setOnRatingChangeListener(
								new RateEmojiListener(
										fragment, ratingEmoji,
										rateTitle,
										rateResultTitle,
										rateResultTip,
										rateButton));

						// The back key goes to BackKeyDismissListener, while touches outside
						// cancel through setCanceledOnTouchOutside above.
						dialog.setOnKeyListener(BackKeyDismissListener.INSTANCE);

						dialog.show();

					}

				}

			}

			break;

		}

		case 6: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final SettingsFragment fragment = (SettingsFragment) presenter;

				if (ExtensionsKt.canClickNow()) {

					final Activity activity = ExtensionsKt.requireMainActivity(fragment);

					if (activity != null) {

						ExtensionsKt.setOutsideState(activity, true);

						// The shared text is a fixed sentence followed by a store page address
						// built from the application's package name, so the link matches the
						// installed package.
						final Uri uri = Uri.parse(
								"https://play.google.com/store/apps/details?id="
										+ activity.getApplicationContext().getPackageName());

						final Intent intent = new Intent(Intent.ACTION_SEND);

						intent.setType("text/plain");

						intent.putExtra(Intent.EXTRA_TEXT,
								"Use one of the best All Language Translator\n" + uri);

						// Wrapping the ACTION_SEND intent in a chooser lets the user pick the
						// target app, under the R.string.share_using title.
						activity.startActivity(
								Intent.createChooser(
										intent, activity.getResources().getString(
												R.string.share_using)));

					}

				}

			}

			break;

		}

		case 7: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final SettingsFragment fragment = (SettingsFragment) presenter;

				// Unlike cases 3 to 6 there is no canClickNow() gate here; only a null activity
				// stops the feedback email.
				final Activity activity = ExtensionsKt.requireMainActivity(fragment);

				if (activity != null) {

					ExtensionsKt.sendFeedbackEmail(activity);

				}

			}

			break;

		}

		case 8: {

			ItemMarker presenter = mPresenter;

			if (presenter != null) {

				final SettingsFragment fragment = (SettingsFragment) presenter;

				final Activity activity = ExtensionsKt.requireMainActivity(fragment);

				if (activity != null) {

					// Opens a fixed policy page in a custom tab; like case 7 it skips the
					// canClickNow() gate.
					ExtensionsKt.openUrlInCustomTab(activity,
							"https://appmaker.example/2022/03/privacy-policy.html");

				}

			}

			break;

		}

		// Codes outside 1 to 8 are ignored.
		default:

			break;

		}

	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs 0x2, the only bit this binding uses, so the next pass
			// re-attaches all eight listeners.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables can be set by id, so every id is reported as unhandled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the local field count is 0), so no change is ever
		// handled.
		return false;
	}
}
