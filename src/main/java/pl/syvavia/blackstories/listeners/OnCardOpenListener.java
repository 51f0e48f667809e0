/*
 * Declares callbacks for a card flip animation: opened and closed, and when a rotation reaches or
 * leaves its halfway point.
 */
package pl.syvavia.blackstories.listeners;

import android.view.View;

/**
 * Interface for card animation listener
 */
public interface OnCardOpenListener {

    public void onCardOpened();
    public void onCardClosed();
    public void rotatedToHalf(View frontCard);
    public void rotatedToHalfBackward(View backCard);

    public void rotatedFromHalf(View backCard);

    public void rotatedFromHalfBackward(View frontCard);

}
