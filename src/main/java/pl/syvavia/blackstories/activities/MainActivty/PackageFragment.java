/*
 * Shows one story pack as four stacked images: three card backs that start fully transparent, with
 * the pack cover added last on top. Tapping an unlocked pack (status 1) starts the
 * OpenPackAnimation's click animation. The fragment receives that animation's progress as its
 * OnPackOpenListener. When the opening ends, it launches PackageActivity with the pack's GUID. The
 * shared flags isAnimating, opened, clickedOne and isOpenAnimationPossible gate taps and delayed
 * slides. The owner calls slidesCardsUp and slidesCardsDown to fan the cards out after 500 ms or
 * to pull them back, and calls unlockPackage to swap a locked cover for the normal one.
 */
package pl.syvavia.blackstories.activities.MainActivty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.PackageActivity.PackageActivity;
import pl.syvavia.blackstories.animations.OpenPackAnimation;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.helper.SwipeControlPager;
import pl.syvavia.blackstories.listeners.OnPackOpenListener;

public class PackageFragment extends Fragment implements OnPackOpenListener, View.OnClickListener, Animation.AnimationListener {
    public PackageModel packageModel;
    private RelativeLayout view;
    /**
     * Children 0 to 2 are card backs and child 3 is the cover. That is why the loops stop at
     * cardsCount - 1 to touch only the backs.
     */
    private int cardsCount = 4;
    private ArrayList<ImageView> cards;
    private SwipeControlPager parentPager;
    /**
     * isAnimating blocks taps and delayed slides while an animation runs. opened marks cards that
     * are slid out. clickedOne keeps a second tap from restarting the open until the open
     * finishes.
     */
    private boolean isAnimating, opened, clickedOne;
    private TextView packageTitleText, packageSubtitleText;
    private Animation fadeIn, fadeInControll;
    /**
     * slidesCardsUp sets this and slidesCardsDown clears it, so a delayed slide posted before a
     * cancel does nothing when it fires.
     */
    private boolean isOpenAnimationPossible;
    private OpenPackAnimation openPackAnimation;

    public PackageFragment() {

    }

