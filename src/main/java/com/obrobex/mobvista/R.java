package com.obrobex.mobvista;

public final class R {

    public static final class color {
        public static final int ad_native_banner_des_color = 2131558406;
        public static final int ad_native_banner_title_color = 2131558407;
        public static final int ad_native_card_button_bg_color = 2131558408;
        public static final int ad_native_card_button_text_color = 2131558409;
        public static final int ad_native_card_des_color = 2131558410;
        public static final int ad_native_card_title_color = 2131558411;
        public static final int mobvista_bg_main = 2131558495;
        public static final int mobvista_bg_main_view = 2131558496;
        public static final int mobvista_black = 2131558497;
        public static final int mobvista_black_grid = 2131558498;
        public static final int mobvista_black_light = 2131558499;
        public static final int mobvista_gray = 2131558500;
        public static final int mobvista_green = 2131558501;
        public static final int mobvista_green_2 = 2131558502;
        public static final int mobvista_indicator_underline = 2131558503;
        public static final int mobvista_layer_text = 2131558504;
        public static final int mobvista_layer_text_view = 2131558505;
        public static final int mobvista_selected = 2131558506;
        public static final int mobvista_tab_text = 2131558507;
        public static final int mobvista_tab_text_normal = 2131558508;
        public static final int mobvista_transparent = 2131558509;
        public static final int mobvista_wall_card_large_text_color = 2131558510;
        public static final int mobvista_wall_card_small_text_color = 2131558511;
        public static final int mobvista_wall_item_background = 2131558512;
        public static final int mobvista_wall_layout_name_color = 2131558513;
        public static final int mobvista_wall_tab_line = 2131558514;
        public static final int mobvista_wall_tab_shape_divider_grey = 2131558515;
        public static final int mobvista_white = 2131558516;
    }

    public static final class dimen {
        public static final int ad_native_banner_height = 2131296308;
        public static final int ad_native_banner_icon_size = 2131296309;
        public static final int ad_native_banner_padding = 2131296310;
    }

    public static final class drawable {
        public static final int ad_action_button = 2130837593;
        public static final int ad_choices_icon = 2130837594;
        public static final int ad_mark = 2130837595;
        public static final int ad_native_card_background = 2130837596;
        public static final int ad_native_card_btn_background = 2130837597;
        public static final int mobvista_cm_backward = 2130838041;
        public static final int mobvista_cm_backward_disabled = 2130838042;
        public static final int mobvista_cm_backward_nor = 2130838043;
        public static final int mobvista_cm_backward_selected = 2130838044;
        public static final int mobvista_cm_end_animation = 2130838045;
        public static final int mobvista_cm_exits = 2130838046;
        public static final int mobvista_cm_exits_nor = 2130838047;
        public static final int mobvista_cm_exits_selected = 2130838048;
        public static final int mobvista_cm_forward = 2130838049;
        public static final int mobvista_cm_forward_disabled = 2130838050;
        public static final int mobvista_cm_forward_nor = 2130838051;
        public static final int mobvista_cm_forward_selected = 2130838052;
        public static final int mobvista_cm_head = 2130838053;
        public static final int mobvista_cm_highlight = 2130838054;
        public static final int mobvista_cm_progress = 2130838055;
        public static final int mobvista_cm_refresh = 2130838056;
        public static final int mobvista_cm_refresh_nor = 2130838057;
        public static final int mobvista_cm_refresh_selected = 2130838058;
        public static final int mobvista_cm_tail = 2130838059;
        public static final int mobvista_wall_back_bg = 2130838060;
        public static final int mobvista_wall_bg_pager_title = 2130838061;
        public static final int mobvista_wall_bg_pager_title_sel = 2130838062;
        public static final int mobvista_wall_bg_ratingbar = 2130838063;
        public static final int mobvista_wall_feed_bg = 2130838064;
        public static final int mobvista_wall_img_back = 2130838065;
        public static final int mobvista_wall_img_download = 2130838066;
        public static final int mobvista_wall_img_line_title = 2130838067;
        public static final int mobvista_wall_img_logo = 2130838068;
        public static final int mobvista_wall_install_download = 2130838069;
        public static final int mobvista_wall_new_tip = 2130838070;
        public static final int mobvista_wall_shape_bg = 2130838071;
        public static final int mobvista_wall_shape_btn = 2130838072;
        public static final int mobvista_wall_shuffle_center_bg = 2130838073;
        public static final int mobvista_wall_shuffle_close = 2130838074;
        public static final int mobvista_wall_shuffle_flush_btn = 2130838075;
        public static final int mobvista_wall_shuffle_refurbish = 2130838076;
        public static final int mobvista_wall_shuffle_round_shape = 2130838077;
        public static final int mobvista_wall_shuffle_shape_btn = 2130838078;
        public static final int mobvista_wall_star_nor = 2130838079;
        public static final int mobvista_wall_star_sel = 2130838080;
        public static final int mobvista_wall_tab_shape = 2130838081;
        public static final int mobvista_wall_view_download_shape_btn = 2130838082;
        public static final int mobvista_wall_view_img_back = 2130838083;
        public static final int mobvista_wall_view_shape_btn = 2130838084;
        public static final int mobvista_wall_white_shadow = 2130838085;
    }

