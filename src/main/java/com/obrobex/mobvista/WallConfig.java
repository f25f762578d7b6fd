/*
 * Supplies the identifiers that SDK init needs, and the colors and tab resources that style the
 * wall when it opens.
 */
package com.obrobex.mobvista;

public interface WallConfig {
    String getAppId();

    String getAppKey();

    String getApplicationId();

    String getUnitId();

    int getTitleBackgroundColor();

    int getTabBackgroundId();

    int getTabLineBackgroundId();

    int getNavigationColor();

    int getStatusColor();

    String getTabSelectedTextColor();

    String getTabUnselectedTextColor();
}
