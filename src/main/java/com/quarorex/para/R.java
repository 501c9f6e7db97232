package com.quarorex.para;

public final class R {
    private R() {}

    public static final class layout {
        public static int dialog_para_loading = 2131492939;
        public static int vh_para_relation = 2131493209;
        public static int acitivity_para_relation = 2131492892;
        public static int fragment_para = 2131492953;
        public static int activity_para_init = 2131492906;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_relation_title2 = 2131689579;
        public static int ic_para_loading = 2131689569;
        public static int ic_relation_menu_open = 2131689576;
        public static int ic_init_star = 2131689504;
        public static int ic_relation_menu_close = 2131689575;
        public static int ic_relation_title1 = 2131689578;
        public static int ic_para_member_bg = 2131689571;
        public static int ic_chat_text = 2131689484;
        public static int ic_chat_voice = 2131689485;
        public static int ic_init_selcet = 2131689503;
        public static int ic_init_unselect = 2131689505;
        public static int ic_para_diary = 2131689567;
        public static int ic_para_diary_update = 2131689568;
        public static int ic_para_loading_star = 2131689570;
        public static int ic_para_share = 2131689574;
        public static int ic_relation_title4 = 2131689580;
        public static int ic_relation_title5 = 2131689581;
        public static int ic_relation_title6 = 2131689582;
        public static int ic_relation_title7 = 2131689583;
        public static int ic_relation_title8 = 2131689584;

        private mipmap() {}
    }

    public static final class drawable {
        public static int progress_bar_gradient_init = 2131231054;
        public static int progress_bar_background_init = 2131231052;
        public static int progress_bar_style_init = 2131231056;
        public static int progress_bar_background = 2131231051;
        public static int progress_bar_gradient = 2131231053;
        public static int progress_bar_style = 2131231055;

        private drawable() {}
    }

    public static final class string {
        public static int hello_ai = 2131886290;

        private string() {}
    }

    public static final class id {
        public static int layout = 2131296822;
        public static int div_init2 = 2131296539;
        public static int div_init1 = 2131296538;
        public static int layout_init1 = 2131296836;
        public static int personality_j = 2131297053;
        public static int personality_i = 2131297052;
        public static int et_relation = 2131296607;
        public static int rb_relation_friend = 2131297101;
        public static int rb_relation_ai = 2131297100;
        public static int et_para_nickname = 2131296605;
        public static int div_init3 = 2131296540;
        public static int btn_relation_next = 2131296447;
        public static int personality_f = 2131297051;
        public static int rg_sex = 2131297123;
        public static int rg_personality_2 = 2131297119;
        public static int rb_sex_girl = 2131297105;
        public static int btn_personality_skip = 2131296445;
        public static int personality_p = 2131297055;
        public static int progress_bar = 2131297069;
        public static int rg_relation = 2131297122;
        public static int rb_sex_boy = 2131297104;
        public static int smart_refresh_layout = 2131297211;
        public static int layout_para_msg = 2131296851;
        public static int tv_para_last_message = 2131297416;
        public static int btn_sex_next = 2131296452;
        public static int iv_para_avatar_msg = 2131296785;
        public static int tv_para_level = 2131297417;
        public static int iv_init3 = 2131296771;
        public static int layout_input = 2131296841;
        public static int personality_n = 2131297054;
        public static int layout_init4 = 2131296839;
        public static int personality_s = 2131297056;
        public static int iv_init1 = 2131296769;
        public static int rb_relation_lover = 2131297102;
        public static int rv_relation1 = 2131297162;
        public static int ll_relation4 = 2131296888;
        public static int iv_para_figure = 2131296789;
        public static int iv_para_diary_update = 2131296788;
        public static int rv_relation4 = 2131297165;
        public static int tv_para_nickname = 2131297418;
        public static int iv_relation_menu5 = 2131296800;
        public static int iv_para_diary = 2131296787;
        public static int rv_relation7 = 2131297168;
        public static int layout_init_finish = 2131296840;
        public static int iv_para_share = 2131296790;
        public static int iv_init2 = 2131296770;
        public static int rv_relation3 = 2131297164;
        public static int ll_relation2 = 2131296886;
        public static int rg_personality_3 = 2131297120;
        public static int layout_init2 = 2131296837;
        public static int tv_para_nickname_msg = 2131297419;
        public static int iv_relation_menu8 = 2131296803;
        public static int iv_para_avatar = 2131296784;
        public static int layout_para = 2131296850;
        public static int ll_relation8 = 2131296892;
        public static int iv_relation_menu4 = 2131296799;
        public static int ll_relation5 = 2131296889;
        public static int iv_init4 = 2131296772;
        public static int layout_init3 = 2131296838;
        public static int ll_relation7 = 2131296891;
        public static int ll_relation6 = 2131296890;
        public static int iv_relation_menu2 = 2131296797;
        public static int iv_relation_menu7 = 2131296802;
        public static int personality_e = 2131297050;
        public static int btn_personality_next = 2131296444;
        public static int rv_relation2 = 2131297163;
        public static int pb_para_level = 2131297046;
        public static int rv_relation6 = 2131297167;
        public static int personality_t = 2131297057;
        public static int rv_relation8 = 2131297169;
        public static int rg_personality_4 = 2131297121;
        public static int rg_personality_1 = 2131297118;
        public static int rv_relation5 = 2131297166;
        public static int ll_relation3 = 2131296887;
        public static int iv_relation_menu3 = 2131296798;
        public static int ll_relation1 = 2131296885;
        public static int iv_relation_menu1 = 2131296796;
        public static int iv_relation_menu6 = 2131296801;
        private id() {}
    }
}
