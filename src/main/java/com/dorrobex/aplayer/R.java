package com.dorrobex.aplayer;

public final class R {
  private R() {}
  
  public static final class anim {
    public static final int mo_aplayer_btns_bottom_from_in = 2131361801;
    
    public static final int mo_aplayer_btns_bottom_from_out = 2131361802;
    
    public static final int mo_aplayer_btns_top_from_in = 2131361803;
    
    public static final int mo_aplayer_btns_top_from_out = 2131361804;
    
    private anim() {}
  }
  
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130903040;
    
    private bool() {}
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2130968576;
    
    public static final int notification_icon_bg_color = 2130968577;
    
    public static final int notification_material_background_media_default_color = 2130968578;
    
    public static final int primary_text_default_material_dark = 2130968588;
    
    public static final int ripple_material_light = 2130968589;
    
    public static final int secondary_text_default_material_dark = 2130968590;
    
    public static final int secondary_text_default_material_light = 2130968591;
    
    private color() {}
  }
  
  public static final class dimen {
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
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static final int mo_aplayer_audio_remind = 2131099703;
    
    public static final int mo_aplayer_brightness_6_white_36dp = 2131099704;
    
    public static final int mo_aplayer_btn_download = 2131099705;
    
    public static final int mo_aplayer_btn_love = 2131099706;
    
    public static final int mo_aplayer_circle_outline_white_36dp = 2131099707;
    
    public static final int mo_aplayer_ctrl_sound_ball = 2131099708;
    
    public static final int mo_aplayer_decode_type_selected = 2131099709;
    
    public static final int mo_aplayer_decode_type_unselected = 2131099710;
    
    public static final int mo_aplayer_ic_background_black = 2131099711;
    
    public static final int mo_aplayer_ic_background_gray = 2131099712;
    
    public static final int mo_aplayer_ic_play_exit = 2131099713;
    
    public static final int mo_aplayer_ic_start_play = 2131099714;
    
    public static final int mo_aplayer_info_background = 2131099715;
    
    public static final int mo_aplayer_media_type_selected = 2131099716;
    
    public static final int mo_aplayer_media_type_unselected = 2131099717;
    
    public static final int mo_aplayer_nemediacontroller_bg = 2131099718;
    
    public static final int mo_aplayer_nemediacontroller_mute01 = 2131099719;
    
    public static final int mo_aplayer_nemediacontroller_mute02 = 2131099720;
    
    public static final int mo_aplayer_nemediacontroller_pause = 2131099721;
    
    public static final int mo_aplayer_nemediacontroller_play = 2131099722;
    
    public static final int mo_aplayer_nemediacontroller_progressbar = 2131099723;
    
    public static final int mo_aplayer_nemediacontroller_progressbar_thumb = 2131099724;
    
    public static final int mo_aplayer_nemediacontroller_scale01 = 2131099725;
    
    public static final int mo_aplayer_nemediacontroller_scale02 = 2131099726;
    
    public static final int mo_aplayer_nemediacontroller_takesnap = 2131099727;
    
    public static final int mo_aplayer_progressbar_background = 2131099728;
    
    public static final int mo_aplayer_progressbar_buffered = 2131099729;
    
    public static final int mo_aplayer_progressbar_current = 2131099730;
    
    public static final int mo_aplayer_progressbar_thumb_normal = 2131099731;
    
    public static final int mo_aplayer_progressbar_track = 2131099732;
    
    public static final int mo_aplayer_progressbar_track_radius = 2131099733;
    
    public static final int mo_aplayer_seekbar_color_bg = 2131099734;
    
    public static final int mo_aplayer_video_center_bg = 2131099735;
    
    public static final int mo_aplayer_volume_off_white_36dp = 2131099736;
    
    public static final int mo_aplayer_volume_up_white_36dp = 2131099737;
    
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
    
    private drawable() {}
  }
  
  public static final class id {
    public static final int action0 = 2131165184;
    
    public static final int action_container = 2131165185;
    
    public static final int action_divider = 2131165186;
    
    public static final int action_image = 2131165187;
    
    public static final int action_text = 2131165188;
    
    public static final int actions = 2131165190;
    
    public static final int app_video_bottom_box = 2131165192;
    
    public static final int app_video_brightness = 2131165193;
    
    public static final int app_video_brightness_box = 2131165194;
    
    public static final int app_video_brightness_icon = 2131165195;
    
    public static final int app_video_center_box = 2131165196;
    
    public static final int app_video_collection = 2131165197;
    
    public static final int app_video_download = 2131165198;
    
    public static final int app_video_endTime = 2131165199;
    
    public static final int app_video_exit = 2131165200;
    
    public static final int app_video_fastForward = 2131165201;
    
    public static final int app_video_fastForward_all = 2131165202;
    
    public static final int app_video_fastForward_box = 2131165203;
    
    public static final int app_video_fastForward_target = 2131165204;
    
    public static final int app_video_filename = 2131165205;
    
    public static final int app_video_fullscreen = 2131165206;
    
    public static final int app_video_loading = 2131165207;
    
    public static final int app_video_logoimage = 2131165208;
    
    public static final int app_video_logoimagebar = 2131165209;
    
    public static final int app_video_play = 2131165210;
    
    public static final int app_video_qingxidu = 2131165211;
    
    public static final int app_video_replay = 2131165212;
    
    public static final int app_video_replay_icon = 2131165213;
    
    public static final int app_video_right = 2131165214;
    
    public static final int app_video_seekBar = 2131165215;
    
    public static final int app_video_toolbar = 2131165216;
    
    public static final int app_video_toolbar1 = 2131165217;
    
    public static final int app_video_topleft = 2131165218;
    
    public static final int app_video_topright = 2131165219;
    
    public static final int app_video_touch_area = 2131165220;
    
    public static final int app_video_view = 2131165221;
    
    public static final int app_video_volume = 2131165222;
    
    public static final int app_video_volume_box = 2131165223;
    
    public static final int app_video_volume_icon = 2131165224;
    
    public static final int app_video_xuanji = 2131165225;
    
    public static final int cancel_action = 2131165255;
    
    public static final int chronometer = 2131165259;
    
    public static final int end_padder = 2131165277;
    
    public static final int icon = 2131165293;
    
    public static final int icon_group = 2131165295;
    
    public static final int info = 2131165299;
    
    public static final int line1 = 2131165320;
    
    public static final int line3 = 2131165321;
    
    public static final int media_actions = 2131165331;
    
    public static final int normal = 2131165347;
    
    public static final int notification_background = 2131165348;
    
    public static final int notification_main_column = 2131165349;
    
    public static final int notification_main_column_container = 2131165350;
    
    public static final int operation_bg = 2131165352;
    
    public static final int right_icon = 2131165407;
    
    public static final int right_side = 2131165408;
    
    public static final int status_bar_latest_event_content = 2131165426;
    
    public static final int text = 2131165431;
    
    public static final int text2 = 2131165432;
    
    public static final int time = 2131165433;
    
    public static final int title = 2131165435;
    
    private id() {}
  }
  
  public static final class integer {
    public static final int cancel_button_image_alpha = 2131230721;
    
    public static final int status_bar_notification_info_maxnum = 2131230722;
    
    private integer() {}
  }
  
  public static final class layout {
    public static final int mo_aplayer_play_video = 2131296308;
    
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
    
    private layout() {}
  }
  
  public static final class string {
    public static final int app_name = 2131427328;
    
    public static final int status_bar_notification_info_overflow = 2131427348;
    
    private string() {}
  }
  
  public static final class style {
    public static final int APLAYER_MediaController_SeekBar = 2131492864;
    
    public static final int APLAYER_MediaController_SeekBar1 = 2131492865;
    
    public static final int APLAYER_MediaController_Text = 2131492866;
    
    public static final int APLAYER_MediaController_Text1 = 2131492867;
    
    public static final int APLAYER_MediaController_view_Text1 = 2131492868;
    
    private style() {}
  }
}
