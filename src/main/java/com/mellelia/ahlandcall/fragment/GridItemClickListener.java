/*
 * Handles taps on ScreenPickerFragment's grid of Ui entries, using each entry's height value as
 * the selector. themeArray is the same list given to the grid's adapter, so the clicked position
 * indexes it directly.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.menu.ScreenShotActivity;
import com.mellelia.ahlandcall.obj.Ui;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.util.ArrayList;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ScreenPickerFragment owner;
    final ArrayList themeArray;

    GridItemClickListener(ScreenPickerFragment owner, ArrayList themeArray) {
        this.owner = owner;
        this.themeArray = themeArray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Ui curTheme = (Ui) this.themeArray.get(position);
        // A height of -1000 opens ScreenShotActivity. A positive height is saved as the call page
        // and the activity finishes. Zero and other negative values do nothing.
        if (curTheme.getHeight() == -1000) {
            owner.getActivity().startActivity(new Intent(owner.getActivity(), ScreenShotActivity.class));
            Analytics.sendEvent(owner.getActivity(), "选择来电界面页", "不能找到对应界面", "点击不能找到对应界面按钮", null);
        } else if (curTheme.getHeight() > 0) {
            AppUtils.setCallPage(owner.getActivity(), curTheme.getHeight());
            Analytics.sendEvent(owner.getActivity(), "选择来电界面页", "选择来电界面：" + AppUtils.getPhoneModelName(owner.getActivity(), curTheme.getHeight()), "点击来电界面", null);
            owner.getActivity().finish();
        }
    }
}
