package dotcom.max.katy;

public final class R {

    public static final class anim {
        public static final int animation = 2130771980;
        public static final int bottom_down = 2130771981;
        public static final int bottom_up = 2130771982;

        private anim() {
        }
    }

    public static final class attr {
        public static final int native_type = 2130969499;

        private attr() {
        }
    }

    public static final class color {
        public static final int bar_contact = 2131099716;
        public static final int bar_top = 2131099717;
        public static final int bg_image_sender = 2131099718;
        public static final int black = 2131099719;
        public static final int chat_room = 2131099739;
        public static final int chat_text = 2131099740;
        public static final int colorAccent = 2131099741;
        public static final int colorPrimary = 2131099742;
        public static final int colorPrimaryDark = 2131099743;
        public static final int color_1_btn1 = 2131099744;
        public static final int color_1_btn2 = 2131099745;
        public static final int color_1_btn3 = 2131099746;
        public static final int color_1_btn4 = 2131099747;
        public static final int color_1_btn5 = 2131099748;
        public static final int color_1_btn6 = 2131099749;
        public static final int color_1_btn7 = 2131099750;
        public static final int color_1_btn8 = 2131099751;
        public static final int color_2_btn1 = 2131099752;
        public static final int color_2_btn2 = 2131099753;
        public static final int color_2_btn3 = 2131099754;
        public static final int color_2_btn4 = 2131099755;
        public static final int color_2_btn5 = 2131099756;
        public static final int color_2_btn6 = 2131099757;
        public static final int color_2_btn7 = 2131099758;
        public static final int color_2_btn8 = 2131099759;
        public static final int color_accept_decline = 2131099760;
        public static final int color_accept_decline_video = 2131099761;
        public static final int color_background_popAd = 2131099762;
        public static final int color_background_watchVideo = 2131099763;
        public static final int color_backround_counter = 2131099764;
        public static final int color_bar_counter = 2131099766;
        public static final int color_bar_home = 2131099767;
        public static final int color_bar_splash = 2131099768;
        public static final int color_call_1 = 2131099769;
        public static final int color_call_2 = 2131099770;
        public static final int color_contacts = 2131099771;
        public static final int color_name1 = 2131099772;
        public static final int color_name2 = 2131099773;
        public static final int color_text_home = 2131099776;
        public static final int color_text_name_hero = 2131099777;
        public static final int ic_launcher_background = 2131099838;
        public static final int purple_200 = 2131100504;
        public static final int purple_500 = 2131100505;
        public static final int purple_700 = 2131100506;
        public static final int receive_msg = 2131100507;
        public static final int receiver = 2131100508;
        public static final int receiver_text = 2131100509;
        public static final int send_msg = 2131100516;
        public static final int sender_text = 2131100517;
        public static final int teal_200 = 2131100524;
        public static final int teal_700 = 2131100525;
        public static final int white = 2131100528;

        private color() {
        }
    }

