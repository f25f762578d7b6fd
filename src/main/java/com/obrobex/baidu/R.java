package com.obrobex.baidu;

public final class R {

    /**
     * Colour resource ids for the native banner and card layouts. They are compile-time constants.
     */
    public static final class color {
        public static final int ad_native_banner_des_color=2131558406;
        public static final int ad_native_banner_title_color=2131558407;
        public static final int ad_native_card_button_bg_color=2131558408;
        public static final int ad_native_card_button_text_color=2131558409;
        public static final int ad_native_card_des_color=2131558410;
        public static final int ad_native_card_title_color=2131558411;
    }

    /**
     * Dimension resource ids for the native banner layout. They are compile-time constants.
     */
    public static final class dimen {
        public static final int ad_native_banner_height=2131296308;
        public static final int ad_native_banner_icon_size=2131296309;
        public static final int ad_native_banner_padding=2131296310;
    }

    /**
     * Drawable resource ids used by the native ad layouts and buttons.
     */
    public static final class drawable {
        public static final int ad_action_button=2130837593;
        public static final int ad_choices_icon=2130837594;
        public static final int ad_mark=2130837595;

        public static final int ad_native_card_background=2130837596;
        public static final int ad_native_card_btn_background=2130837597;
    }

    /**
     * View ids that the banner and card views look up with findViewById().
     */
    public static final class id {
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

    public static final class layout {
        /**
         * These are assigned in the static block, so they are not constant expressions. Each must be
         * set exactly once.
         */
        public static final int ad_native_banner;
        public static final int ad_native_banner_root;
        public static final int ad_native_card;

        static {
            ad_native_banner=2130903066;
            ad_native_banner_root=2130903067;
            ad_native_card=2130903068;
        }
    }

    public static final class string {
        public static final int install=2131165297;
        /**
         * These are set in the static block below rather than inline. Each must be assigned exactly once.
         */
        public static final int ad_baidu_app_license;
        public static final int ad_baidu_authorities;

        static {
            ad_baidu_app_license = 2131165446;
            ad_baidu_authorities = 2131165447;
        }
    }
}
