/*
 * Runs the subscription paywall for a yearly and a monthly plan. onCreate builds the screen, picks
 * a seasonal or default background and title from a remote-config flag, and creates a BillingFlow
 * for the two product ids with this activity as its BillingCallbacks. Product details come back
 * through onProductDetailsUpdated, which stores them and posts price and trial text to the UI.
 * Purchases come back through onPurchasesUpdated or onPurchasesRestored and are funnelled into
 * handlePurchase. onDestroy closes the billing connection.
 */
package translate.all.language.translatorapp.ui.inapp;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.android.billingclient.api.Purchase;

import kotlin.text.StringsKt;

import translate.all.language.translatorapp.BaseActivity;
import app.billing.BillingCallbacks;
import app.billing.BillingFlow;
import app.ui.binding.InAppActivityBinding;
import app.ui.inapp.listeners.BackPressClickListener;
import app.ui.inapp.listeners.CloseButtonRevealRunnable;
import app.ui.inapp.listeners.MonthlyPlanClickListener;
import app.ui.inapp.listeners.PremiumPurchaseFinisher;
import app.ui.inapp.listeners.PrimaryPriceUpdater;
import app.ui.inapp.listeners.PrivacyPolicyClickListener;
import app.ui.inapp.listeners.BillingReadyListener;
import app.ui.inapp.listeners.PurchaseClickListener;
import app.ui.inapp.listeners.SecondaryPriceUpdater;
import app.ui.inapp.listeners.TermsClickListener;
import app.ui.inapp.listeners.TrialPeriodToastRunnable;
import app.ui.inapp.listeners.YearlyPlanClickListener;
import app.ui.inapp.listeners.ZoomInAnimationRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import translate.all.language.translatorapp.R;

public final class InAppActivity extends BaseActivity implements BillingCallbacks {

	public InAppActivityBinding binding;

	/**
	 * Created in onCreate and closed in onDestroy; handlePurchase reads its billingClient to
	 * acknowledge purchases.
	 */
	public BillingFlow billingHelper;

	/**
	 * Stored from onProductDetailsUpdated and left null until that callback delivers the matching
	 * product id.
	 */
	public ProductDetails yearlyDetails;

	public ProductDetails monthlyDetails;

	/**
	 * Set only through selectYearly, which also keeps the two radio buttons in step with it.
	 */
	public boolean yearlySelected;

	// Trial length in days from a billing period such as "P3D" or "P1W"
	public final int parseTrialDays(String billingPeriod) {
		try {
			// Only the single character after the leading 'P' is read as the count. "P3D" gives 3
			// and "P1W" gives 1 × 7 = 7. For "P14D" the unit character is '4', so neither branch
			// matches and the result is 0.
			int numberOfUnits = Integer.parseInt(billingPeriod.substring(1, 2));
			String unitOfTime = billingPeriod.substring(2, 3);
			if ("W".equals(unitOfTime)) {
				return numberOfUnits * 7;
			}
			if ("D".equals(unitOfTime)) {
				return numberOfUnits * 1;
			}
		} catch (Exception e) {
		}
		// Any other unit, and any input that throws (null, a string shorter than three characters,
		// or a non-digit count), ends up here as 0.
		return 0;
	}