    public static final class dimen {
        public static final int gnt_ad_indicator_bar_height = 2131166049;
        public static final int gnt_ad_indicator_bottom_margin = 2131166050;
        public static final int gnt_ad_indicator_height = 2131166051;
        public static final int gnt_ad_indicator_text_size = 2131166052;
        public static final int gnt_ad_indicator_top_margin = 2131166053;
        public static final int gnt_ad_indicator_width = 2131166054;
        public static final int gnt_default_margin = 2131166055;
        public static final int gnt_media_view_weight = 2131166056;
        public static final int gnt_medium_cta_button_height = 2131166057;
        public static final int gnt_medium_template_bottom_weight = 2131166058;
        public static final int gnt_medium_template_top_weight = 2131166059;
        public static final int gnt_no_margin = 2131166060;
        public static final int gnt_no_size = 2131166061;
        public static final int gnt_small_cta_button_height = 2131166062;
        public static final int gnt_text_row_weight = 2131166063;
        public static final int gnt_text_size_large = 2131166064;
        public static final int gnt_text_size_small = 2131166065;
        public static final int native_ad_layout_size = 2131166699;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int about_btn = 2131230850;
        public static final int accepts = 2131230851;
        public static final int add_call = 2131230855;
        public static final int back_icon = 2131230988;
        public static final int background_contact = 2131230989;
        public static final int bg_app = 2131230990;
        public static final int bg_home = 2131230991;
        public static final int bleutheuth = 2131230992;
        public static final int border = 2131230993;
        public static final int btn_ad = 2131230994;
        public static final int btn_call_white = 2131230995;
        public static final int btn_rate = 2131231004;
        public static final int btn_setting = 2131231005;
        public static final int btn_video_white = 2131231006;
        public static final int btn_watch = 2131231007;
        public static final int cadr_recieve_msg = 2131231008;
        public static final int cadr_send_msg = 2131231009;
        public static final int cercle_btn = 2131231010;
        public static final int circule = 2131231011;
        public static final int costume_native_bg = 2131231031;
        public static final int decline = 2131231032;
        public static final int disable_videocam = 2131231038;
        public static final int extra_vulm = 2131231040;
        public static final int famous1 = 2131231041;
        public static final int famous2 = 2131231042;
        public static final int famous3 = 2131231043;
        public static final int famous4 = 2131231044;
        public static final int famous5 = 2131231045;
        public static final int famous6 = 2131231046;
        public static final int gradient1 = 2131231049;
        public static final int gradient2 = 2131231050;
        public static final int gradient3 = 2131231051;
        public static final int gradient4 = 2131231052;
        public static final int gradient5 = 2131231053;
        public static final int gradient6 = 2131231054;
        public static final int gradient7 = 2131231055;
        public static final int gradient8 = 2131231056;
        public static final int gradient_call = 2131231057;
        public static final int ic_about_app = 2131231058;
        public static final int ic_about_contact = 2131231059;
        public static final int ic_about_moreapps = 2131231060;
        public static final int ic_about_privacy = 2131231061;
        public static final int ic_about_rate = 2131231062;
        public static final int ic_about_share = 2131231063;
        public static final int ic_about_version = 2131231064;
        public static final int ic_call = 2131231067;
        public static final int ic_cancel = 2131231074;
        public static final int ic_chat = 2131231075;
        public static final int ic_close = 2131231078;
        public static final int ic_contact = 2131231079;
        public static final int ic_counter = 2131231080;
        public static final int ic_gg = 2131231082;
        public static final int ic_launcher_background = 2131231084;
        public static final int ic_launcher_foreground = 2131231085;
        public static final int ic_locked = 2131231086;
        public static final int ic_locked2 = 2131231087;
        public static final int ic_more = 2131231091;
        public static final int ic_rateus = 2131231097;
        public static final int ic_schedule = 2131231098;
        public static final int ic_shareit = 2131231100;
        public static final int ic_splash = 2131231101;
        public static final int ic_vector_lock = 2131231102;
        public static final int ic_video = 2131231103;
        public static final int img_you = 2131231104;
        public static final int keyboard = 2131231106;
        public static final int mute = 2131231165;
        public static final int no_internet = 2131231167;
        public static final int online = 2131231183;
        public static final int oval = 2131231184;
        public static final int progress_splash = 2131231185;
        public static final int re_start = 2131231186;
        public static final int row = 2131231187;
        public static final int sp_ad_banner = 2131231188;
        public static final int sp_ad_dialog = 2131231189;
        public static final int sp_ad_mark_native = 2131231190;
        public static final int sp_btn = 2131231192;
        public static final int sp_oval = 2131231193;
        public static final int sp_progress_bg = 2131231195;
        public static final int speaker = 2131231196;

        private drawable() {
        }
    }

