package com.obrobex.baidu;

/**
 * View ids that the banner and card views look up with findViewById().
 */
public final class R$id {
public static final int native_layout=2131624066;
public static final int text_layout=2131624067;
public static final int ad_icon=2131624068;

public static final int ad_choices_linearLayout=2131623941;
/**
 * These fields get their values in the static block below. That makes them not compile-time
 * constants, and each must be assigned there exactly once or the class fails to compile.
 */
public static final int ad_cover_imageview;
public static final int ad_describe_textview;
public static final int ad_icon_imageview;
public static final int ad_native_banner_root_linearLayout;
public static final int ad_title_textview;


public static final int ad_native_layout=2131624069;
public static final int ad_action_textview;
    public static final int ad_des_layout=2131624070;

    static {
        ad_action_textview=2131623940;
        ad_cover_imageview=2131623942;
        ad_describe_textview=2131623943;
        ad_icon_imageview=2131623944;
        ad_native_banner_root_linearLayout=2131623945;
        ad_title_textview=2131623946;
    }
}
