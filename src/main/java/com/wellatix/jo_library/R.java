package com.wellatix.jo_library;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int full_screen_button_image = 0x7f04017f;

    public static final int joDividerDrawable = 0x7f0401c6;

    public static final int joDividerMargin = 0x7f0401c7;

    public static final int joFormat = 0x7f0401c8;

    public static final int joTabBackground = 0x7f0401c9;

    public static final int joTabMiddleDivider = 0x7f0401ca;

    public static final int joTabSelectedBackground = 0x7f0401cb;

    public static final int joTabSelectedTextSize = 0x7f0401cc;

    public static final int joTabSelectedTextTypeStyle = 0x7f0401cd;

    public static final int joTabTextSize = 0x7f0401ce;

    public static final int joTabTextTypeStyle = 0x7f0401cf;

    public static final int joTabWidthWeight = 0x7f0401d0;

    public static final int joTabs = 0x7f0401d1;

    public static final int joTextColor = 0x7f0401d2;

    public static final int joTextSize = 0x7f0401d3;

    public static final int jo_scroll_horizontal = 0x7f0401d4;

    public static final int pause_button_image = 0x7f040297;

    public static final int replay_button_image = 0x7f0402f1;

    public static final int start_button_image = 0x7f04038e;
  }

  public static final class drawable {
    private drawable() {}

    public static final int dealer_tablayout_split_line1 = 0x7f08009b;

    public static final int jo_progress_circle = 0x7f0800cb;

    public static final int jo_progress_dialog_bg = 0x7f0800cc;
  }

  public static final class id {
    private id() {}

    public static final int bold = 0x7f090081;

    public static final int delete_line = 0x7f090158;

    public static final int fragment_container = 0x7f09019a;

    public static final int message_text = 0x7f090242;

    public static final int money = 0x7f09024a;

    public static final int normal = 0x7f0902c7;

    public static final int progress_bar = 0x7f0902f9;

    public static final int smart_refresh_layout = 0x7f090358;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_activity = 0x7f0c0085;

    public static final int jo_progress_dialog = 0x7f0c0095;

    public static final int jo_tablayout_custom_view = 0x7f0c0096;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] JoRecyclerView = { 0x7f0401c6, 0x7f0401c7 };

    public static final int JoRecyclerView_joDividerDrawable = 0;

    public static final int JoRecyclerView_joDividerMargin = 1;

    public static final int[] JoTabLayout = { 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1 };

    public static final int JoTabLayout_joTabBackground = 0;

    public static final int JoTabLayout_joTabMiddleDivider = 1;

    public static final int JoTabLayout_joTabSelectedBackground = 2;

    public static final int JoTabLayout_joTabSelectedTextSize = 3;

    public static final int JoTabLayout_joTabSelectedTextTypeStyle = 4;

    public static final int JoTabLayout_joTabTextSize = 5;

    public static final int JoTabLayout_joTabTextTypeStyle = 6;

    public static final int JoTabLayout_joTabWidthWeight = 7;

    public static final int JoTabLayout_joTabs = 8;

    public static final int[] JoTextView = { 0x7f0401c8, 0x7f0401d2, 0x7f0401d3 };

    public static final int JoTextView_joFormat = 0;

    public static final int JoTextView_joTextColor = 1;

    public static final int JoTextView_joTextSize = 2;

    public static final int[] JoVideo = { 0x7f04017f, 0x7f040297, 0x7f0402f1, 0x7f04038e };

    public static final int JoVideo_full_screen_button_image = 0;

    public static final int JoVideo_pause_button_image = 1;

    public static final int JoVideo_replay_button_image = 2;

    public static final int JoVideo_start_button_image = 3;

    public static final int[] JoViewPager = { 0x7f0401d4 };

    public static final int JoViewPager_jo_scroll_horizontal = 0;
  }
}
