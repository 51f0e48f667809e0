/*
 * Shows one riddle card on its own screen: the card opens with an animation, the player can turn
 * it to an instruction panel and then to the solution side, and can run a game clock. Ending the
 * game writes the card's play count and total time back through DatabaseManager. Each tap or back
 * press only starts a fade or an OpenCardAnimation rotation. The listener callbacks then pick the
 * next step from which views are visible and from onBackPressedBoolean, isAnimating and gameTimer,
 * so view visibility doubles as the screen's state. The clock runs on a java.util.Timer thread; it
 * is stopped in onPause and restarted in onResume with the paused time added.
 */
package pl.syvavia.blackstories.activities.CardActivity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.animations.FlipAnimator;
import pl.syvavia.blackstories.animations.GameTimerAnimation;
import pl.syvavia.blackstories.animations.OpenCardAnimation;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.helper.Font;
import pl.syvavia.blackstories.helper.MyTextView;
import pl.syvavia.blackstories.listeners.OnCardOpenListener;

/**
 * The activity passes itself to OpenCardAnimation and registers itself on the fades and the
 * clickable views, so every transition step and tap arrives in the methods below.
 */
public class CardActivity extends FragmentActivity implements Animation.AnimationListener, OnCardOpenListener, View.OnClickListener {
    private static final String TAG = "CZARNE HISTORIE";

    private ImageView cardFrontImageView, cardImageView, flipButton;

    private MyTextView startGameText, endGameText, gameTimerText;

    private LinearLayout gameTimerInsidePanel, bottomPanel, gameOnPanel;

    private RelativeLayout cardView, cardPanel, instructionPanel;

    private OpenCardAnimation openCardAnimation;

    private Animation fadeInControlAnimation, fadeOutControlAnimation, cardFrontTextFadeInAnimation, cardFrontTextFadeOutAnimation,
            instructionFadeInAnimation, instructionFadeOutAnimation, gameOnFadeInAnimation, gameOnFadeOutAnimation, bottomPanelFadeInAnimation, bottomPanelFadeOutAnimation,
            fadeOutAnimation, fadeInAnimation, titleFadeInAnimation, titleFadeOutAnimation;

    private FlipAnimator flipAnimatorToHalf, flipAnimatorFromHalf;

    private GameTimerAnimation gameTimerAnimation;

    /**
     * Pixel height of the front text, measured on the first focus gain; onCardOpened lifts the
     * card image by half of it.
     */
    private int heightFrontTextView = 0;

    /**
     * Card height passed in under "cardHeight" and used as the front image's height; 0 when that
     * extra is missing.
     */
    private int prevCardHeight = 0;

    private TextView cardFrontText, cardBackText, titleText, handOverText, instructionText, riddleSolutionText;

    private MyTextView backToRiddles;

    /**
     * createView limits the intro to the first focus gain. onBackPressedBoolean is set when
     * closing starts and is never cleared again, which blocks further back presses and start taps
     * and steers the rotation callbacks toward closing. isAnimating is set by flip and start taps
     * and cleared when their chain of callbacks settles, so taps during a transition are ignored.
     */
    private boolean createView = false, onBackPressedBoolean = false, isAnimating = false;

    private ImageView frontSeparator, backSeparator, instructionSeparator, gameTimerIcon;

    private ScrollView riddleSolutionScrollView;


    private Timer gameTimer;

    /**
     * Wall-clock time of the pause that stopped a running clock; 0 means there is no clock to
     * restart on resume.
     */
    private long timeOnPause = 0;

    // Counted on the timer's thread and read on the UI thread, so every write is seen there.
    private volatile long secondsElapsed;

    /**
     * Loaded by GUID in initInterface; its counters are changed here and saved when the game ends.
     */
    private CardModel cardModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Turns off the window's own transition animation so the card animation is the only one
        // seen.
        getWindow().setWindowAnimations(0);
        createView = true;
        onBackPressedBoolean = false;

