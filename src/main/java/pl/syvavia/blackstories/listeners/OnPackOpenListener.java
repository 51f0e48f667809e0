package pl.syvavia.blackstories.listeners;

/**
 * Callbacks for the end of pack animations.
 */
public interface OnPackOpenListener {

    public void onPackOpenedAnimationEnd();

    public void onPackClosedAnimationEnd();

    /**
     * Scale and slide animations each report their own end separately.
     */
    public void onPackScaleAnimationEnd();
    public void onPackSlideAnimationEnd();

}
