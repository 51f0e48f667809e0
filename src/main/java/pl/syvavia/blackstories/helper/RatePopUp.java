/*
 * Dialog asking the user to rate the app, built in onCreate from the rate_dialog layout, styled
 * with Font typefaces and sized relative to the screen. A click on any of its three buttons
 * records a numeric decision through UserSettings.setDeccision and then dismisses the dialog. The
 * yes button also opens the app's store page before recording its decision. Font.init must have
 * run earlier, since its typefaces are read here.
 */
package pl.syvavia.blackstories.helper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pl.syvavia.blackstories.R;

public class RatePopUp extends Dialog implements View.OnClickListener
{

    /**
     * Kept from the constructor and later used for resources, for starting activities and for
     * preferences.
     */
    Context context;
    TextView rateTitle;
    TextView rateInfo1;
    TextView rateInfo2;
    MyTextView rateYes;
    MyTextView rateNo;
    MyTextView rateLater;

    public RatePopUp(Context context) {
        super(context, R.style.ThemeDialogCustom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.rate_dialog);
        rateTitle = (TextView)findViewById(R.id.rateTitle);
        rateInfo1 = (TextView)findViewById(R.id.rateInfo1);
        rateInfo2 = (TextView)findViewById(R.id.rateInfo2);
        rateYes = (MyTextView)findViewById(R.id.rateYes);
        rateNo = (MyTextView)findViewById(R.id.rateNo);
        rateLater = (MyTextView)findViewById(R.id.rateLater);
        rateYes.setOnClickListener(this);
        rateNo.setOnClickListener(this);
        rateLater.setOnClickListener(this);
        rateTitle.setTypeface(Font.SEAGRAM);
        rateInfo1.setTypeface(Font.LIGHT);
        rateInfo2.setTypeface(Font.LIGHT);
        rateYes.setTypeface(Font.MEDIUM);
        rateNo.setTypeface(Font.MEDIUM);
        rateLater.setTypeface(Font.MEDIUM);
        rateYes.setLetterSpacing(3);
        rateNo.setLetterSpacing(3);
        rateLater.setLetterSpacing(3);

        // SRC_ATOP tints each button's background drawable while keeping its shape: white for yes,
        // grey for no and later.
        rateYes.getBackground().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        rateNo.getBackground().setColorFilter(context.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
        rateLater.getBackground().setColorFilter(context.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);

        rateYes.setText(context.getResources().getString(R.string.rate_yes));
        rateNo.setText(context.getResources().getString(R.string.rate_no));
        rateLater.setText(context.getResources().getString(R.string.rate_later));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = this.getWindow();
        lp.copyFrom(window.getAttributes());
        // The margin starts at 120 dp with a 60% height. A nonzero R.dimen.margin resource
        // switches both to 110 dp and 70%.
        float marginDp = 120;
        if(context.getResources().getDimension(R.dimen.margin) != 0)
            marginDp = 110;
        // Width is the screen width minus the dp margin converted to pixels by Converter.
        lp.width = Converter.getScreenSize(context).x - Converter.convertDpToPixel(marginDp, context);
        float heightFraction = 0.6f;
        if(context.getResources().getDimension(R.dimen.margin) != 0)
            heightFraction = 0.7f;
        // The cast truncates the result. On a screen 1920 px tall, 0.6 gives 1152 px and 0.7 gives
        // 1344 px.
        lp.height = (int)(Converter.getScreenSize(context).y * heightFraction);
        window.setAttributes(lp);
        // Replaces the theme's window background with a transparent one, so only the layout's own
        // drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.rateYes:
                final String appPackageName = context.getPackageName();
                try {
                    // The market: URI needs an installed store app to handle it. When none does,
                    // ActivityNotFoundException leads to the web URL for the same package name
                    // instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Decision codes are 2 for yes, 1 for no and 0 for later. Because getDecision also
                // returns 0 when nothing is stored, "later" reads the same as never answered.
                UserSettings.setDeccision(context, 2);
                this.dismiss();
                break;
            case R.id.rateNo:
                UserSettings.setDeccision(context, 1);
                this.dismiss();
                break;
            case R.id.rateLater:
                UserSettings.setDeccision(context, 0);
                this.dismiss();
                break;
        }
    }
}
