/*
 * Animates a set of card ImageViews for a pack: fanning them out, folding them back with a fade,
 * reacting to a tap, and growing them, with each finished set reported through the listener. Every
 * public method builds per-card ObjectAnimators, puts them all in one AnimatorSet that starts them
 * together so only their start delays order them, then records that set in actualAnimation and
 * starts it. The rotations share one formula that spreads cards symmetrically about the middle
 * index, and they turn around a pivot near each card's lower left. slideToStart and clickAnimation
 * cancel the tracked set before starting their own, while slideCardsAbove and unlockPackage
 * replace it without cancelling.
 */
package pl.syvavia.blackstories.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;

import pl.syvavia.blackstories.listeners.OnPackOpenListener;

public class OpenPackAnimation{

    /**
     * Length in milliseconds of each stage, set to 200 in the constructor; the fan-out stages are
     * delayed by multiples of it, so they run back to back.
     */
    private int duration;
    /**
     * Degrees between neighbouring cards once the fan settles; with five cards the outer ones rest
     * at plus and minus twelve.
     */
    private int angle = 6;
    private ArrayList<ImageView> arrayCards;
    /**
     * Gets one end callback per animation kind and is called unconditionally from every end
     * listener, so it must not be null.
     */
    private OnPackOpenListener onPackOpenListener;
    /**
     * The set most recently started here, or null once that set's end listener has run. A set's
     * end clears it only while it still refers to that set, so a set started later stays tracked.
     */
    private AnimatorSet actualAnimation;

    public OpenPackAnimation(ArrayList<ImageView> arrayCards, OnPackOpenListener onPackOpenListener) {
        // Copies the list, so cards the caller adds or removes later are not animated; the
        // ImageViews themselves are shared.
        this.arrayCards = new ArrayList<>(arrayCards);
        this.duration = 200;
        this.onPackOpenListener = onPackOpenListener;
    }