    public static final class font {
        public static final int product_medium = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int Call = 2131361796;
        public static final int Frame1 = 2131361798;
        public static final int Frame10 = 2131361799;
        public static final int Frame11 = 2131361800;
        public static final int Frame12 = 2131361801;
        public static final int Frame13 = 2131361802;
        public static final int Frame14 = 2131361803;
        public static final int Frame15 = 2131361804;
        public static final int Frame2 = 2131361805;
        public static final int Frame3 = 2131361806;
        public static final int Frame4 = 2131361807;
        public static final int Frame5 = 2131361808;
        public static final int Frame6 = 2131361809;
        public static final int Frame7 = 2131361810;
        public static final int Frame8 = 2131361811;
        public static final int Frame9 = 2131361812;
        public static final int ScrollRoom = 2131361820;
        public static final int StartChatAgain = 2131361821;
        public static final int about_contact = 2131361824;
        public static final int about_famous = 2131361825;
        public static final int about_moreapps = 2131361826;
        public static final int about_privacy = 2131361827;
        public static final int about_privacy_poilicy = 2131361828;
        public static final int about_rate = 2131361829;
        public static final int about_share = 2131361830;
        public static final int accept_call = 2131361832;
        public static final int adView = 2131361891;
        public static final int ad_advertiser = 2131361892;
        public static final int ad_app_icon = 2131361893;
        public static final int ad_body = 2131361894;
        public static final int ad_call_to_action = 2131361895;
        public static final int ad_headline = 2131361898;
        public static final int ad_media = 2131361899;
        public static final int ad_notification_view = 2131361900;
        public static final int ad_price = 2131361902;
        public static final int ad_stars = 2131361903;
        public static final int ad_store = 2131361904;
        public static final int add_call = 2131361907;
        public static final int add_vib = 2131361908;
        public static final int app_name = 2131361964;
        public static final int back = 2131361992;
        public static final int background = 2131361993;
        public static final int bannerAdReserve = 2131361994;
        public static final int bannerBody = 2131361995;
        public static final int barTop = 2131362002;
        public static final int body = 2131362009;
        public static final int bodyNative = 2131362010;
        public static final int btnRelative = 2131362022;
        public static final int callToActionView = 2131362027;
        public static final int call_contact1 = 2131362028;
        public static final int call_contact2 = 2131362029;
        public static final int call_contact3 = 2131362030;
        public static final int call_contact4 = 2131362031;
        public static final int call_contact5 = 2131362032;
        public static final int call_contact6 = 2131362033;
        public static final int call_refus = 2131362034;
        public static final int calling = 2131362035;
        public static final int chat = 2131362047;
        public static final int close = 2131362057;
        public static final int color_group = 2131362062;
        public static final int contact = 2131362066;
        public static final int content = 2131362068;
        public static final int counter1 = 2131362076;
        public static final int counter2 = 2131362077;
        public static final int counter3 = 2131362078;
        public static final int counter4 = 2131362079;
        public static final int counterText1 = 2131362080;
        public static final int counterText2 = 2131362081;
        public static final int counterText3 = 2131362082;
        public static final int counterText4 = 2131362083;
        public static final int counter_call1 = 2131362084;
        public static final int counter_call2 = 2131362085;
        public static final int counter_call3 = 2131362086;
        public static final int counter_call4 = 2131362087;
        public static final int counter_cancel1 = 2131362088;
        public static final int counter_cancel2 = 2131362089;
        public static final int counter_cancel3 = 2131362090;
        public static final int counter_cancel4 = 2131362091;
        public static final int counter_row = 2131362092;
        public static final int cta = 2131362095;
        public static final int de_hdodenhof_circleimageview_CircleImageView = 2131362102;
        public static final int denied_button = 2131362108;
        public static final int denied_button2 = 2131362109;
        public static final int downloadApp = 2131362128;
        public static final int fdiscussion1 = 2131362165;
        public static final int fdiscussion10 = 2131362166;
        public static final int fdiscussion11 = 2131362167;
        public static final int fdiscussion12 = 2131362168;
        public static final int fdiscussion13 = 2131362169;
        public static final int fdiscussion14 = 2131362170;
        public static final int fdiscussion15 = 2131362171;
        public static final int fdiscussion2 = 2131362172;
        public static final int fdiscussion3 = 2131362173;
        public static final int fdiscussion4 = 2131362174;
        public static final int fdiscussion5 = 2131362175;
        public static final int fdiscussion6 = 2131362176;
        public static final int fdiscussion7 = 2131362177;
        public static final int fdiscussion8 = 2131362178;
        public static final int fdiscussion9 = 2131362179;
        public static final int feedback_email = 2131362180;
        public static final int finish_call = 2131362185;
        public static final int finish_video = 2131362186;
        public static final int frame_ad = 2131362200;
        public static final int frame_shimmer = 2131362201;
        public static final int goContact = 2131362212;
        public static final int headline = 2131362220;
        public static final int hero_chat = 2131362221;
        public static final int ic_row1 = 2131362229;
        public static final int ic_row10 = 2131362230;
        public static final int ic_row2 = 2131362231;
        public static final int ic_row3 = 2131362232;
        public static final int ic_row4 = 2131362233;
        public static final int ic_row5 = 2131362234;
        public static final int ic_row6 = 2131362235;
        public static final int ic_row7 = 2131362236;
        public static final int icon = 2131362237;
        public static final int iconBody = 2131362238;
        public static final int img = 2131362248;
        public static final int img_hero = 2131362249;
        public static final int img_hero_1 = 2131362250;
        public static final int keypod = 2131362275;
        public static final int loading = 2131362289;
        public static final int mTyping = 2131362291;
        public static final int mdiscussion1 = 2131362317;
        public static final int mdiscussion10 = 2131362318;
        public static final int mdiscussion11 = 2131362319;
        public static final int mdiscussion12 = 2131362320;
        public static final int mdiscussion13 = 2131362321;
        public static final int mdiscussion14 = 2131362322;
        public static final int mdiscussion15 = 2131362323;
        public static final int mdiscussion2 = 2131362324;
        public static final int mdiscussion3 = 2131362325;
        public static final int mdiscussion4 = 2131362326;
        public static final int mdiscussion5 = 2131362327;
        public static final int mdiscussion6 = 2131362328;
        public static final int mdiscussion7 = 2131362329;
        public static final int mdiscussion8 = 2131362330;
        public static final int mdiscussion9 = 2131362331;
        public static final int media_view = 2131362333;
        public static final int mesg1 = 2131362334;
        public static final int mesg10 = 2131362335;
        public static final int mesg11 = 2131362336;
        public static final int mesg12 = 2131362337;
        public static final int mesg13 = 2131362338;
        public static final int mesg14 = 2131362339;
        public static final int mesg15 = 2131362340;
        public static final int mesg2 = 2131362341;
        public static final int mesg3 = 2131362342;
        public static final int mesg4 = 2131362343;
        public static final int mesg5 = 2131362344;
        public static final int mesg6 = 2131362345;
        public static final int mesg7 = 2131362346;
        public static final int mesg8 = 2131362347;
        public static final int mesg9 = 2131362348;
        public static final int message = 2131362349;
        public static final int middle = 2131362350;
        public static final int more = 2131362359;
        public static final int muet = 2131362387;
        public static final int myName = 2131362389;
        public static final int name_hero_1 = 2131362390;
        public static final int nativeAdReserve = 2131362391;
        public static final int native_ad_layout = 2131362392;
        public static final int native_ad_view = 2131362394;
        public static final int native_view = 2131362411;
        public static final int num_hero_1 = 2131362432;
        public static final int play_stream_text = 2131362474;
        public static final int preview = 2131362478;
        public static final int primary = 2131362479;
        public static final int privacy_accept = 2131362480;
        public static final int privacy_denied = 2131362481;
        public static final int privacy_link = 2131362483;
        public static final int progressBar2 = 2131362484;
        public static final int question = 2131362487;
        public static final int random = 2131362490;
        public static final int rate = 2131362491;
        public static final int rateus = 2131362494;
        public static final int rating_bar = 2131362497;
        public static final int reconnect = 2131362500;
        public static final int rela_finish = 2131362502;
        public static final int relative2 = 2131362503;
        public static final int relativeTop = 2131362504;
        public static final int relativeTop20 = 2131362505;
        public static final int relative_layout = 2131362506;
        public static final int retry = 2131362511;
        public static final int row_two = 2131362525;
        public static final int second_cal = 2131362546;
        public static final int secondary = 2131362547;
        public static final int send_app = 2131362551;
        public static final int setting = 2131362552;
        public static final int shareit = 2131362555;
        public static final int shimmerBanner = 2131362556;
        public static final int shimmerNative = 2131362557;
        public static final int speaker = 2131362574;
        public static final int surfaceCam = 2131362601;
        public static final int surfaceVideo = 2131362602;
        public static final int taskLoading = 2131362618;
        public static final int textView = 2131362626;
        public static final int textView1 = 2131362627;
        public static final int title = 2131362639;
        public static final int tryAgain = 2131362658;
        public static final int update = 2131362663;
        public static final int user_name = 2131362665;
        public static final int user_num = 2131362666;
        public static final int version_name = 2131362667;
        public static final int video = 2131362669;
        public static final int video_accpt = 2131362670;
        public static final int video_accpt2 = 2131362671;
        public static final int video_play = 2131362673;
        public static final int video_refus = 2131362674;

