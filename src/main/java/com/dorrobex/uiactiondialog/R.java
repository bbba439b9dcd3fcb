package com.dorrobex.uiactiondialog;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2130771981;
        public static final int pickerview_dialog_scale_out = 2130771982;
        public static final int pickerview_slide_in_bottom = 2130771983;
        public static final int pickerview_slide_out_bottom = 2130771984;

        private anim() {
        }
    }

    public static final class attr {
        public static final int dialog_wheelview_gravity = 2130837505;
        public static final int pickerview_dividerColor = 2130837520;
        public static final int pickerview_gravity = 2130837521;
        public static final int pickerview_lineSpacingMultiplier = 2130837522;
        public static final int pickerview_textColorCenter = 2130837523;
        public static final int pickerview_textColorOut = 2130837524;
        public static final int pickerview_textSize = 2130837525;
        public static final int wheelview_dividerColor = 2130837526;
        public static final int wheelview_lineSpacingMultiplier = 2130837527;
        public static final int wheelview_textColorCenter = 2130837528;
        public static final int wheelview_textColorOut = 2130837529;
        public static final int wheelview_textSize = 2130837530;

        private attr() {
        }
    }

    public static final class color {
        public static final int pickerview_bgColor_default = 2130968579;
        public static final int pickerview_bgColor_overlay = 2130968580;
        public static final int pickerview_bg_topbar = 2130968581;
        public static final int pickerview_timebtn_nor = 2130968582;
        public static final int pickerview_timebtn_pre = 2130968583;
        public static final int pickerview_topbar_title = 2130968584;
        public static final int pickerview_wheelview_textcolor_center = 2130968585;
        public static final int pickerview_wheelview_textcolor_divider = 2130968586;
        public static final int pickerview_wheelview_textcolor_out = 2130968587;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131034132;
        public static final int pickerview_topbar_btn_textsize = 2131034133;
        public static final int pickerview_topbar_height = 2131034134;
        public static final int pickerview_topbar_padding = 2131034135;
        public static final int pickerview_topbar_title_textsize = 2131034136;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int selector_pickerview_btn = 2131099768;

        private drawable() {
        }
    }

    public static final class id {
        public static final int day = 2131165270;
        public static final int hour = 2131165292;
        public static final int min = 2131165333;
        public static final int month = 2131165340;
        public static final int navigator = 2131165346;
        public static final int options1 = 2131165353;
        public static final int options2 = 2131165354;
        public static final int options3 = 2131165355;
        public static final int optionspicker = 2131165356;
        public static final int second = 2131165417;
        public static final int timepicker = 2131165434;
        public static final int year = 2131165456;
        public static final int bottomLayout = 2131165246;
        public static final int contentView = 2131165265;
        public static final int leftBtn = 2131165317;
        public static final int rightBtn = 2131165405;
        public static final int center = 2131165256;
        public static final int right = 2131165403;
        public static final int left = 2131165315;
        public static final int maskLayout = 2131165330;
        public static final int bottomBtn = 2131165240;
        public static final int bottomDivider = 2131165245;
        public static final int btnCancel = 2131165249;
        public static final int btnSubmit = 2131165252;
        public static final int contentDivider = 2131165262;
        public static final int contentLayout = 2131165263;
        public static final int content_container = 2131165266;
        public static final int icon = 2131165293;
        public static final int itemDivider = 2131165304;
        public static final int itemIcon = 2131165305;
        public static final int itemTitle = 2131165308;
        public static final int itemsLayout = 2131165311;
        public static final int leftTitle = 2131165319;
        public static final int list = 2131165322;
        public static final int listTitle = 2131165325;
        public static final int navDivider = 2131165343;
        public static final int navTitle = 2131165344;
        public static final int navView = 2131165345;
        public static final int outmost_container = 2131165357;
        public static final int payCheck = 2131165358;
        public static final int payIcon = 2131165359;
        public static final int payList = 2131165360;
        public static final int payText = 2131165361;
        public static final int richLayout = 2131165402;
        public static final int rightTitle = 2131165406;
        public static final int rv_topbar = 2131165412;
        public static final int selectIcon = 2131165418;
        public static final int title = 2131165435;
        public static final int tvTitle = 2131165446;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_default_duration = 2131230720;

        private integer() {
        }
    }

    public static final class layout {
        public static final int dialog_date_picker_layout = 2131296286;
        public static final int dialog_go_pay_layout = 2131296287;
        public static final int dialog_pay_by_item_layout = 2131296288;
        public static final int dialog_pay_by_layout = 2131296289;
        public static final int dialog_pay_for_layout = 2131296290;
        public static final int dialog_pay_layout = 2131296291;
        public static final int dialog_pay_list_item_layout = 2131296292;
        public static final int dialog_payfor_list_item_layout = 2131296293;

        public static final int include_pickerview_topbar = 2131296295;
        public static final int layout_basepickerview = 2131296301;
        public static final int pickerview_options = 2131296329;
        public static final int pickerview_time = 2131296330;


        private layout() {
        }

        public static final int uiaction_include_pickerview_topbar = 2131296341;
        public static final int uiaction_layout_basepickerview = 2131296342;
        public static final int uiaction_pickerview_options = 2131296343;
        public static final int uiaction_pickerview_time = 2131296344;
    }

    public static final class string {
        public static final int pickerview_cancel = 2131427339;
        public static final int pickerview_day = 2131427340;
        public static final int pickerview_hours = 2131427341;
        public static final int pickerview_minutes = 2131427342;
        public static final int pickerview_month = 2131427343;
        public static final int pickerview_seconds = 2131427344;
        public static final int pickerview_submit = 2131427345;
        public static final int pickerview_year = 2131427346;

        private string() {
        }
    }

    public static final class style {
        public static final int custom_dialog2 = 2131492887;
        public static final int dialogBox = 2131492888;
        public static final int picker_view_scale_anim = 2131492890;
        public static final int picker_view_slide_anim = 2131492891;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] pickerview = {2130837505, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526, 2130837527, 2130837528, 2130837529, 2130837530};
        public static final int pickerview_dialog_wheelview_gravity = 0;
        public static final int pickerview_pickerview_dividerColor = 1;
        public static final int pickerview_pickerview_gravity = 2;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 3;
        public static final int pickerview_pickerview_textColorCenter = 4;
        public static final int pickerview_pickerview_textColorOut = 5;
        public static final int pickerview_pickerview_textSize = 6;
        public static final int pickerview_wheelview_dividerColor = 7;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 8;
        public static final int pickerview_wheelview_textColorCenter = 9;
        public static final int pickerview_wheelview_textColorOut = 10;
        public static final int pickerview_wheelview_textSize = 11;

        private styleable() {
        }
    }
}
