package com.dorrobex.linechat;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130837506;
        public static final int fontProviderAuthority = 2130837507;
        public static final int fontProviderCerts = 2130837508;
        public static final int fontProviderFetchStrategy = 2130837509;
        public static final int fontProviderFetchTimeout = 2130837510;
        public static final int fontProviderPackage = 2130837511;
        public static final int fontProviderQuery = 2130837512;
        public static final int fontStyle = 2130837513;
        public static final int fontWeight = 2130837514;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130968576;
        public static final int notification_icon_bg_color = 2130968577;
        public static final int notification_material_background_media_default_color = 2130968578;
        public static final int primary_text_default_material_dark = 2130968588;
        public static final int ripple_material_light = 2130968589;
        public static final int secondary_text_default_material_dark = 2130968590;
        public static final int secondary_text_default_material_light = 2130968591;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int marker = 2131099700;
        public static final int marker2 = 2131099701;
        public static final int notification_action_background = 2131099754;
        public static final int notification_bg = 2131099755;
        public static final int notification_bg_low = 2131099756;
        public static final int notification_bg_low_normal = 2131099757;
        public static final int notification_bg_low_pressed = 2131099758;
        public static final int notification_bg_normal = 2131099759;
        public static final int notification_bg_normal_pressed = 2131099760;
        public static final int notification_icon_background = 2131099761;
        public static final int notification_template_icon_bg = 2131099762;
        public static final int notification_template_icon_low_bg = 2131099763;
        public static final int notification_tile_bg = 2131099764;
        public static final int notify_panel_notification_icon_bg = 2131099765;
        public static final int radar_marker = 2131099766;
        public static final int shape_circle_rect = 2131099769;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165190;
        public static final int async = 2131165226;
        public static final int blocking = 2131165236;
        public static final int cancel_action = 2131165255;
        public static final int chronometer = 2131165259;
        public static final int end_padder = 2131165277;
        public static final int forever = 2131165288;
        public static final int icon = 2131165293;
        public static final int icon_group = 2131165295;
        public static final int info = 2131165299;
        public static final int italic = 2131165302;
        public static final int line1 = 2131165320;
        public static final int line3 = 2131165321;
        public static final int ll_content = 2131165328;
        public static final int media_actions = 2131165331;
        public static final int mo_chart = 2131165334;
        public static final int normal = 2131165347;
        public static final int notification_background = 2131165348;
        public static final int notification_main_column = 2131165349;
        public static final int notification_main_column_container = 2131165350;
        public static final int right_icon = 2131165407;
        public static final int right_side = 2131165408;
        public static final int status_bar_latest_event_content = 2131165426;
        public static final int text = 2131165431;
        public static final int text2 = 2131165432;
        public static final int time = 2131165433;
        public static final int title = 2131165435;
        public static final int tvContent = 2131165444;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class layout {
        private layout() {
        }

        public static final int custom_marker = 2131296263;
        public static final int custom_marker_value = 2131296264;
        public static final int custom_marker_view = 2131296265;
        public static final int notification_action = 2131296314;
        public static final int notification_action_tombstone = 2131296315;
        public static final int notification_media_action = 2131296316;
        public static final int notification_media_cancel_action = 2131296317;
        public static final int notification_template_big_media = 2131296318;
        public static final int notification_template_big_media_custom = 2131296319;
        public static final int notification_template_big_media_narrow = 2131296320;
        public static final int notification_template_big_media_narrow_custom = 2131296321;
        public static final int notification_template_custom_big = 2131296322;
        public static final int notification_template_icon_group = 2131296323;
        public static final int notification_template_lines_media = 2131296324;
        public static final int notification_template_media = 2131296325;
        public static final int notification_template_media_custom = 2131296326;
        public static final int notification_template_part_chronometer = 2131296327;
        public static final int notification_template_part_time = 2131296328;
        public static final int view_linechat = 2131296346;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131427328;
        public static final int status_bar_notification_info_overflow = 2131427348;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131492875;
        public static final int TextAppearance_Compat_Notification_Info = 2131492876;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492877;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492878;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492879;
        public static final int TextAppearance_Compat_Notification_Media = 2131492880;
        public static final int TextAppearance_Compat_Notification_Time = 2131492881;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492882;
        public static final int TextAppearance_Compat_Notification_Title = 2131492883;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492884;
        public static final int Widget_Compat_NotificationActionContainer = 2131492885;
        public static final int Widget_Compat_NotificationActionText = 2131492886;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{2130837507, 2130837508, 2130837509, 2130837510, 2130837511, 2130837512};
        public static final int[] FontFamilyFont = new int[]{2130837506, 2130837513, 2130837514};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
