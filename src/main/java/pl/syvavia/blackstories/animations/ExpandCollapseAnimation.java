package pl.syvavia.blackstories.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import pl.syvavia.blackstories.listeners.OnLanguageOpenListener;

/**
 * Opens and closes a panel by animating the height in its layout params. A height of 0 means
 * closed.
 */
public class ExpandCollapseAnimation {

    private int duration = 300;
    private Context context;

    /**
     * The context must implement OnLanguageOpenListener when collapse is asked to report its end.
     */
    public ExpandCollapseAnimation(Context context) {
        this.context = context;
    }

    /**
     * Grows the view from 0 to the height its content needs and leaves it at that pixel height.
     */
    public void expand(final View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        heightAnimator(view, 0, view.getMeasuredHeight()).start();
    }

    /**
     * Shrinks the view from its current height to 0. With hideListener true the context's
     * OnLanguagePanelHide runs once the view is closed.
     */
    public void collapse(final View view, final boolean hideListener) {
        ValueAnimator animator = heightAnimator(view, view.getLayoutParams().height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideListener) {
                    ((OnLanguageOpenListener) context).OnLanguagePanelHide();
                }
            }
        });
        animator.start();
    }

    private ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        return animator;
    }
}
