// Stand-in for the Mobvista SDK's app-wall screen (SDK not served): a plain page with a title bar
// in the given colour and the unit's (placeholder) list of offers.
package com.mobvista.msdk.out;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MvWallActivity extends Activity {
    static final String EXTRA_UNIT_ID = "unit_id";
    static final String EXTRA_TITLE_COLOR = "title_color_res";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("App Wall");
        title.setTextSize(20);
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(24, 24, 24, 24);
        int colorRes = getIntent().getIntExtra(EXTRA_TITLE_COLOR, 0);
        title.setBackgroundColor(colorRes != 0 ? getResources().getColor(colorRes) : 0xFF333333);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView offer = new TextView(this);
        offer.setText("Test offer (unit " + getIntent().getStringExtra(EXTRA_UNIT_ID) + ")");
        offer.setPadding(24, 24, 24, 24);
        layout.addView(offer);
        setContentView(layout);
    }
}