    /**
     * Fans the cards out in five back-to-back stages whose spread factors 7, 5.2, 6.4, 5.8 and 6
     * overshoot and then settle on angle. For the first of five cards the targets are 14, 10.4,
     * 12.8, 11.6 and 12 degrees, due at 200, 400, 600, 800 and 1000 ms. Needs at least one card,
     * since get(0) throws on an empty list.
     */
    public void slideCardsAbove(){


        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();

        objectAnimators.addAll(getObjectAnimators1(0));
        objectAnimators.addAll(getObjectAnimators2(duration));
        objectAnimators.addAll(getObjectAnimators3(duration*2));
        objectAnimators.addAll(getObjectAnimators4(duration * 3));
        objectAnimators.addAll(getObjectAnimators5(duration * 4));

        AnimatorSet rotateSet = new AnimatorSet();
        // play registers the first animator and each playTogether call adds one more with no
        // ordering between them, so all begin when the set starts and only their start delays
        // space them out.
        rotateSet.play(objectAnimators.get(0));
        for (int i=1;i<objectAnimators.size();i++){
            rotateSet.playTogether(objectAnimators.get(i));
        }
        actualAnimation = rotateSet;
        rotateSet.start();
        rotateSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("ANIM", "Animation slide end");
                // Cleared only if no later set replaced it, so a newer set stays tracked; because
                // Animator.cancel also reports onAnimationEnd, a cancel from slideToStart or
                // clickAnimation lands here and still fires onPackSlideAnimationEnd.
                if (actualAnimation == animation)
                    actualAnimation = null;
                onPackOpenListener.onPackSlideAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private ArrayList<ObjectAnimator> getObjectAnimatorsScaleUP(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            // Centre pivot so each card grows in place; pivot is shared view state, so it also
            // moves the centre of any rotation already on the card.
            view.setPivotY(view.getHeight()/2);
            view.setPivotX(view.getWidth()/2);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,"scaleX",1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,"scaleY",1.1f);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

            scaleX.setDuration(duration);
            scaleY.setDuration(duration);

            scaleX.setStartDelay(delay);
            scaleY.setStartDelay(delay);

            objectAnimators.add(scaleX);
            objectAnimators.add(scaleY);
        }
        return objectAnimators;
    }

    private ArrayList<ObjectAnimator> getObjectAnimatorsScaleDown(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,"scaleX",1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,"scaleY",1f);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

            scaleX.setDuration(duration);
            scaleY.setDuration(duration);

            scaleX.setStartDelay(delay);
            scaleY.setStartDelay(delay);

            objectAnimators.add(scaleX);
            objectAnimators.add(scaleY);
        }
        return objectAnimators;
    }

    /**
     * First fan-out stage, overshooting to angle + 1 = 7 degrees per neighbour. Card i turns by (n
     * - 1 - 2i) / 2 steps: for n = 4 that is 1.5, 0.5, -0.5 and -1.5, so clockwise turns go to the
     * earliest cards.
     */
    private ArrayList<ObjectAnimator> getObjectAnimators1(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            // Pivot a quarter of the width across and seven eighths of the height down, e.g. 50
            // and 350 for a 200 by 400 view; before layout both sizes are 0, so the pivot falls on
            // the top-left corner.
            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            // Fan the cards out symmetrically around the middle card
            ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", -((i * 2 - arrayCards.size() + 1) / 2f) * (angle +1));
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);

            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Second stage swings back below the rest spread, to 5.2 degrees per neighbour.
     */
    private ArrayList<ObjectAnimator> getObjectAnimators2(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation",-((i*2-arrayCards.size()+1)/2f)*(angle-0.8f));
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);

            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Third stage, overshooting again to 6.4 degrees per neighbour.
     */
    private ArrayList<ObjectAnimator> getObjectAnimators3(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation",-((i*2-arrayCards.size()+1)/2f)*(angle+0.4f));
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);


            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Fourth stage, 5.8 degrees per neighbour, closing in on the rest spread.
     */
    private ArrayList<ObjectAnimator> getObjectAnimators4(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation",-((i*2-arrayCards.size()+1)/2f)*(angle-0.2f));
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);

            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Final stage at exactly angle, leaving neighbours 6 degrees apart.
     */
    private ArrayList<ObjectAnimator> getObjectAnimators5(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation",-((i*2-arrayCards.size()+1)/2f)*angle);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);

            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Fades every card but the last from opaque to invisible, so only the final card stays
     * visible; with one card the list is empty. The explicit start value of 1 makes each fade
     * begin fully opaque even for a card faded before.
     */
    private ArrayList<ObjectAnimator> getObjectAnimatorsAlpha(int delay){
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size()-1; i++){
            ImageView view = arrayCards.get(i);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"alpha",1f,0f);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(delay);

            objectAnimators.add(rotate);
        }
        return objectAnimators;
    }

    /**
     * Folds every card back to zero rotation while the fade runs, both starting at once over one
     * duration. The tracked set is cancelled first so it stops driving the same rotation; its end
     * listener still runs during cancel, so its callback fires before this set starts. Needs at
     * least one card.
     */
    public void slideToStart(){
        if(actualAnimation != null){
            actualAnimation.cancel();
        }
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation", 0f);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);

            objectAnimators.add(rotate);
        }
        // A delay of duration * 0 is zero, so the fade starts together with the fold.
        objectAnimators.addAll(getObjectAnimatorsAlpha(duration * 0));
        AnimatorSet rotateSet = new AnimatorSet();
        rotateSet.play(objectAnimators.get(0));
        for (int i=1;i<objectAnimators.size();i++){
            rotateSet.playTogether(objectAnimators.get(i));
        }
        actualAnimation= rotateSet;
        rotateSet.start();
        rotateSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs while the field still holds this set; the identity check keeps
                // a set started inside the callback tracked.
                onPackOpenListener.onPackClosedAnimationEnd();
                if (actualAnimation == animation)
                    actualAnimation = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Reacts to a tap: when nothing is still tracked, the cards first flare to 7.2 degrees per
     * neighbour over 100 ms, then from 100 ms they fold to zero and all but the last fade over one
     * duration, ending at 300 ms. The fold and fade keep their 100 ms delay even when the flare is
     * skipped.
     */
    public void clickAnimation(){
        if(actualAnimation != null){
            actualAnimation.cancel();
            Log.d("ANIM","Animation closed");
        }
        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();
        // Still set only if the cancelled animation's end listener did not clear it
        if(actualAnimation == null) {
            for (int i = 0; i < arrayCards.size(); i++) {
                ImageView view = arrayCards.get(i);
                view.setPivotY(view.getHeight() - (view.getHeight() / 8));
                view.setPivotX(view.getWidth() / 4);

                ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", -((i * 2 - arrayCards.size() + 1) / 2f) * (angle + 1.2f));
                rotate.setInterpolator(new AccelerateDecelerateInterpolator());
                // 100 ms matches the start delay of the fold below, so the fold takes over as the
                // flare finishes.
                rotate.setDuration(100);
                objectAnimators.add(rotate);
            }
        }
        for(int i = 0; i< arrayCards.size(); i++){
            ImageView view = arrayCards.get(i);

            view.setPivotY(view.getHeight()-(view.getHeight()/8));
            view.setPivotX(view.getWidth()/4);

            ObjectAnimator rotate = ObjectAnimator.ofFloat(view,"rotation", 0f);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(duration);
            rotate.setStartDelay(100);

            objectAnimators.add(rotate);
        }

        // Same 100 ms delay as the fold, so the cards fade while they straighten.
        objectAnimators.addAll(getObjectAnimatorsAlpha(duration * 0 + 100));
        AnimatorSet rotateSet = new AnimatorSet();
        rotateSet.play(objectAnimators.get(0));
        for (int i=1;i<objectAnimators.size();i++){
            rotateSet.playTogether(objectAnimators.get(i));
        }
        actualAnimation = rotateSet;
        rotateSet.start();
        rotateSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onPackOpenListener.onPackOpenedAnimationEnd();
                if (actualAnimation == animation)
                    actualAnimation = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Grows every card by ten percent over one duration and then reports onPackScaleAnimationEnd.
     * It replaces the tracked set without cancelling it, so later calls to slideToStart or
     * clickAnimation cancel only this set.
     */
    public void unlockPackage(){

        ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>();

        objectAnimators.addAll(getObjectAnimatorsScaleUP(0));

        AnimatorSet rotateSet = new AnimatorSet();
        rotateSet.play(objectAnimators.get(0));
        for (int i=1;i<objectAnimators.size();i++){
            rotateSet.playTogether(objectAnimators.get(i));
        }
        actualAnimation = rotateSet;
        rotateSet.start();
        rotateSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Callback before clearing, as in the other end listeners; the identity check
                // keeps any set started inside it tracked.
                onPackOpenListener.onPackScaleAnimationEnd();
                if (actualAnimation == animation)
                    actualAnimation = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


}
