/*
 * Supplies the guide pager with exactly three pages, each a new GuideFragment built for its
 * position from 0 to 2.
 */
package pl.syvavia.blackstories.activities.RulesActivity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {
    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public GuideFragment getItem(int i) {
        return GuideFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
