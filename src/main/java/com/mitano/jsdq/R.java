package com.mitano.jsdq;

public final class R {
	public static final class anim {
		public static final int accelerate_interpolator = 0x7f040000;
		public static final int decelerate_interpolator = 0x7f040001;
		public static final int push_down_out = 0x7f040002;
		public static final int push_up_in = 0x7f040003;
		public static final int quick_action_below_enter = 0x7f040004;
		public static final int quick_action_below_exit = 0x7f040005;
	}
	public static final class attr {
		public static final int backgroundColor = 0x7f010000;
		public static final int textColor = 0x7f010001;
		public static final int backgroundTransparent = 0x7f010002;
		public static final int focuse = 0x7f010003;
		public static final int city = 0x7f010004;
		public static final int key = 0x7f010005;
		public static final int btText = 0x7f010006;
		public static final int btSelText = 0x7f010007;
		public static final int university = 0x7f010008;
		public static final int src_image = 0x7f010009;
		public static final int src_select = 0x7f01000a;
		public static final int backgroud = 0x7f01000b;
        public static final int onpresspic = 0x7f01000c;
        public static final int layout = 0x7f01000d;
	}
	public static final class color {
		public static final int listDivider = 0x7f050008;
		public static final int primary_text_dark = 0x7f050007;
		public static final int time_text_color = 0x7f050006;
		public static final int lyr_on_color = 0x7f050005;
		public static final int lyr_off_color = 0x7f050004;
		public static final int player_track_color = 0x7f050002;
		public static final int player_artist_color = 0x7f050003;
		public static final int selectmenubg = 0x7f050000;
		public static final int transparent = 0x7f050001;
		public static final int libray_title_color = 0x7f050009;
		public static final int primary_text_light_disable_only = 0x7f05000a;
		public static final int main_bar_title_text_color = 0x7f05000b;
		public static final int main_bar_sub_tilte_text_color = 0x7f05000c;
		public static final int cacheColorHint = 0x7f05000d;
		public static final int integral_text_color = 0x7f05000e;
		public static final int integral_rank_color = 0x7f05000f;
		public static final int list_item_text_color = 0x7f050010;
		public static final int list_item_time_text_color = 0x7f050011;
		public static final int theme_transparent = 0x7f050012;
		public static final int pop_menu_text = 0x7f050013;
		public static final int pop_menu_bar_text = 0x7f050014;
		public static final int pop_menu_bar_clicked_text = 0x7f050015;
		public static final int dialog_title = 0x7f050016;
		public static final int sleep_mode_item_color = 0x7f050017;
		public static final int widget_lyric_text_color = 0x7f050018;
		public static final int red = 0x7f050019;
		public static final int green = 0x7f05001a;
		public static final int blue = 0x7f05001b;
		public static final int yellow = 0x7f05001c;
		public static final int black = 0x7f05001d;
		public static final int white = 0x7f05001e;
		public static final int bg_default_color = 0x7f05001f;
		public static final int bg_pressed_color = 0x7f050020;
		public static final int bg_bar_item_pressed_color = 0x7f050021;
		public static final int bg_transparenc = 0x7f050042;
		public static final int bg_lyr_transparenc = 0x7f050043;
		public static final int custom_color_win_bg = 0x7f05003e;
		public static final int widget4_color_lrctext_bg = 0x7f05003f;
		public static final int mainbar_text_color_default = 0x7f050040;
		public static final int mainbar_text_color_pressed = 0x7f050041;
		public static final int theme_color_11_default = 0x7f05003c;
		public static final int theme_color_11_pressed = 0x7f05003d;
		public static final int theme_color_10_default = 0x7f05003a;
		public static final int theme_color_10_pressed = 0x7f05003b;
		public static final int theme_color_9_default = 0x7f050038;
		public static final int theme_color_9_pressed = 0x7f050039;
		public static final int theme_color_8_default = 0x7f050036;
		public static final int theme_color_8_pressed = 0x7f050037;
		public static final int theme_color_7_default = 0x7f050034;
		public static final int theme_color_7_pressed = 0x7f050035;
		public static final int theme_color_6_default = 0x7f050032;
		public static final int theme_color_6_pressed = 0x7f050033;
		public static final int theme_color_5_default = 0x7f050030;
		public static final int theme_color_5_pressed = 0x7f050031;
		public static final int theme_color_4_default = 0x7f05002e;
		public static final int theme_color_4_pressed = 0x7f05002f;
		public static final int theme_color_3_default = 0x7f05002c;
		public static final int theme_color_3_pressed = 0x7f05002d;
		public static final int theme_color_2_default = 0x7f05002a;
		public static final int theme_color_2_pressed = 0x7f05002b;
		public static final int theme_color_1_default = 0x7f050028;
		public static final int theme_color_1_pressed = 0x7f050029;
		public static final int theme_color_0_default = 0x7f050026;
		public static final int theme_color_0_pressed = 0x7f050027;
		public static final int dialog_title_bar_color = 0x7f050025;
		public static final int scrollbar_handle_color = 0x7f050024;
		public static final int lyr_middle_line_color = 0x7f050023;
		public static final int list_info_color = 0x7f050022;
	}
	public static final class dimen {
		public static final int album_image_border = 0x7f06001e;
		public static final int album_image_height = 0x7f060021;
		public static final int album_image_paddingTop = 0x7f060022;
		public static final int album_image_src_height = 0x7f06001f;
		public static final int album_image_width = 0x7f060020;
		public static final int audio_list_scan_button = 0x7f06002f;
		public static final int avatar_size = 0x7f06000b;
		public static final int channel_list_item_height = 0x7f06000c;
		public static final int custom_color_bar_marginleft = 0x7f06001c;
		public static final int custom_color_bar_margintop = 0x7f06001b;
		public static final int custom_color_dialog_btn_margintop = 0x7f060019;
		public static final int custom_color_dialog_margintop = 0x7f060018;
		public static final int custom_color_dialog_width = 0x7f06001d;
		public static final int custom_color_value_marginleft = 0x7f06001a;
		public static final int custom_color_value_width = 0x7f060017;
		public static final int custom_mixcolor_win_size = 0x7f060016;
		public static final int edittextpaddingLeft = 0x7f060026;
		public static final int itemheight = 0x7f060004;
		public static final int itemimgwidth = 0x7f060005;
		public static final int itemtextsize = 0x7f060003;
		public static final int list_item_height = 0x7f060006;
		public static final int lyr_row_margin = 0x7f06000f;
		public static final int lyr_text_size = 0x7f06000d;
		public static final int lyr_widget_text_size = 0x7f06000e;
		public static final int main_bar_height = 0x7f060007;
		public static final int main_bar_subtitle_text_size = 0x7f06002c;
		public static final int main_bar_title_text_size = 0x7f060027;
		public static final int mainui_bt_height = 0x7f060000;
		public static final int mainui_bt_width = 0x7f060001;
		public static final int maxadheight = 0x7f060002;
		public static final int media_marginbottom_bar_size = 0x7f06000a;
		public static final int playing_bar_albumart_height = 0x7f060009;
		public static final int playing_bar_albumart_width = 0x7f060008;
		public static final int playing_bar_back_text_size = 0x7f060028;
		public static final int playing_progress_bar_height = 0x7f06002d;
		public static final int quickmenu_shadow_horiz = 0x7f060029;
		public static final int quickmenu_shadow_touch = 0x7f06002b;
		public static final int quickmenu_shadow_vert = 0x7f06002a;
		public static final int search_bar_padding_right = 0x7f060010;
		public static final int skin_bg_grid_padding = 0x7f060015;
		public static final int skin_color_grid_padding = 0x7f060014;
		public static final int skin_grid_color_size = 0x7f060013;
		public static final int skin_grid_image_size = 0x7f060012;
		public static final int textMediumSize = 0x7f060025;
		public static final int vol_seekbar_height = 0x7f060011;
		public static final int widget1_avatar_size = 0x7f060024;
		public static final int widget4_avatar_size = 0x7f060023;
		public static final int widget_circle_flowindicator_padding = 0x7f06002e;
	}
	public static final class drawable {
		public static final int a_2 = 0x7f020000;
		public static final int a_3 = 0x7f020001;
		public static final int a_4 = 0x7f020002;
		public static final int a_5 = 0x7f020003;
		public static final int about = 0x7f020004;
		public static final int ad_pic = 0x7f020005;
		public static final int app_ic_arrow = 0x7f020006;
		public static final int askfree = 0x7f020007;
		public static final int bg = 0x7f020008;
		public static final int bg2 = 0x7f020009;
		public static final int bg_back_button_default = 0x7f02000a;
		public static final int bg_back_button_default_26 = 0x7f02000b;
		public static final int bg_back_button_pressed = 0x7f02000c;
		public static final int bg_back_button_pressed_26 = 0x7f02000d;
		public static final int bg_player_topbar = 0x7f02000e;
		public static final int bg_select = 0x7f02000f;
		public static final int bg_snapshot = 0x7f020010;
		public static final int bookimg = 0x7f020011;
		public static final int bookmark = 0x7f020012;
		public static final int bookmark_off = 0x7f020013;
		public static final int bookmark_on = 0x7f020014;
		public static final int bookmark_press = 0x7f020015;
		public static final int bt_bg = 0x7f020016;
		public static final int bt_bg2 = 0x7f020017;
		public static final int bt_bg_normal = 0x7f020018;
		public static final int bt_bg_pressed = 0x7f020019;
		public static final int btn_back = 0x7f02001a;
		public static final int btn_clear_text_button = 0x7f02001b;
		public static final int btn_clear_text_default = 0x7f02001c;
		public static final int btn_clear_text_pressed = 0x7f02001d;
		public static final int btn_playback_close = 0x7f02001e;
		public static final int btn_playback_close_default = 0x7f02001f;
		public static final int btn_playback_close_pressed = 0x7f020020;
		public static final int btn_playback_more = 0x7f020021;
		public static final int btn_playback_more_default = 0x7f020022;
		public static final int btn_playback_more_default_50 = 0x7f020023;
		public static final int btn_playback_more_pressed = 0x7f020024;
		public static final int btn_playback_more_pressed_50 = 0x7f020025;
		public static final int btn_playback_open = 0x7f020026;
		public static final int btn_playback_open_default = 0x7f020027;
		public static final int btn_playback_open_default_30 = 0x7f020028;
		public static final int btn_playback_open_pressed = 0x7f020029;
		public static final int btn_playback_open_pressed_30 = 0x7f02002a;
		public static final int btn_playing_bar_pause_default = 0x7f02002b;
		public static final int btn_playing_bar_pause_pressed = 0x7f02002c;
		public static final int btn_playing_bar_play_default = 0x7f02002d;
		public static final int btn_playing_bar_play_pressed = 0x7f02002e;
		public static final int center_pop_menu_bg = 0x7f02002f;
		public static final int cityitem_bg = 0x7f020030;
		public static final int cleandb = 0x7f020031;
		public static final int gym11 = 0x7f020032;
		public static final int gym12 = 0x7f020033;
		public static final int gym13 = 0x7f020034;
		public static final int gym14 = 0x7f020035;
		public static final int gym21 = 0x7f020036;
		public static final int gym22 = 0x7f020037;
		public static final int gym23 = 0x7f020038;
		public static final int gym24 = 0x7f020039;
		public static final int gym31 = 0x7f02003a;
		public static final int gym32 = 0x7f02003b;
		public static final int gym33 = 0x7f02003c;
		public static final int gym34 = 0x7f02003d;
		public static final int gym41 = 0x7f02003e;
		public static final int gym42 = 0x7f02003f;
		public static final int gym43 = 0x7f020040;
		public static final int gym44 = 0x7f020041;
		public static final int gym51 = 0x7f020042;
		public static final int gym52 = 0x7f020043;
		public static final int gym53 = 0x7f020044;
		public static final int gym54 = 0x7f020045;
		public static final int gym61 = 0x7f020046;
		public static final int gym62 = 0x7f020047;
		public static final int gym63 = 0x7f020048;
		public static final int gym64 = 0x7f020049;
		public static final int gym71 = 0x7f02004a;
		public static final int gym72 = 0x7f02004b;
		public static final int gym73 = 0x7f02004c;
		public static final int gym74 = 0x7f02004d;
		public static final int gym81 = 0x7f02004e;
		public static final int gym82 = 0x7f02004f;
		public static final int gym_pic1_11 = 0x7f020050;
		public static final int gym_pic1_12 = 0x7f020051;
		public static final int gym_pic1_21 = 0x7f020052;
		public static final int gym_pic1_22 = 0x7f020053;
		public static final int gym_pic1_31 = 0x7f020054;
		public static final int gym_pic1_32 = 0x7f020055;
		public static final int gym_pic1_41 = 0x7f020056;
		public static final int gym_pic1_42 = 0x7f020057;
		public static final int gym_pic2_11 = 0x7f020058;
		public static final int gym_pic2_12 = 0x7f020059;
		public static final int gym_pic2_21 = 0x7f02005a;
		public static final int gym_pic2_22 = 0x7f02005b;
		public static final int gym_pic2_31 = 0x7f02005c;
		public static final int gym_pic2_32 = 0x7f02005d;
		public static final int gym_pic2_41 = 0x7f02005e;
		public static final int gym_pic2_42 = 0x7f02005f;
		public static final int gym_pic3_11 = 0x7f020060;
		public static final int gym_pic3_12 = 0x7f020061;
		public static final int gym_pic3_21 = 0x7f020062;
		public static final int gym_pic3_22 = 0x7f020063;
		public static final int gym_pic3_31 = 0x7f020064;
		public static final int gym_pic3_32 = 0x7f020065;
		public static final int gym_pic3_41 = 0x7f020066;
		public static final int gym_pic3_42 = 0x7f020067;
		public static final int gym_pic4_11 = 0x7f020068;
		public static final int gym_pic4_12 = 0x7f020069;
		public static final int gym_pic4_21 = 0x7f02006a;
		public static final int gym_pic4_22 = 0x7f02006b;
		public static final int gym_pic4_31 = 0x7f02006c;
		public static final int gym_pic4_32 = 0x7f02006d;
		public static final int gym_pic4_41 = 0x7f02006e;
		public static final int gym_pic4_42 = 0x7f02006f;
		public static final int gym_pic5_11 = 0x7f020070;
		public static final int gym_pic5_12 = 0x7f020071;
		public static final int gym_pic5_21 = 0x7f020072;
		public static final int gym_pic5_22 = 0x7f020073;
		public static final int gym_pic5_31 = 0x7f020074;
		public static final int gym_pic5_32 = 0x7f020075;
		public static final int gym_pic5_41 = 0x7f020076;
		public static final int gym_pic5_42 = 0x7f020077;
		public static final int gym_pic6_11 = 0x7f020078;
		public static final int gym_pic6_12 = 0x7f020079;
		public static final int gym_pic6_21 = 0x7f02007a;
		public static final int gym_pic6_22 = 0x7f02007b;
		public static final int gym_pic6_31 = 0x7f02007c;
		public static final int gym_pic6_32 = 0x7f02007d;
		public static final int gym_pic6_41 = 0x7f02007e;
		public static final int gym_pic6_42 = 0x7f02007f;
		public static final int gym_pic7_11 = 0x7f020080;
		public static final int gym_pic7_12 = 0x7f020081;
		public static final int gym_pic7_21 = 0x7f020082;
		public static final int gym_pic7_22 = 0x7f020083;
		public static final int gym_pic7_31 = 0x7f020084;
		public static final int gym_pic7_32 = 0x7f020085;
		public static final int gym_pic7_41 = 0x7f020086;
		public static final int gym_pic7_42 = 0x7f020087;
		public static final int gym_pic8_11 = 0x7f020088;
		public static final int gym_pic8_12 = 0x7f020089;
		public static final int gym_pic8_21 = 0x7f02008a;
		public static final int gym_pic8_22 = 0x7f02008b;
		public static final int ic_context_dialog = 0x7f02008c;
		public static final int ic_menu_setting = 0x7f02008d;
		public static final int icon = 0x7f02008e;
		public static final int item_bg = 0x7f02008f;
		public static final int item_pressed = 0x7f020090;
		public static final int item_pressed1 = 0x7f020091;
		public static final int item_unselected = 0x7f020092;
		public static final int itembk = 0x7f020093;
		public static final int jinbi = 0x7f020094;
		public static final int list_press = 0x7f020095;
		public static final int list_selector_background = 0x7f020096;
		public static final int list_selector_bg = 0x7f020097;
		public static final int list_selector_default = 0x7f020098;
		public static final int list_selector_pressed = 0x7f020099;
		public static final int listview_divider = 0x7f02009a;
		public static final int localsearch_button_default = 0x7f02009b;
		public static final int localsearch_button_pressed = 0x7f02009c;
		public static final int localsearch_editor_bg_default = 0x7f02009d;
		public static final int localsearch_editor_bg_pressed = 0x7f02009e;
		public static final int localsearch_editor_text = 0x7f02009f;
		public static final int localsearch_search_btn = 0x7f0200a0;
		public static final int mainbg = 0x7f0200a1;
		public static final int mainbk = 0x7f0200a2;
		public static final int menu_bkg = 0x7f0200a3;
		public static final int menu_itembg_focused = 0x7f0200a4;
		public static final int more_bg = 0x7f0200a5;
		public static final int myapp = 0x7f0200a6;
		public static final int next = 0x7f0200a7;
		public static final int next1 = 0x7f0200a8;
		public static final int off = 0x7f0200a9;
		public static final int on = 0x7f0200aa;
		public static final int onoff_bg = 0x7f0200ab;
		public static final int pagebt = 0x7f0200ac;
		public static final int pic_part1 = 0x7f0200ad;
		public static final int pic_part2 = 0x7f0200ae;
		public static final int pic_part3 = 0x7f0200af;
		public static final int pic_part4 = 0x7f0200b0;
		public static final int pic_part5 = 0x7f0200b1;
		public static final int pic_part6 = 0x7f0200b2;
		public static final int pic_part7 = 0x7f0200b3;
		public static final int pic_part8 = 0x7f0200b4;
		public static final int plan1_1 = 0x7f0200b5;
		public static final int plan1_2 = 0x7f0200b6;
		public static final int plan1_246 = 0x7f0200b7;
		public static final int plan1_3 = 0x7f0200b8;
		public static final int plan2_1 = 0x7f0200b9;
		public static final int plan2_2 = 0x7f0200ba;
		public static final int plan2_3 = 0x7f0200bb;
		public static final int plan2_4 = 0x7f0200bc;
		public static final int plan3_1 = 0x7f0200bd;
		public static final int plan3_2 = 0x7f0200be;
		public static final int plan3_3 = 0x7f0200bf;
		public static final int plan3_4 = 0x7f0200c0;
		public static final int plan3_5 = 0x7f0200c1;
		public static final int plan3_6 = 0x7f0200c2;
		public static final int plan4_1 = 0x7f0200c3;
		public static final int plan4_2 = 0x7f0200c4;
		public static final int plan4_3 = 0x7f0200c5;
		public static final int plan4_4 = 0x7f0200c6;
		public static final int plan4_5 = 0x7f0200c7;
		public static final int plan4_6 = 0x7f0200c8;
		public static final int play_normal = 0x7f0200c9;
		public static final int playback_seekbar_style = 0x7f0200ca;
		public static final int playback_seekbar_style2 = 0x7f0200cb;
		public static final int playback_seekbar_thumb = 0x7f0200cc;
		public static final int playing_bar_pause_button = 0x7f0200cd;
		public static final int playing_bar_play_button = 0x7f0200ce;
		public static final int pop_menu_bg = 0x7f0200cf;
		public static final int press = 0x7f0200d0;
		public static final int pressed = 0x7f0200d1;
		public static final int progress_dot_default = 0x7f0200d2;
		public static final int progress_dot_pressed = 0x7f0200d3;
		public static final int push = 0x7f0200d4;
		public static final int quit = 0x7f0200d5;
		public static final int repeat50 = 0x7f0200d6;
		public static final int seek_bar_bg = 0x7f0200d7;
		public static final int seekbar_style = 0x7f0200d8;
		public static final int selectbt_bg = 0x7f0200d9;
		public static final int selectpkg = 0x7f0200da;
		public static final int setting = 0x7f0200db;
		public static final int tips = 0x7f0200dc;
		public static final int title_bg = 0x7f0200dd;
		public static final int titlebar_bg1 = 0x7f0200de;
		public static final int titlebar_bg2 = 0x7f0200df;
		public static final int to_black = 0x7f0200e0;
		public static final int toolbar_bk = 0x7f0200e1;
		public static final int toolbar_menu_item = 0x7f0200e2;
		public static final int transfer = 0x7f0200e3;
		public static final int tv_bg = 0x7f0200e4;
		public static final int unpress = 0x7f0200e5;
		public static final int update = 0x7f0200e6;
		public static final int uyun_detail_bg = 0x7f0200e7;
		public static final int video11 = 0x7f0200e8;
		public static final int video12 = 0x7f0200e9;
		public static final int video13 = 0x7f0200ea;
		public static final int video14 = 0x7f0200eb;
		public static final int video21 = 0x7f0200ec;
		public static final int video22 = 0x7f0200ed;
		public static final int video23 = 0x7f0200ee;
		public static final int video24 = 0x7f0200ef;
		public static final int video31 = 0x7f0200f0;
		public static final int video32 = 0x7f0200f1;
		public static final int video33 = 0x7f0200f2;
		public static final int video34 = 0x7f0200f3;
		public static final int video41 = 0x7f0200f4;
		public static final int video42 = 0x7f0200f5;
		public static final int video43 = 0x7f0200f6;
		public static final int video44 = 0x7f0200f7;
		public static final int video51 = 0x7f0200f8;
		public static final int video52 = 0x7f0200f9;
		public static final int video53 = 0x7f0200fa;
		public static final int video54 = 0x7f0200fb;
		public static final int video61 = 0x7f0200fc;
		public static final int video62 = 0x7f0200fd;
		public static final int video63 = 0x7f0200fe;
		public static final int video64 = 0x7f0200ff;
		public static final int video71 = 0x7f020100;
		public static final int video72 = 0x7f020101;
		public static final int video73 = 0x7f020102;
		public static final int video74 = 0x7f020103;
		public static final int video81 = 0x7f020104;
		public static final int video82 = 0x7f020105;
		public static final int videoplay_progress_thumb_normal = 0x7f020106;
		public static final int volume_mute = 0x7f020107;
		public static final int volume_sound = 0x7f020108;
		public static final int webviewbg = 0x7f020109;
		public static final int webviewbg00 = 0x7f02010a;
		public static final int widget4_bg = 0x7f02010b;
		public static final int widget4_next_btn = 0x7f02010c;
		public static final int widget4_next_default = 0x7f02010d;
		public static final int widget4_next_default_30 = 0x7f02010e;
		public static final int widget4_next_pressed = 0x7f02010f;
		public static final int widget4_next_pressed_30 = 0x7f020110;
		public static final int widget4_play_default = 0x7f020111;
		public static final int widget4_play_pressed = 0x7f020112;
		public static final int widget4_prev_btn = 0x7f020113;
		public static final int widget4_prev_default = 0x7f020114;
		public static final int widget4_prev_default_30 = 0x7f020115;
		public static final int widget4_prev_pressed = 0x7f020116;
		public static final int widget4_prev_pressed_30 = 0x7f020117;
	}
	public static final class id {
		public static final int CheckBox01=0x7f090085;
		public static final int Gallery01=0x7f09002b;
		public static final int ImageView01=0x7f09004b;
		public static final int ImageView02=0x7f09004e;
		public static final int ImageView03=0x7f090050;
		public static final int LinearLayout01=0x7f090042;
		public static final int ProgressBar01=0x7f090084;
		public static final int RelativeLayout01=0x7f090043;
		public static final int RelativeLayout02=0x7f09006d;
		public static final int TextView01=0x7f090045;
		public static final int TextView02=0x7f090044;
		public static final int adView=0x7f090037;
		public static final int ad_container=0x7f090077;
		public static final int aditem=0x7f090000;
		public static final int adview=0x7f090058;
		public static final int appwidget4_currenttime=0x7f090010;
		public static final int appwidget4_frameLayout=0x7f090019;
		public static final int appwidget4_linearLayout1=0x7f09000d;
		public static final int appwidget4_music_name_txt=0x7f09000e;
		public static final int appwidget4_next=0x7f090017;
		public static final int appwidget4_play_mode=0x7f09000f;
		public static final int appwidget4_play_toggle=0x7f090016;
		public static final int appwidget4_prev=0x7f090015;
		public static final int appwidget4_progressBar=0x7f090013;
		public static final int appwidget4_relativeLayout=0x7f090014;
		public static final int appwidget4_totaltime=0x7f090012;
		public static final int askfree=0x7f09005e;
		public static final int audiocontrolbar=0x7f09003b;
		public static final int back=0x7f090018;
		public static final int book_name=0x7f090039;
		public static final int bottom=0x7f09001e;
		public static final int bt=0x7f090021;
		public static final int btImage=0x7f09001f;
		public static final int btText=0x7f090020;
		public static final int btadview=0x7f09005d;
		public static final int btappoffer=0x7f09000c;
		public static final int btleft=0x7f090030;
		public static final int btlocalbook=0x7f090059;
		public static final int btmore=0x7f090063;
		public static final int btnetbook=0x7f090064;
		public static final int btplaylist=0x7f09006f;
		public static final int btright=0x7f090031;
		public static final int btsearch=0x7f090070;
		public static final int button1=0x7f090005;
		public static final int button2=0x7f090002;
		public static final int button3=0x7f090003;
		public static final int button4=0x7f090004;
		public static final int button5=0x7f090006;
		public static final int consume=0x7f09007b;
		public static final int content=0x7f09003a;
		public static final int contextmenu=0x7f09003e;
		public static final int contra_open=0x7f090032;
		public static final int contralbar=0x7f09002a;
		public static final int contraol_next=0x7f090035;
		public static final int control_play_toggle=0x7f090034;
		public static final int control_prev=0x7f090033;
		public static final int control_seekbar=0x7f09002e;
		public static final int cover=0x7f09001a;
		public static final int curpage=0x7f09002d;
		public static final int demo=0x7f09001d;
		public static final int detail=0x7f09001c;
		public static final int download_icon=0x7f090007;
		public static final int download_name=0x7f090008;
		public static final int freecity=0x7f09007c;
		public static final int get_balance=0x7f090079;
		public static final int header=0x7f090053;
		public static final int imageView1=0x7f090022;
		public static final int layout_bg=0x7f090052;
		public static final int linearLayout1=0x7f090001;
		public static final int linearLayout2=0x7f09005b;
		public static final int linearLayout3=0x7f09005c;
		public static final int linearLayout4=0x7f09007d;
		public static final int linearLayout5=0x7f09007e;
		public static final int linearLayout6=0x7f09007f;
		public static final int linearLayout7=0x7f090080;
		public static final int listView1=0x7f090040;
		public static final int listView2=0x7f090046;
		public static final int listView3=0x7f090047;
		public static final int listView4=0x7f090048;
		public static final int listView5=0x7f090049;
		public static final int listView6=0x7f09004a;
		public static final int load=0x7f090081;
		public static final int local=0x7f090071;
		public static final int local_search_edt=0x7f090054;
		public static final int local_search_tv_empty=0x7f090057;
		public static final int localsearch=0x7f09003f;
		public static final int make_money=0x7f09007a;
		public static final int net=0x7f090061;
		public static final int nex=0x7f09006c;
		public static final int next=0x7f090082;
		public static final int nextpage=0x7f09006b;
		public static final int notification2=0x7f090067;
		public static final int notification_icon=0x7f090065;
		public static final int notification_name=0x7f090068;
		public static final int notification_title=0x7f090066;
		public static final int playingtext=0x7f090038;
		public static final int playingtext1=0x7f090026;
		public static final int playlist=0x7f090060;
		public static final int playtime=0x7f090028;
		public static final int pre=0x7f09006a;
		public static final int prepage=0x7f090069;
		public static final int progressBar=0x7f090051;
		public static final int relativeLayout1=0x7f09004d;
		public static final int relativeLayout2=0x7f09004f;
		public static final int root=0x7f090024;
		public static final int scrollView1=0x7f09005a;
		public static final int seachlist=0x7f090075;
		public static final int search=0x7f090062;
		public static final int search_button=0x7f090055;
		public static final int search_clear_button=0x7f090056;
		public static final int searchcontent=0x7f090074;
		public static final int seek=0x7f090076;
		public static final int seekgroup=0x7f09002c;
		public static final int setting=0x7f09005f;
		public static final int show_msg=0x7f090078;
		public static final int surface_view=0x7f090087;
		public static final int text=0x7f090041;
		public static final int textOverImage=0x7f09006e;
		public static final int textView1=0x7f090023;
		public static final int textView2=0x7f090088;
		public static final int textView3=0x7f090089;
		public static final int textView4=0x7f09008a;
		public static final int textView5=0x7f09008b;
		public static final int title=0x7f09001b;
		public static final int titlebar=0x7f090025;
		public static final int titletext=0x7f090027;
		public static final int toolbar=0x7f090029;
		public static final int topadView=0x7f090036;
		public static final int totalpage=0x7f09002f;
		public static final int txt=0x7f090073;
		public static final int txtsearch=0x7f090072;
		public static final int update_notification_progressbar=0x7f09000b;
		public static final int update_notification_progressblock=0x7f09000a;
		public static final int update_notification_progresstext=0x7f090009;
		public static final int verinfo=0x7f09004c;
		public static final int video=0x7f090086;
		public static final int vol_image_left=0x7f09003c;
		public static final int vol_image_right=0x7f09003d;
		public static final int vol_seekbar=0x7f090011;
		public static final int webView1=0x7f090083;
	}
	public static final class layout {
		public static final int aditem=0x7f030000;
		public static final int analyze=0x7f030001;
		public static final int app_download_notification=0x7f030002;
		public static final int appoffer=0x7f030003;
		public static final int appwidget_layout4=0x7f030004;
		public static final int appwidget_layout41=0x7f030005;
		public static final int bookitem=0x7f030006;
		public static final int bt=0x7f030007;
		public static final int btitem=0x7f030008;
		public static final int chapterreader=0x7f030009;
		public static final int chapterreader2=0x7f03000a;
		public static final int choosebg=0x7f03000b;
		public static final int cityitem=0x7f03000c;
		public static final int cityitem2=0x7f03000d;
		public static final int download=0x7f03000e;
		public static final int listitem=0x7f03000f;
		public static final int listitem2=0x7f030010;
		public static final int listitem3=0x7f030011;
		public static final int local_search=0x7f030012;
		public static final int localadview=0x7f030013;
		public static final int localadview2=0x7f030014;
		public static final int localbook=0x7f030015;
		public static final int main=0x7f030016;
		public static final int mainactivity=0x7f030017;
		public static final int more=0x7f030018;
		public static final int netbook=0x7f030019;
		public static final int netbookview=0x7f03001a;
		public static final int notification=0x7f03001b;
		public static final int pagebuttom=0x7f03001c;
		public static final int playitem=0x7f03001d;
		public static final int playlist=0x7f03001e;
		public static final int replayitem=0x7f03001f;
		public static final int search=0x7f030020;
		public static final int searchbuttom=0x7f030021;
		public static final int searchview=0x7f030022;
		public static final int secondshot=0x7f030023;
		public static final int selectvideo=0x7f030024;
		public static final int seting=0x7f030025;
		public static final int settingitem=0x7f030026;
		public static final int showapplayout=0x7f030027;
		public static final int showapplayout2=0x7f030028;
		public static final int test=0x7f030029;
		public static final int test1=0x7f03002a;
		public static final int titleitem=0x7f03002b;
		public static final int toolbaritem=0x7f03002c;
		public static final int toolbaritem2=0x7f03002d;
		public static final int txt_search=0x7f03002e;
		public static final int txtbook=0x7f03002f;
		public static final int txtreadview=0x7f030030;
		public static final int update=0x7f030031;
		public static final int volume_progress_bar=0x7f030032;
		public static final int zgpftitle=0x7f030033;
		public static final int zgpftitle1=0x7f030034;
	}
	public static final class string {
		public static final int addbookmark=0x7f070004;
		public static final int app_name=0x7f070010;
		public static final int appoffer=0x7f070016;
		public static final int appwidget_txt_display_name=0x7f070028;
		public static final int askfree=0x7f070003;
		public static final int autoplay=0x7f070021;
		public static final int autorecord=0x7f070018;
		public static final int autostop=0x7f070020;
		public static final int back=0x7f070023;
		public static final int browserrecord=0x7f07001a;
		public static final int cityvideo=0x7f07001b;
		public static final int hdvideo=0x7f070014;
		public static final int hello=0x7f07000f;
		public static final int keepon=0x7f070001;
		public static final int ldvideo=0x7f070015;
		public static final int localbook=0x7f070025;
		public static final int localsearch=0x7f070006;
		public static final int loopfav=0x7f070005;
		public static final int more=0x7f070013;
		public static final int netbook=0x7f070026;
		public static final int nextpage=0x7f07000a;
		public static final int pause=0x7f070012;
		public static final int play=0x7f070011;
		public static final int playlist=0x7f070024;
		public static final int pop_menu_search_local=0x7f070008;
		public static final int prepage=0x7f07000b;
		public static final int quit=0x7f070022;
		public static final int recordmode=0x7f070017;
		public static final int replay=0x7f07001e;
		public static final int saverecord=0x7f07001f;
		public static final int search=0x7f070009;
		public static final int secondshot=0x7f070019;
		public static final int selectsoundman=0x7f07000c;
		public static final int setbg=0x7f070000;
		public static final int setting=0x7f070027;
		public static final int soundspeed=0x7f07000d;
		public static final int startrecord=0x7f07001c;
		public static final int stoprecord=0x7f07001d;
		public static final int textsize=0x7f070002;
		public static final int txtbook=0x7f07000e;
		public static final int txtsearch=0x7f070007;
	}
	public static final class style {
		public static final int Theme_MenuDialog=0x7f080002;
		public static final int White=0x7f080000;
		public static final int Widget_ListView=0x7f080001;
	}
	public static final class styleable {
		/** Attributes that can be used with a MyAttr.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyAttr_backgroud com.mitano.jsdq:backgroud}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_btSelText com.mitano.jsdq:btSelText}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_btText com.mitano.jsdq:btText}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_city com.mitano.jsdq:city}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_focuse com.mitano.jsdq:focuse}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_key com.mitano.jsdq:key}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_layout com.mitano.jsdq:layout}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_onpresspic com.mitano.jsdq:onpresspic}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_src_image com.mitano.jsdq:src_image}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_src_select com.mitano.jsdq:src_select}</code></td><td></td></tr>
           <tr><td><code>{@link #MyAttr_university com.mitano.jsdq:university}</code></td><td></td></tr>
           </table>
           @see #MyAttr_backgroud
         */
        public static final int[] MyAttr = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#backgroud}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:backgroud
        */
        public static final int MyAttr_backgroud = 8;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#city}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:city
        */
        public static final int MyAttr_city = 1;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#focuse}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:focuse
        */
        public static final int MyAttr_focuse = 0;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#key}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:key
        */
        public static final int MyAttr_key = 2;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#onpresspic}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:onpresspic
        */
        public static final int MyAttr_onpresspic = 9;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#src_image}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:src_image
        */
        public static final int MyAttr_src_image = 6;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#src_select}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:src_select
        */
        public static final int MyAttr_src_select = 7;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#university}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:university
        */
        public static final int MyAttr_university = 5;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#btSelText}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:btSelText
        */
        public static final int MyAttr_btSelText = 4;
        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#btText}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:btText
        */
        public static final int MyAttr_btText = 3;

