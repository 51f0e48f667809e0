/*
 * Feeds a ViewPager one PackageFragment per pack. All fragments are built up front in list order,
 * so page index equals the index in the packages list.
 */
package pl.syvavia.blackstories.activities.MainActivty;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.SwipeControlPager;

public class PackagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PackageFragment> fragments = new ArrayList<>();

    public PackagePagerAdapter(FragmentManager fm, ArrayList<PackageModel> packages, SwipeControlPager parentPager) {
        super(fm);
        for (int i = 0; i < packages.size(); i++) {
            fragments.add(PackageFragment.newInstance(packages.get(i),parentPager));
        }
    }

    @Override
    public PackageFragment getItem(int position) {
        // Returns the prebuilt instance rather than a new one, and the count stays fixed after
        // construction.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
