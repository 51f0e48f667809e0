/*
 * Shows the cards of one story package as a paged carousel, with a title, play statistics for the
 * centred card and arrows to step between cards. onCreate loads the package named by the intent
 * extras and builds the pager with a slide-in intro. It also routes every click and animation
 * callback back to this activity. While the pager scrolls, onPageScrolled fades the labels out and
 * in and swaps them to the incoming card at the midpoint. Opening a card disables swiping and
 * fades the interface out, and the end of that fade starts CardActivity; onResume later reloads
 * that card's counters and fades everything back in.
 */
package pl.syvavia.blackstories.activities.PackageActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.CardActivity.CardActivity;
import pl.syvavia.blackstories.animations.FixedSpeedScroller;
import pl.syvavia.blackstories.animations.ScaleUpAnimation;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.helper.Font;
import pl.syvavia.blackstories.helper.MyTextView;
import pl.syvavia.blackstories.helper.SwipeControlPager;
import pl.syvavia.blackstories.listeners.OnCardOpenListener;

/**
 * The activity is its own listener for page changes, view animations, clicks and card open events,
 * so each callback below branches on which view or animation instance fired it.
 */
public class PackageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, Animation.AnimationListener, View.OnClickListener, OnCardOpenListener {

    private static final String TAG = "CZARNE HISTORIE";
    /**
     * Its isSwipeEnabled flag is shared state: arrow clicks and onCardOpened check it,
     * onCardOpened clears it, and the cards-info fade-in and onCardClosed set it again.
     */
    public SwipeControlPager cardsPager;
    private CardPagerAdapter cardPagerAdapter;

    /**
     * Last page reported by onPageSelected; onPageScrolled uses it to put back the labels of the
     * selected card when a swipe reverses before or after the midpoint.
     */
    private int prevPosition;
    private ImageView leftArrow, rightArrow, playsCountIcon;

    private ImageView playsTimeIcon;

    private RelativeLayout navigationPanel;
    private MyTextView navigationText, backToCollection;

    private LinearLayout cardsInfo;

    private TextView cardTitle, playsCountText, playsTimeText;

    private String packGuid;
    private PackageModel packageModel;
    private TextView titleText;

    private Animation pagerSlideFromRight;


    private Animation menuSlideIn;
    private Animation menuSlideOut;
    private Animation manuBackgroundFadeIn;
    private Animation manuBackgroundFadeOut;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    private Animation fadeInAnimationCardsInfo;
    private Animation fadeOutAnimationCardsInfo;
    private ArrayList<CardModel> cards;

    /**
     * Sign of the latest change in positionOffset: 1 while the offset grows, -1 while it shrinks,
     * 0 when unchanged; recomputed from prevOffset on every onPageScrolled call.
     */
    int direction = 0;

    float prevOffset = 0;

    boolean isDragging = false;

    /**
     * Set in onCreate and cleared at the end of every onResume, so the refresh in onResume is
     * skipped on the first resume after creation.
     */
    boolean firstTimeCreated = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        titleText = (TextView) findViewById(R.id.titleText);
        cardsPager = (SwipeControlPager) findViewById(R.id.cardsPager);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        cardTitle = (TextView) findViewById(R.id.cardTitle);
        playsCountText = (TextView) findViewById(R.id.playsCountText);

        playsTimeText = (TextView) findViewById(R.id.playsTimeText);

        backToCollection = (MyTextView) findViewById(R.id.backToCollection);
        navigationText = (MyTextView) findViewById(R.id.navigationText);
        playsCountIcon = (ImageView) findViewById(R.id.playsCountIcon);
        playsTimeIcon = (ImageView) findViewById(R.id.playsTimeIcon);



        navigationPanel = (RelativeLayout) findViewById(R.id.navigationPanel);
        cardsInfo = (LinearLayout) findViewById(R.id.cardsInfo);