        private id() {
        }
    }

    public static final class layout {
        public static final int about_us = 2131558428;
        public static final int accept_call = 2131558429;
        public static final int accept_video = 2131558430;
        public static final int activity_contact = 2131558431;
        public static final int activity_counter = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_settings = 2131558434;
        public static final int activity_splash = 2131558435;
        public static final int activity_update = 2131558436;
        public static final int admob_native_ad_layout = 2131558442;
        public static final int chat_room = 2131558458;
        public static final int dialog_ad = 2131558476;
        public static final int dialog_privacy = 2131558477;
        public static final int gnt_medium_template_view = 2131558480;
        public static final int gnt_small_template_view = 2131558481;
        public static final int progress_dialog = 2131558572;
        public static final int retry_dialog_layout = 2131558577;
        public static final int room = 2131558578;
        public static final int sending_message = 2131558583;
        public static final int shimmer_banner = 2131558584;
        public static final int shimmer_native = 2131558585;
        public static final int update_dialog_layout = 2131558588;
        public static final int waiting_call = 2131558589;
        public static final int waiting_video = 2131558590;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_background = 2131755009;
        public static final int ic_launcher_foreground = 2131755010;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int hero_video = 2131886085;
        public static final int ring = 2131886088;
        public static final int ring_msg = 2131886089;
        public static final int ring_video = 2131886090;
        public static final int voice_1 = 2131886091;
        public static final int voice_2 = 2131886092;
        public static final int voice_3 = 2131886093;
        public static final int voice_4 = 2131886094;
        public static final int voice_5 = 2131886095;
        public static final int voice_6 = 2131886096;

