package com.mellelia.ahlandcall;

/**
 * Integer resource IDs use type byte 0x0c; Resources.getInteger reads the value, for example at
 * 0x7f0c0007.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0c0001;
    public static final int abc_config_activityShortDur = 0x7f0c0002;
    public static final int app_bar_elevation_anim_duration = 0x7f0c0003;
    public static final int bottom_sheet_slide_duration = 0x7f0c0004;
    public static final int cancel_button_image_alpha = 0x7f0c0005;
    public static final int default_type = 0x7f0c0006;
    public static final int design_snackbar_text_max_lines = 0x7f0c0000;
    public static final int google_play_services_version = 0x7f0c0007;
    public static final int status_bar_notification_info_maxnum = 0x7f0c0008;
}
