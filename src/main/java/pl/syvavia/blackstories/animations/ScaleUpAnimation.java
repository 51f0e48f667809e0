package pl.syvavia.blackstories.animations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that shows the centred page at full size and its neighbours smaller.
 */
public class ScaleUpAnimation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    /**
     * The scale drops by 0.2 per page away from the centre and stops at 0.8. For example, a page
     * half way in (position 0.5) is drawn at 0.9.
     */
    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - 0.2f * Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
