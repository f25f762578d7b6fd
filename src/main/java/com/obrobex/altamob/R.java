package com.obrobex.altamob;

public final class R {

    /**
     * Resource ids for arrays. The values are fixed integer lookup keys.
     */
    public static final class array {
        public static final int google_colors = 2131230721;
    }

    /**
     * Attribute ids. Both values also appear, in order, in styleable.GoogleProgressBar.
     */
    public static final class attr {
        public static final int colors = 2130772242;
        public static final int type = 2130772241;
    }

    /**
     * Colour resource ids. Only the ids live here; the actual colours are defined in the resources.
     */
    public static final class color {
        public static final int ad_native_banner_des_color = 2131558406;
        public static final int ad_native_banner_title_color = 2131558407;
        public static final int ad_native_card_button_bg_color = 2131558408;
        public static final int ad_native_card_button_text_color = 2131558409;
        public static final int ad_native_card_des_color = 2131558410;
        public static final int ad_native_card_title_color = 2131558411;
        public static final int blue = 2131558420;
        public static final int green = 2131558470;
        public static final int red = 2131558530;
        public static final int yellow = 2131558546;
    }

    /**
     * Dimension resource ids for the native banner's height, icon size and padding.
     */
    public static final class dimen {
        public static final int ad_native_banner_height = 2131296308;
        public static final int ad_native_banner_icon_size = 2131296309;
        public static final int ad_native_banner_padding = 2131296310;
    }

    /**
     * Drawable resource ids for the ad views, such as backgrounds, the action button and ad marks.
     */
    public static final class drawable {
        public static final int ad_action_button = 2130837593;
        public static final int ad_choices_icon = 2130837594;
        public static final int ad_mark = 2130837595;
        public static final int ad_native_card_background = 2130837596;
        public static final int ad_native_card_btn_background = 2130837597;
        public static final int bg_rounded_white = 2130837686;
    }

    /**
     * View ids used with findViewById. AltamobNativeBanner needs the title, describe, action and icon
     * ids in the banner layout, and ad_native_banner_root_linearLayout in the root layout.
     */
    public static final class id {
        public static final int ad_action_textview = 2131623940;
        public static final int ad_choices_linearLayout = 2131623941;
        public static final int ad_cover_imageview = 2131623942;
        public static final int ad_describe_textview = 2131623943;
        public static final int ad_icon_imageview = 2131623944;
        public static final int ad_native_banner_root_linearLayout = 2131623945;
        public static final int ad_title_textview = 2131623946;
        public static final int chrome_floating_circles = 2131623998;
        public static final int folding_circles = 2131623999;
        public static final int google_music_dices = 2131624000;
        public static final int google_progress = 2131624467;
        public static final int native_layout = 2131624066;
        public static final int text_layout = 2131624067;
        public static final int nexus_rotation_cross = 2131624001;
        public static final int ad_icon = 2131624068;
        public static final int ad_native_layout = 2131624069;
        public static final int ad_des_layout = 2131624070;
    }

    /**
     * Integer resource id; the value is a lookup key, not the integer itself.
     */
    public static final class integer {
        public static final int default_type = 2131492870;
    }

    /**
     * Layout ids. ad_native_banner is the default banner layout, and the layout_id config param can
     * replace it.
     */
    public static final class layout {
        public static final int ad_native_banner = 2130903066;
        public static final int ad_native_banner_root = 2130903067;
        public static final int ad_native_card = 2130903068;
        public static final int view_loading = 2130903167;
    }

    /**
     * ad_altamob_app_key must not be empty, or AltamobNativeBanner.load throws.
     */
    public static final class string {
        public static final int ad_altamob_app_key = 2131165445;
        public static final int app_name = 2131165236;
        public static final int install = 2131165297;
    }

    /**
     * Style resource id; the value is a lookup key only.
     */
    public static final class style {
        public static final int custom_pd = 2131362166;
    }

    public static final class styleable {
        /**
         * Attribute ids in index order. Each GoogleProgressBar_* constant indexes this array, e.g.
         * colors = 1 picks 2130772242.
         */
        public static final int[] GoogleProgressBar = new int[] { 2130772241, 2130772242 };
        public static final int GoogleProgressBar_colors = 1;
        public static final int GoogleProgressBar_type = 0;
    }
}
