/*
 * Wraps the Mobvista SDK's app wall behind three static calls. init sets two SDK flags, builds the
 * SDK's property map from the caller's WallConfig and starts the SDK. preload then requests wall
 * content for the config's unit id, and startWall builds the wall's property map, styles it from
 * the same config and opens it. The one static config is the state they share, so init has to
 * succeed before the other two do anything, and a later init replaces the stored config.
 */
package com.obrobex.mobvista;

import android.content.Context;
import android.util.Log;

import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the wall config in a static field. preload and startWall only log and return until init
 * has stored a config.
 */
public class MobvistaUtils {
    private static WallConfig adapter;

    public static void init(Context context, WallConfig wallConfig) {
        if (wallConfig == null) {
            Log.e("MobvistaUtils", "Adapter is null, please provide your own mobvista app wallapdater");
            return;
        }
        // Both global SDK flags are set on every init call, before the SDK instance is fetched and
        // initialized.
        MobVistaConstans.INIT_UA_IN = false;
        MobVistaConstans.PRELOAD_RESULT_IN_SUBTHREAD = true;
        MobVistaSDK sDKInstance = MobVistaSDKFactory.getMobVistaSDK();
        // The SDK builds the base map from app id and key, and the application id is added to that
        // same map before it is handed to init.
        Map<String, String> properties = sDKInstance.getMVConfigurationMap(wallConfig.getAppId(), wallConfig.getAppKey());
        properties.put("applicationID", wallConfig.getApplicationId());
        sDKInstance.init(properties, context);
        // The config is stored only after SDK init returns, so if init throws, preload and
        // startWall still find no config.
        adapter = wallConfig;
    }

    public static void preload() {
        if (adapter == null) {
            Log.e("MobvistaUtils", "Adapter is null, please provide your own mobvista app wallapdater");
            return;
        }
        MobVistaSDK mobVistaSDK = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> requestProperty = new HashMap<>();
        // The layout type is fixed at 3 for every preload, and a fresh request map is built on
        // each call.
        requestProperty.put("layout_type", 3);
        requestProperty.put("unit_id", adapter.getUnitId());
        mobVistaSDK.preload(requestProperty);
    }

    public static void startWall(Context context) {
        if (adapter == null) {
            Log.e("MobvistaUtils", "Adapter is null, please provide your own mobvista app wallapdater");
        } else {
            try {
                // Starts from the SDK's default property map for the unit, then overrides seven
                // look-and-feel keys from the config; any exception while building or starting the
                // wall is logged, not rethrown.
                Map<String, Object> properties = MvWallHandler.getWallProperties(adapter.getUnitId());
                properties.put("wall_title_background_color", adapter.getTitleBackgroundColor());
                properties.put("wall_tab_background_id", adapter.getTabBackgroundId());
                properties.put("wall_tab_line_background_id", adapter.getTabLineBackgroundId());
                properties.put("wall_navigation_color", adapter.getNavigationColor());
                properties.put("wall_status_color", adapter.getStatusColor());
                properties.put("wall_tab_selected_text_color", adapter.getTabSelectedTextColor());
                properties.put("wall_tab_unselected_text_color", adapter.getTabUnselectedTextColor());
                MvWallHandler wallHandler = new MvWallHandler(properties, context);
                wallHandler.startWall();
            } catch (Exception e) {
                Log.e("MVActivity", "", e);
            }
        }
    }
}
