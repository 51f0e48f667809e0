/*
 * Builds one page of the guide: a title, two text blocks and an image, all chosen by a page index
 * from 0 to 2. newInstance stores the index in the fragment's arguments and onCreate reads it
 * back. onCreateView then inflates the layout, fills it through initContent and applies the fonts.
 * On the first page the app name is put in front of the top text and styled separately. When the
 * margin dimension resource is nonzero, the title and text margins are overridden in code.
 */
package pl.syvavia.blackstories.activities.RulesActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.helper.Converter;
import pl.syvavia.blackstories.helper.CustomTypefaceSpan;
import pl.syvavia.blackstories.helper.Font;

public class GuideFragment extends Fragment {

    /**
     * Page number read from the arguments. Any value other than 0, 1 or 2 leaves the inflated
     * views with their layout defaults.
     */
    private int index;
    private TextView titleText;
    private TextView topText;
    private TextView bottomText;
    private ImageView guidImage;

    /**
     * The index travels in the arguments, which the system hands back to a page it recreates.
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("index", position);
        guideFragment.setArguments(arguments);
        return guideFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, because a fragment created any other way has no
        // index to read.
        index = getArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout)inflater.inflate(
                R.layout.fragment_guide, container, false);

        titleText = (TextView) rootView.findViewById(R.id.titleText);
        topText = (TextView) rootView.findViewById(R.id.topText);
        bottomText = (TextView) rootView.findViewById(R.id.bottomText);
        guidImage = (ImageView) rootView.findViewById(R.id.guidImage);

        // Must run after the four views are looked up, since initContent writes into those fields.
        initContent();

        titleText.setTypeface(Font.SEAGRAM);
        topText.setTypeface(Font.LIGHT);
        bottomText.setTypeface(Font.LIGHT);

        // The margin dimension works as a switch. Only a resource set where it is nonzero gets
        // these fixed margins of 30, 10 and 20, each passed through Converter.convertDpToPixel.
        if(getResources().getDimension(R.dimen.margin) != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleText.getLayoutParams();
            params.topMargin = Converter.convertDpToPixel(30, getActivity());
            titleText.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)topText.getLayoutParams();
            params2.topMargin = Converter.convertDpToPixel(10, getActivity());
            topText.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams)bottomText.getLayoutParams();
            params3.bottomMargin = Converter.convertDpToPixel(20, getActivity());
            bottomText.setLayoutParams(params3);
        }

        return rootView;
    }

    private void initContent(){
        switch (index) {
            case 0:
                String appName = getResources().getString(R.string.app_name);
                String content = getResources().getString(R.string.guide_top_text_0);
                // The app name and the content are joined with one space. If the name is 10
                // characters long, the spans below cover indices 0 to 9, and the space at index 10
                // and all of the content keep the view's own style.
                SpannableString string = new SpannableString(appName + " " + content);
                string.setSpan(new ForegroundColorSpan(Color.WHITE), 0, appName.length(), 0);
                string.setSpan(new RelativeSizeSpan(1.1f), 0, appName.length(), 0);
                string.setSpan(new CustomTypefaceSpan("family", Font.SEAGRAM), 0, appName.length(), 0);
                titleText.setText(getResources().getString(R.string.guide_title_0));
                // SPANNABLE keeps the color, size and typeface spans attached to the text shown in
                // the view.
                topText.setText(string, TextView.BufferType.SPANNABLE);
                bottomText.setText(getResources().getString(R.string.guide_bottom_text_0));
                guidImage.setImageResource(R.drawable.guide_img_step1);
                break;
            case 1:
                titleText.setText(getResources().getString(R.string.guide_title_1));
                topText.setText(getResources().getString(R.string.guide_top_text_1));
                bottomText.setText(getResources().getString(R.string.guide_bottom_text_1));
                guidImage.setImageResource(R.drawable.guide_img_step2);
                break;
            case 2:
                titleText.setText(getResources().getString(R.string.guide_title_2));
                topText.setText(getResources().getString(R.string.guide_top_text_2));
                bottomText.setText(getResources().getString(R.string.guide_bottom_text_2));
                guidImage.setImageResource(R.drawable.guide_img_step3);
                break;
            default:
                break;
        }
    }
}
