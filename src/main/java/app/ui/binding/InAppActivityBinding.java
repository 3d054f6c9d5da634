/*
 * Holds references to the views of the subscription screen, so screen code can reach the plan
 * buttons, radio buttons, price texts and links directly. A subclass hands the constructor 34
 * views in layout order. The constructor stores 12 distinct views in 14 fields under descriptive
 * names. The static inflate method creates the binding for activity_in_app without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import translate.all.language.translatorapp.R;

/**
 * Base for the subscription screen binding (layout activity_in_app). The guidelines, the feature
 * images and the terms/privacy divider are accepted and dropped; the purchase button is also the
 * animated view, and the close image is also the back button.
 */
public abstract class InAppActivityBinding extends ViewDataBinding {

    public final ConstraintLayout purchaseButton;
    public final ConstraintLayout animatedView;
    public final ConstraintLayout yearlyPlan;
    public final ConstraintLayout monthlyPlan;
    public final ImageView closeInApp;
    public final ImageView backButton;
    public final ImageView backgroundImage;
    public final AppCompatRadioButton monthlyRadio;
    public final AppCompatRadioButton yearlyRadio;
    public final TextView secondaryPriceText;
    public final TextView primaryPriceText;
    public final TextView privacyView;
    public final TextView termsView;
    public final TextView titleText;

    /**
     * Arguments are bound only by position. The 17 Guideline parameters share a type, so adding or
     * dropping one in the subclass call shifts the later arguments without a compile error
     * wherever the types still line up.
     */
    public InAppActivityBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline bottomGuide,
            ConstraintLayout btnContinueTrial,
            ConstraintLayout btnSubscription,
            ConstraintLayout btnSubscriptionMonthly,
            ImageView closeInApp,
            Guideline guideCancelBottom,
            Guideline guideCancelTop,
            Guideline guideContinueBottom,
            Guideline guideContinueTop,
            Guideline guideImageBottomt,
            Guideline guideImageFeaturesTop,
            Guideline guideImageTop,
            Guideline guideLimitLeft,
            Guideline guideLimitRight,
            Guideline guideMonthlyTagBottom,
            Guideline guideMonthlyTagTop,
            Guideline guidePriceTagBottom,
            Guideline guidePriceTagTop,
            Guideline guideTextUnlimit,
            Guideline guideTextUnlimitBottom,
            Guideline guidelineTermsServices,
            ImageView ivFeatureCamera,
            ImageView ivFeatureNoAd,
            ImageView ivFeatureTranslation,
            ImageView ivFeatureVoice,
            ImageView ivImageBackground,
            AppCompatRadioButton rbMonthly,
            AppCompatRadioButton rbYearly,
            TextView tvMonthlyPriceTag,
            TextView tvPriceTag,
            TextView tvPrivacy,
            TextView tvTerms,
            TextView tvTitle,
            View viewTermsPrivacy) {
        super(bindingComponent, root, localFieldCount);

        // purchaseButton and animatedView hold the same view, so an animation started through
        // animatedView moves the button that purchaseButton refers to.
        this.purchaseButton = btnContinueTrial;
        this.animatedView = btnContinueTrial;
        // yearlyPlan is btnSubscription and monthlyPlan is btnSubscriptionMonthly, so the
        // unsuffixed subscription button is the yearly plan.
        this.yearlyPlan = btnSubscription;
        this.monthlyPlan = btnSubscriptionMonthly;
        this.closeInApp = closeInApp;
        this.backButton = closeInApp;
        this.backgroundImage = ivImageBackground;
        this.monthlyRadio = rbMonthly;
        this.yearlyRadio = rbYearly;
        // secondaryPriceText takes the monthly price tag, and primaryPriceText takes the general
        // price tag.
        this.secondaryPriceText = tvMonthlyPriceTag;
        this.primaryPriceText = tvPriceTag;
        this.privacyView = tvPrivacy;
        this.termsView = tvTerms;
        this.titleText = tvTitle;
    }

    public static InAppActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToParent is false, so the root view comes back detached and
        // the caller must attach it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app, null, false, null);
    }
}