        // Started again in a new process, this screen is the first to reach the database.
        DatabaseManager.init(this);
        // The rest of onCreate reads packageModel, so the activity has to be started with a
        // packGuid extra naming a stored package.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            packGuid = extras.getString("packGuid");
            packageModel = DatabaseManager.getInstance().getStoryPackageForGuid(packGuid);
            titleText.setText(packageModel.getPackName());
        }

        firstTimeCreated = true;

        // Order matters: initAnimations loads the animations that initListeners attaches to, and
        // initInterface reads the theme colour of the package loaded above.
        initCardViewPager();
        initAnimations();
        initListeners();
        initFonts();
        initInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only true when coming back after onAnimationEnd hid cardsInfo and started CardActivity,
        // and not on the resume that follows onCreate.
        if(cardsInfo.getVisibility() == View.INVISIBLE && !firstTimeCreated){
            int pos = cardsPager.getCurrentItem();
            // The card is read again from the database because the opened card may have changed
            // its play counter and time; both are copied into the fragment's model and shown with
            // the highlight.
            CardModel cardModel = DatabaseManager.getInstance().getCardForGuid(cards.get(pos).getCardGuid());
            Log.d(TAG, "played time:" + cardModel.getPlayCounter());
            cardPagerAdapter.getItem(pos).cardModel.setPlayCounter(cardModel.getPlayCounter());
            cardPagerAdapter.getItem(pos).cardModel.setTimePlayed(cardModel.getTimePlayed());
            setPlaysTime(cardModel, true);
            setPlaysCount(cardModel, true);

            fadeInInterface();

        }

            firstTimeCreated = false;

    }

    private void initAnimations() {


        // Each role gets its own Animation instance even when two share a resource, because
        // onAnimationEnd identifies the finished one by reference; fade_in and fade_out are each
        // loaded twice here for that reason.
        manuBackgroundFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        manuBackgroundFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        menuSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
        menuSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_to_left);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOutAnimationCardsInfo = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeInAnimationCardsInfo = AnimationUtils.loadAnimation(this, R.anim.fade_in);


    }

    private void initListeners() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        backToCollection.setOnClickListener(this);
        menuSlideIn.setAnimationListener(this);
        menuSlideOut.setAnimationListener(this);
        manuBackgroundFadeIn.setAnimationListener(this);
        manuBackgroundFadeOut.setAnimationListener(this);


        fadeOutAnimationCardsInfo.setAnimationListener(this);
        fadeInAnimationCardsInfo.setAnimationListener(this);

    }

    private void initFonts() {
        backToCollection.setLetterSpacing(3);
        navigationText.setLetterSpacing(5);

        titleText.setTypeface(Font.REGULAR);
        playsTimeText.setTypeface(Font.LIGHT);
        playsCountText.setTypeface(Font.LIGHT);
        cardTitle.setTypeface(Font.SEAGRAM);
        navigationText.setTypeface(Font.LIGHT);
        backToCollection.setTypeface(Font.MEDIUM);
    }

    private void initInterface() {
        // The theme colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for a format it does not accept, such as an empty string.
        playsCountIcon.setColorFilter(Color.parseColor(packageModel.getThemeColor()));
        playsTimeIcon.setColorFilter(Color.parseColor(packageModel.getThemeColor()));
        backToCollection.setTextColor(Color.parseColor(packageModel.getThemeColor()));
        backToCollection.setText(getResources().getString(R.string.back_to_collection));
        navigationText.setText(getResources().getString(R.string.see_riddles));
    }

    private void initCardViewPager() {
        // With an empty package the pager gets no adapter, and the intro, page listener and
        // scroller setup below never run.
        cards = new ArrayList<>(packageModel.getCards());
        if (cards.size() > 0) {

            cardPagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), cards, this);
            cardsPager.setAdapter(cardPagerAdapter);

            // A negative margin of 120 dp makes pages overlap so neighbouring cards show at the
            // sides; up to five pages on each side of the current one stay attached.
            int margin = -Converter.convertDpToPixel(120, this);
            cardsPager.setPageMargin(margin);
            cardsPager.setOffscreenPageLimit(5);
            cardsPager.setOnPageChangeListener(this);

            // Passing true draws pages in reverse order while the transformer scales them during
            // scrolling.
            cardsPager.setPageTransformer(true, new ScaleUpAnimation());

            pagerSlideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
            pagerSlideFromRight.setAnimationListener(this);
            // The pager starts hidden while it slides in from the right; the end of this animation
            // triggers the 200 ms step in onAnimationEnd.
            cardsPager.setVisibility(View.INVISIBLE);
            cardsPager.startAnimation(pagerSlideFromRight);

            // After 10 ms the pager scrolls to page 1 and, in the next posted message, back to
            // page 0, and only then becomes visible; with one card ViewPager clamps item 1 to page
            // 0.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardsPager.setCurrentItem(1, true);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cardsPager.setCurrentItem(0, true);
                            cardsPager.setVisibility(View.VISIBLE);
                        }
                    }, 0);
                }
            }, 10);

            // Replace the pager's private scroller to control the scroll speed
            try {
                // mScroller is a private field of ViewPager; if it cannot be found or set, the
                // exceptions are swallowed and the pager keeps its default scroller and speed.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                Interpolator sInterpolator = new DecelerateInterpolator();
                FixedSpeedScroller scroller = new FixedSpeedScroller(cardsPager.getContext(), sInterpolator);
                mScroller.set(cardsPager, scroller);
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {


        // Example: dragging toward the next card reports offsets such as 0.1, 0.3, 0.6, so
        // direction becomes 1; pulling back from 0.6 to 0.4 gives -1.
        if (prevOffset < positionOffset) {
            direction = 1;
        } else if (prevOffset > positionOffset) {
            direction = -1;
        } else {
            direction = 0;
        }
        prevOffset = positionOffset;

        // Label alpha traces a V over one page: offset 0 gives 1, 0.25 gives 0.5, 0.5 gives 0,
        // 0.75 gives 0.5 and 1 gives 1 again, so the text is swapped while it is nearly invisible.
        float alpha = 0;

        if (positionOffset <= 0.5f) {
            alpha = 1 - positionOffset * 2;

            // The left arrow fades in only while leaving page 0: offset 0.3 gives alpha 0.6, and
            // reaching 0.5 makes it opaque.
            if (direction == 1 && leftArrow.getAlpha() < 1 && position < 1)
                leftArrow.setAlpha(positionOffset * 2);
            else if (direction == -1 && position == 0) {
                leftArrow.setAlpha(positionOffset * 2);
            }
            // First half: going forward keeps showing the selected card unless the title already
            // equals the left-hand page's title; going back shows the left-hand page.
            if (direction == 1 && !cardTitle.getText().equals(cards.get(position).getTitle())) {
                cardTitle.setText(cards.get(prevPosition).getTitle());
                setPlaysCount(cards.get(prevPosition), false);
                setPlaysTime(cards.get(prevPosition), false);
            } else if (direction == -1) {
                cardTitle.setText(cards.get(position).getTitle());
                setPlaysCount(cards.get(position), false);
                setPlaysTime(cards.get(position), false);
            }

        } else if (positionOffset > 0.5f) {
            alpha = (positionOffset - 0.5f) * 2;
            // Second half: the right arrow fades only when the right-hand page is the last card;
            // with 5 cards and position 3, offset 0.8 gives alpha 0.4 and offset 1 gives 0.
            if (direction == 1 && position + 1 == cards.size() - 1) {
                rightArrow.setAlpha(2 - positionOffset * 2);
            } else if (direction == -1 && rightArrow.getAlpha() < 1 && position + 1 == cards.size() - 1) {
                rightArrow.setAlpha(2 - positionOffset * 2);
            }
            // Going forward past the middle shows the right-hand page; going back shows the
            // selected card again unless the title already equals the right-hand page's title.
            if (direction == 1) {
                cardTitle.setText(cards.get(position + 1).getTitle());
                setPlaysCount(cards.get(position + 1), false);
                setPlaysTime(cards.get(position + 1), false);
            } else if (direction == -1 && !cardTitle.getText().equals(cards.get(position + 1).getTitle())) {
                cardTitle.setText(cards.get(prevPosition).getTitle());
                setPlaysCount(cards.get(prevPosition), false);
                setPlaysTime(cards.get(prevPosition), false);
            }

        }

        // The same alpha goes to every label and icon of the card info so they fade as one.
        cardTitle.setAlpha(alpha);
        playsCountText.setAlpha(alpha);
        playsTimeText.setAlpha(alpha);
        playsCountIcon.setAlpha(alpha);
        playsTimeIcon.setAlpha(alpha);
    }

    @Override
    public void onPageSelected(int position) {

        // Called when the pager picks a target page, which can be before its scroll animation
        // ends.
        prevPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the dragging state sets isDragging; idle and settling both clear it.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isDragging = false;
                Log.d(TAG, "idle");
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isDragging = true;
                Log.d(TAG, "dragging");
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isDragging = false;
                Log.d(TAG, "settling");
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // pagerSlideFromRight is only started by initCardViewPager, so this branch runs once per
        // creation.
        if (animation == pagerSlideFromRight) {
            // Waits 200 ms after the slide-in, settles on card 0, shows its labels, then fades the
            // controls in.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardsPager.setCurrentItem(0, true);
                    cardTitle.setText(cards.get(0).getTitle());
                    setPlaysCount(cards.get(0), false);
                    setPlaysTime(cards.get(0), false);
                    navigationPanel.startAnimation(fadeInAnimation);
                    cardsInfo.startAnimation(fadeInAnimationCardsInfo);
                    backToCollection.startAnimation(fadeInAnimation);
                }
            }, 200);
        } else if (animation == fadeOutAnimationCardsInfo) {
            // Reached only through fadeOutInterface; cardsInfo left INVISIBLE here is what
            // onResume checks to know it is returning from a card.
            navigationPanel.setVisibility(View.INVISIBLE);
            cardsInfo.setVisibility(View.INVISIBLE);
            backToCollection.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.INVISIBLE);

            Intent cardIntent = new Intent(this, CardActivity.class);
            // CardActivity receives the pager's measured height, the theme colour and the current
            // card's guid and images, all read from the page shown at the moment the fade ends.
            cardIntent.putExtra("cardHeight", cardsPager.getMeasuredHeight());
            cardIntent.putExtra("cardModelGUID", cards.get(cardsPager.getCurrentItem()).getCardGuid());
            cardIntent.putExtra("themeColor", packageModel.getThemeColor());
            cardIntent.putExtra("cardFrontImage", cards.get(cardsPager.getCurrentItem()).getCardBacground());
            cardIntent.putExtra("cardImage", cards.get(cardsPager.getCurrentItem()).getCardImage());
            startActivity(cardIntent);

        } else if (animation == fadeInAnimationCardsInfo) {
            // Reached after the intro and after fadeInInterface, and where swiping is turned back
            // on once the controls are fully shown.
            navigationPanel.setVisibility(View.VISIBLE);
            cardsInfo.setVisibility(View.VISIBLE);
            backToCollection.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            cardsPager.isSwipeEnabled = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View view) {
        // Arrow clicks move one page only while swiping is enabled, and never before page 0 or
        // past the last card.
        switch (view.getId()) {
            case R.id.backToCollection:
                finish();
                break;
            case R.id.leftArrow:
                if ((cardsPager.getCurrentItem() > 0) && cardsPager.isSwipeEnabled) {
                    cardsPager.setCurrentItem(cardsPager.getCurrentItem() - 1, true);
                }

                break;
            case R.id.rightArrow:
                if (cardsPager.getCurrentItem() < cards.size() - 1 && cardsPager.isSwipeEnabled)
                    cardsPager.setCurrentItem(cardsPager.getCurrentItem() + 1, true);
                break;
        }
    }

    @Override
    public void onCardOpened() {
        // The guard makes a repeated open event during an open card do nothing, so the fade-out
        // and the CardActivity launch at its end happen once.
        if (cardsPager.isSwipeEnabled) {
            cardsPager.isSwipeEnabled = false;
            fadeOutInterface();
        }
    }

    @Override
    public void onCardClosed() {
        // Unlike the fade-in end, this re-enables swiping without restoring any visibility.
        cardsPager.isSwipeEnabled = true;
    }

    @Override
    public void rotatedToHalf(View view) {

    }

    @Override
    public void rotatedFromHalf(View view) {

    }

    @Override
    public void rotatedFromHalfBackward(View view) {

    }

    @Override
    public void rotatedToHalfBackward(View view) {

    }

    /**
     * Zero plays shows the not-played text; one play uses times_lp and more use times_lm, so 3
     * plays becomes played, space, 3, space, times_lm.
     */
    public void setPlaysCount(CardModel cardModel, boolean withLightUp) {
        String text = "";
        String times = "";
        if (cardModel.getPlayCounter() == 0) {
            text += getResources().getString(R.string.not_played);
        } else {
            times = getResources().getString(R.string.times_lp);
            if (cardModel.getPlayCounter() > 1)
                times = getResources().getString(R.string.times_lm);
            text += getResources().getString(R.string.played) + " " +
                    cardModel.getPlayCounter() + " " + times;
        }

        // The highlighted form colours the played prefix silver and the count white; after 1200 ms
        // the label is reset to its plain string, which drops both colour spans.
        if (withLightUp && cardModel.getPlayCounter() > 0) {
            Spannable WordToSpan = new SpannableString(getResources().getString(R.string.played) + " " );
            WordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.silver)), 0, WordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            playsCountText.setText(WordToSpan);

            Spannable WordToSpan1 = new SpannableString(cardModel.getPlayCounter() + " " + times );
            WordToSpan1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, WordToSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            playsCountText.append(WordToSpan1);

            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = playsCountText.getText().toString();
                    playsCountText.setText(text);
                }
            },1200);

        } else {
            playsCountText.setText(text);
        }

    }

    public void setPlaysTime(CardModel cardModel, boolean withLightUp) {
        String text, time = "";

        // Example: 3725 s gives hours 1 and minutes (3725 - 3600) / 60 = 2, shown after for_time
        // as " 1 h 2 min"; 30 s gives 0 minutes, raised to 1, so any nonzero time shows at least 1
        // min.
        long seconds = cardModel.getTimePlayed();

        if (seconds != 0) {
            int hours = (int) (seconds / 3600);
            int minutes = (int) (seconds - (hours * 3600)) / 60;

            if (minutes == 0)
                minutes = 1;
            text = getResources().getString(R.string.for_time);

            if (hours > 0)
                time += " " + hours + " h";

            time += " " + minutes + " min";

            playsTimeText.setText(text + time);
        } else {
            playsTimeText.setText(getResources().getString(R.string.no_played_time));
        }

        // Replaces the plain label just set with the same text split into a silver for_time part
        // and a white duration part; as with the play count, the plain string comes back after
        // 1200 ms.
        if (withLightUp && seconds > 0) {


            Spannable WordToSpan = new SpannableString(getResources().getString(R.string.for_time));
            WordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.silver)), 0, WordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            playsTimeText.setText(WordToSpan);

            Spannable WordToSpan1 = new SpannableString(time);
            WordToSpan1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, WordToSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            playsTimeText.append(WordToSpan1);

            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = playsTimeText.getText().toString();
                    playsTimeText.setText(text);
                }
            },1200);
        }
    }


    /**
     * Three views share fadeOutAnimation, but only the end of fadeOutAnimationCardsInfo is handled
     * in onAnimationEnd, so that one animation drives the hiding of the controls and the start of
     * CardActivity.
     */
    public void fadeOutInterface() {
        navigationPanel.startAnimation(fadeOutAnimation);
        cardsInfo.startAnimation(fadeOutAnimationCardsInfo);
        backToCollection.startAnimation(fadeOutAnimation);
        titleText.startAnimation(fadeOutAnimation);
        int currentPos = cardsPager.getCurrentItem();
        // Only the neighbours of the current card fade. A single card has none, the first card has
        // only a next one, the last card only a previous one.
        if (cards.size() == 1)
            return;
        if (currentPos == 0) {
            CardFragment cardAfter = cardPagerAdapter.getItem(currentPos + 1);
            cardAfter.fadeOutCard();
        } else if (currentPos == cards.size() - 1) {
            CardFragment cardBefore = cardPagerAdapter.getItem(currentPos - 1);
            cardBefore.fadeOutCard();
        } else {
            CardFragment cardBefore = cardPagerAdapter.getItem(currentPos - 1);
            CardFragment cardAfter = cardPagerAdapter.getItem(currentPos + 1);
            cardAfter.fadeOutCard();
            cardBefore.fadeOutCard();
        }
    }

    /**
     * Mirrors fadeOutInterface; the title fades in only if it was hidden, and the end of the
     * cards-info fade-in restores visibility and swiping.
     */
    public void fadeInInterface() {
        navigationPanel.startAnimation(fadeInAnimation);
        cardsInfo.startAnimation(fadeInAnimationCardsInfo);
        backToCollection.startAnimation(fadeInAnimation);
        if (titleText.getVisibility() == View.INVISIBLE)
            titleText.startAnimation(fadeInAnimation);
        int currentPos = cardsPager.getCurrentItem();
        if (cards.size() == 1)
            return;
        if (currentPos == 0) {
            CardFragment cardAfter = cardPagerAdapter.getItem(currentPos + 1);
            cardAfter.fadeInCard();
        } else if (currentPos == cards.size() - 1) {
            CardFragment cardBefore = cardPagerAdapter.getItem(currentPos - 1);
            cardBefore.fadeInCard();
        } else {
            CardFragment cardBefore = cardPagerAdapter.getItem(currentPos - 1);
            CardFragment cardAfter = cardPagerAdapter.getItem(currentPos + 1);
            cardAfter.fadeInCard();
            cardBefore.fadeInCard();
        }
    }


}
