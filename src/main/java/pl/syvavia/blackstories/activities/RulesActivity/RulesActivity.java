/*
 * Shows the game rules as four numbered headings with their instruction texts under a title, and
 * applies the shared fonts to each view. A silver-tinted separator and a button back to the
 * collection complete the layout, and tapping that button closes the screen.
 */
package pl.syvavia.blackstories.activities.RulesActivity;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.helper.Font;
import pl.syvavia.blackstories.helper.MyTextView;

public class RulesActivity extends Activity implements View.OnClickListener{

    private TextView titleText;
    /**
     * In onCreate, lp1 to lp4 get the SEAGRAM font and the matching lp1Instr to lp4Instr views get
     * LIGHT.
     */
    private TextView lp1, lp2, lp3, lp4;
    private TextView lp1Instr, lp2Instr, lp3Instr, lp4Instr;
    private MyTextView backToCollection;
    private ImageView separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        titleText = (TextView)findViewById(R.id.titleText);
        lp1 = (TextView)findViewById(R.id.lp1);
        lp2 = (TextView)findViewById(R.id.lp2);
        lp3 = (TextView)findViewById(R.id.lp3);
        lp4 = (TextView)findViewById(R.id.lp4);
        lp1Instr = (TextView)findViewById(R.id.lp1Instr);
        lp2Instr = (TextView)findViewById(R.id.lp2Instr);
        lp3Instr = (TextView)findViewById(R.id.lp3Instr);
        lp4Instr = (TextView)findViewById(R.id.lp4Instr);
        backToCollection = (MyTextView)findViewById(R.id.backToCollection);
        separator = (ImageView)findViewById(R.id.separator);

        titleText.setTypeface(Font.SEAGRAM);
        lp1.setTypeface(Font.SEAGRAM);
        lp2.setTypeface(Font.SEAGRAM);
        lp3.setTypeface(Font.SEAGRAM);
        lp4.setTypeface(Font.SEAGRAM);
        lp1Instr.setTypeface(Font.LIGHT);
        lp2Instr.setTypeface(Font.LIGHT);
        lp3Instr.setTypeface(Font.LIGHT);
        lp4Instr.setTypeface(Font.LIGHT);
        backToCollection.setTypeface(Font.MEDIUM);

        // The separator image is tinted with the silver color resource in place of its own colors.
        separator.setColorFilter(getResources().getColor(R.color.silver));
        backToCollection.setLetterSpacing(3F);
        backToCollection.setText(getResources().getString(R.string.back_to_collection));
        // SRC_ATOP paints silver only where the background drawable already has pixels, so the
        // shape stays and only the color changes.
        backToCollection.getBackground().setColorFilter(getResources().getColor(R.color.silver), PorterDuff.Mode.SRC_ATOP);
        backToCollection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backToCollection:
                // Finishing this activity is the whole action, and the screen below it in the back
                // stack appears again.
                finish();
                break;
            default:
                break;
        }
    }

}