        titleText = (TextView) findViewById(R.id.titleText);
        cardFrontImageView = (ImageView) findViewById(R.id.cardFrontImageView);
        cardImageView = (ImageView) findViewById(R.id.cardImageView);
        cardView = (RelativeLayout) findViewById(R.id.cardView);
        startGameText = (MyTextView) findViewById(R.id.startGameText);
        backToRiddles = (MyTextView) findViewById(R.id.backToRiddles);
        cardFrontText = (TextView) findViewById(R.id.cardFrontText);
        cardPanel = (RelativeLayout) findViewById(R.id.cardPanel);
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        instructionPanel = (RelativeLayout) findViewById(R.id.instructionPanel);
        instructionText = (TextView) findViewById(R.id.instructionText);
        handOverText = (TextView) findViewById(R.id.handOverText);
        cardBackText = (TextView) findViewById(R.id.cardBackText);
        riddleSolutionText = (TextView) findViewById(R.id.riddleSolutionText);
        riddleSolutionScrollView = (ScrollView) findViewById(R.id.riddleSolutionScrollView);


        gameOnPanel = (LinearLayout) findViewById(R.id.gameOnPanel);
        gameTimerText = (MyTextView) findViewById(R.id.gameTimerText);
        endGameText = (MyTextView) findViewById(R.id.endGameText);
        gameTimerInsidePanel = (LinearLayout) findViewById(R.id.gameTimerInsidePanel);
        frontSeparator = (ImageView) findViewById(R.id.frontSeparator);
        backSeparator = (ImageView) findViewById(R.id.backSeparator);
        instructionSeparator = (ImageView) findViewById(R.id.instructionSeparator);
        gameTimerIcon = (ImageView) findViewById(R.id.gameTimerIcon);
        flipButton = (ImageView) findViewById(R.id.flipButton);