    /**
     * The fields are assigned directly. The pack's GUID also goes into the arguments, so a fragment
     * the system recreates through the empty constructor reads its pack again in onCreateView.
     */
    public static PackageFragment newInstance(PackageModel packageModel, SwipeControlPager parentPager) {
        PackageFragment packageFragment = new PackageFragment();
        packageFragment.packageModel = packageModel;
        packageFragment.parentPager = parentPager;
        Bundle arguments = new Bundle();
        arguments.putString("packGuid", packageModel.getPackGuid());
        packageFragment.setArguments(arguments);
        return packageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = (RelativeLayout) inflater.inflate(R.layout.fragment_package, container, false);

        cards = new ArrayList<>();

        // All four images share one params object. Each fills the parent inset by 44dp top and
        // bottom, so the layers sit exactly on top of each other.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        params.topMargin = Converter.convertDpToPixel(44, getActivity());
        params.bottomMargin = Converter.convertDpToPixel(44, getActivity());

        // After the system recreates the fragment, packageModel is null, so the pack is reloaded
        // by the GUID kept in the arguments. If no pack is found, no cards are built.
        if (packageModel == null) {
            packageModel = DatabaseManager.getInstance().getStoryPackageForGuid(getArguments().getString("packGuid"));
        }
        if (packageModel != null) {
            for (int i = 0; i < cardsCount; i++) {
                ImageView card = new ImageView(getActivity());
                String cardName = "";
                int cardImageResId;
                // A status other than 1 means locked, and the cover drawable then gets the "_na"
                // suffix. For example, background X is looked up as drawable X_na.
                if (packageModel.getPackStatus() != 1) {
                    cardName = "_na";
                }
                // Only the last, topmost layer uses the pack background. The three layers beneath
                // it use the card background.
                if (i == cardsCount - 1) {
                    cardImageResId = getResources().getIdentifier(packageModel.getPackBackground() + cardName, "drawable", getActivity().getPackageName());
                } else {
                    cardImageResId = getResources().getIdentifier(packageModel.getCardBackground(), "drawable", getActivity().getPackageName());
                }

                card.setImageResource(cardImageResId);
                card.setLayoutParams(params);
                card.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                if (i != cardsCount - 1) {
                    // The backs start transparent, so only the cover shows until an open fades
                    // them in.
                    card.setAlpha(0.0f);
                }
                // The add order sets the child index that getChildAt uses everywhere else, with
                // the cover at index cardsCount - 1.
                view.addView(card);
                cards.add(card);

            }

            openPackAnimation = new OpenPackAnimation(cards, this);

            // Locked packs get no tap listener here. unlockPackage attaches one later.
            if (packageModel.getPackStatus() == 1) {
                view.setOnClickListener(this);
            }


            fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_fast);
            // This is a second instance of the same fade, so onAnimationEnd can tell the unlock
            // fade apart by identity. Only this instance has a listener.
            fadeInControll = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_fast);
            fadeInControll.setAnimationListener(this);

        }
        return view;
    }

    /**
     * Does nothing before the view exists. It enables taps and sets the cover without the "_na"
     * suffix. When animated is true, the cover fades in, and the end of that fade fans the cards
     * out in onAnimationEnd.
     */
    public void unlockPackage(boolean animated) {
        if (view != null) {
            view.setOnClickListener(this);
            ImageView imageView = (ImageView) view.getChildAt(cardsCount - 1);
            imageView.setImageResource(getResources().getIdentifier(packageModel.getPackBackground(), "drawable", getActivity().getPackageName()));
            if (animated) {
                view.getChildAt(cardsCount - 1).startAnimation(fadeInControll);
            }

        }
    }

    public void slidesCardsUp() {
        // Only an unlocked pack that is idle and closed schedules the slide.
        if (!isAnimating && !opened && packageModel.getPackStatus() == 1) {
            isOpenAnimationPossible = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // These are checked again after the 500 ms delay, because slidesCardsDown or a
                    // tap may have happened meanwhile.
                    if (openPackAnimation != null && isOpenAnimationPossible && !isAnimating) {

                        for (int i = 0; i < cardsCount - 1; i++) {
                            view.getChildAt(i).startAnimation(fadeIn);
                            // Setting alpha to 1 keeps the backs visible after the fade; the
                            // animation alone would leave them at alpha 0.
                            view.getChildAt(i).setAlpha(1.0f);
                        }

                        opened = true;
                        openPackAnimation.slideCardsAbove();
                        isOpenAnimationPossible = false;
                    }
                }
            }, 500);

        }
    }

    public void slidesCardsDown() {
        isOpenAnimationPossible = false;
        if (opened) {
            // The cards are pulled back only if a slide actually ran. Clearing
            // isOpenAnimationPossible first cancels a slide that is still pending.
            openPackAnimation.slideToStart();
        }
    }

    @Override
    public void onPackOpenedAnimationEnd() {
        // All three flags are cleared before PackageActivity starts, so returning to this page
        // finds the pack ready for another tap.
        opened = false;
        isAnimating = false;
        clickedOne = false;

        Intent packageIntent = new Intent(getActivity(), PackageActivity.class);
        packageIntent.putExtra("packGuid", packageModel.getPackGuid());
        startActivity(packageIntent);
    }

    @Override
    public void onPackClosedAnimationEnd() {
        isAnimating = false;
        opened = false;
    }

    @Override
    public void onPackScaleAnimationEnd() {
        // After the scale step, the hidden backs are made visible and opaque and then slid above
        // the cover.
        for (int i = 0; i < cardsCount - 1; i++) {
            view.getChildAt(i).setVisibility(View.VISIBLE);
            view.getChildAt(i).startAnimation(fadeIn);
            view.getChildAt(i).setAlpha(1.0f);
        }
        openPackAnimation.slideCardsAbove();
        isOpenAnimationPossible = false;
    }

    @Override
    public void onPackSlideAnimationEnd() {
        isAnimating = false;
        // The cards stay out, so slidesCardsDown will pull them back later.
        opened = true;

    }

    @Override
    public void onClick(View v) {
        if (!isAnimating && !clickedOne) {
            isAnimating = true;
            clickedOne = true;
            // If slidesCardsUp already revealed the backs, child 0 is opaque and the fade is
            // skipped.
            if (view.getChildAt(0).getAlpha() != 1.0f) {
                for (int i = 0; i < cardsCount - 1; i++) {
                    view.getChildAt(i).startAnimation(fadeIn);
                    view.getChildAt(i).setAlpha(1.0f);
                }
            }
            openPackAnimation.clickAnimation();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animations are compared by identity, so the plain fadeIn never triggers this slide.
        if (animation == fadeInControll) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (openPackAnimation != null && !isAnimating) {
                        for (int i = 0; i < cardsCount - 1; i++) {
                            view.getChildAt(i).setVisibility(View.VISIBLE);
                            view.getChildAt(i).startAnimation(fadeIn);
                            view.getChildAt(i).setAlpha(1.0f);
                        }
                        opened = true;
                        openPackAnimation.slideCardsAbove();
                        isOpenAnimationPossible = false;
                        // This marks the slide as running, so taps are ignored until a pack
                        // callback clears the flag.
                        isAnimating = true;
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