    public static final class id {
        public static final int ad_action_textview = 2131623940;
        public static final int ad_choices_linearLayout = 2131623941;
        public static final int ad_cover_imageview = 2131623942;
        public static final int ad_des_layout = 2131624070;
        public static final int ad_describe_textview = 2131623943;
        public static final int ad_icon = 2131624068;
        public static final int ad_icon_imageview = 2131623944;
        public static final int ad_native_banner_root_linearLayout = 2131623945;
        public static final int ad_native_layout = 2131624069;
        public static final int ad_title_textview = 2131623946;
        public static final int iv_campaign_big = 2131624370;
        public static final int iv_campaign_icon = 2131624373;
        public static final int iv_close = 2131624372;
        public static final int ll_content = 2131624368;
        public static final int ll_level = 2131624375;
        public static final int mobista_wall_ratingbar = 2131624364;
        public static final int mobvista_appwall_mediaview = 2131624358;
        public static final int mobvista_appwall_tab_shape = 2131624357;
        public static final int mobvista_btn_wall_retry = 2131624366;
        public static final int mobvista_handle_imageview = 2131624360;
        public static final int mobvista_handle_layout = 2131624359;
        public static final int mobvista_handle_newtip_area = 2131624361;
        public static final int mobvista_handle_newtip_iv = 2131624362;
        public static final int mobvista_indicator = 2131624354;
        public static final int mobvista_retry_desc = 2131624365;
        public static final int mobvista_rl_indicater = 2131624353;
        public static final int mobvista_rlayout_title = 2131624352;
        public static final int mobvista_tv_loading = 2131624363;
        public static final int mobvista_underline_indicator = 2131624355;
        public static final int mobvista_wall_pager = 2131624356;
        public static final int native_layout = 2131624066;
        public static final int rl_MainRlayout = 2131624367;
        public static final int rl_mark = 2131624371;
        public static final int rl_refurbish = 2131624378;
        public static final int rl_top_big = 2131624369;
        public static final int text_layout = 2131624067;
        public static final int tv_app_name = 2131624374;
        public static final int tv_dest = 2131624376;
        public static final int tv_install = 2131624377;
    }

    public static final class layout {
        public static final int ad_native_banner = 2130903066;
        public static final int ad_native_banner_root = 2130903067;
        public static final int ad_native_card = 2130903068;
        public static final int mobvista_wall = 2130903128;
        public static final int mobvista_wall_click_loading = 2130903129;
        public static final int mobvista_wall_fb_mediaview = 2130903130;
        public static final int mobvista_wall_fragment_tablist = 2130903131;
        public static final int mobvista_wall_layout_handler_entry = 2130903132;
        public static final int mobvista_wall_loading = 2130903133;
        public static final int mobvista_wall_ratingbar_wall = 2130903134;
        public static final int mobvista_wall_retry = 2130903135;
        public static final int mobvista_wall_shuffle_fm_main = 2130903136;
    }

    public static final class string {
        public static final int app_name = 2131165236;
        public static final int install = 2131165297;
    }

    public static final class style {
        public static final int mobvista_style_ratingbar = 2131362173;
    }
}
