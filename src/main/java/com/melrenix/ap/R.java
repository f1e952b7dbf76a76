package com.melrenix.ap;

public final class R {

    public static final class anim {
        public static final int tip = 2130968576;
    }

    public static final class attr {
        public static final int dividerWidth = 2130771968;
    }

    public static final class color {
        public static final int black = 2131034113;
        public static final int loading_text_color = 2131034114;
        public static final int main_bg = 2131034112;
        public static final int white_99 = 2131034115;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int player_control_height = 2131099650;
    }

    public static final class drawable {
        public static final int back = 2130837504;
        public static final int back_up = 2130837505;
        public static final int backbtn = 2130837506;
        public static final int begin = 2130837507;
        public static final int btn_aspect_ratio_0 = 2130837508;
        public static final int btn_aspect_ratio_1 = 2130837509;
        public static final int btn_aspect_ratio_2 = 2130837510;
        public static final int btn_aspect_ratio_3 = 2130837511;
        public static final int btn_aspect_ratio_4 = 2130837512;
        public static final int btn_aspect_ratio_5 = 2130837513;
        public static final int btn_message_0 = 2130837514;
        public static final int btn_next = 2130837515;
        public static final int btn_play_0 = 2130837516;
        public static final int btn_play_1 = 2130837517;
        public static final int btn_previous = 2130837518;
        public static final int btn_switch_audio = 2130837519;
        public static final int btn_switch_subtitle = 2130837520;
        public static final int button_share_selector = 2130837521;
        public static final int channel = 2130837522;
        public static final int channel_up = 2130837523;
        public static final int channelbtn = 2130837524;
        public static final int hint_bg = 2130837525;
        public static final int hint_close = 2130837526;
        public static final int hint_menu = 2130837527;
        public static final int icon = 2130837528;
        public static final int loading_logo = 2130837529;
        public static final int loading_pro = 2130837530;
        public static final int logo = 2130837531;
        public static final int migu_checked = 2130837532;
        public static final int migu_compact_close = 2130837533;
        public static final int migu_compact_logo = 2130837534;
        public static final int migu_contract_press = 2130837535;
        public static final int migu_edit_del = 2130837536;
        public static final int migu_icon_extend = 2130837537;
        public static final int migu_icon_shrink = 2130837538;
        public static final int migu_piccode = 2130837539;
        public static final int migu_piccode_refresh = 2130837540;
        public static final int migu_unchecked = 2130837541;
        public static final int my = 2130837542;
        public static final int my_up = 2130837543;
        public static final int mybtn = 2130837544;
        public static final int play_brightness_icon_small = 2130837545;
        public static final int play_volume_icon_small = 2130837546;
        public static final int play_volume_icon_small_mute = 2130837547;
        public static final int play_volume_progress_bar_bg = 2130837548;
        public static final int player_all_screen_normal = 2130837549;
        public static final int player_all_screen_press = 2130837550;
        public static final int player_all_screen_selector = 2130837551;
        public static final int player_back_normal = 2130837552;
        public static final int player_back_press = 2130837553;
        public static final int player_back_selector = 2130837554;
        public static final int player_bar_bg = 2130837555;
        public static final int player_brightness_seekbar = 2130837556;
        public static final int player_fav_save = 2130837557;
        public static final int player_favorites_normal = 2130837558;
        public static final int player_small_screen_normal = 2130837559;
        public static final int player_small_screen_pass = 2130837560;
        public static final int player_small_screen_selector = 2130837561;
        public static final int player_volume_seekbar = 2130837562;
        public static final int recommend = 2130837563;
        public static final int recommend_up = 2130837564;
        public static final int recommendbtn = 2130837565;
        public static final int share_normal = 2130837566;
        public static final int share_press = 2130837567;
        public static final int tital = 2130837568;
    }

    public static final class id {
        public static final int backBtn = 2131361802;
        public static final int beginImage = 2131361792;
        public static final int btn_aspect_ratio_1 = 2131361817;
        public static final int btn_aspect_ratio_2 = 2131361815;
        public static final int btn_aspect_ratio_3 = 2131361816;
        public static final int contentLayout = 2131361793;
        public static final int controller_brightness = 2131361806;
        public static final int controller_brightness_icon = 2131361805;
        public static final int controller_brightness_layout = 2131361804;
        public static final int controller_volume = 2131361809;
        public static final int controller_volume_icon = 2131361808;
        public static final int controller_volume_layout = 2131361807;
        public static final int hint_close = 2131361800;
        public static final int hint_ok = 2131361801;
        public static final int layout_linear = 2131361799;
        public static final int ll_back = 2131361811;
        public static final int loading_pro = 2131361820;
        public static final int loading_text = 2131361821;
        public static final int mywebview = 2131361797;
        public static final int player_back = 2131361812;
        public static final int player_control = 2131361798;
        public static final int player_control_bar = 2131361810;
        public static final int player_load = 2131361818;
        public static final int player_prepairing = 2131361822;
        public static final int player_surface_vlc = 2131361824;
        public static final int player_tv_back = 2131361813;
        public static final int playwebview = 2131361803;
        public static final int rl = 2131361819;
        public static final int srufaceview = 2131361823;
        public static final int textView_1 = 2131361794;
        public static final int textView_2 = 2131361795;
        public static final int textView_3 = 2131361796;
        public static final int tv_name = 2131361814;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int detail_player = 2130903041;
        public static final int hint_dialog = 2130903042;
        public static final int player = 2130903043;
        public static final int player_brightness_volume = 2130903044;
        public static final int player_control = 2130903045;
        public static final int player_loading = 2130903046;
        public static final int player_misc = 2130903047;
        public static final int player_video = 2130903048;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class string {
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165186;
        public static final int loading_text = 2131165187;
        public static final int nulltime = 2131165188;
        public static final int player_back = 2131165189;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int Transparent = 2131230723;
        public static final int player_progressBarStyleVertical = 2131230722;
    }

    public static final class styleable {
        public static final int[] HorizontalListView = {16842976, 16843049, 16843685, 2130771968};
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int[] ProgressBar = {16843039, 16843040, 16843062, 16843063, 16843064, 16843068, 16843071, 16843072};
        public static final int ProgressBar_android_max = 2;
        public static final int ProgressBar_android_maxHeight = 1;
        public static final int ProgressBar_android_maxWidth = 0;
        public static final int ProgressBar_android_minHeight = 7;
        public static final int ProgressBar_android_minWidth = 6;
        public static final int ProgressBar_android_progress = 3;
        public static final int ProgressBar_android_progressDrawable = 5;
        public static final int ProgressBar_android_secondaryProgress = 4;
        public static final int[] SeekBar = {16843074, 16843075};
        public static final int SeekBar_android_thumb = 0;
        public static final int SeekBar_android_thumbOffset = 1;
        public static final int[] Theme = {16842803};
        public static final int Theme_android_disabledAlpha = 0;
    }
}