	/**
	 * Runs once per matching id, so a purchase that lists both ids posts the finisher twice.
	 * Unacknowledged purchases are acknowledged first, and the result goes to
	 * BillingReadyListener instead of finishing here.
	 */
	public final void handlePurchase(Purchase purchase) {
		for (String item : purchase.getSkus()) {
			// By operator precedence, an id is skipped when it is neither plan id or when the
			// purchase is not in the PURCHASED state. Pending purchases therefore do nothing.
			if (!"yearly_sub".equals(item) && !"monthly_sub".equals(item)
					|| purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
				continue;
			}
			if (!purchase.isAcknowledged()) {
				String purchaseToken = purchase.getPurchaseToken();
				if (purchaseToken == null) {
					// Without a token the acknowledge parameters cannot be built, so this aborts
					// the whole loop with an exception rather than skipping the item.
					throw new IllegalArgumentException("Purchase token must be set");
				}
				AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchaseToken).build();
				BillingFlow helper = billingHelper;
				Objects.requireNonNull(helper);
				BillingClient billingClient = helper.billingClient;
				// With no billing client the acknowledgement is dropped and nothing is posted for
				// this id.
				if (billingClient == null) {
					continue;
				}
				billingClient.acknowledgePurchase(params, new BillingReadyListener(this));
				continue;
			}
			// Reached only for purchases that were already acknowledged.
			runOnUiThread(new PremiumPurchaseFinisher(this));
		}
	}

	public final void selectYearly(boolean selected) {
		yearlySelected = selected;
		// Setting both radios on every call keeps exactly one of them checked.
		binding.monthlyRadio.setChecked(!selected);
		binding.yearlyRadio.setChecked(selected);
	}

	@Override
	public void onPurchasesUpdated(List<Purchase> purchases) {
		// Each purchase goes through the same id and state filtering in handlePurchase.
		for (Purchase purchase : purchases) {
			handlePurchase(purchase);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title and fullscreen flags must be applied before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		);
		super.onCreate(savedInstanceState);
		binding = InAppActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The remote-config boolean returns false when no value has been fetched, so the default
		// background and title are used.
		if (FirebaseRemoteConfig.getInstance().getBoolean("is_christmas_offer")) {
			binding.backgroundImage.setImageResource(R.drawable.bg_subscription_screen);
			binding.titleText.setText(getString(R.string.christmas_offer));
		} else {
			binding.backgroundImage.setImageResource(R.drawable.bg_subscription_screen_x);
			binding.titleText.setText(getString(R.string.label_unlimited_all));
		}
		ArrayList<String> skuList = new ArrayList<>();
		skuList.add("yearly_sub");
		skuList.add("monthly_sub");
		// The id list decides which products onProductDetailsUpdated can receive; its results and
		// purchases come back through this activity's callbacks.
		billingHelper = new BillingFlow(this, this, null, skuList, false);

		binding.purchaseButton.setOnClickListener(new PurchaseClickListener(this));

		binding.monthlyPlan.setOnClickListener(new MonthlyPlanClickListener(this));

		binding.termsView.setOnClickListener(new TermsClickListener(this));
		binding.privacyView.setOnClickListener(new PrivacyPolicyClickListener(this));

		binding.backButton.setOnClickListener(new BackPressClickListener(this));

		// The close button is revealed two seconds after creation, and the zoom animation starts
		// after 600 ms on this thread's looper.
		binding.getRoot().postDelayed(new CloseButtonRevealRunnable(this), 2000L);

		new Handler().postDelayed(new ZoomInAnimationRunnable(this), 600L);

		binding.yearlyPlan.setOnClickListener(new YearlyPlanClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BillingFlow helper = billingHelper;
		// The null check covers destruction before onCreate assigned the helper.
		if (helper != null) {
			helper.endConnection();
		}
	}

	@Override
	public void onProductDetailsUpdated(List<ProductDetails> productDetailsList) {
		for (ProductDetails productDetails : productDetailsList) {
			if ("yearly_sub".equals(productDetails.getProductId())) {
				yearlyDetails = productDetails;
				List<SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
				if (offers == null) {
					continue;
				}
				for (SubscriptionOfferDetails pricing : offers) {
					// Only the first pricing phase of each offer is examined, so a free trial is
					// seen only when it is that first phase.
					PricingPhase priceDetails = pricing.getPricingPhases().getPricingPhaseList().get(0);
					if ("P1Y".equals(priceDetails.getBillingPeriod())) {
						// The whole string is kept when ".00" is absent, so "$9.00" becomes "$9"
						// and "$9.99" is unchanged.
						String price = StringsKt.substringBefore(priceDetails.getFormattedPrice(), ".00", priceDetails.getFormattedPrice());
						String yearlyPriceText = price + "/" + getResources().getString(R.string.label_yearly);
						runOnUiThread(new PrimaryPriceUpdater(this, yearlyPriceText));
					}
					// The trial is detected by the exact formatted price "Free".
					if ("Free".equals(priceDetails.getFormattedPrice())) {
						String billingPeriod = priceDetails.getBillingPeriod();
						// An empty period is skipped before parsing; non-empty ones that cannot be
						// parsed yield 0 days.
						if (billingPeriod.length() == 0) {
							continue;
						}
						int trialDays = parseTrialDays(billingPeriod);
						getString(R.string.label_cutom_trial, String.valueOf(trialDays));
						Log.d("ssssss", String.valueOf(trialDays));
					}
				}
				// This skips the monthly check for a product that was already handled as yearly.
				continue;
			}
			if ("monthly_sub".equals(productDetails.getProductId())) {
				monthlyDetails = productDetails;
				List<SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
				if (offers == null) {
					continue;
				}
				for (SubscriptionOfferDetails pricing : offers) {
					PricingPhase priceDetails = pricing.getPricingPhases().getPricingPhaseList().get(0);
					if ("P1M".equals(priceDetails.getBillingPeriod())) {
						String price = StringsKt.substringBefore(priceDetails.getFormattedPrice(), ".00", priceDetails.getFormattedPrice());
						String monthlyPriceText = price + "/" + getString(R.string.label_monthly);
						// UI updates are posted through runOnUiThread so the binding is touched on
						// the main thread whatever thread delivered the details.
						runOnUiThread(new SecondaryPriceUpdater(this, monthlyPriceText));
					}
					if ("Free".equals(priceDetails.getFormattedPrice())) {
						String billingPeriod = priceDetails.getBillingPeriod();
						if (billingPeriod.length() == 0) {
							continue;
						}
						int trialDays = parseTrialDays(billingPeriod);
						// Only the monthly product turns a free first phase into a trial-length
						// toast.
						runOnUiThread(new TrialPeriodToastRunnable(this, trialDays));
						Log.d("ssssss", String.valueOf(trialDays));
					}
				}
			}
		}
	}

	@Override
	public void onPurchasesRestored(List<Purchase> purchases) {
		// A null list is tolerated here but not in onPurchasesUpdated.
		if (purchases != null) {
			for (Purchase purchase : purchases) {
				handlePurchase(purchase);
			}
		}
	}

	/**
	 * The remaining billing callbacks need no handling on this screen.
	 */
	@Override
	public void onUserCanceled() {
	}

	@Override
	public void onBillingDisconnected() {
	}

	@Override
	public void onBillingError(int responseCode) {
	}

	@Override
	public void onProductDetailsRestored(List<ProductDetails> productDetailsList) {
	}

	@Override
	public void onPurchaseHistory(List<Purchase> purchases) {
	}

}
