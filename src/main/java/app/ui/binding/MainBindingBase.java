/*
 * Declares the main screen's view fields as finals filled once by the constructor, plus a mutable
 * mActivity. MainBinding calls the constructor with views picked from its slot array and later
 * sets mActivity through setActivity(). Its getters read containerSplash, containerMain,
 * groupIcons and groupLanguages from here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.history.selection.FavoritableItem;

public abstract class MainBindingBase extends ViewDataBinding {
    
    public final FrameLayout adFrame;
    public final LottieAnimationView splashAnimation;
    public final BottomNavigationView bottomNav;
    /**
     * Typed as RelativeLayout; MainBinding fills it with the view at R.id.content_loading_ad.
     */
    public final RelativeLayout layoutLanguages;
    public final ConstraintLayout containerMain;
    public final ConstraintLayout containerSplash;
    public final Group groupIcons;
    public final Group groupLanguages;
    /**
     * MainBinding fills this field with the view at R.id.iv_back_langs.
     */
    public final ImageView ivLogo;
    public final ImageView ivBackLangs;
    public final ImageView ivHome;
    public final RelativeLayout layoutLoadingAd;
    public final RecyclerView rvSplashLangs;
    public final AppCompatTextView tvDoneLang;
    public final RelativeLayout layoutProgress;
    public final ViewPager viewPagerMain;

    /**
     * Null until MainBinding.setActivity() is called. The field is public, so any holder of the
     * binding can also assign it.
     */
    public FavoritableItem mActivity; // Field for the activity

    /**
     * Takes the field count and 23 views in a fixed order. MainBinding's call must match this
     * order slot for slot, or a view lands in the wrong field or fails its cast.
     */
    public MainBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout adFrame,
            LottieAnimationView splashAnimation,
            BottomNavigationView bottomNav,
            RelativeLayout layoutLanguages,
            ConstraintLayout containerMain,
            ConstraintLayout containerSplash,
            Group groupIcons,
            Group groupLanguages,
            Guideline guideSplash,
            ImageView ivLogo,
            ImageView ivBackLangs,
            ImageView ivHome,
            RelativeLayout layoutLoadingAd,
            ImageView logoSplash,
            ProgressBar progressContent,
            ProgressBar progressSplash,
            RecyclerView rvSplashLangs,
            TextView splashTitle,
            RelativeLayout toolbarMain,
            ConstraintLayout toolbarSplash,
            AppCompatTextView tvDoneLang,
            RelativeLayout layoutProgress,
            ViewPager viewPagerMain) {
        // MainBinding passes 0 for localFieldCount, which matches its onFieldChange() never
        // reporting a change.
        super(bindingComponent, root, localFieldCount);

        this.adFrame = adFrame;
        this.splashAnimation = splashAnimation;
        this.bottomNav = bottomNav;
        this.layoutLanguages = layoutLanguages;
        this.containerMain = containerMain;
        this.containerSplash = containerSplash;
        this.groupIcons = groupIcons;
        this.groupLanguages = groupLanguages;
        this.ivLogo = ivLogo;
        this.ivBackLangs = ivBackLangs;
        this.ivHome = ivHome;
        this.layoutLoadingAd = layoutLoadingAd;
        this.rvSplashLangs = rvSplashLangs;
        this.tvDoneLang = tvDoneLang;
        this.layoutProgress = layoutProgress;
        this.viewPagerMain = viewPagerMain;
    }

}
