package com.quarorex.member;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int bg_mine = 0x7f080081;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_left = 0x7f0900b3;
        public static int btn_right = 0x7f0900c0;
        public static int iv_member_avatar = 0x7f090205;
        public static int iv_mine_avatar = 0x7f090206;
        public static int iv_mine_setting = 0x7f090207;
        public static int iv_mine_share = 0x7f090208;
        public static int iv_para_avatar = 0x7f090210;
        public static int layout = 0x7f090236;
        public static int layout_about = 0x7f090237;
        public static int layout_agreement_privacy = 0x7f090239;
        public static int layout_agreement_service = 0x7f09023a;
        public static int layout_cancel = 0x7f09023c;
        public static int layout_logout = 0x7f09024b;
        public static int layout_save = 0x7f090255;
        public static int layout_share_friends = 0x7f090256;
        public static int layout_share_save = 0x7f090257;
        public static int layout_share_wechat = 0x7f090258;
        public static int layout_third_sdk = 0x7f09025a;
        public static int ll_relation = 0x7f090274;
        public static int rl_mine_ai = 0x7f090370;
        public static int rl_mine_info = 0x7f090371;
        public static int rl_para_info = 0x7f090372;
        public static int smart_refresh_layout = 0x7f0903bb;
        public static int title_text_view = 0x7f090426;
        public static int tv_friend_del = 0x7f090468;
        public static int tv_has_new_version = 0x7f09046a;
        public static int tv_member_company = 0x7f090474;
        public static int tv_member_job = 0x7f090475;
        public static int tv_member_level = 0x7f090476;
        public static int tv_member_nickname = 0x7f090477;
        public static int tv_mine_ai_progress = 0x7f090478;
        public static int tv_mine_info_progress = 0x7f090479;
        public static int tv_mine_kefu = 0x7f09047a;
        public static int tv_mine_nickname = 0x7f09047b;
        public static int tv_mine_tag_progress = 0x7f09047c;
        public static int tv_para_nickname = 0x7f09048a;
        public static int tv_relation = 0x7f090491;
        public static int tv_relation_hint = 0x7f090492;
        public static int tv_version = 0x7f0904ad;
        public static int view_div = 0x7f0904d7;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 0x7f0c001d;
        public static int activity_feedback = 0x7f0c0021;
        public static int activity_member_info = 0x7f0c0028;
        public static int activity_setting = 0x7f0c002b;
        public static int activity_share = 0x7f0c002c;
        public static int dialog_bottom_sheet = 0x7f0c0046;
        public static int fragment_mine = 0x7f0c0058;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_feedback_hint = 0x7f0f0018;
        public static int ic_feedback_kefu = 0x7f0f0019;
        public static int ic_feedbak_download = 0x7f0f001a;
        public static int ic_has_new_version = 0x7f0f001c;
        public static int ic_logo = 0x7f0f002a;
        public static int ic_mine_ai = 0x7f0f002b;
        public static int ic_mine_info = 0x7f0f002c;
        public static int ic_mine_nickname_edit = 0x7f0f002d;
        public static int ic_mine_setting = 0x7f0f002e;
        public static int ic_mine_share = 0x7f0f002f;
        public static int ic_mine_tag = 0x7f0f0030;
        public static int ic_setting_about = 0x7f0f0073;
        public static int ic_setting_agreement_privacy = 0x7f0f0074;
        public static int ic_setting_agreement_sdk = 0x7f0f0075;
        public static int ic_setting_agreement_user = 0x7f0f0076;
        public static int ic_setting_cancel = 0x7f0f0077;
        public static int ic_setting_feedback = 0x7f0f0078;
        public static int ic_setting_hint = 0x7f0f0079;
        public static int ic_setting_logout = 0x7f0f007a;
        public static int ic_share = 0x7f0f007b;
        public static int ic_share_friends = 0x7f0f007c;
        public static int ic_share_svae = 0x7f0f007d;
        public static int ic_share_wechat = 0x7f0f007e;

        private mipmap() {
        }
    }
}
