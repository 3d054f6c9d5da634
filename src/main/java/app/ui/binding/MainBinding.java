/*
 * Connects the main screen layout, which holds both a splash area and the main content, to three
 * click listeners. The constructor fills a 25-slot array from the root, hands 23 views to
 * MainBindingBase, keeps rootLayout and tvProToolbar itself and builds listeners 1 to 3. Setting
 * dirty bit 2 and calling requestRebind() leads executeBindings() to attach them to ivHome,
 * ivBackLangs and layoutProgress. The getters expose base fields under other names, and
 * setActivity() stores the FavoritableItem that onItemClick() reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;
import app.history.selection.FavoritableItem;
import app.ui.listener.ItemClickCallback;
import app.ui.listener.PositionClickListener;

public class MainBinding extends MainBindingBase implements ItemClickCallback {
    
    /**
     * Slots 0 to 3 are absent. The root layout, ivHome, ivBackLangs and layoutProgress sit at
     * those fixed indices, and every slot must be below 25.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.content_splash, 4);
        sViewIds.put(R.id.logo_splash, 5);
        sViewIds.put(R.id.splash_title, 6);
        sViewIds.put(R.id.guide_splash, 7);
        sViewIds.put(R.id.animationView, 8);
        sViewIds.put(R.id.toolbar_splah, 9);
        sViewIds.put(R.id.iv_back_langs, 10);
        sViewIds.put(R.id.tv_done_lang_select, 11);
        sViewIds.put(R.id.rv_splash_langs, 12);
        sViewIds.put(R.id.ad_languages, 13);
        sViewIds.put(R.id.group_splash_icons, 14);
        sViewIds.put(R.id.group_splash_languages, 15);
        sViewIds.put(R.id.layout_loading_ad, 16);
        sViewIds.put(R.id.progress_splash, 17);
        sViewIds.put(R.id.content_main, 18);
        sViewIds.put(R.id.toolbar_main, 19);
        sViewIds.put(R.id.viewpager_main, 20);
        sViewIds.put(R.id.bottom_nav, 21);
        sViewIds.put(R.id.content_loading_ad, 22);
        sViewIds.put(R.id.progress_content, 23);
        sViewIds.put(R.id.tv_pro_toolbar, 24);
    }

    /**
     * Starts at -1, and the constructor narrows it to bit 2. executeBindings() zeroes it and tests
     * only bit 2.
     */
    public long mDirtyFlags = -1L;

    // Click callbacks
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    /**
     * Slot 0, read directly in this class rather than passed to the base.
     */
    public final ConstraintLayout rootLayout;
    /** The PRO badge in the main toolbar. */
    public final TextView tvProToolbar;

    /**
     * Inflates activity_main with no parent and without attaching, so the caller places the
     * returned root.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    // The names MainActivity reads the splash and main containers under.
    public ConstraintLayout getContentSplash() {
        return containerSplash;
    }

    public ConstraintLayout getContentMain() {
        return containerMain;
    }

    public Group getGroupSplashIcons() {
        return groupIcons;
    }

    public Group getGroupSplashLanguages() {
        return groupLanguages;
    }

    /**
     * Both this getter and setActivity() read and write the mActivity field declared in
     * MainBindingBase.
     */
    public FavoritableItem getActivity() {
        return mActivity;
    }

    public void setActivity(FavoritableItem activity) {
        mActivity = activity;
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the array size; the highest slot is 24.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // Slots reach base fields by position, not by id. ivLogo gets slot 10 (R.id.iv_back_langs)
        // and layoutLanguages gets slot 22 (R.id.content_loading_ad). ivBackLangs, ivHome and
        // layoutProgress get the tagged slots 2, 1 and 3.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[13],
                (com.airbnb.lottie.LottieAnimationView) bindings[8],
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[21],
                (android.widget.RelativeLayout) bindings[22],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.Group) bindings[14],
                (androidx.constraintlayout.widget.Group) bindings[15],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.ImageView) bindings[5],
                (android.widget.ProgressBar) bindings[23],
                (android.widget.ProgressBar) bindings[17],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.TextView) bindings[6],
                (android.widget.RelativeLayout) bindings[19],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (android.widget.RelativeLayout) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[20]);

        // The tags on slots 2 and 1 are cleared here, and both views receive listeners in
        // executeBindings().
        ivBackLangs.setTag(null);
        ivHome.setTag(null);

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        // Slot 24 is the last slot, and this view is kept in this class rather than in the base.
        tvProToolbar = (TextView) bindings[24];

        // layoutProgress gets a listener in executeBindings(), like the other views whose tags are cleared here.
        layoutProgress.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding(root) can find it.
        root.setTag(R.id.dataBinding, this);

        // Initialize click callbacks
        mCallback2 = new PositionClickListener(this, 2);
        // The listeners carry numbers 1 to 3, the values onItemClick() switches on.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);

        // Force full update
        synchronized (this) {
            // Bit 2 is the only bit executeBindings() tests, so this makes the next pass attach all three
            // listeners.
            mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings() pass. Until it runs, the three views have no
        // listener from this binding.
        requestRebind();
    }

    /**
     * Reports true until a pass has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Narrows the flags to bit 2, the only bit read, and schedules a pass that re-attaches the
     * three listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The layout has no variables, so every id is refused. mActivity is set through setActivity()
     * instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The constructor passes 0 observed fields, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and then zeroing the flags under the lock keeps an invalidateAll() that arrives
     * during binding from being lost, because it sets bit 2 again for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bind click listeners if flag is set
        if ((dirtyFlags & 2L) != 0) {
            // ivBackLangs gets listener 2, ivHome listener 1 and layoutProgress listener 3.
            this.ivBackLangs.setOnClickListener(mCallback2);
            this.ivHome.setOnClickListener(mCallback1);
            this.layoutProgress.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        FavoritableItem activity = null;
        
        switch (itemId) {
            case 1: // ivHome click
                if ((mActivity != null ? 1 : 0) != 0) {
                    activity = mActivity;
                    if (activity != null) {
                        Objects.requireNonNull((MainActivity) activity);
                    }
                }
                break;
                
            case 2: // ivBackLangs click
                if ((mActivity != null ? 1 : 0) != 0) {
                    activity = mActivity;
                    if (activity != null) {
                        Objects.requireNonNull((MainActivity) activity);
                    }
                }
                break;
                
            case 3: // layoutProgress click
                if ((mActivity != null ? 1 : 0) != 0) {
                    activity = mActivity;
                    if (activity != null) {
                        Objects.requireNonNull((MainActivity) activity);
                    }
                }
                break;
        }
    }
}
