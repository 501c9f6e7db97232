package com.quarorex.abc;

/* AAPT generated file: DO NOT EDIT. */

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;
    public static int bottom_nav_color = 2131099682;
    public static int purple_200 = 2131100814;
    public static int purple_500 = 2131100815;
    public static int purple_700 = 2131100816;
    public static int teal_200 = 2131100830;
    public static int teal_700 = 2131100831;
    public static int white = 2131100848;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131230945;
    public static int ic_launcher_foreground = 2131230946;
    public static int ic_menu_home = 2131230950;
    public static int ic_menu_message = 2131230951;
    public static int ic_menu_mine = 2131230952;
    public static int ic_menu_trajectory = 2131230953;
    public static int indicator_dot_selected = 2131230965;
    public static int indicator_dot_unselected = 2131230966;
    public static int splash_bg = 2131231129;
  }

  public static final class id {
    private id() {}

    public static int bottom_nav = 2131296413;
    public static int image_view = 2131296699;
    public static int indicator1 = 2131296710;
    public static int indicator2 = 2131296711;
    public static int indicator3 = 2131296712;
    public static int layout_indicator = 2131296835;
    public static int layout_start = 2131296857;
    public static int main_container = 2131296908;
    public static int nav_home = 2131296982;
    public static int nav_message = 2131296983;
    public static int nav_mine = 2131296984;
    public static int nav_trajectory = 2131296985;
    public static int viewPager = 2131297493;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131492903;
    public static int activity_welcome = 2131492910;
    public static int vh_welcome = 2131493211;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_splash = 2131689472;
    public static int ic_laucher_round = 2131689506;
    public static int ic_launcher = 2131689507;
    public static int ic_launcher_round = 2131689508;
    public static int ic_nav_home = 2131689555;
    public static int ic_nav_home_check = 2131689556;
    public static int ic_nav_message = 2131689557;
    public static int ic_nav_message_check = 2131689558;
    public static int ic_nav_mine = 2131689559;
    public static int ic_nav_mine_check = 2131689560;
    public static int ic_nav_trajectory = 2131689561;
    public static int ic_nav_trajectory_check = 2131689562;
    public static int ic_welcome1 = 2131689600;
    public static int ic_welcome2 = 2131689601;
    public static int ic_welcome3 = 2131689602;
    public static int ic_welcome_star = 2131689603;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886137;
    public static int nav_home = 2131886481;
    public static int nav_message = 2131886482;
    public static int nav_mine = 2131886483;
    public static int nav_trajectory = 2131886486;
  }

  public static final class style {
    private style() {}

    public static int BottomNavTextAppearance = 2131951907;
    public static int Splash = 2131952128;
    public static int Theme_Para = 2131952387;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
  }
}
