/*
 * Shows one card. It inflates fragment_card and sets the back and optional front images from
 * drawable names on the card model. Taps are forwarded to an OnCardOpenListener, which is the
 * hosting activity after a recreation. fadeOutCard and fadeInCard let the owner hide or show the
 * whole view, and the end of each fade fixes the visibility. The fragment also serves as the
 * listener of its OpenCardAnimation, passing only onCardClosed on.
 */
package pl.syvavia.blackstories.activities.PackageActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.animations.OpenCardAnimation;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.listeners.OnCardOpenListener;

public class CardFragment extends Fragment implements View.OnClickListener, OnCardOpenListener, Animation.AnimationListener {
    public CardModel cardModel;
    private RelativeLayout view, cardView;
    private ImageView cardImageView, cardBackImageView;
    private OpenCardAnimation openCardAnimation;
    private Animation fadeOut, fadeIn;
    private boolean clicked;
    private OnCardOpenListener onCardOpenListener;


    public CardFragment() {

    }

    /**
     * The fields are assigned directly. The card's GUID also goes into the arguments, so a fragment
     * the system recreates through the empty constructor reads its card again in onCreateView and
     * reports to its activity.
     */
    public static CardFragment newInstance(CardModel cardModel, OnCardOpenListener onCardOpenListener) {
        CardFragment cardFragment = new CardFragment();
        cardFragment.cardModel = cardModel;
        cardFragment.onCardOpenListener = onCardOpenListener;
        Bundle arguments = new Bundle();
        arguments.putString("cardGuid", cardModel.getCardGuid());
        cardFragment.setArguments(arguments);
        return cardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = (RelativeLayout) inflater.inflate(R.layout.fragment_card, container, false);


        cardView = (RelativeLayout) view.findViewById(R.id.cardView);
        cardImageView = (ImageView) view.findViewById(R.id.cardImageView);
        cardBackImageView = (ImageView) view.findViewById(R.id.cardBackImageView);

        int cardBackResId, imageResId;

        // A recreated fragment reloads its card by GUID and takes the activity as its listener.
        // The cast throws if the activity does not implement OnCardOpenListener.
        if (cardModel == null) {
            cardModel = DatabaseManager.getInstance().getCardForGuid(getArguments().getString("cardGuid"));
            onCardOpenListener = (OnCardOpenListener) getActivity();
        }

        // Without an attached activity or a found card, the view is returned bare, with no images
        // and no tap listener.
        if (getActivity() != null && cardModel != null) {
            cardBackResId = getResources().getIdentifier(cardModel.getCardBacground(), "drawable", getActivity().getPackageName());
            cardBackImageView.setImageDrawable(getResources().getDrawable(cardBackResId));
            cardBackImageView.setVisibility(View.VISIBLE);
            imageResId = getResources().getIdentifier(cardModel.getCardImage(), "drawable", getActivity().getPackageName());
            // getIdentifier returns 0 when no drawable has that name. In that case the front image
            // is hidden and only the back shows.
            if (imageResId != 0) {
                cardImageView.setImageDrawable(getResources().getDrawable(imageResId));
            } else {
                cardImageView.setVisibility(View.INVISIBLE);
            }

            // In resource sets where R.dimen.margin is nonzero, the front image is inset 70dp on
            // every side.
            if (getResources().getDimension(R.dimen.margin) != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardImageView.getLayoutParams();
                params.bottomMargin = Converter.convertDpToPixel(70, getActivity());
                params.leftMargin = Converter.convertDpToPixel(70, getActivity());
                params.rightMargin = Converter.convertDpToPixel(70, getActivity());
                params.topMargin = Converter.convertDpToPixel(70, getActivity());
                cardImageView.setLayoutParams(params);
            }
            openCardAnimation = new OpenCardAnimation(this);

            fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

            // Both fades report here, so onAnimationEnd can set the final visibility.
            fadeOut.setAnimationListener(this);
            fadeIn.setAnimationListener(this);


            cardView.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A tap is only forwarded; this fragment runs no animation of its own on click.
        onCardOpenListener.onCardOpened();
    }

    public void fadeOutCard() {
        // Both fade methods do nothing before onCreateView has built the view.
        if (view != null) {
            view.startAnimation(fadeOut);
        }
    }

    public void fadeInCard() {
        if (view != null) {
            view.startAnimation(fadeIn);
        }
    }

    @Override
    public void onCardOpened() {

    }

    @Override
    public void onCardClosed() {
        // A close reported by the card animation is passed on to the owner's listener.
        onCardOpenListener.onCardClosed();
    }

    @Override
    public void rotatedToHalf(View cardView) {

    }

    @Override
    public void rotatedFromHalf(View cardView) {

    }

    @Override
    public void rotatedFromHalfBackward(View cardView) {

    }

    @Override
    public void rotatedToHalfBackward(View cardView) {

    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fadeOut == animation) {
            // The view is set invisible so it stays hidden once the fade-out animation is cleared.
            // Likewise, the end of the fade-in shows the view and resets clicked.
            view.setVisibility(View.INVISIBLE);
        } else if (fadeIn == animation) {
            view.setVisibility(View.VISIBLE);
            clicked = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
