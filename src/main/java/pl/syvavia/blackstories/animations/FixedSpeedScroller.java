package pl.syvavia.blackstories.animations;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for the pagers that turns every page in the same time, whatever duration the pager
 * asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private int duration = 400;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The pager's own duration is ignored. Scroller's four-argument form comes here too.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
