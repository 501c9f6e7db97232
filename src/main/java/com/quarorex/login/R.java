package com.quarorex.login;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int login_check_box = 2131230976;

        private drawable() {
        }
    }

    public static final class id {
        public static int agreement_layout = 2131296368;
        public static int agreement_privacy = 2131296369;
        public static int agreement_service = 2131296370;
        public static int btn_bind_phone = 2131296425;
        public static int btn_login_auth = 2131296436;
        public static int btn_login_phone = 2131296437;
        public static int btn_login_wechat = 2131296438;
        public static int code_send = 2131296492;
        public static int et_code = 2131296601;
        public static int et_phone = 2131296606;
        public static int login_agreement_text = 2131296903;
        public static int login_check_box = 2131296904;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bind_phone = 2131492894;
        public static int activity_login = 2131492901;
        public static int activity_login_phone = 2131492902;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_login_bg = 2131689509;
        public static int ic_login_checked = 2131689510;
        public static int ic_login_uncheck = 2131689513;

        private mipmap() {
        }
    }

    public static final class string {
        public static int PNVS_SECRET = 2131886080;

        private string() {
        }
    }
}