        private raw() {
        }
    }

    public static final class string {
        public static final int accept_call = 2131951645;
        public static final int admob_app_id = 2131951647;
        public static final int app_name = 2131951703;
        public static final int applovin_sdk_key = 2131951714;
        public static final int btn_1_name = 2131951726;
        public static final int btn_1_subname = 2131951727;
        public static final int btn_2_name = 2131951728;
        public static final int btn_2_subname = 2131951729;
        public static final int btn_3_name = 2131951730;
        public static final int btn_3_subname = 2131951731;
        public static final int btn_4_name = 2131951732;
        public static final int btn_4_subname = 2131951733;
        public static final int btn_5_name = 2131951734;
        public static final int btn_5_subname = 2131951735;
        public static final int btn_6_name = 2131951736;
        public static final int btn_6_subname = 2131951737;
        public static final int btn_7_name = 2131951738;
        public static final int btn_7_subname = 2131951739;
        public static final int btn_8_name = 2131951740;
        public static final int btn_8_subname = 2131951741;
        public static final int button_counter1 = 2131951742;
        public static final int button_counter2 = 2131951743;
        public static final int button_counter3 = 2131951744;
        public static final int button_counter4 = 2131951745;
        public static final int button_rate = 2131951746;
        public static final int connection_failed = 2131951777;
        public static final int contact = 2131951778;
        public static final int contact_1_name = 2131951779;
        public static final int contact_1_number = 2131951780;
        public static final int contact_2_name = 2131951781;
        public static final int contact_2_number = 2131951782;
        public static final int contact_3_name = 2131951783;
        public static final int contact_3_number = 2131951784;
        public static final int contact_4_name = 2131951785;
        public static final int contact_4_number = 2131951786;
        public static final int contact_5_name = 2131951787;
        public static final int contact_5_number = 2131951788;
        public static final int contact_6_name = 2131951789;
        public static final int contact_6_number = 2131951790;
        public static final int decline_call = 2131951792;
        public static final int default_web_client_id = 2131951793;
        public static final int exit = 2131951797;
        public static final int gcm_defaultSenderId = 2131951806;
        public static final int google_api_key = 2131951807;
        public static final int google_app_id = 2131951808;
        public static final int google_crash_reporting_api_key = 2131951809;
        public static final int google_storage_bucket = 2131951810;
        public static final int incoming_call = 2131951813;
        public static final int network_problems = 2131951933;
        public static final int no_connection_description = 2131951934;
        public static final int our_privacy_policy = 2131951947;
        public static final int privacy_policy_2 = 2131951957;
        public static final int privacy_policy_3 = 2131951958;
        public static final int privacy_policy_4 = 2131951959;
        public static final int privacy_policy_5 = 2131951960;
        public static final int privacy_policy_6 = 2131951961;
        public static final int privacy_policy_link = 2131951962;
        public static final int privacy_policy_text = 2131951963;
        public static final int project_id = 2131951964;
        public static final int recive_msg10_text = 2131951965;
        public static final int recive_msg11_text = 2131951966;
        public static final int recive_msg12_text = 2131951967;
        public static final int recive_msg13_text = 2131951968;
        public static final int recive_msg14_text = 2131951969;
        public static final int recive_msg15_text = 2131951970;
        public static final int recive_msg1_text = 2131951971;
        public static final int recive_msg2_text = 2131951972;
        public static final int recive_msg3_text = 2131951973;
        public static final int recive_msg4_text = 2131951974;
        public static final int recive_msg5_text = 2131951975;
        public static final int recive_msg6_text = 2131951976;
        public static final int recive_msg7_text = 2131951977;
        public static final int recive_msg8_text = 2131951978;
        public static final int recive_msg9_text = 2131951979;
        public static final int retry = 2131951980;
        public static final int select_channel_option = 2131951992;
        public static final int send_msg10_text = 2131951993;
        public static final int send_msg11_text = 2131951994;
        public static final int send_msg12_text = 2131951995;
        public static final int send_msg13_text = 2131951996;
        public static final int send_msg14_text = 2131951997;
        public static final int send_msg15_text = 2131951998;
        public static final int send_msg1_text = 2131951999;
        public static final int send_msg2_text = 2131952000;
        public static final int send_msg3_text = 2131952001;
        public static final int send_msg4_text = 2131952002;
        public static final int send_msg5_text = 2131952003;
        public static final int send_msg6_text = 2131952004;
        public static final int send_msg7_text = 2131952005;
        public static final int send_msg8_text = 2131952006;
        public static final int send_msg9_text = 2131952007;
        public static final int setting = 2131952008;
        public static final int share_text = 2131952009;
        public static final int stream_list_description = 2131952013;
        public static final int text_rate = 2131952014;
        public static final int title_home = 2131952015;
        public static final int try_again = 2131952017;
        public static final int try_again_description = 2131952018;
        public static final int update_alert = 2131952019;
        public static final int update_alert_bugs = 2131952020;
        public static final int update_alert_description = 2131952021;
        public static final int watch_vid_chat_subTitle = 2131952022;
        public static final int watch_vid_chat_title = 2131952023;
        public static final int watch_vid_video_subTitle = 2131952024;
        public static final int watch_vid_video_title = 2131952025;

        private string() {
        }
    }

    public static final class style {
        public static final int AppThemeCalling = 2132017197;
        public static final int AppThemeChat = 2132017198;
        public static final int AppThemeMain = 2132017199;
        public static final int AppThemeSplash = 2132017200;
        public static final int AppThemeVideo = 2132017201;
        public static final int MyAlertDialogStyle = 2132017503;
        public static final int Theme_App_05_16 = 2132017746;
        public static final int Theme_App_05_16_AdAttribution = 2132017747;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TemplateView_native_type = 0;
        public static final int[] TemplateView = {2130969499};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int provider_paths = 2132148229;

        private xml() {
        }
    }

    private R() {
    }
}
