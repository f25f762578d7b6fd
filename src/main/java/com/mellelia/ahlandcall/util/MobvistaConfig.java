package com.mellelia.ahlandcall.util;

import com.mellelia.ahlandcall.R;

// Settings handed to the Mobvista SDK when it is initialised.
final class MobvistaConfig implements com.obrobex.mobvista.WallConfig {
    /**
     * Only getApplicationId() varies between instances; every other value returned here is fixed.
     */
    final String unitId;

    MobvistaConfig(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getAppId() {
        return "YOUR_MOBVISTA_APP_ID";
    }

    @Override
    public String getAppKey() {
        return "YOUR_MOBVISTA_APP_KEY";
    }

    @Override
    public String getApplicationId() {
        return unitId;
    }

    @Override
    public String getUnitId() {
        return "YOUR_MOBVISTA_UNIT_ID";
    }

    /**
     * The title, tab, navigation and status colours are the accent colour resource, while the
     * tab line is the text colour.
     */
    @Override
    public int getTitleBackgroundColor() {
        return R.color.wallAccentColor;
    }

    @Override
    public int getTabBackgroundId() {
        return R.color.wallAccentColor;
    }

    @Override
    public int getTabLineBackgroundId() {
        return R.color.wallTextColor;
    }

    @Override
    public int getNavigationColor() {
        return R.color.wallAccentColor;
    }

    @Override
    public int getStatusColor() {
        return R.color.wallAccentColor;
    }

    @Override
    public String getTabSelectedTextColor() {
        return "#FFFFFF";
    }

    @Override
    public String getTabUnselectedTextColor() {
        // ARGB hex: an alpha of 0x99 (153/255) gives white at about 60% opacity.
        return "#99FFFFFF";
    }
}
