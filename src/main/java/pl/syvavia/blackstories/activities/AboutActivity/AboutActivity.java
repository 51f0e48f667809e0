package pl.syvavia.blackstories.activities.AboutActivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.helper.Font;

/**
 * Static about screen: the app name over three info texts. The system back button closes it.
 */
public class AboutActivity extends Activity {

    private TextView titleText;
    private TextView info1, info2, info3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        titleText = (TextView)findViewById(R.id.titleText);
        info1 = (TextView)findViewById(R.id.info1);
        info2 = (TextView)findViewById(R.id.info2);
        info3 = (TextView)findViewById(R.id.info3);

        // The title uses SEAGRAM like the other screens' titles, the info texts use LIGHT.
        titleText.setTypeface(Font.SEAGRAM);
        info1.setTypeface(Font.LIGHT);
        info2.setTypeface(Font.LIGHT);
        info3.setTypeface(Font.LIGHT);
    }

}
