package pl.syvavia.blackstories.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import pl.syvavia.blackstories.listeners.OnCardOpenListener;

/**
 * Drives the card screen's animations: opening and closing the card, moving its image, and the
 * two halves of a flip in each direction. Each one reports its end through one OnCardOpenListener
 * callback, except the image moves, which report nothing.
 */
public class OpenCardAnimation {

    /**
     * Size of the closed card against the opened one. Large screens set 0.45.
     */
    public float scale = 0.6f;

    private int duration = 400;
    private int halfFlipDuration = 250;
    private OnCardOpenListener onCardOpenListener;

    public OpenCardAnimation(OnCardOpenListener onCardOpenListener) {
        this.onCardOpenListener = onCardOpenListener;
    }

    /**
     * Grows the card from scale to full size around its centre, then calls onCardOpened.
     */
    public void openAnimation(View view) {
        AnimatorSet set = scaleSet(view, scale, 1f);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.onCardOpened();
            }
        });
        set.start();
    }

    /**
     * Shrinks the card back to scale, then calls onCardClosed.
     */
    public void closeAnimation(View view) {
        AnimatorSet set = scaleSet(view, 1f, scale);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.onCardClosed();
            }
        });
        set.start();
    }

    private AnimatorSet scaleSet(View view, float from, float to) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, to);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(duration);
        return set;
    }

    /**
     * Lifts the view by the given number of pixels.
     */
    public void moveImageUp(View view, int pixels) {
        moveTo(view, -pixels);
    }

    /**
     * Brings the view back to where the layout put it.
     */
    public void moveImageDown(View view) {
        moveTo(view, 0f);
    }

    private void moveTo(View view, float translationY) {
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", translationY);
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.setDuration(duration);
        move.start();
    }

    /**
     * A forward flip turns from 0 to -90 degrees, where the card is edge-on and its face can be
     * swapped, then from 90 back to 0.
     */
    public void rotateToHalf(final View view) {
        ObjectAnimator rotate = rotation(view, 0f, -90f);
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.rotatedToHalf(view);
            }
        });
        rotate.start();
    }

    public void rotateFromHalf(final View view) {
        ObjectAnimator rotate = rotation(view, 90f, 0f);
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.rotatedFromHalf(view);
            }
        });
        rotate.start();
    }

    /**
     * A backward flip turns the other way: 0 to 90 degrees, then -90 back to 0.
     */
    public void rotateToHalfBackward(final View view) {
        ObjectAnimator rotate = rotation(view, 0f, 90f);
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.rotatedToHalfBackward(view);
            }
        });
        rotate.start();
    }

    public void rotateFromHalfBackward(final View view) {
        ObjectAnimator rotate = rotation(view, -90f, 0f);
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCardOpenListener.rotatedFromHalfBackward(view);
            }
        });
        rotate.start();
    }

    private ObjectAnimator rotation(View view, float from, float to) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotationY", from, to);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        rotate.setDuration(halfFlipDuration);
        return rotate;
    }
}