        /**
          <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#layout}
          attribute's value can be found in the {@link #MyAttr} array.
          @attr name com.mitano.jsdq:layout
        */
        public static final int MyAttr_layout = 10;
		/** Attributes that can be used with a net_youmi_android_AdView.
		   <p>Includes the following attributes:</p>
		   <table>
		   <colgroup align="left" />
		   <colgroup align="left" />
		   <tr><th>Attribute</th><th>Description</th></tr>
		   <tr><td><code>{@link #net_youmi_android_AdView_backgroundColor com.mitano.jsdq:backgroundColor}</code></td><td></td></tr>
		   <tr><td><code>{@link #net_youmi_android_AdView_backgroundTransparent com.mitano.jsdq:backgroundTransparent}</code></td><td></td></tr>
		   <tr><td><code>{@link #net_youmi_android_AdView_textColor com.mitano.jsdq:textColor}</code></td><td></td></tr>
		   </table>
		   @see #net_youmi_android_AdView_backgroundColor
		   @see #net_youmi_android_AdView_backgroundTransparent
		   @see #net_youmi_android_AdView_textColor
		 */
		public static final int[] net_youmi_android_AdView = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/**
		  <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#backgroundColor}
		  attribute's value can be found in the {@link #net_youmi_android_AdView} array.
		  @attr name com.mitano.jsdq:backgroundColor
		*/
		public static final int net_youmi_android_AdView_backgroundColor = 0;
		/**
		  <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#backgroundTransparent}
		  attribute's value can be found in the {@link #net_youmi_android_AdView} array.
		  @attr name com.mitano.jsdq:backgroundTransparent
		*/
		public static final int net_youmi_android_AdView_backgroundTransparent = 2;
		/**
		  <p>This symbol is the offset where the {@link com.mitano.jsdq.R.attr#textColor}
		  attribute's value can be found in the {@link #net_youmi_android_AdView} array.
		  @attr name com.mitano.jsdq:textColor
		*/
		public static final int net_youmi_android_AdView_textColor = 1;
	};
}
