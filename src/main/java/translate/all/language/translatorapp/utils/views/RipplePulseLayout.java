/*
 * Adds a translucent circle behind the children and builds, once, an animator set that scales the
 * circle from 1 to 1.4 and fades it from opaque to clear. Nothing here starts or stops the
 * animator or shows the circle. The getters hand both to the caller, and the rippling flag only
 * records whatever the caller sets.
 */
package translate.all.language.translatorapp.utils.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout with a pulse behind its content: a circle that grows and fades, over and over, while
 * the animator runs (the camera screen's capture button).
 */
public class RipplePulseLayout extends FrameLayout {
    private final View pulseView;
    private final AnimatorSet animator = new AnimatorSet();
    private boolean rippling;

    public RipplePulseLayout(Context context) {
        this(context, null);
    }

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // ARGB white with alpha 0x66, that is 102 of 255, about 40% opaque.
        circle.setColor(0x66FFFFFF);
        pulseView = new View(context);
        pulseView.setBackground(circle);
        // The circle starts INVISIBLE, and the animators change only scale and alpha, so the
        // caller must make it visible before a pulse shows.
        pulseView.setVisibility(INVISIBLE);
        // It is added in the constructor, before any child the layout inflates, so it is drawn
        // beneath them.
        addView(pulseView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pulseView, "scaleX", 1f, 1.4f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pulseView, "scaleY", 1f, 1.4f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(pulseView, "alpha", 1f, 0f);
        for (ObjectAnimator part : new ObjectAnimator[]{scaleX, scaleY, alpha}) {
            // Every part repeats forever, so the set never ends on its own and keeps running until
            // it is cancelled.
            part.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.playTogether(scaleX, scaleY, alpha);
        // Duration set on an AnimatorSet applies to each child animation, so one pulse lasts 1.2
        // s.
        animator.setDuration(1200);
    }

    public boolean isRippling() {
        return rippling;
    }

    public void setRippling(boolean rippling) {
        this.rippling = rippling;
    }

    public View getPulseView() {
        return pulseView;
    }

    public AnimatorSet getAnimator() {
        return animator;
    }
}
