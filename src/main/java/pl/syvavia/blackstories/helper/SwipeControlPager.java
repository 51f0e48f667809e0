/*
 * ViewPager whose swiping can be switched off through the public isSwipeEnabled flag. When the
 * flag is false, both touch handlers return false without calling the parent. Drags then neither
 * move the pager nor are taken away from its child views. Only touch handling is overridden, so
 * page changes made in code are unaffected.
 */
package pl.syvavia.blackstories.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeControlPager extends ViewPager
{
    public boolean isSwipeEnabled = true;

    public SwipeControlPager(Context context) {
        super(context);
    }

    public SwipeControlPager(Context context, AttributeSet atributes) {
        super(context, atributes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }
}
