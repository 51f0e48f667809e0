/*
 * Runs a three-page swipeable guide and controls how the user may leave it. Page changes from the
 * pager move a filled dot across three indicator images, and reaching the last page schedules a
 * one-time fade-in of the accept button. The accept and close buttons both call
 * UserSettings.setfirstOpen and then finish. While getFirstOpen returns true, the close button is
 * hidden and the back key does nothing, so the accept button is the only way out.
 */
package pl.syvavia.blackstories.activities.RulesActivity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.helper.SwipeControlPager;
import pl.syvavia.blackstories.helper.UserSettings;

public class GuideActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, Animation.AnimationListener, View.OnClickListener{

    private SwipeControlPager guidePager;
    private GuidePagerAdapter guidePagerAdapter;
    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private ImageView guideAccept;
    private ImageView guideClose;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Set once the fade-in is scheduled. The accept button stays invisible through the 1500 ms
     * delay and the animation, so without this flag, swiping away from the last page and back
     * would post the fade again.
     */
    boolean wasFadedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guidePager = (SwipeControlPager) findViewById(R.id.guidePager);

        indicator1 = (ImageView) findViewById(R.id.indicator1);
        indicator2 = (ImageView) findViewById(R.id.indicator2);
        indicator3 = (ImageView) findViewById(R.id.indicator3);

        guideAccept = (ImageView) findViewById(R.id.guideAccept);
        guideClose = (ImageView) findViewById(R.id.guideClose);

        guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        guidePager.setAdapter(guidePagerAdapter);
        // A limit of 3 is larger than the greatest distance between any two of the three pages,
        // which is 2, so every page stays created while swiping.
        guidePager.setOffscreenPageLimit(3);
        guidePager.setOnPageChangeListener(this);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.setAnimationListener(this);

        guideAccept.setOnClickListener(this);
        guideClose.setOnClickListener(this);

        if(UserSettings.getFirstOpen(this))
            guideClose.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageSelected(int position) {
        clearAndSetIndicators(position);

        if(position == 2 && guideAccept.getVisibility() == View.INVISIBLE && !wasFadedIn){
            wasFadedIn = true;
            Handler fade = new Handler();
            fade.postDelayed(new Runnable() {
                public void run() {
                    guideAccept.startAnimation(fadeInAnimation);
                }
            }, 1500);

        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Resets all three dots to empty before filling the one for the position, so a position
     * outside 0 to 2 leaves all three empty.
     */
    private void clearAndSetIndicators(int position){
        indicator1.setImageResource(R.drawable.empty_indicator);
        indicator2.setImageResource(R.drawable.empty_indicator);
        indicator3.setImageResource(R.drawable.empty_indicator);

        switch (position){
            case 0:
                indicator1.setImageResource(R.drawable.full_indicator);
                break;

            case 1:
                indicator2.setImageResource(R.drawable.full_indicator);
                break;
            case 2:
                indicator3.setImageResource(R.drawable.full_indicator);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the fade-in is handled here. Setting VISIBLE when it ends keeps the button shown
        // once the animation is over, instead of leaving it in its invisible state.
        if(fadeInAnimation == animation){
            guideAccept.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.guideAccept:
            case R.id.guideClose:
                // Both buttons call setfirstOpen before closing. getFirstOpen reads the same
                // setting, and it controls the close button in onCreate and the back key in
                // onBackPressed.
                UserSettings.setfirstOpen(this);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(UserSettings.getFirstOpen(this))
            return;

        super.onBackPressed();
    }
}
