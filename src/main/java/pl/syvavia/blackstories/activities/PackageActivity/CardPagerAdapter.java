/*
 * Feeds a ViewPager one CardFragment per card, all built in the constructor with the activity as
 * their listener. refresh swaps the card and fragment at one index.
 */
package pl.syvavia.blackstories.activities.PackageActivity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import pl.syvavia.blackstories.database.models.CardModel;

public class CardPagerAdapter extends FragmentStatePagerAdapter {
    private PackageActivity parentActivity;
    private ArrayList<CardModel> cards;
    private ArrayList<CardFragment> fragments;

    public CardPagerAdapter(FragmentManager fm, ArrayList<CardModel> cards, PackageActivity parentActivity) {
        super(fm);
        this.cards = cards;
        this.parentActivity = parentActivity;
        fragments = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            fragments.add(CardFragment.newInstance(cards.get(i), parentActivity));
        }
    }

    /**
     * cardNumber must lie within 0 to size - 1, or the list set calls throw. The pager shows the
     * new fragment only after the adapter is notified of the change.
     */
    public void refresh(int cardNumber, CardModel cardModel) {
        cards.set(cardNumber,cardModel);
        fragments.set(cardNumber,CardFragment.newInstance(cardModel,parentActivity));


    }

    @Override
    public CardFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and request every page again on
        // notifyDataSetChanged. That is how a fragment swapped in by refresh replaces the old one.
        return POSITION_NONE;
    }


}