        // initListeners dereferences the animation fields, so it has to run after initAnimations;
        // initInterface needs the views found above.
        initInterface();
        initAnimations();
        initFonts();
        initListeners();

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);

        // Only a running clock is remembered and stopped. gameTimer is nulled so startGame builds
        // a new Timer, because a cancelled Timer cannot schedule again.
        if (gameTimer != null) {
            timeOnPause = System.currentTimeMillis();
            gameTimer.cancel();
            gameTimer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // time spent paused during a running game still counts as played time
        if (timeOnPause != 0) {
            long diffMiliseconds = System.currentTimeMillis() - timeOnPause;
            // Example: a pause of 65,400 ms adds 65 s; the 400 ms remainder is dropped.
            secondsElapsed += diffMiliseconds / 1000;
            timeOnPause = 0;

            // Refreshes the label at once, since the new Timer's first tick comes only after 2 s.
            setGameTimerText();
            startGame();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times, for example after a dialog; the flag limits the intro to
        // the first time, when the layout has been measured.
        if (createView) {
            createView = false;
            startAnimateInInterface();
            // getLineCount is 0 before the text is laid out, so the height is taken here and not
            // in onCreate. Example: 4 lines of 30 px give 120, and onCardOpened lifts the image by
            // 60 plus any extra margin.
            heightFrontTextView = cardFrontText.getLineCount() * cardFrontText.getLineHeight();
        }
    }


    @Override
    public void onBackPressed() {
        // Ignored while closing is under way, while a tap transition runs, or while the clock
        // runs; endGameText stops the clock before calling here.
        if (!onBackPressedBoolean && !isAnimating && gameTimer == null) {

            onBackPressedBoolean = true;

            // The order of checks matters: with the instruction panel up, the image is already
            // hidden and the back text already visible, so the instruction check must come before
            // the back-text check.
            if (cardImageView.getVisibility() == View.VISIBLE) {
                // The front fade-out's end calls startAnimateOutInterface, which closes the card.
                openCardAnimation.moveImageDown(cardImageView);
                cardFrontText.startAnimation(cardFrontTextFadeOutAnimation);
                frontSeparator.startAnimation(fadeOutAnimation);
            } else if (instructionPanel.getVisibility() == View.VISIBLE) {
                // The front face is put back under the panel before it fades out; with
                // onBackPressedBoolean set, the fade's end turns the card backward and that chain
                // closes it.
                cardImageView.setVisibility(View.VISIBLE);
                cardFrontText.setVisibility(View.VISIBLE);
                frontSeparator.setVisibility(View.VISIBLE);
                cardBackText.setVisibility(View.INVISIBLE);
                riddleSolutionScrollView.setVisibility(View.INVISIBLE);
                backSeparator.setVisibility(View.INVISIBLE);
                instructionPanel.startAnimation(instructionFadeOutAnimation);
            } else if (cardBackText.getVisibility() == View.VISIBLE) {
                // Continues through rotatedToHalfBackward and rotatedFromHalfBackward, which fades
                // the front and closes the card.
                openCardAnimation.rotateToHalfBackward(cardPanel);
            }

        }
    }

    private void initInterface() {
        Bundle extras = getIntent().getExtras();

        // Without extras nothing below runs, so the views keep their layout defaults and cardModel
        // stays null.
        if (extras != null) {
            prevCardHeight = extras.getInt("cardHeight", 0);
            ViewGroup.LayoutParams layoutParams = cardFrontImageView.getLayoutParams();
            // The params object is changed in place before the first layout pass, which uses the
            // new height.
            layoutParams.height = prevCardHeight;

            String imageFront = extras.getString("cardFrontImage");
            cardFrontImageView.setImageResource(getResources().getIdentifier(imageFront, "drawable", getPackageName()));

            String image = extras.getString("cardImage");
            cardImageView.setImageResource(getResources().getIdentifier(image, "drawable", getPackageName()));

            String guid = extras.getString("cardModelGUID");
            // Started again in a new process, this screen is the first to reach the database.
            DatabaseManager.init(this);
            cardModel = DatabaseManager.getInstance().getCardForGuid(guid);

            titleText.setText(cardModel.getTitle());
            cardFrontText.setText(cardModel.getFrontText());
            // The back face repeats the riddle text above the solution, which comes from
            // getBackText.
            cardBackText.setText(cardModel.getFrontText());
            riddleSolutionText.setText(cardModel.getBackText());

            // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or
            // parseColor throws IllegalArgumentException.
            String themeColor = extras.getString("themeColor");
            backToRiddles.setTextColor(Color.parseColor(themeColor));

            backSeparator.setColorFilter(Color.parseColor(themeColor));
            frontSeparator.setColorFilter(Color.parseColor(themeColor));
            instructionSeparator.setColorFilter(Color.parseColor(themeColor));
            backSeparator.setColorFilter(Color.parseColor(themeColor));
            gameTimerIcon.setColorFilter(getResources().getColor(R.color.silver));

            // SRC_ATOP tints only the drawn pixels of the button background, so its shape is kept.
            startGameText.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC_ATOP);
            endGameText.setTextColor(Color.parseColor(themeColor));

            // A nonzero R.dimen.margin selects the tighter layout: text and separator margins
            // shrink by 10 or 20 dp and the card image gets a 70 dp inset on every side.
            // initAnimations and onCardOpened test the same value.
            if (getResources().getDimension(R.dimen.margin) != 0) {

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardFrontText.getLayoutParams();
                lp.bottomMargin -= (Converter.convertDpToPixel(20.0f, this));
                cardFrontText.setLayoutParams(lp);

                RelativeLayout.LayoutParams lpBack = (RelativeLayout.LayoutParams) cardBackText.getLayoutParams();
                lpBack.topMargin -= (Converter.convertDpToPixel(10.0f, this));
                cardBackText.setLayoutParams(lpBack);

                RelativeLayout.LayoutParams lpFS = (RelativeLayout.LayoutParams) frontSeparator.getLayoutParams();
                lpFS.bottomMargin -= (Converter.convertDpToPixel(10.0f, this));
                frontSeparator.setLayoutParams(lpFS);

                RelativeLayout.LayoutParams lpBS = (RelativeLayout.LayoutParams) backSeparator.getLayoutParams();
                lpBS.bottomMargin -= (Converter.convertDpToPixel(10.0f, this));
                lpBS.topMargin -= (Converter.convertDpToPixel(10.0f, this));
                backSeparator.setLayoutParams(lpBS);

                RelativeLayout.LayoutParams lpIS = (RelativeLayout.LayoutParams) instructionSeparator.getLayoutParams();
                lpIS.bottomMargin -= (Converter.convertDpToPixel(10.0f, this));
                lpIS.topMargin -= (Converter.convertDpToPixel(10.0f, this));
                instructionSeparator.setLayoutParams(lpIS);

                RelativeLayout.LayoutParams lpImage = (RelativeLayout.LayoutParams) cardImageView.getLayoutParams();
                lpImage.bottomMargin = (Converter.convertDpToPixel(70.0f, this));
                lpImage.leftMargin = (Converter.convertDpToPixel(70.0f, this));
                lpImage.rightMargin = (Converter.convertDpToPixel(70.0f, this));
                lpImage.topMargin = (Converter.convertDpToPixel(70.0f, this));
                cardImageView.setLayoutParams(lpImage);
            }

            // Letter spacing is in ems, so 3f adds three ems between letters.
            backToRiddles.setLetterSpacing(3f);
            endGameText.setLetterSpacing(3f);
            startGameText.setLetterSpacing(3f);
            gameTimerText.setLetterSpacing(3f);

            startGameText.setText(getResources().getString(R.string.start_game));
            endGameText.setText(getResources().getString(R.string.end_game));
            backToRiddles.setText(getResources().getString(R.string.back_to_riddles));
            gameTimerText.setText("00:00");
        }
    }


    private void initListeners() {

        // Only these twelve animations report to onAnimationEnd; fadeInAnimation and
        // fadeOutAnimation run without a listener.
        fadeInControlAnimation.setAnimationListener(this);
        fadeOutControlAnimation.setAnimationListener(this);
        cardFrontTextFadeInAnimation.setAnimationListener(this);
        cardFrontTextFadeOutAnimation.setAnimationListener(this);
        instructionFadeInAnimation.setAnimationListener(this);
        instructionFadeOutAnimation.setAnimationListener(this);
        bottomPanelFadeInAnimation.setAnimationListener(this);
        bottomPanelFadeOutAnimation.setAnimationListener(this);
        gameOnFadeInAnimation.setAnimationListener(this);
        gameOnFadeOutAnimation.setAnimationListener(this);
        titleFadeInAnimation.setAnimationListener(this);
        titleFadeOutAnimation.setAnimationListener(this);

        // All four share onClick, which switches on the view id.
        startGameText.setOnClickListener(this);
        backToRiddles.setOnClickListener(this);
        endGameText.setOnClickListener(this);
        flipButton.setOnClickListener(this);
    }

    private void initAnimations() {
        openCardAnimation = new OpenCardAnimation(CardActivity.this);

        // The nonzero-margin layout draws the card at a scale of 0.45, set before any animation
        // starts.
        if (getResources().getDimension(R.dimen.margin) != 0)
            openCardAnimation.scale = 0.45f;

        gameTimerAnimation = new GameTimerAnimation();

        // Each fade gets its own Animation even when the resource repeats, because onAnimationEnd
        // tells them apart by identity; one shared instance would make their end events impossible
        // to tell apart.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeInControlAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutControlAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        cardFrontTextFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        cardFrontTextFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        instructionFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        instructionFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        bottomPanelFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        bottomPanelFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        gameOnFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        gameOnFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        titleFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        titleFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        flipAnimatorToHalf = new FlipAnimator(-90);
        flipAnimatorFromHalf = new FlipAnimator(180);
    }

    private void initFonts() {
        titleText.setTypeface(Font.SEAGRAM);
        cardFrontText.setTypeface(Font.EAGLE_LAKE);
        startGameText.setTypeface(Font.MEDIUM);
        backToRiddles.setTypeface(Font.MEDIUM);
        endGameText.setTypeface(Font.MEDIUM);
        gameTimerText.setTypeface(Font.MEDIUM);
        handOverText.setTypeface(Font.REGULAR);
        instructionText.setTypeface(Font.LIGHT);
        cardBackText.setTypeface(Font.EAGLE_LAKE);
        riddleSolutionText.setTypeface(Font.LIGHT);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each branch fixes the final visibility of the views its fade ran on, and some start the
        // next step of a chain.
        if (fadeInControlAnimation == animation) {
            startGameText.setVisibility(View.VISIBLE);
            backToRiddles.setVisibility(View.VISIBLE);
        } else if (fadeOutControlAnimation == animation) {
            startGameText.setVisibility(View.INVISIBLE);
            backToRiddles.setVisibility(View.INVISIBLE);
        } else if (cardFrontTextFadeInAnimation == animation) {
            cardFrontText.setVisibility(View.VISIBLE);
            frontSeparator.setVisibility(View.VISIBLE);
        } else if (cardFrontTextFadeOutAnimation == animation) {
            cardFrontText.setVisibility(View.INVISIBLE);
            frontSeparator.setVisibility(View.INVISIBLE);
            // Closing chain: once the front text is gone, the controls and title fade and the card
            // closes; onCardClosed then finishes the activity.
            startAnimateOutInterface();
        } else if (instructionFadeInAnimation == animation) {
            // The panel covers the card, so the faces are swapped beneath it; when the panel fades
            // out, the card finishes its turn with the back face showing.
            instructionPanel.setVisibility(View.VISIBLE);
            isAnimating = false;
            cardFrontText.setVisibility(View.INVISIBLE);
            cardImageView.setVisibility(View.INVISIBLE);
            frontSeparator.setVisibility(View.INVISIBLE);
            cardBackText.setVisibility(View.VISIBLE);
            backSeparator.setVisibility(View.VISIBLE);
            riddleSolutionScrollView.setVisibility(View.VISIBLE);

        } else if (instructionFadeOutAnimation == animation) {
            // Both branches hide the panel; a close under way turns the card backward toward the
            // front, otherwise it turns on to the back face.
            if (!onBackPressedBoolean) {
                instructionPanel.setVisibility(View.INVISIBLE);
                openCardAnimation.rotateFromHalf(cardPanel);
            } else {
                instructionPanel.setVisibility(View.INVISIBLE);
                openCardAnimation.rotateFromHalfBackward(cardPanel);
            }
        } else if (bottomPanelFadeOutAnimation == animation) {
            // Game start: the start controls fade out, then the game panel and flip button fade
            // in; isAnimating clears only once the game panel is shown.
            bottomPanel.setVisibility(View.INVISIBLE);
            gameOnPanel.startAnimation(gameOnFadeInAnimation);
            flipButton.startAnimation(fadeInAnimation);
        } else if (gameOnFadeInAnimation == animation) {
            gameOnPanel.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.VISIBLE);
            isAnimating = false;

        } else if (titleFadeInAnimation == animation) {
            titleText.setVisibility(View.VISIBLE);

        } else if (titleFadeOutAnimation == animation) {
            titleText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private void startAnimateInInterface() {
        // The controls, card and title animate in together, once, from onWindowFocusChanged.
        bottomPanel.startAnimation(fadeInControlAnimation);
        openCardAnimation.openAnimation(cardView);
        titleText.startAnimation(titleFadeInAnimation);
    }

    private void startAnimateOutInterface() {
        // The controls are the game panel during a game and the bottom panel otherwise; either way
        // fadeOutControlAnimation's end hides startGameText and backToRiddles.
        if (gameOnPanel.getVisibility() == View.VISIBLE) {
            gameOnPanel.startAnimation(fadeOutControlAnimation);
        } else {
            bottomPanel.startAnimation(fadeOutControlAnimation);
        }

        openCardAnimation.closeAnimation(cardView);
        titleText.startAnimation(titleFadeOutAnimation);
    }

    @Override
    public void onCardOpened() {
        // In the default layout the image goes 10 dp higher; with heightFrontTextView at 120 px
        // the lift is 60 px plus that margin.
        int additionalMargin = 0;
        if (getResources().getDimension(R.dimen.margin) == 0)
            additionalMargin = Converter.convertDpToPixel(10.0f, this);

        openCardAnimation.moveImageUp(cardImageView, heightFrontTextView / 2 + additionalMargin);
        cardFrontText.startAnimation(cardFrontTextFadeInAnimation);
        frontSeparator.startAnimation(fadeInAnimation);
    }

    @Override
    public void onCardClosed() {
        // Last step of the closing chain.
        finish();
    }


    @Override
    public void rotatedToHalf(View view) {
        // With no game, the quarter-turn shows the instruction panel and changes the start button
        // to the ready prompt. Otherwise the back face is shown at once and the turn finishes
        // without instructions.
        if (!onBackPressedBoolean && gameTimer == null) {
            instructionPanel.startAnimation(instructionFadeInAnimation);
            startGameText.setText(getResources().getString(R.string.i_am_ready));
        } else {
            cardPanel.setVisibility(View.VISIBLE);
            cardBackText.setVisibility(View.VISIBLE);
            backSeparator.setVisibility(View.VISIBLE);
            riddleSolutionScrollView.setVisibility(View.VISIBLE);
            cardImageView.setVisibility(View.INVISIBLE);
            cardFrontText.setVisibility(View.INVISIBLE);
            frontSeparator.setVisibility(View.INVISIBLE);
            openCardAnimation.rotateFromHalf(cardPanel);
        }
    }

    @Override
    public void rotatedFromHalf(View view) {

        // With no clock the turn ends here: the start prompt returns, or, with a close under way,
        // the front fades out and the card closes.
        if (gameTimer == null) {
            isAnimating = false;
            if (!onBackPressedBoolean) {
                startGameText.setText(getResources().getString(R.string.start_game));
            } else {
                openCardAnimation.moveImageDown(cardImageView);
                cardFrontText.startAnimation(cardFrontTextFadeOutAnimation);
                frontSeparator.startAnimation(fadeOutAnimation);
            }
        } else {
            // During a game, start controls that are still shown fade out, which brings in the
            // game panel; otherwise the flip is simply done.
            if (bottomPanel.getVisibility() == View.VISIBLE)
                bottomPanel.startAnimation(bottomPanelFadeOutAnimation);
            else
                isAnimating = false;

        }
    }

    @Override
    public void rotatedFromHalfBackward(View view) {
        // Reached with the front face up: a close under way fades the front and closes the card;
        // otherwise the turn came from starting the game or from flipping back during one.
        if (onBackPressedBoolean) {

            openCardAnimation.moveImageDown(cardImageView);
            cardFrontText.startAnimation(cardFrontTextFadeOutAnimation);
            frontSeparator.startAnimation(fadeOutAnimation);
        } else {
            if (bottomPanel.getVisibility() == View.VISIBLE)
                bottomPanel.startAnimation(bottomPanelFadeOutAnimation);
            else
                isAnimating = false;

        }
    }


    @Override
    public void rotatedToHalfBackward(View view) {
        // Quarter-turn point of a backward turn: the front face is swapped in, then the turn is
        // finished.
        cardPanel.setVisibility(View.VISIBLE);
        cardBackText.setVisibility(View.INVISIBLE);
        backSeparator.setVisibility(View.INVISIBLE);
        riddleSolutionScrollView.setVisibility(View.INVISIBLE);
        cardImageView.setVisibility(View.VISIBLE);
        cardFrontText.setVisibility(View.VISIBLE);
        frontSeparator.setVisibility(View.VISIBLE);
        openCardAnimation.rotateFromHalfBackward(cardPanel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flipButton: {
                if (!isAnimating) {
                    isAnimating = true;

                    // A hidden image means the back face is up, so the card turns toward the
                    // front; otherwise toward the back.
                    if (cardImageView.getVisibility() == View.INVISIBLE)
                        openCardAnimation.rotateToHalfBackward(cardPanel);
                    else
                        openCardAnimation.rotateToHalf(cardPanel);
                }
                break;
            }
            case R.id.startGameText: {
                // With instructions showing, the start button dismisses them and the card turns to
                // its back. On the back face it starts the clock, counts a play and turns to the
                // front. On the front face it turns toward the instructions.
                if (!isAnimating && !onBackPressedBoolean) {
                    if (instructionPanel.getVisibility() == View.VISIBLE) {
                        isAnimating = true;
                        instructionPanel.startAnimation(instructionFadeOutAnimation);
                    } else {
                        isAnimating = true;
                        if (cardBackText.getVisibility() == View.VISIBLE) {
                            startGame();
                            // The new count is stored only when endGameText saves the card.
                            cardModel.setPlayCounter(cardModel.getPlayCounter() + 1);
                            openCardAnimation.rotateToHalfBackward(cardPanel);
                        } else
                            openCardAnimation.rotateToHalf(cardPanel);
                    }
                }
                break;
            }
            case R.id.backToRiddles: {
                onBackPressed();
                break;
            }
            case R.id.endGameText: {
                // The clock is stopped first because onBackPressed does nothing while gameTimer is
                // set.
                if (gameTimer != null) {
                    gameTimer.cancel();
                    gameTimer = null;
                }

                // Example: 100 s already stored plus 95 s this game saves 195.
                long timePlayed = cardModel.getTimePlayed() + secondsElapsed;

                cardModel.setTimePlayed(timePlayed);
                DatabaseManager.getInstance().updateCard(cardModel);

                onBackPressed();
                break;
            }
        }
    }


    private void startGame() {
        // The guard stops a second Timer from starting; the first tick comes after 2 s, then one
        // every second.
        if (gameTimer == null) {

            gameTimer = new Timer();
            gameTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Runs on the Timer's thread; the label is updated through runOnUiThread
                    // because views may only be touched on the UI thread.
                    secondsElapsed++;

                    CardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setGameTimerText();
                        }
                    });
                }
            }, 2000, 1000);
        }
    }

    private void setGameTimerText() {
        // Example: 125 s gives minutes 2 and seconds 5, shown as "02:05"; minutes have no upper
        // limit, so 6000 s shows "100:00".
        int minutes = (int) (secondsElapsed / 60);
        int seconds = (int) (secondsElapsed - (minutes * 60));
        String m = minutes + "";
        if (minutes < 10) {
            m = "0" + minutes;
        }

        String s = seconds + "";
        if (seconds < 10) {
            s = "0" + seconds;
        }

        gameTimerText.setText(m + ":" + s);
    }

}
