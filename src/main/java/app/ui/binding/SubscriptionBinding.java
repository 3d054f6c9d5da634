/*
 * Builds the binding for the subscription screen's layout. One mapBindings pass fills 35 slots,
 * with the root at 0 and 34 views looked up by id, and the constructor hands those views to the
 * InAppActivityBinding constructor. No listeners, variables or observable fields are bound, so the
 * rebind cycle here only tracks whether the initial pass has run. The constructor sets bit 1 and
 * requests a rebind, executeBindings() clears it, and invalidateAll() sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import translate.all.language.translatorapp.R;

public class SubscriptionBinding extends InAppActivityBinding {

    /**
     * Starts with every bit set; the constructor narrows it to bit 1 once the views are mapped.
     * Any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each layout id to its slot in the array mapBindings returns; the slots run from 1 to
     * 34, and slot 0 is left for the root, which is not in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final ConstraintLayout rootView;

    static {
        VIEWS_WITH_IDS.put(R.id.guide_limit_left, 1);
        VIEWS_WITH_IDS.put(R.id.guide_limit_right, 2);
        VIEWS_WITH_IDS.put(R.id.bottom_guide, 3);
        VIEWS_WITH_IDS.put(R.id.guideline_terms_services, 4);
        VIEWS_WITH_IDS.put(R.id.tv_terms, 5);
        VIEWS_WITH_IDS.put(R.id.view_terms_privacy, 6);
        VIEWS_WITH_IDS.put(R.id.tv_privacy, 7);
        VIEWS_WITH_IDS.put(R.id.guide_cancel_bottom, 8);
        VIEWS_WITH_IDS.put(R.id.guide_cancel_top, 9);
        VIEWS_WITH_IDS.put(R.id.btn_continue_trial, 10);
        VIEWS_WITH_IDS.put(R.id.guide_continue_bottom, 11);
        VIEWS_WITH_IDS.put(R.id.guide_continue_top, 12);
        VIEWS_WITH_IDS.put(R.id.guide_price_tag_bottom, 13);
        VIEWS_WITH_IDS.put(R.id.guide_price_tag_top, 14);
        VIEWS_WITH_IDS.put(R.id.btn_subscription, 15);
        VIEWS_WITH_IDS.put(R.id.rb_yearly, 16);
        VIEWS_WITH_IDS.put(R.id.tv_price_tag, 17);
        VIEWS_WITH_IDS.put(R.id.guide_monthly_tag_bottom, 18);
        VIEWS_WITH_IDS.put(R.id.guide_monthly_tag_top, 19);
        VIEWS_WITH_IDS.put(R.id.btn_subscription_monthly, 20);
        VIEWS_WITH_IDS.put(R.id.rb_monthly, 21);
        VIEWS_WITH_IDS.put(R.id.tv_monthly_price_tag, 22);
        VIEWS_WITH_IDS.put(R.id.guide_image_top, 23);
        VIEWS_WITH_IDS.put(R.id.iv_image_background, 24);
        VIEWS_WITH_IDS.put(R.id.guide_image_bottomt, 25);
        VIEWS_WITH_IDS.put(R.id.guide_text_unlimit, 26);
        VIEWS_WITH_IDS.put(R.id.tv_title, 27);
        VIEWS_WITH_IDS.put(R.id.guide_text_unlimit_bottom, 28);
        VIEWS_WITH_IDS.put(R.id.iv_feature_no_ad, 29);
        VIEWS_WITH_IDS.put(R.id.iv_feature_camera, 30);
        VIEWS_WITH_IDS.put(R.id.iv_feature_voice, 31);
        VIEWS_WITH_IDS.put(R.id.iv_feature_translation, 32);
        VIEWS_WITH_IDS.put(R.id.guide_image_features_top, 33);
        VIEWS_WITH_IDS.put(R.id.close_in_app, 34);
    }

    public SubscriptionBinding(DataBindingComponent bindComponent, View root) {
        // 35 is the array size, slot 0 for the root plus the 34 id-mapped views, so a new table
        // entry needs this count raised to fit its slot.
        this(bindComponent, root, ViewDataBinding.mapBindings(
                bindComponent,
                root,
                35,
                null,
                VIEWS_WITH_IDS
        ));
    }

    // Takes the views mapped once from the layout
    private SubscriptionBinding(DataBindingComponent bindComponent, View root, Object[] bindings) {


        // Passes 0 local fields, so nothing is observed. Each cast has to match the view the
        // layout declares for that id, or construction throws ClassCastException. The argument
        // order has to follow the superclass parameters, and with most of them Guidelines, the
        // types alone do not catch a swap.
        super(
                bindComponent,
                root,
                0,


                (Guideline) bindings[3],


                (ConstraintLayout) bindings[10],


                (ConstraintLayout) bindings[15],


                (ConstraintLayout) bindings[20],


                (ImageView) bindings[34],


                (Guideline) bindings[8],


                (Guideline) bindings[9],


                (Guideline) bindings[11],

                (Guideline) bindings[12],

                (Guideline) bindings[25],

                (Guideline) bindings[33],

                (Guideline) bindings[23],

                (Guideline) bindings[1],

                (Guideline) bindings[2],


                (Guideline) bindings[18],

                (Guideline) bindings[19],

                (Guideline) bindings[13],
                (Guideline) bindings[14],

                (Guideline) bindings[26],


                (Guideline) bindings[28],

                (Guideline) bindings[4],


                (ImageView) bindings[30],


                (ImageView) bindings[29],


                (ImageView) bindings[32],

                (ImageView) bindings[31],

                (ImageView) bindings[24],

                (AppCompatRadioButton) bindings[21],

                (AppCompatRadioButton) bindings[16],

                (TextView) bindings[22],

                (TextView) bindings[17],

                (TextView) bindings[7],

                (TextView) bindings[5],

                (TextView) bindings[27],

                (View) bindings[6]
        );
        // The root comes from slot 0, and its layout tag is cleared now that mapping is done.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        // Tagging the root with this binding lets the library find the binding again from that
        // view.
        root.setTag(R.id.dataBinding, this);


        // Bit 1 keeps the initial pass pending until executeBindings() clears it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The scheduled pass only clears bit 1, so its only visible effect is hasPendingBindings()
        // turning false.
        this.requestRebind();
    }


    /**
     * There is nothing to assign; this only clears the pending flag, so hasPendingBindings() then reports false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting bit 1 again makes hasPendingBindings() true until the next executeBindings(),
        // though nothing on screen is reassigned.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
