package com.umeng.socialize.core;

/**
 * 运行时 R 的内容
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static int umeng_socialize_back_icon = 2131231351;
        public static int umeng_socialize_btn_bg = 2131231352;
        public static int umeng_socialize_copy = 2131231353;
        public static int umeng_socialize_copyurl = 2131231354;
        public static int umeng_socialize_delete = 2131231355;
        public static int umeng_socialize_edit_bg = 2131231356;
        public static int umeng_socialize_menu_default = 2131231358;
        public static int umeng_socialize_more = 2131231359;
        public static int umeng_socialize_share_music = 2131231362;
        public static int umeng_socialize_share_video = 2131231363;
        public static int umeng_socialize_share_web = 2131231364;

        private drawable() {
        }
    }

    public static final class id {
        public static int root = 2131297142;
        public static int socialize_image_view = 2131297216;
        public static int socialize_text_view = 2131297217;
        public static int umeng_back = 2131297459;
        public static int umeng_del = 2131297460;
        public static int umeng_image_edge = 2131297461;
        public static int umeng_share_btn = 2131297462;
        public static int umeng_share_icon = 2131297463;
        public static int umeng_socialize_follow = 2131297464;
        public static int umeng_socialize_follow_check = 2131297465;
        public static int umeng_socialize_share_bottom_area = 2131297466;
        public static int umeng_socialize_share_edittext = 2131297467;
        public static int umeng_socialize_share_titlebar = 2131297468;
        public static int umeng_socialize_share_word_num = 2131297469;
        public static int umeng_socialize_titlebar = 2131297470;
        public static int umeng_title = 2131297471;
        public static int umeng_web_title = 2131297472;
        public static int webView = 2131297510;
        public static int progress_bar_parent = 2131297070;

        private id() {
        }

    }

    public static final class layout {
        public static int socialize_share_menu_item = 2131493052;
        public static int umeng_socialize_oauth_dialog = 2131493194;
        public static int umeng_socialize_share = 2131493195;

        private layout() {
        }
    }

    public static final class string {
        public static int umeng_socialize_sharetodouban = 2131886838;
        public static int umeng_socialize_sharetolinkin = 2131886839;
        public static int umeng_socialize_sharetorenren = 2131886840;
        public static int umeng_socialize_sharetosina = 2131886841;
        public static int umeng_socialize_sharetotencent = 2131886842;
        public static int umeng_socialize_sharetotwitter = 2131886843;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_UMDefault = 2131952388;
        public static int umeng_socialize_popup_dialog = 2131953211;

        private style() {
        }

    }
}
