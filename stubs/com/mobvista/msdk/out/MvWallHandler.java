// Stand-in for the Mobvista SDK's com.mobvista.msdk.out.MvWallHandler (SDK not served): opens the
// app wall of a unit (MvWallActivity, a plain page) with the colours given in its properties.
package com.mobvista.msdk.out;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private final Map<String, Object> properties;
    private final Context context;

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void startWall() {
        Object unitId = properties.get("unit_id");
        if (unitId == null || TextUtils.isEmpty(unitId.toString())) {
            throw new IllegalArgumentException("Mobvista wall needs a unit id");
        }
        if (!MobVistaSDKFactory.getMobVistaSDK().isInitialized()) {
            throw new IllegalStateException("Mobvista SDK not initialised");
        }
        // Started from the application, so a finished activity handed in still opens the wall.
        Intent intent = new Intent(context.getApplicationContext(), MvWallActivity.class);
        intent.putExtra(MvWallActivity.EXTRA_UNIT_ID, unitId.toString());
        Object titleColor = properties.get("wall_title_background_color");
        if (titleColor instanceof Integer) {
            intent.putExtra(MvWallActivity.EXTRA_TITLE_COLOR, (Integer) titleColor);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }
}
