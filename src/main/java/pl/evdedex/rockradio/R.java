package pl.evdedex.rockradio;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ikona_anty_background = 0x7f060083;

    public static int main = 0x7f060240;

    public static int main_black = 0x7f060241;

    public static int white = 0x7f060344;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_bookmark_24 = 0x7f08007d;

    public static int bg_rounded_corner_red = 0x7f08007e;

    public static int button_shape = 0x7f080087;

    public static int contact_logo = 0x7f08009d;

    public static int ic_arrow_back = 0x7f08019e;

    public static int ic_arrow_down = 0x7f0800f9;

    public static int ic_arrow_forward = 0x7f0800fb;

    public static int ic_arrow_up = 0x7f0800fc;

    public static int ic_back = 0x7f0800fd;

    public static int ic_backward = 0x7f0800fe;

    public static int ic_baseline_error = 0x7f0800ff;

    public static int ic_baseline_language_24 = 0x7f080100;

    public static int ic_baseline_timer_24 = 0x7f080101;

    public static int ic_close = 0x7f08010a;

    public static int ic_colapse = 0x7f08010b;

    public static int ic_contest = 0x7f08010c;

    public static int ic_empty_img = 0x7f08019d;

    public static int ic_expand = 0x7f08010d;

    public static int ic_facebook = 0x7f08010e;

    public static int ic_forward = 0x7f08010f;

    public static int ic_home = 0x7f080110;

    public static int ic_info = 0x7f080111;

    public static int ic_instagram = 0x7f080112;

    public static int ic_launcher_background = 0x7f080114;

    public static int ic_logo = 0x7f080115;

    public static int ic_menu = 0x7f080119;

    public static int ic_music = 0x7f08011e;

    public static int ic_news = 0x7f08011f;

    public static int ic_pause_small = 0x7f080121;

    public static int ic_play_small = 0x7f080122;

    public static int ic_podcast = 0x7f080123;

    public static int ic_share = 0x7f080125;

    public static int ic_star = 0x7f080126;

    public static int ikona_anty_background = 0x7f080128;

    public static int logo = 0x7f08012a;

    public static int logofull = 0x7f08019c;

    public static int on_radio = 0x7f080177;

    public static int pause_player_main = 0x7f080194;

    public static int play_main = 0x7f080196;

    public static int splash_bg = 0x7f080199;

    public static int tik_tok = 0x7f08019b;
  }

  public static final class id {
    private id() {}

    public static int btnOk = 0x7f0a00b1;

    public static int btnSettings = 0x7f0a00b2;

    public static int container = 0x7f0a00fa;

    public static int fcm_app_logo = 0x7f0a018c;

    public static int fcm_desc = 0x7f0a018d;

    public static int fcm_title = 0x7f0a018e;

    public static int notification_button = 0x7f0a0266;

    public static int notification_channel_name = 0x7f0a0267;

    public static int notification_click = 0x7f0a0268;

    public static int notification_image = 0x7f0a0269;

    public static int notification_progress = 0x7f0a026c;

    public static int playIcon = 0x7f0a02f9;

    public static int progressBar = 0x7f0a0300;

    public static int track_author = 0x7f0a03c1;

    public static int track_title = 0x7f0a03c2;

    public static int txtTitle = 0x7f0a0422;

    public static int videoPlayerContainer = 0x7f0a0449;

    public static int videoView = 0x7f0a044a;

    public static int viewDivider = 0x7f0a044f;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_activity = 0x7f0d0034;

    public static int fcm_notification = 0x7f0d0040;

    public static int radio_notification = 0x7f0d00d4;

    public static int vast_activity = 0x7f0d00da;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ikona_anty = 0x7f0f0000;

    public static int ikona_anty_foreground = 0x7f0f0001;

    public static int ikona_anty_round = 0x7f0f0002;
  }

  public static final class plurals {
    private plurals() {}

    public static int number_of_votes = 0x7f100016;
  }

  public static final class raw {
    private raw() {}

    public static int network_error = 0x7f1101e8;
  }

  public static final class string {
    private string() {}

    public static int actual_channel = 0x7f12001b;

    public static int actual_on_radio_pos = 0x7f12001c;

    public static int actual_play = 0x7f12001d;

    public static int admob_app_id = 0x7f12001e;

    public static int ads_app_id = 0x7f12001f;

    public static int ads_list = 0x7f120020;

    public static int ads_presenters = 0x7f120021;

    public static int all = 0x7f120022;

    public static int app_name = 0x7f120024;

    public static int audiobooks = 0x7f120026;

    public static int back_to_app_label = 0x7f120029;

    public static int banner_ad_id = 0x7f12002a;

    public static int charts = 0x7f12003b;

    public static int charts_app_bar = 0x7f12003c;

    public static int charts_error = 0x7f12003d;

    public static int charts_full = 0x7f12003e;

    public static int charts_hamburger = 0x7f12003f;

    public static int charts_title = 0x7f120040;

    public static int check_for_music = 0x7f120041;

    public static int check_playlist = 0x7f120042;

    public static int collapse = 0x7f120046;

    public static int contact = 0x7f120059;

    public static int contest = 0x7f12005a;

    public static int day_category = 0x7f12005d;

    public static int default_web_client_id = 0x7f120060;

    public static int empty_contest = 0x7f120062;

    public static int empty_news = 0x7f120063;

    public static int empty_podcasts = 0x7f120064;

    public static int error_view_title = 0x7f12006e;

    public static int exit_dialog_text = 0x7f12006f;

    public static int firebase_channel_description = 0x7f1200ad;

    public static int firebase_channel_name = 0x7f1200ae;

    public static int firebase_database_url = 0x7f1200af;

    public static int frequencies = 0x7f1200b0;

    public static int gcm_defaultSenderId = 0x7f1200b1;

    public static int gdpr_header_eight = 0x7f1200b2;

    public static int gdpr_header_five = 0x7f1200b3;

    public static int gdpr_header_four = 0x7f1200b4;

    public static int gdpr_header_main_one = 0x7f1200b5;

    public static int gdpr_header_main_two = 0x7f1200b6;

    public static int gdpr_header_ninth = 0x7f1200b7;

    public static int gdpr_header_one = 0x7f1200b8;

    public static int gdpr_header_seven = 0x7f1200b9;

    public static int gdpr_header_six = 0x7f1200ba;

    public static int gdpr_header_tenth = 0x7f1200bb;

    public static int gdpr_header_three = 0x7f1200bc;

    public static int gdpr_header_two = 0x7f1200bd;

    public static int gdpr_section_eight = 0x7f1200be;

    public static int gdpr_section_five = 0x7f1200bf;

    public static int gdpr_section_four = 0x7f1200c0;

    public static int gdpr_section_nine = 0x7f1200c1;

    public static int gdpr_section_one = 0x7f1200c2;

    public static int gdpr_section_seven = 0x7f1200c3;

    public static int gdpr_section_six = 0x7f1200c4;

    public static int gdpr_section_ten = 0x7f1200c5;

    public static int gdpr_section_three = 0x7f1200c6;

    public static int gdpr_section_two = 0x7f1200c7;

    public static int gdpr_section_zero = 0x7f1200c8;

    public static int gdpr_section_zero_A = 0x7f1200c9;

    public static int gdpr_swich = 0x7f1200ca;

    public static int gemius_app_name = 0x7f1200cb;

    public static int gemius_audience_id = 0x7f1200cc;

    public static int gemius_stream_id = 0x7f1200ce;

    public static int google_api_key = 0x7f1200d0;

    public static int google_app_id = 0x7f1200d1;

    public static int google_crash_reporting_api_key = 0x7f1200d2;

    public static int google_storage_bucket = 0x7f1200d3;

    public static int history_empty = 0x7f1200d5;

    public static int home = 0x7f1200d6;

    public static int info = 0x7f1200da;

    public static int interstitial_ad_id = 0x7f1200db;

    public static int live_player = 0x7f1200e1;

    public static int live_radio = 0x7f1200e2;

    public static int lp = 0x7f12021a;

    public static int menu = 0x7f120142;

    public static int more = 0x7f120143;

    public static int morning_category = 0x7f120144;

    public static int music_channels = 0x7f120183;

    public static int network_error = 0x7f120188;

    public static int new_podcasts = 0x7f120189;

    public static int news = 0x7f12018a;

    public static int night_category = 0x7f12018b;

    public static int no = 0x7f12018c;

    public static int no_presenter = 0x7f12018d;

    public static int ok = 0x7f12019b;

    public static int onRadio = 0x7f12019c;

    public static int on_air = 0x7f12019d;

    public static int ot = 0x7f12019e;

    public static int permission_rationale_message = 0x7f1201d1;

    public static int pick_city = 0x7f1201d2;

    public static int playlist_title = 0x7f1201d3;

    public static int podcast = 0x7f1201d4;

    public static int programs = 0x7f1201d6;

    public static int project_id = 0x7f1201d7;

    public static int push_agree = 0x7f1201d8;

    public static int radio_channel_description = 0x7f1201da;

    public static int radio_channel_name = 0x7f1201db;

    public static int rectangle_ad_id = 0x7f1201de;

    public static int retrofit_error = 0x7f1201df;

    public static int rodo = 0x7f1201e0;

    public static int search_us = 0x7f1201e9;

    public static int settings = 0x7f1201ee;

    public static int show = 0x7f1201ef;

    public static int soon_play = 0x7f1201f3;

    public static int swiped_play = 0x7f12020c;

    public static int vast_user_info = 0x7f120214;

    public static int vote = 0x7f120215;

    public static int yes = 0x7f120219;
  }

  public static final class style {
    private style() {}

    public static int Theme_Rock = 0x7f1302d3;
  }

  public static final class xml {
    private xml() {}

    public static int automotive_app_desc = 0x7f150000;
  }
}
