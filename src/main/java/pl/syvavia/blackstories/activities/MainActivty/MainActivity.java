/*
 * Runs the main screen of a story-card game: a swipeable pager of card packs, a text panel
 * describing the pack on screen, and a left drawer with settings, language choice and store links.
 * onCreate initialises the database, parses the stories and loads the packs into one list that
 * both the pager adapter and the text panel read. The page callbacks keep that panel in step with
 * scrolling through setPackageValues, and they slide the current fragment's cards up or down. A
 * pack is unlocked in one of three ways: a completed share post, a finished purchase, or an
 * inventory query that finds the pack owned. Each of these sets status 1, saves it through
 * DatabaseManager and tells the pack's fragment. Activity lifecycle and result calls are forwarded
 * to the social helper and the billing helper.
 */
package pl.syvavia.blackstories.activities.MainActivty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.AboutActivity.AboutActivity;
import pl.syvavia.blackstories.activities.RulesActivity.GuideActivity;
import pl.syvavia.blackstories.animations.ExpandCollapseAnimation;
import pl.syvavia.blackstories.animations.FixedSpeedScroller;
import pl.syvavia.blackstories.animations.ScaleUpAnimation;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.helper.Font;
import pl.syvavia.blackstories.helper.MyTextView;
import pl.syvavia.blackstories.helper.RatePopUp;
import pl.syvavia.blackstories.helper.SwipeControlPager;
import pl.syvavia.blackstories.helper.UserSettings;
import pl.syvavia.blackstories.helper.util.IabHelper;
import pl.syvavia.blackstories.helper.util.IabResult;
import pl.syvavia.blackstories.helper.util.Inventory;
import pl.syvavia.blackstories.helper.util.Purchase;
import pl.syvavia.blackstories.helper.util.SkuDetails;
import pl.syvavia.blackstories.listeners.OnLanguageOpenListener;
import pl.syvavia.blackstories.reader.StoryParser;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, Animation.AnimationListener, View.OnClickListener, IabHelper.OnIabPurchaseFinishedListener, OnLanguageOpenListener, IabHelper.QueryInventoryFinishedListener {
    private static final String TAG = "CZARNE HISTORIE";
    // Animations
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutControllAnimation;
    private Animation fadeInControllAnimation;
    private Animation pagerSlideFromRight;
    /**
     * Pack passed to the most recent buyPack call; the already-owned branch of
     * onIabPurchaseFinished unlocks this pack, because that result arrives without a Purchase.
     */
    PackageModel packageModelToBuy;
    private ExpandCollapseAnimation expandLanguageAnimations;
    // Views
    private TextView titleText;
    private TextView packageCardsCountText;
    private TextView packageCardsCountValueText;
    private TextView packageTitleText;
    private TextView packageSubtitleText;
    private MyTextView packagePriceText;
    private TextView menuAppTitle;
    private MyTextView menuAppSettings;
    private TextView rulesText;
    private TextView languageText;
    private MyTextView menuAppOthers;
    private TextView rateText;
    private TextView aboutText;
    private TextView englishText;
    private TextView polishText;
    private MyTextView suggestedApps;
    private ImageView menuButton;
    private ImageView facebookIcon;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView cardsIcon;
    private RelativeLayout rulesPanel;
    private RelativeLayout languagePanel;
    private RelativeLayout rateAppPanel;
    private RelativeLayout aboutPanel;
    private RelativeLayout menuPanel;
    private RelativeLayout pricePanel;
    private LinearLayout priceTextPanel;
    private RelativeLayout languageChoosePanel;
    private RelativeLayout englishPanel;
    private RelativeLayout polishPanel;
    private RelativeLayout expensoLayout;
    private RelativeLayout doubleSelfieLayout;
    // Pagers
    private SwipeControlPager packagesPager;
    private PackagePagerAdapter packagePagerAdapter;
    // Lists
    private ArrayList<PackageModel> packages;
    /**
     * Bare product ids of the packs sold in-app. Billing SKUs are built as getPackageName() + "."
     * + id, and a pack counts as a match when its guid equals the id. initStory appends to this
     * list on every call.
     */
    public ArrayList<String> productsToBuy = new ArrayList<>();
    // Others
    private int prevPosition = -1;
    /**
     * Scroll direction derived in onPageScrolled: 1 while the offset grows, -1 while it shrinks, 0
     * when it is unchanged.
     */
    int direction = 0;
    /**
     * Offset from the previous onPageScrolled call, kept only to derive direction.
     */
    float prevOffset = 0;
    /**
     * True only between SCROLL_STATE_DRAGGING and the next idle or settling state.
     */
    boolean isDragging = false;
    private DrawerLayout drawerLayout;
    //Social
    private UiLifecycleHelper uiHelper;
    /**
     * Set when the share button has to log in first, so the session callback posts once the
     * session opens; shareOnWall clears it so that a share is posted once per tap.
     */
    private boolean clickedToShare = false;
    /**
     * Set by facebookUnlockPackage so that the next onResume skips sliding the cards up; that
     * onResume then clears it.
     */
    private boolean packageUnlocking = false;
    // In-App purchases
    IabHelper mHelper;
    /**
     * Becomes true only after billing setup succeeds; while it is false, taps on a status-3 pack
     * do nothing.
     */
    boolean inAppPurchaseAvalible = false;
    /**
     * A single callback instance is shared by the lifecycle helper and both login paths, so every
     * session change reaches SessionStatusCallback.
     */
    private Session.StatusCallback statusCallback = new SessionStatusCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        setContentView(R.layout.activity_main);
        Font.init(this);
        // The guide is started on top of this activity on first run; the rest of onCreate still
        // runs, so the main screen is ready underneath.
        if (UserSettings.getFirstOpen(this))
            startActivity(new Intent(this, GuideActivity.class));

        titleText = (TextView) findViewById(R.id.titleText);
        packageCardsCountText = (TextView) findViewById(R.id.packageCardsCountText);
        packageCardsCountValueText = (TextView) findViewById(R.id.packageCardsCountValueText);
        packagePriceText = (MyTextView) findViewById(R.id.packagePriceText);
        menuButton = (ImageView) findViewById(R.id.menuButton);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        packagesPager = (SwipeControlPager) findViewById(R.id.packagesPager);
        cardsIcon = (ImageView) findViewById(R.id.cardsIcon);
        menuButton = (ImageView) findViewById(R.id.menuButton);
        menuPanel = (RelativeLayout) findViewById(R.id.menuPanel);
        packageTitleText = (TextView) findViewById(R.id.packageTitleText);
        packageSubtitleText = (TextView) findViewById(R.id.packageSubtitleText);
        menuAppTitle = (TextView) findViewById(R.id.menuAppTitle);
        menuAppSettings = (MyTextView) findViewById(R.id.menuAppSettings);
        rulesText = (TextView) findViewById(R.id.rulesText);
        languageText = (TextView) findViewById(R.id.languageText);
        menuAppOthers = (MyTextView) findViewById(R.id.menuAppOthers);
        rateText = (TextView) findViewById(R.id.rateText);
        aboutText = (TextView) findViewById(R.id.aboutText);
        rulesPanel = (RelativeLayout) findViewById(R.id.rulesPanel);
        languagePanel = (RelativeLayout) findViewById(R.id.languagePanel);
        rateAppPanel = (RelativeLayout) findViewById(R.id.rateAppPanel);
        aboutPanel = (RelativeLayout) findViewById(R.id.aboutPanel);
        languageChoosePanel = (RelativeLayout) findViewById(R.id.languageChoosePanel);
        englishPanel = (RelativeLayout) findViewById(R.id.englishPanel);
        polishPanel = (RelativeLayout) findViewById(R.id.polishPanel);
        englishText = (TextView) findViewById(R.id.englishText);
        polishText = (TextView) findViewById(R.id.polishText);
        facebookIcon = (ImageView) findViewById(R.id.facebookIcon);
        pricePanel = (RelativeLayout) findViewById(R.id.pricePanel);
        priceTextPanel = (LinearLayout) findViewById(R.id.priceTextPanel);
        suggestedApps = (MyTextView) findViewById(R.id.suggestedApps);
        expensoLayout = (RelativeLayout) findViewById(R.id.expensoLayout);
        doubleSelfieLayout = (RelativeLayout) findViewById(R.id.doubleSelfieLayout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Must run before initPackagesViewPager, which reads packs through
        // DatabaseManager.getInstance(), and before any billing or share callback that saves a
        // pack.
        DatabaseManager.init(this);
        // Load the stories from file
        initStory();
        initPackagesViewPager();
        // initAnimations must come before initListeners, which attaches this activity as the
        // listener of the title fade animations it loads.
        initAnimations();
        initListeners();
        initFonts();
        initInterface();
        initFacebook(savedInstanceState);
        initInAppPurchase();
        // The rating popup appears either on the first start after the guide run, when the start
        // count is 0, or once the start threshold has passed and no decision has been stored
        // (decision 0).
        if (!UserSettings.getFirstOpen(this) && UserSettings.numberOfStartsApp(this) == 0) {
            RatePopUp ratePopUp = new RatePopUp(this);
            ratePopUp.show();
        } else if (UserSettings.isNumberOfStartPassed(this) && UserSettings.getDecision(this) == 0) {
            RatePopUp ratePopUp = new RatePopUp(this);
            ratePopUp.show();
        }
    }

    private void initInterface() {
        // The drawer takes 70% of the screen width; a 1080 px wide screen gives 1080 * 0.7 = 756
        // px.
        menuPanel.getLayoutParams().width = (int) (Converter.getScreenSize(this).x * 0.7f);
    }

    @Override
    public void onResume() {
        super.onResume();
        Session session = Session.getActiveSession();
        // An existing open or closed session is reported again on each resume;
        // onSessionStateChange only logs it.
        if (session != null &&
                (session.isOpened() || session.isClosed())) {
            onSessionStateChange(session, session.getState(), null);
        }
        // On a normal return the selected page's cards slide back up. After a share unlock, or
        // before any page has been selected, the slide is skipped and the unlocking flag is reset.
        if (prevPosition != -1 && !packageUnlocking) {
            PackageFragment fragment = packagePagerAdapter.getItem(prevPosition);
            if (fragment != null) {
                fragment.slidesCardsUp();
            }
        } else {
            packageUnlocking = false;
        }
        if (uiHelper != null)
            uiHelper.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the activity when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is offered to three handlers in turn: the share dialog through uiHelper, the
        // login session, and the billing helper, which handles the 10001 request code used by
        // buyPack.
        super.onActivityResult(requestCode, resultCode, data);
        if (uiHelper != null)
            uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
                @Override
                public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                    Log.e("Activity", String.format("Error: %s", error.toString()));
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.share_fail), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                    // Only the "post" completion gesture unlocks the pack; any other gesture
                    // leaves it locked.
                    if (data.getString("com.facebook.platform.extra.COMPLETION_GESTURE").equals("post"))
                        facebookUnlockPackage();
                }
            });

        // Delivers login results to the active session, which then notifies statusCallback.
        Session.getActiveSession().onActivityResult(MainActivity.this, requestCode, resultCode, data);
        if (mHelper != null) mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    private void facebookUnlockPackage() {
        // Set before the UI changes so that the onResume following the share dialog does not slide
        // the cards up.
        packageUnlocking = true;
        Toast.makeText(MainActivity.this, getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
        // The share-unlockable pack is taken to be the one at index 1; it gets status 1, which is
        // saved so it stays unlocked on later starts.
        PackageModel packageModel = packages.get(1);
        packageModel.setPackStatus(1);
        DatabaseManager.getInstance().updatePackage(packageModel);
        PackageFragment packageFragment = packagePagerAdapter.getItem(1);
        packageFragment.unlockPackage(true);
        // Repeats the status-1 branch of setPackageValues so the visible price panel changes at
        // once, without rebinding the pack.
        facebookIcon.setVisibility(View.GONE);
        packagePriceText.setLetterSpacing(3f);
        priceTextPanel.setBackgroundResource(R.drawable.empty_background);
        packagePriceText.setText(getResources().getString(R.string.unlocked));
        packagePriceText.setTextColor(getResources().getColor(R.color.grey));
        packageTitleText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (uiHelper != null)
            uiHelper.onPause();
        // Saves the page on screen; initPackagesViewPager and onAnimationEnd return to it on the
        // next launch.
        UserSettings.setLastOpenedPack(packagesPager.getCurrentItem(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHelper != null)
            uiHelper.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uiHelper != null)
            uiHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initStory() {
        try {
            //in_app_pack
            productsToBuy.add("zestaw3");

            // Parse failures are only printed, so startup continues with whatever packs the
            // database already holds.
            StoryParser.initStoriesFromFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initAnimations() {
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // Separate fade instances are used for the title so that onAnimationEnd can tell the
        // title's fade-in apart from the shared fade-in started on the other views.
        fadeOutControllAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeInControllAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        expandLanguageAnimations = new ExpandCollapseAnimation(this);
    }


    private void initListeners() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        packagePriceText.setOnClickListener(this);
        fadeOutControllAnimation.setAnimationListener(this);
        fadeInControllAnimation.setAnimationListener(this);
        rulesPanel.setOnClickListener(this);
        languagePanel.setOnClickListener(this);
        rateAppPanel.setOnClickListener(this);
        aboutPanel.setOnClickListener(this);
        englishPanel.setOnClickListener(this);
        polishPanel.setOnClickListener(this);
        expensoLayout.setOnClickListener(this);
        doubleSelfieLayout.setOnClickListener(this);
    }

    private void initFonts() {
        titleText.setTypeface(Font.SEAGRAM);
        packageCardsCountText.setTypeface(Font.LIGHT);
        packageCardsCountValueText.setTypeface(Font.REGULAR);
        packageTitleText.setTypeface(Font.REGULAR);
        packageSubtitleText.setTypeface(Font.LIGHT);

        menuAppTitle.setTypeface(Font.SEAGRAM);
        menuAppSettings.setTypeface(Font.LIGHT);
        rulesText.setTypeface(Font.LIGHT);
        languageText.setTypeface(Font.LIGHT);
        menuAppOthers.setTypeface(Font.LIGHT);
        suggestedApps.setTypeface(Font.LIGHT);
        rateText.setTypeface(Font.LIGHT);
        aboutText.setTypeface(Font.LIGHT);
        englishText.setTypeface(Font.LIGHT);
        polishText.setTypeface(Font.LIGHT);
        packagePriceText.setTypeface(Font.MEDIUM);

        menuAppOthers.setLetterSpacing(3f);
        menuAppSettings.setLetterSpacing(3f);
        suggestedApps.setLetterSpacing(3f);
        menuAppOthers.setText(getResources().getString(R.string.others));
        menuAppSettings.setText(getResources().getString(R.string.settings));
        suggestedApps.setText(getResources().getString(R.string.sugested_apps));


    }

    private void initPackagesViewPager() {


        // This same list object is handed to the adapter; restartInterfaceAfterLanguageChange
        // refills it in place and then notifies the adapter.
        packages = new ArrayList<>(DatabaseManager.getInstance().getAllPackages());
        // With no packs the pager gets no adapter, and none of the setup below runs.
        if (packages.size() > 0) {
            packagePagerAdapter = new PackagePagerAdapter(getSupportFragmentManager(), packages, packagesPager);
            packagesPager.setAdapter(packagePagerAdapter);
            // Keeps up to five pages on each side of the current one attached to the pager.
            packagesPager.setOffscreenPageLimit(5);
            packagesPager.setOnPageChangeListener(this);
            packagesPager.setPageTransformer(true, new ScaleUpAnimation());

            pagerSlideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
            pagerSlideFromRight.setAnimationListener(this);
            // The pager stays invisible during the slide-in until the delayed jump to the saved
            // page.
            packagesPager.setVisibility(View.INVISIBLE);
            packagesPager.startAnimation(pagerSlideFromRight);
            final int lastOpenedItem = UserSettings.getLastOpenedPack(this);
            Log.d(TAG, "Last opened item " + lastOpenedItem);
            Handler h = new Handler();
            // After 10 ms the pager jumps to page 1, then in a follow-up post with no delay jumps
            // to the saved page and becomes visible. The page listener is already set, so these
            // jumps drive onPageSelected and onPageScrolled.
            h.postDelayed(new Runnable() {
                public void run() {
                    packagesPager.setCurrentItem(1, true);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            packagesPager.setCurrentItem(lastOpenedItem, true);
                            packagesPager.setVisibility(View.VISIBLE);
                        }
                    }, 0);
                }
            }, 10);


            // Replace the pager's scroller to control the page change speed
            try {
                // Replaces the pager's private scroller field with a FixedSpeedScroller using a
                // decelerating curve. If the field is missing or cannot be set, the exceptions are
                // swallowed and the default scroller stays in place.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                Interpolator sInterpolator = new DecelerateInterpolator();
                FixedSpeedScroller scroller = new FixedSpeedScroller(packagesPager.getContext(), sInterpolator);
                mScroller.set(packagesPager, scroller);
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
        float alpha = 0;
        // Direction comes from comparing the offset with the previous call, because the callback
        // does not report which way the user is moving.
        if (prevOffset < positionOffset) {
            direction = 1;
        } else if (prevOffset > positionOffset) {
            direction = -1;
        } else
            direction = 0;
        prevOffset = positionOffset;
        // The panel fades out over the first half of a swipe: offset 0.25 gives alpha 1 - 0.5 =
        // 0.5, and offset 0.5 gives 0, so the text swap below happens while the panel is
        // invisible.
        if (positionOffset <= 0.5) {
            alpha = 1 - (positionOffset * 2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The left arrow is faded only around page 0, with alpha = offset * 2; leaving the
                // first page at offset 0.3 gives 0.6, so the arrow appears as a previous page
                // becomes available.
                if (direction == 1 && leftArrow.getAlpha() < 1 && position < 1) {
                    leftArrow.setAlpha((positionOffset * 2));
                } else if (direction == -1 && position == 0) {
                    leftArrow.setAlpha((positionOffset * 2));
                }
            }
            // Moving forward in the first half, the panel keeps showing the selected page until
            // the title differs from the page at position; moving backward, it shows the page
            // being approached.
            if (direction == 1 && !packageTitleText.getText().equals(packages.get(position).getPackName())) {
                setPackageValues(packages.get(prevPosition));
            } else if (direction == -1) {
                setPackageValues(packages.get(position));
            }
        } else if (positionOffset > 0.5) {
            // The panel fades back in over the second half: offset 0.75 gives (0.75 - 0.5) * 2 =
            // 0.5, and offset 1 gives 1.
            alpha = (positionOffset - 0.5f) * 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The right arrow fades only on the swipe between the last two pages, with alpha =
                // 2 - offset * 2: offset 0.8 gives 0.4, and offset 1 hides it on the last page.
                if (direction == 1 && position + 1 == packages.size() - 1) {
                    rightArrow.setAlpha(2 - (positionOffset * 2));
                } else if (direction == -1 && rightArrow.getAlpha() < 1 && position + 1 == packages.size() - 1) {
                    rightArrow.setAlpha(2 - (positionOffset * 2));
                }
            }
            // Moving forward in the second half shows the incoming page at position + 1; moving
            // backward restores the selected page if the title no longer matches.
            if (direction == 1) {
                setPackageValues(packages.get(position + 1));
            } else if (direction == -1 && !packageTitleText.getText().equals(packages.get(position + 1).getPackName())) {
                setPackageValues(packages.get(prevPosition));
            }

        }


        // The same alpha is applied to all six panel views so that they fade together.
        packageTitleText.setAlpha(alpha);

        packageSubtitleText.setAlpha(alpha);
        pricePanel.setAlpha(alpha);
        packageCardsCountText.setAlpha(alpha);
        packageCardsCountValueText.setAlpha(alpha);
        cardsIcon.setAlpha(alpha);

    }

    @Override
    public void onPageSelected(int i) {
        // Only records the selection; the fragment animations wait for the scroll state to become
        // idle.
        prevPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Cards slide down when a drag starts and back up when scrolling settles to idle, both on
        // the fragment of the last selected page.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isDragging = false;
                PackageFragment fragment = packagePagerAdapter.getItem(prevPosition);
                if (fragment != null) {
                    fragment.slidesCardsUp();
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isDragging = true;
                PackageFragment fragment1 = packagePagerAdapter.getItem(prevPosition);
                if (fragment1 != null) {
                    fragment1.slidesCardsDown();
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isDragging = false;
                break;

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once the pager's slide-in ends: after 200 ms it returns to the saved page, fades in
        // the panel and fills it with that pack's values.
        if (animation == pagerSlideFromRight) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    int lastOpenedItem = UserSettings.getLastOpenedPack(MainActivity.this);
                    packagesPager.setCurrentItem(lastOpenedItem, true);

                    // The title alone uses the separate fade instance, so its end can be detected
                    // below; the other views share fadeInAnimation.
                    packageTitleText.startAnimation(fadeInControllAnimation);
                    packageSubtitleText.startAnimation(fadeInAnimation);
                    packageCardsCountText.startAnimation(fadeInAnimation);
                    packageCardsCountValueText.startAnimation(fadeInAnimation);
                    pricePanel.startAnimation(fadeInAnimation);
                    cardsIcon.startAnimation(fadeInAnimation);
                    leftArrow.startAnimation(fadeInAnimation);
                    rightArrow.startAnimation(fadeInAnimation);
                    // The saved page index is used directly, so it must be a valid index into
                    // packages.
                    setPackageValues(packages.get(lastOpenedItem));
                }
            }, 200);


        } else if (fadeInControllAnimation == animation) {
            // When the title's fade-in ends, the panel views and arrows are made visible so they
            // stay shown after the animation.
            packageTitleText.setVisibility(View.VISIBLE);
            packageSubtitleText.setVisibility(View.VISIBLE);
            packageCardsCountText.setVisibility(View.VISIBLE);
            packageCardsCountValueText.setVisibility(View.VISIBLE);
            pricePanel.setVisibility(View.VISIBLE);
            cardsIcon.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuButton:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.packagePriceText:
                // The action depends on the status of the pack on screen; packs with status 1, or
                // any other status, ignore the tap.
                PackageModel packageModel = packages.get(packagesPager.getCurrentItem());
                // Status 3: pack to buy, status 2: pack unlocked by sharing on Facebook
                if (packageModel.getPackStatus() == 3 && inAppPurchaseAvalible) {
                    buyPack(packageModel);
                } else if (packageModel.getPackStatus() == 2) {
                    clickedToShare = true;
                    // Shares directly when the session already holds a non-empty access token;
                    // otherwise it logs in first, and the session callback shares afterwards
                    // because clickedToShare is set.
                    if (Session.getActiveSession().getAccessToken() != null && Session.getActiveSession().getAccessToken().length() > 0) {
                        Log.d(TAG, "Share section");
                        shareOnWall();
                    } else {
                        Log.d(TAG, "Log in section");
                        onClickFBLogin();
                    }
                }
                break;
            case R.id.leftArrow:
                // Bounds checks keep the arrows from moving past the first or last page; the
                // current fragment's cards slide down before the page changes.
                if (packagesPager.getCurrentItem() > 0) {
                    PackageFragment fragment1 = packagePagerAdapter.getItem(prevPosition);
                    if (fragment1 != null) {
                        fragment1.slidesCardsDown();
                    }
                    packagesPager.setCurrentItem(packagesPager.getCurrentItem() - 1, true);
                }
                break;
            case R.id.rightArrow:
                if (packagesPager.getCurrentItem() < packages.size() - 1) {
                    PackageFragment fragment1 = packagePagerAdapter.getItem(prevPosition);
                    if (fragment1 != null) {
                        fragment1.slidesCardsDown();
                    }
                    packagesPager.setCurrentItem(packagesPager.getCurrentItem() + 1, true);
                }
                break;

            case R.id.rulesPanel:
                Intent rulesIntent = new Intent(this, GuideActivity.class);
                startActivity(rulesIntent);
                break;
            case R.id.languagePanel:
                // A height of 0 marks the language list as collapsed, so the same tap either
                // expands or collapses it.
                if (languageChoosePanel.getLayoutParams().height == 0) {
                    expandLanguageAnimations.expand(languageChoosePanel);
                } else {
                    expandLanguageAnimations.collapse(languageChoosePanel, false);
                }
                break;
            case R.id.englishPanel:
                // The choice is stored before reloadLangauge reads it back to decide whether the
                // locale must change.
                UserSettings.setLanguage("en", this);
                expandLanguageAnimations.collapse(languageChoosePanel, true);

                reloadLangauge();

                break;

            case R.id.polishPanel:
                UserSettings.setLanguage("pl", this);
                expandLanguageAnimations.collapse(languageChoosePanel, true);
                reloadLangauge();
                break;
            case R.id.rateAppPanel:
                // Opens the app's store page through the market scheme; if no installed app
                // handles that scheme, the web store page is opened instead.
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.aboutPanel:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;

            case R.id.doubleSelfieLayout:
                // Same market-then-web fallback, for another app's store page.
                String doubleSelfiePackName = "pl.itmagination.doubleselfie";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + doubleSelfiePackName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + doubleSelfiePackName)));
                }
                break;
            case R.id.expensoLayout:
                String expensoPackageName = "pl.itmagination.expenso";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + expensoPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + expensoPackageName)));
                }
                break;
        }
    }


    public void setPackageValues(PackageModel packageModel) {
        packageTitleText.setText(packageModel.getPackName());
        packageSubtitleText.setText(packageModel.getPackDescription());
        // The card count is the number of cards in the pack, shown as text.
        packageCardsCountValueText.setText("" + packageModel.getCards().size());
        packageModel.getPrice();
        int packStatus = packageModel.getPackStatus();
        // The status picks the price panel look: 1 shows a grey "unlocked" label on an empty
        // background, 2 shows the share label with the icon, and 3 shows the buy label. Both 2 and
        // 3 tint the panel and the title with the pack's theme color.
        switch (packStatus) {
            case 1:
                priceTextPanel.setBackgroundResource(R.drawable.empty_background);
                facebookIcon.setVisibility(View.GONE);
                packagePriceText.setLetterSpacing(3f);
                packagePriceText.setText(getResources().getString(R.string.unlocked));
                packagePriceText.setTextColor(getResources().getColor(R.color.grey));
                packageTitleText.setTextColor(getResources().getColor(R.color.white));

                break;
            case 2:
                priceTextPanel.setBackgroundResource(R.drawable.white_background);
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException otherwise, so every pack with status 2 or 3 needs a
                // parseable theme color.
                priceTextPanel.getBackground().setColorFilter(Color.parseColor(packageModel.getThemeColor()), PorterDuff.Mode.SRC_ATOP);
                facebookIcon.setVisibility(View.VISIBLE);
                packagePriceText.setLetterSpacing(3f);
                packagePriceText.setText(getResources().getString(R.string.facebook_unlock));
                packagePriceText.setTextColor(getResources().getColor(R.color.white));
                packageTitleText.setTextColor(Color.parseColor(packageModel.getThemeColor()));

                break;
            case 3:
                priceTextPanel.setBackgroundResource(R.drawable.white_background);
                priceTextPanel.getBackground().setColorFilter(Color.parseColor(packageModel.getThemeColor()), PorterDuff.Mode.SRC_ATOP);
                facebookIcon.setVisibility(View.GONE);
                packagePriceText.setLetterSpacing(3f);
                packagePriceText.setText(getResources().getString(R.string.buy_pack));
                packagePriceText.setTextColor(getResources().getColor(R.color.white));
                packageTitleText.setTextColor(Color.parseColor(packageModel.getThemeColor()));

                // A status outside 1 to 3 leaves the price panel, icon and title color as the
                // previous pack set them.
                break;

        }

    }

    private void reloadLangauge() {
        String language = UserSettings.getLanguage(this);
        Configuration config = getBaseContext().getResources().getConfiguration();
        // Acts only when a language has been chosen (anything other than "none") and it differs
        // from the current locale; this makes repeated calls harmless once the locale already
        // matches.
        if (!language.equals("none") && !config.locale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            config.locale = locale;
            // Updates the base context's configuration in place instead of recreating the
            // activity, so every visible string must be reset by hand afterwards.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            restartInterfaceAfterLanguageChange();
        }

    }

    private void restartInterfaceAfterLanguageChange() {
        // Parses the stories again under the new locale, then refills the shared packs list in
        // place so the existing adapter sees the new data after notifyDataSetChanged.
        initStory();
        packages.clear();
        packages.addAll(DatabaseManager.getInstance().getAllPackages());
        packagePagerAdapter.notifyDataSetChanged();
        // When the pager is not on page 0, moving it there lets the scroll callbacks refresh the
        // panel; when it is already on page 0 no scroll happens, so the panel is filled directly.
        if (packagesPager.getCurrentItem() != 0)
            packagesPager.setCurrentItem(0, true);
        else {
            setPackageValues(packages.get(0));
        }
        titleText.setText(getResources().getString(R.string.app_name));
        packageCardsCountText.setText(getResources().getString(R.string.riddles));

        menuAppTitle.setText(getResources().getString(R.string.app_name));
        menuAppOthers.setText(getResources().getString(R.string.others));
        menuAppSettings.setText(getResources().getString(R.string.settings));
        rulesText.setText(getResources().getString(R.string.settings_rules));
        languageText.setText(getResources().getString(R.string.settings_language));
        rateText.setText(getResources().getString(R.string.others_rate));
        aboutText.setText(getResources().getString(R.string.others_developer));
        suggestedApps.setText(getResources().getString(R.string.sugested_apps));
        polishText.setText(getResources().getString(R.string.language_polish));
        englishText.setText(getResources().getString(R.string.language_english));


    }

    /**
     * Logs every session change; when the session reaches OPENED after a share tap, it posts the
     * share.
     */
    private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state,
                         Exception exception) {
            Log.d(TAG, "Session:" + session.getState());
            if (session.getState() == SessionState.OPENED) {
                if (clickedToShare)
                    shareOnWall();
            }
        }

    }

    /////////////////////////
    // Facebook
    /////////////////////////
    private void initFacebook(Bundle savedInstanceState) {
        // Created here and then driven by the lifecycle methods, which check for null in case they
        // run before this point.
        uiHelper = new UiLifecycleHelper(this, statusCallback);

        uiHelper.onCreate(savedInstanceState);
    }


    private void onSessionStateChange(Session session, SessionState state,
                                      Exception exception) {
        // Only logs the login state; unlocking is handled by the share result, not by the login
        // itself.
        if (state.isOpened()) {
            Log.i(TAG, "Logged in...");
        } else if (state.isClosed()) {
            Log.i(TAG, "Logged out...");
        }
    }

    private void onClickFBLogin() {
        Session session = Session.getActiveSession();

        // A session that is already opened or closed cannot be opened again, so a new active
        // session is opened with login UI allowed. Otherwise the existing session is opened for
        // reading with the public_profile permission.
        if (session.isOpened() || session.isClosed()) {
            Session.openActiveSession(this, true, statusCallback);
        } else {
            session.openForRead(new Session.OpenRequest(this)
                    .setPermissions(Arrays.asList("public_profile"))
                    .setCallback(statusCallback));
        }
    }

    @Override
    public void OnLanguagePanelHide() {
        drawerLayout.closeDrawer(Gravity.LEFT);
        reloadLangauge();
    }

    private void shareOnWall() {
        // Cleared first, so a later session change does not post again.
        clickedToShare = false;
        // The share dialog is used only when it can be presented; otherwise the user gets a toast
        // and the pack stays locked.
        if (FacebookDialog.canPresentShareDialog(getApplicationContext(),
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            // Publish the post using the Share Dialog
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                    .setLink("http://www.blackstories.org/")
                    .setPicture(getResources().getString(R.string.facebook_pic))
                    .setDescription(getResources().getString(R.string.facebook_desc))
                    .setName(getResources().getString(R.string.app_name))
                    .build();
            // Tracking the pending call routes the dialog's result through onActivityResult to the
            // callback that checks for the "post" gesture.
            uiHelper.trackPendingDialogCall(shareDialog.present());
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_fb), Toast.LENGTH_LONG).show();
        }
    }


    /////////////////////////
    // In App Billing
    /////////////////////////
    private void initInAppPurchase() {
        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        if (mHelper != null) {
            try {
                // Setup completes asynchronously. On success, billing is marked available, prices
                // are fetched and the owned packs are queried; on failure, buy taps stay disabled.
                // Exceptions thrown by startSetup itself are swallowed.
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            Log.d(TAG, "In-app Billing setup failed: " + result);
                            inAppPurchaseAvalible = false;

                        } else {
                            // Billing is set up; fetch prices and the owned packs
                            Log.d(TAG, "In-app Billing is set up OK");
                            inAppPurchaseAvalible = true;
                            mHelper.enableDebugLogging(true, TAG);
                            try {
                                // Price lookup failures are only printed, so the inventory query
                                // below still runs.
                                getItemsToBuy();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            getBuyedPack();

                        }
                    }
                });
            } catch (Exception e) {

            }
        }

    }

    private void getItemsToBuy() throws JSONException, RemoteException {

        // Each bare id becomes a full SKU, for example getPackageName() + ".zestaw3".
        ArrayList<String> skuList = new ArrayList<>();
        for (String sku : productsToBuy) {
            skuList.add(getPackageName() + "." + sku);
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        // Queries details for the in-app product type using billing API version 3.
        Bundle skuDetails = mHelper.mService.getSkuDetails(3, getPackageName(), "inapp", querySkus);

        // A response code of 0 means the query succeeded; any other code leaves prices untouched.
        int response = skuDetails.getInt("RESPONSE_CODE");
        if (response == 0) {
            ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

            for (String thisResponse : responseList) {
                JSONObject object = new JSONObject(thisResponse);
                String sku = object.getString("productId");
                String price = object.getString("price");

                for (int i = 0; i < skuList.size(); i++) {
                    for (PackageModel packageModel : packages) {
                        // A pack matches when its guid appears anywhere inside the returned
                        // product id; its price, a display string from the store, is saved.
                        if (sku.contains(packageModel.getPackGuid())) {
                            packageModel.setPrice(price);
                            DatabaseManager.getInstance().updatePackage(packageModel);
                        }
                    }
                }
            }
        }
    }

    private void getBuyedPack() {
        // The result arrives asynchronously in onQueryInventoryFinished.
        mHelper.queryInventoryAsync(this);
    }

    private void buyPack(PackageModel packageModel) {
        // Remembered so that an "already owned" result can still tell which pack was bought.
        packageModelToBuy = packageModel;
        String sku = getPackageName() + "." + packageModel.getPackGuid();
        if (mHelper != null) {
            try {
                // Request code 10001 ties the result to mHelper.handleActivityResult in
                // onActivityResult; the developer payload is the page index as text. An
                // IllegalStateException from the helper is ignored, so the tap does nothing.
                mHelper.launchPurchaseFlow(this, sku, 10001, this, packagesPager.getCurrentItem() + "");
            } catch (IllegalStateException e) {

            }

        } else {
            // Without a helper, the tap only starts billing setup, and the user has to tap again
            // once setup has finished.
            initInAppPurchase();

        }


    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // A completed purchase unlocks every pack whose guid appears inside the purchased SKU,
        // saves it, and shows the unlocked panel.
        if (purchase != null) {
            String sku = purchase.getSku();
            for (int i = 0; i < packages.size(); i++) {
                PackageModel packageModel = packages.get(i);

                if (sku.contains(packageModel.getPackGuid())) {
                    packageModel.setPackStatus(1);
                    DatabaseManager.getInstance().updatePackage(packageModel);
                    PackageFragment packageFragment = packagePagerAdapter.getItem(i);
                    packageFragment.unlockPackage(true);
                    facebookIcon.setVisibility(View.GONE);
                    priceTextPanel.setBackgroundResource(R.drawable.empty_background);
                    packagePriceText.setLetterSpacing(3f);
                    packagePriceText.setText(getResources().getString(R.string.unlocked));
                    packagePriceText.setTextColor(getResources().getColor(R.color.grey));
                    packageTitleText.setTextColor(getResources().getColor(R.color.white));
                    DatabaseManager.getInstance().updatePackage(packageModel);
                }
            }
        } else if (result.isFailure() && result.getResponse() == 7) {
            // Response 7: item already owned
            Toast.makeText(getApplicationContext(),
                    "You already own this pack",
                    Toast.LENGTH_LONG).show();
            // Without a purchase object, the pack from the last buyPack call is unlocked; its
            // fragment is told true only when that pack is the page on screen.
            if (packageModelToBuy != null) {
                packageModelToBuy.setPackStatus(1);
                DatabaseManager.getInstance().updatePackage(packageModelToBuy);
                for (int i = 0; i < packages.size(); i++) {
                    if (packages.get(i).getPackGuid().equals(packageModelToBuy.getPackGuid())) {
                        PackageFragment packageFragment = packagePagerAdapter.getItem(i);
                        if (packagesPager.getCurrentItem() == i) {
                            packageFragment.unlockPackage(true);
                        } else {
                            packageFragment.unlockPackage(false);
                        }
                    }
                }


                facebookIcon.setVisibility(View.GONE);
                packagePriceText.setLetterSpacing(3f);
                priceTextPanel.setBackgroundResource(R.drawable.empty_background);
                packagePriceText.setText(getResources().getString(R.string.unlocked));
                packagePriceText.setTextColor(getResources().getColor(R.color.grey));
                packageTitleText.setTextColor(getResources().getColor(R.color.white));

                DatabaseManager.getInstance().updatePackage(packageModelToBuy);
            }
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        // Collects the ids that the inventory reported, so the loop below can mark the rest as
        // buyable.
        ArrayList<String> productsUpdated = new ArrayList<>();
        if (inv != null) {
            for (String skuToBuy : productsToBuy) {
                SkuDetails skuDetails = inv.getSkuDetails(getPackageName() + "." + skuToBuy);
                // Having SKU details for an id is taken as ownership: the matching pack gets the
                // price and status 1, and its fragment is told true only when it is on screen.
                if (skuDetails != null) {
                    String price = skuDetails.getPrice();
                    productsUpdated.add(skuToBuy);

                    for (int i = 0; i < packages.size(); i++) {
                        PackageModel packageModel = packages.get(i);
                        if (packageModel.getPackGuid().equals(skuToBuy)) {
                            packageModel.setPrice(price);
                            packageModel.setPackStatus(1);
                            DatabaseManager.getInstance().updatePackage(packageModel);
                            PackageFragment packageFragment = packagePagerAdapter.getItem(i);
                            if (packagesPager.getCurrentItem() == i) {
                                packageFragment.unlockPackage(true);
                            } else {
                                packageFragment.unlockPackage(false);
                            }

                        }
                    }

                }
            }
        }
        // Packs to buy that are not owned stay locked for purchase
        for (PackageModel packageModel : packages) {
            // Every sold pack the inventory did not report is set back to status 3. When the query
            // returns no inventory, all sold packs end up in status 3.
            if (!productsUpdated.contains(packageModel.getPackGuid()) && productsToBuy.contains(packageModel.getPackGuid())) {
                packageModel.setPackStatus(3);
                DatabaseManager.getInstance().updatePackage(packageModel);
            }
        }
    }




}
