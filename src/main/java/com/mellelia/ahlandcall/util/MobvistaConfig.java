package com.mellelia.ahlandcall.util;

import com.mellelia.ahlandcall.R;

// Settings handed to the Mobvista SDK when it is initialised.
final class MobvistaConfig implements com.obrobex.mobvista.a {
    /**
     * Only c() varies between instances; every other value returned here is fixed.
     */
    final String unitId;

    MobvistaConfig(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String a() {
        return "YOUR_MOBVISTA_APP_ID";
    }

    @Override
    public String b() {
        return "YOUR_MOBVISTA_APP_KEY";
    }

    @Override
    public String c() {
        return unitId;
    }

    @Override
    public String d() {
        return "YOUR_MOBVISTA_UNIT_ID";
    }

    /**
     * e, f, h and i all return the same accent colour resource, while g returns the text colour.
     */
    @Override
    public int e() {
        return R.color.wallAccentColor;
    }

    @Override
    public int f() {
        return R.color.wallAccentColor;
    }

    @Override
    public int g() {
        return R.color.wallTextColor;
    }

    @Override
    public int h() {
        return R.color.wallAccentColor;
    }

    @Override
    public int i() {
        return R.color.wallAccentColor;
    }

    @Override
    public String j() {
        return "#FFFFFF";
    }

    @Override
    public String k() {
        // ARGB hex: an alpha of 0x99 (153/255) gives white at about 60% opacity.
        return "#99FFFFFF";
    }
}
