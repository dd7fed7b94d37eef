package com.bf.babymarker;

public final class R {

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int scale_in = 2130772018;
        public static int scale_in_alpha = 2130772019;
        public static int scale_out = 2130772020;
        public static int slide_in_bottom = 2130772021;
        public static int slide_in_left = 2130772022;
        public static int slide_in_right = 2130772023;
        public static int slide_out_bottom = 2130772024;
        public static int slide_out_left = 2130772025;
        public static int slide_out_right = 2130772026;
        public static int stay = 2130772027;

        private anim() {
        }
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099686;
        public static int btn_disable = 2131099697;
        public static int dark_yellow = 2131099717;
        public static int gray_3 = 2131099777;
        public static int iap_color = 2131099782;
        public static int iap_title = 2131099783;
        public static int light_purple = 2131099785;
        public static int light_yellow = 2131099786;
        public static int notification = 2131100442;
        public static int purple_200 = 2131100454;
        public static int purple_500 = 2131100455;
        public static int purple_700 = 2131100456;
        public static int red = 2131100457;
        public static int result_text = 2131100458;
        public static int teal_200 = 2131100471;
        public static int teal_700 = 2131100472;
        public static int text_blue = 2131100473;
        public static int text_unselected = 2131100476;
        public static int textbox_color = 2131100477;
        public static int thumb_checked = 2131100478;
        public static int track_checked = 2131100481;
        public static int track_unchecked = 2131100482;
        public static int white = 2131100508;
        public static int yellow_center1 = 2131100509;
        public static int yellow_center2 = 2131100510;
        public static int yellow_center3 = 2131100511;

        private color() {
        }
    }

    public static final class dimen {
        public static int art_padding_horizontal = 2131166038;
        public static int fab_margin = 2131166138;
        public static int feature_padding_horizontal = 2131166142;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aiart_background = 2131230845;
        public static int ap_page2 = 2131230846;
        public static int art_anime = 2131230847;
        public static int art_comic = 2131230848;
        public static int art_futuristic = 2131230849;
        public static int art_ink = 2131230850;
        public static int art_mistycal = 2131230851;
        public static int art_oil_painting = 2131230852;
        public static int art_picasso = 2131230853;
        public static int art_portrait = 2131230854;
        public static int art_retro = 2131230855;
        public static int art_sketch = 2131230856;
        public static int art_van_gogh = 2131230857;
        public static int art_vibrant = 2131230858;
        public static int ash_ketchum_pokemon = 2131230859;
        public static int avatar_aang = 2131230860;
        public static int baby_background = 2131230863;
        public static int baby_onboard = 2131230864;
        public static int background_gradient = 2131230865;
        public static int background_onboard2 = 2131230866;
        public static int background_onboard3 = 2131230867;
        public static int batman = 2131230868;
        public static int bg_banner_text = 2131230869;
        public static int bg_button_continue = 2131230870;
        public static int bg_carrer = 2131230871;
        public static int bg_flash_benifit = 2131230872;
        public static int bg_flash_plan_selected = 2131230873;
        public static int bg_flash_plan_selector = 2131230874;
        public static int bg_flash_plan_unselected = 2131230875;
        public static int bg_flash_sale = 2131230876;
        public static int bg_flash_sale_normal = 2131230877;
        public static int bg_home_event = 2131230878;
        public static int bg_iap_event = 2131230879;
        public static int bg_iap_title = 2131230880;
        public static int bg_iap_title_event = 2131230881;
        public static int bg_launcher = 2131230882;
        public static int bg_loading_with_text = 2131230883;
        public static int bg_red_corner = 2131230884;
        public static int bg_result_text = 2131230885;
        public static int bg_textbox = 2131230886;
        public static int bg_timer = 2131230887;
        public static int border_1 = 2131230888;
        public static int border_10 = 2131230889;
        public static int border_2 = 2131230890;
        public static int border_3 = 2131230891;
        public static int border_4 = 2131230892;
        public static int border_5 = 2131230893;
        public static int border_6 = 2131230894;
        public static int border_7 = 2131230895;
        public static int border_8 = 2131230896;
        public static int border_9 = 2131230897;
        public static int btn_iap_event = 2131230902;
        public static int buzz_lightyear = 2131230907;
        public static int camera = 2131230908;
        public static int career_bg = 2131230909;
        public static int celeb_backham = 2131230910;
        public static int celeb_biden = 2131230911;
        public static int celeb_cumberbatch = 2131230912;
        public static int celeb_depp = 2131230913;
        public static int celeb_emma = 2131230914;
        public static int celeb_evans = 2131230915;
        public static int celeb_gates = 2131230916;
        public static int celeb_hataway = 2131230917;
        public static int celeb_john_cena = 2131230918;
        public static int celeb_jolie = 2131230919;
        public static int celeb_katy = 2131230920;
        public static int celeb_lady_gaga = 2131230921;
        public static int celeb_musk = 2131230922;
        public static int celeb_obama = 2131230923;
        public static int celeb_olsen = 2131230924;
        public static int celeb_sander = 2131230925;
        public static int celeb_sheeran = 2131230926;
        public static int celeb_trump = 2131230927;
        public static int celebrity_background = 2131230928;
        public static int celebvoice_background = 2131230929;
        public static int chac_bg = 2131230930;
        public static int chef = 2131230931;
        public static int chef_2 = 2131230932;
        public static int crown = 2131230954;
        public static int cutting_square = 2131230955;
        public static int cutting_square2 = 2131230956;
        public static int cutting_square_age = 2131230957;
        public static int daphne_blake_scooby_doo = 2131230958;
        public static int dialog_background = 2131230970;
        public static int dialog_gradient = 2131230971;
        public static int dialog_round_button = 2131230972;
        public static int doctor = 2131230973;
        public static int doctor_2 = 2131230974;
        public static int eleb_katy = 2131230975;
        public static int fireman = 2131231057;
        public static int fireman_2 = 2131231058;
        public static int flight_attendant = 2131231059;
        public static int flight_attendant_2 = 2131231060;
        public static int gender_background = 2131231061;
        public static int gradient_btn = 2131231064;
        public static int gradient_onboard = 2131231065;
        public static int home_background = 2131231067;
        public static int home_feature1 = 2131231068;
        public static int home_feature2 = 2131231069;
        public static int home_feature3 = 2131231070;
        public static int home_feature5 = 2131231071;
        public static int home_feature6 = 2131231072;
        public static int iap_background = 2131231073;
        public static int iap_benifit = 2131231074;
        public static int iap_event_title = 2131231075;
        public static int iap_page1 = 2131231076;
        public static int iap_page3 = 2131231077;
        public static int iap_page4 = 2131231078;
        public static int iap_page5 = 2131231079;
        public static int iap_page6 = 2131231080;
        public static int iap_selected = 2131231081;
        public static int iap_selected_event = 2131231082;
        public static int iap_title = 2131231083;
        public static int ic_arrow = 2131231084;
        public static int ic_baby_slider_dad = 2131231086;
        public static int ic_baby_slider_mom = 2131231087;
        public static int ic_back_button = 2131231088;
        public static int ic_capture = 2131231095;
        public static int ic_career = 2131231096;
        public static int ic_change_cam = 2131231097;
        public static int ic_character = 2131231098;
        public static int ic_close = 2131231101;
        public static int ic_download = 2131231102;
        public static int ic_download_done = 2131231103;
        public static int ic_error = 2131231104;
        public static int ic_feedback = 2131231105;
        public static int ic_gender_female = 2131231106;
        public static int ic_gender_male = 2131231107;
        public static int ic_home_menu = 2131231108;
        public static int ic_launcher_background = 2131231110;
        public static int ic_library = 2131231111;
        public static int ic_lock = 2131231112;
        public static int ic_lower_star = 2131231113;
        public static int ic_notification = 2131231121;
        public static int ic_notification_small = 2131231122;
        public static int ic_pause = 2131231126;
        public static int ic_placeholder = 2131231127;
        public static int ic_play = 2131231128;
        public static int ic_privacy = 2131231129;
        public static int ic_pumpkin = 2131231130;
        public static int ic_rate = 2131231131;
        public static int ic_result_save = 2131231132;
        public static int ic_result_share = 2131231133;
        public static int ic_share = 2131231135;
        public static int ic_start = 2131231136;
        public static int ic_term = 2131231137;
        public static int ic_to_home = 2131231138;
        public static int ic_video = 2131231139;
        public static int img = 2131231141;
        public static int jude = 2131231143;
        public static int judge_2 = 2131231144;
        public static int kim_possible = 2131231145;
        public static int launcher_foreground = 2131231146;
        public static int line_onboard = 2131231147;
        public static int manager = 2131231159;
        public static int manager_2 = 2131231160;
        public static int menu_line = 2131231171;
        public static int ob2_1 = 2131231223;
        public static int ob_1 = 2131231224;
        public static int ob_1_1 = 2131231225;
        public static int ob_2_2 = 2131231226;
        public static int ob_3 = 2131231227;
        public static int office_staff_2 = 2131231228;
        public static int oldeffect_background = 2131231231;
        public static int outline_card_view = 2131231232;
        public static int parent_onboard = 2131231233;
        public static int peter_griffin = 2131231234;
        public static int pilot = 2131231235;
        public static int pilot_2 = 2131231236;
        public static int police = 2131231237;
        public static int police_2 = 2131231238;
        public static int price_iap_event = 2131231239;
        public static int programer = 2131231240;
        public static int programmer_2 = 2131231241;
        public static int rick_sanchez = 2131231242;
        public static int sale_drawable = 2131231243;
        public static int select_art = 2131231244;
        public static int select_gender = 2131231245;
        public static int singer = 2131231246;
        public static int singer_2 = 2131231247;
        public static int slider_thumb = 2131231248;
        public static int staff = 2131231249;
        public static int sterling_archer = 2131231250;
        public static int teacher = 2131231251;
        public static int teacher_2 = 2131231252;
        public static int textbox_selector = 2131231254;
        public static int thumb_selector = 2131231255;
        public static int trial_dialog_background = 2131231258;
        public static int velma_dinkley_scooby_doo = 2131231278;

        private drawable() {
        }
    }

    public static final class font {
        public static int inter_black = 2131296257;
        public static int sf_medium = 2131296259;
        public static int sf_pro = 2131296260;
        public static int sf_pro_bold = 2131296261;
        public static int sf_pro_heavy = 2131296262;
        public static int sf_pro_semi = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static int AIArtResultFragment = 2131361792;
        public static int action_aiArtFragment_to_AIArtResultFragment = 2131361861;
        public static int action_babyPredictFragment_to_babyResultFragment = 2131361862;
        public static int action_babyPredictFragment_to_flashSaleFragment = 2131361863;
        public static int action_careerFragment_to_careerResultFragment = 2131361871;
        public static int action_celebVoiceFragment_to_celebVoiceResultFragment = 2131361872;
        public static int action_celebrityFragment_to_celebResultFragment = 2131361873;
        public static int action_characterFragment_to_characterResultFragment = 2131361874;
        public static int action_genderBenderFragment_to_resultFragment = 2131361878;
        public static int action_homeScreen_to_aiArtFragment = 2131361879;
        public static int action_homeScreen_to_babyPredictFragment = 2131361880;
        public static int action_homeScreen_to_careerFragment = 2131361881;
        public static int action_homeScreen_to_celebVoiceFragment = 2131361882;
        public static int action_homeScreen_to_celebrityFragment = 2131361883;
        public static int action_homeScreen_to_characterFragment = 2131361884;
        public static int action_homeScreen_to_flashSaleFragment = 2131361885;
        public static int action_homeScreen_to_genderBenderFragment = 2131361886;
        public static int action_homeScreen_to_oldEffectFragment = 2131361887;
        public static int action_homeScreen_to_settingsFragment = 2131361888;
        public static int action_oldEffectFragment_to_resultFragment = 2131361895;
        public static int action_settingsFragment_to_flashSaleFragment = 2131361896;
        public static int aiArtFragment = 2131361910;
        public static int appBar = 2131361921;
        public static int app_bar_layout = 2131361922;
        public static int appbar = 2131361923;
        public static int arts = 2131361926;
        public static int babyImage = 2131361934;
        public static int babyPredictFragment = 2131361935;
        public static int babyResultFragment = 2131361936;
        public static int baby_image = 2131361937;
        public static int backButton = 2131361938;
        public static int background = 2131361939;
        public static int banner_layout = 2131361940;
        public static int benefit_layout = 2131361946;
        public static int black_view = 2131361948;
        public static int border = 2131361950;
        public static int border_view = 2131361951;
        public static int bottom_sheet_rcview = 2131361953;
        public static int btnBack = 2131361963;
        public static int btnCamera = 2131361964;
        public static int btnCancel = 2131361965;
        public static int btnCapture = 2131361966;
        public static int btnChangeCam = 2131361967;
        public static int btnClose = 2131361968;
        public static int btnContinue = 2131361969;
        public static int btnContinueWithAds = 2131361970;
        public static int btnGenderFemale = 2131361971;
        public static int btnGenderMale = 2131361972;
        public static int btnGenerate = 2131361973;
        public static int btnLibrary = 2131361974;
        public static int btnMenu = 2131361975;
        public static int btnPhoto = 2131361976;
        public static int btnPhotoDad = 2131361977;
        public static int btnPhotoMom = 2131361978;
        public static int btnPlayPause = 2131361979;
        public static int btnPremium = 2131361980;
        public static int btnPurchase = 2131361981;
        public static int btnReGenerate = 2131361982;
        public static int btnRequest = 2131361983;
        public static int btnSave = 2131361984;
        public static int btnShare = 2131361985;
        public static int btnSwitch = 2131361986;
        public static int btnUnlock = 2131361987;
        public static int btn_close = 2131361988;
        public static int btn_continue = 2131361989;
        public static int btn_event = 2131361990;
        public static int btn_main_feature = 2131361991;
        public static int captureBar = 2131361997;
        public static int cardView = 2131361998;
        public static int careerFragment = 2131361999;
        public static int careerResultFragment = 2131362000;
        public static int celebResultFragment = 2131362002;
        public static int celebVoiceFragment = 2131362003;
        public static int celebVoiceResultFragment = 2131362004;
        public static int celebrityFragment = 2131362005;
        public static int characterFragment = 2131362014;
        public static int characterResultFragment = 2131362015;
        public static int collapsing_toolbar = 2131362026;
        public static int collection_title = 2131362027;
        public static int collection_view = 2131362028;
        public static int color_view = 2131362029;
        public static int container = 2131362034;
        public static int dialog_switch = 2131362064;
        public static int dialog_time = 2131362065;
        public static int dialog_title = 2131362066;
        public static int divider_1 = 2131362076;
        public static int fatherImage = 2131362155;
        public static int flashSale10Fragment = 2131362173;
        public static int flashSaleFragment = 2131362174;
        public static int frame = 2131362179;
        public static int functionBar = 2131362182;
        public static int genderBenderFragment = 2131362183;
        public static int gender_title = 2131362184;
        public static int grBtn = 2131362193;
        public static int gradient = 2131362194;
        public static int gradientTitle = 2131362195;
        public static int group_product = 2131362199;
        public static int homeScreen = 2131362207;
        public static int home_nav_graph = 2131362208;
        public static int iap_benefit = 2131362212;
        public static int iap_card_view = 2131362213;
        public static int iap_lifetime = 2131362214;
        public static int iap_month = 2131362215;
        public static int iap_year = 2131362216;
        public static int ic_close = 2131362217;
        public static int iconLock = 2131362219;
        public static int icon_star = 2131362222;
        public static int image = 2131362226;
        public static int imageView = 2131362227;
        public static int image_card = 2131362228;
        public static int image_slider = 2131362229;
        public static int image_view = 2131362230;
        public static int image_viewDad = 2131362231;
        public static int image_viewMom = 2131362232;
        public static int img = 2131362238;
        public static int item1 = 2131362247;
        public static int item2 = 2131362248;
        public static int item3 = 2131362249;
        public static int item_1 = 2131362250;
        public static int item_2 = 2131362251;
        public static int item_3 = 2131362252;
        public static int items = 2131362254;
        public static int layout_lifetime = 2131362260;
        public static int layout_month = 2131362261;
        public static int layout_year = 2131362264;
        public static int lifeDivider = 2131362268;
        public static int lifePlanLayout = 2131362269;
        public static int line_image = 2131362273;
        public static int listView = 2131362277;
        public static int ll_premium_subscription = 2131362279;
        public static int loadingWithTextLayout = 2131362280;
        public static int mainLayout = 2131362284;
        public static int min_1 = 2131362316;
        public static int min_1_layout = 2131362317;
        public static int min_2 = 2131362318;
        public static int min_2_layout = 2131362319;
        public static int motherImage = 2131362327;
        public static int name = 2131362353;
        public static int nav_host_fragment = 2131362356;
        public static int navigation = 2131362358;
        public static int news = 2131362369;
        public static int oldEffectFragment = 2131362383;
        public static int originImage = 2131362403;
        public static int pagerIntro = 2131362408;
        public static int parentLayout = 2131362412;
        public static int parent_frame = 2131362415;
        public static int parent_image = 2131362416;
        public static int photoView = 2131362424;
        public static int placeHolderView = 2131362426;
        public static int place_holder = 2131362427;
        public static int placeholder = 2131362428;
        public static int player_view = 2131362429;
        public static int policy = 2131362430;
        public static int preview = 2131362435;
        public static int price = 2131362436;
        public static int price_per_week = 2131362437;
        public static int recycleView = 2131362444;
        public static int recycler_view = 2131362445;
        public static int restore = 2131362447;
        public static int resultFragment = 2131362448;
        public static int resultImage = 2131362449;
        public static int save = 2131362459;
        public static int scrollView = 2131362469;
        public static int sec_1 = 2131362481;
        public static int sec_1_layout = 2131362482;
        public static int sec_2 = 2131362483;
        public static int sec_2_layout = 2131362484;
        public static int see_all = 2131362485;
        public static int settingsFragment = 2131362489;
        public static int share = 2131362490;
        public static int slider_bar = 2131362501;
        public static int slider_description = 2131362502;
        public static int smallImage = 2131362505;
        public static int spinKit = 2131362514;
        public static int spin_kit = 2131362515;
        public static int sub_title = 2131362539;
        public static int subsTitle = 2131362542;
        public static int tbDescription = 2131362559;
        public static int tbPercentage = 2131362560;
        public static int term_of_service = 2131362561;
        public static int text = 2131362562;
        public static int textField = 2131362565;
        public static int textTitle = 2131362569;
        public static int timer = 2131362587;
        public static int title = 2131362589;
        public static int titleBarLayout = 2131362590;
        public static int toolbar = 2131362594;
        public static int topAppBar = 2131362597;
        public static int top_page = 2131362599;
        public static int tvCeleb = 2131362612;
        public static int tvClear = 2131362613;
        public static int tvDad = 2131362614;
        public static int tvDescription = 2131362615;
        public static int tvDiscountYearPrice = 2131362616;
        public static int tvEnd = 2131362617;
        public static int tvHint = 2131362618;
        public static int tvLifePrice = 2131362619;
        public static int tvLifeTitle = 2131362620;
        public static int tvMom = 2131362621;
        public static int tvMonthPrice = 2131362622;
        public static int tvOtherPlan = 2131362623;
        public static int tvPercentage = 2131362624;
        public static int tvPhotoTitle = 2131362625;
        public static int tvRequestSubtitle = 2131362626;
        public static int tvRequestTitle = 2131362627;
        public static int tvStart = 2131362628;
        public static int tvSubTitle = 2131362629;
        public static int tvTimer = 2131362630;
        public static int tvTitle = 2131362631;
        public static int tvWeekPrice = 2131362632;
        public static int tvWeekTitle = 2131362633;
        public static int tvYearPrice = 2131362634;
        public static int tvYearTitle = 2131362635;
        public static int tv_main_feature = 2131362636;
        public static int tv_main_subtitle = 2131362637;
        public static int tv_premium_subscription = 2131362638;
        public static int voices = 2131362660;
        public static int weekDivider = 2131362661;
        public static int weekPlanLayout = 2131362662;
        public static int yearDivider = 2131362678;
        public static int yearPlanLayout = 2131362679;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_camera = 2131558428;
        public static int activity_home = 2131558429;
        public static int activity_iap = 2131558430;
        public static int activity_iap_1_0 = 2131558431;
        public static int activity_on_boarding = 2131558432;
        public static int custom_player_view = 2131558441;
        public static int custome_timer = 2131558442;
        public static int dialog_free_notify = 2131558458;
        public static int dialog_image_option = 2131558459;
        public static int dialog_loading_view = 2131558460;
        public static int dialog_more_style = 2131558461;
        public static int fragment_career = 2131558473;
        public static int fragment_career_result = 2131558474;
        public static int fragment_character_result = 2131558475;
        public static int fragment_charactor = 2131558476;
        public static int fragment_flash_sale = 2131558477;
        public static int fragment_flash_sale_1_0 = 2131558478;
        public static int fragment_home_aiart = 2131558479;
        public static int fragment_home_babypredict = 2131558480;
        public static int fragment_home_celebrity = 2131558481;
        public static int fragment_home_celebvoice = 2131558482;
        public static int fragment_home_genderbender = 2131558483;
        public static int fragment_home_oldeffect = 2131558484;
        public static int fragment_home_screen = 2131558485;
        public static int fragment_home_top = 2131558486;
        public static int fragment_iapp_card = 2131558487;
        public static int fragment_page_1 = 2131558488;
        public static int fragment_page_1_1 = 2131558489;
        public static int fragment_page_2 = 2131558490;
        public static int fragment_page_2_1 = 2131558491;
        public static int fragment_page_3 = 2131558492;
        public static int fragment_page_3_1 = 2131558493;
        public static int fragment_result_1 = 2131558494;
        public static int fragment_result_2 = 2131558495;
        public static int fragment_result_3 = 2131558496;
        public static int fragment_result_4 = 2131558497;
        public static int fragment_result_5 = 2131558498;
        public static int fragment_settings = 2131558499;
        public static int item_career = 2131558503;
        public static int item_career_grid = 2131558504;
        public static int list_art_grid = 2131558506;
        public static int list_item_art = 2131558507;
        public static int list_item_feature = 2131558508;
        public static int list_item_voice = 2131558509;
        public static int list_voice_grid = 2131558510;
        public static int result_item_1 = 2131558579;
        public static int result_item_2 = 2131558580;
        public static int result_item_3 = 2131558581;
        public static int result_item_baby1 = 2131558582;
        public static int result_item_baby2 = 2131558583;
        public static int result_item_celeb1 = 2131558584;
        public static int result_item_celeb2 = 2131558585;
        public static int result_item_celeb3 = 2131558586;

        private layout() {
        }
    }

    public static final class menu {
        public static int result_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int home_nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int age_end = 2132017181;
        public static int age_start = 2132017182;
        public static int ai_voice = 2132017183;
        public static int app_function = 2132017187;
        public static int app_name = 2132017188;
        public static int baby_subtitle = 2132017190;
        public static int baby_title = 2132017191;
        public static int background_description = 2132017192;
        public static int benefit_image = 2132017193;
        public static int best_feature = 2132017194;
        public static int best_value = 2132017195;
        public static int billed_monthly = 2132017196;
        public static int billed_once = 2132017197;
        public static int billed_weekly = 2132017198;
        public static int billed_yearly = 2132017199;
        public static int bottom_sheet_title = 2132017201;
        public static int btnSave = 2132017207;
        public static int btnShare = 2132017208;
        public static int btn_continue = 2132017209;
        public static int btn_main_string = 2132017210;
        public static int btn_permission = 2132017211;
        public static int btn_premium = 2132017212;
        public static int camera = 2132017220;
        public static int camera_description = 2132017221;
        public static int camera_description2 = 2132017222;
        public static int camera_permission_dialog = 2132017223;
        public static int camera_self_description = 2132017224;
        public static int camera_setting_message = 2132017225;
        public static int cancel = 2132017226;
        public static int celeb_result_1 = 2132017227;
        public static int celeb_result_2 = 2132017228;
        public static int choose_style = 2132017232;
        public static int clear = 2132017233;
        public static int collection_title = 2132017235;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017236;
        public static int continue_with_ads = 2132017255;
        public static int default_percentage = 2132017257;
        public static int dialog_dismiss = 2132017259;
        public static int dialog_option = 2132017260;
        public static int dialog_sub_title = 2132017261;
        public static int dialog_title = 2132017262;
        public static int dialog_trial_title = 2132017263;
        public static int dialog_unlock = 2132017264;
        public static int dialog_unlock_subtitle = 2132017265;
        public static int download_start_error = 2132017266;
        public static int exo_download_completed = 2132017295;
        public static int exo_download_description = 2132017296;
        public static int exo_download_downloading = 2132017297;
        public static int exo_download_failed = 2132017298;
        public static int exo_download_notification_channel_name = 2132017299;
        public static int exo_download_paused = 2132017300;
        public static int exo_download_paused_for_network = 2132017301;
        public static int exo_download_paused_for_wifi = 2132017302;
        public static int exo_download_queued = 2132017303;
        public static int exo_download_removing = 2132017304;
        public static int exo_download_restarting = 2132017305;
        public static int exo_download_stopped = 2132017306;
        public static int feature_image = 2132017331;
        public static int flash_banner_text_1 = 2132017332;
        public static int flash_banner_text_2 = 2132017333;
        public static int flash_banner_text_3 = 2132017334;
        public static int flash_dell_year_price = 2132017335;
        public static int flash_expand_plan = 2132017336;
        public static int flash_life_price = 2132017337;
        public static int flash_life_title = 2132017338;
        public static int flash_sale_benefit_1 = 2132017339;
        public static int flash_sale_benefit_2 = 2132017340;
        public static int flash_sale_benefit_3 = 2132017341;
        public static int flash_week_price = 2132017342;
        public static int flash_week_title = 2132017343;
        public static int flash_year_price = 2132017344;
        public static int flash_year_title = 2132017345;
        public static int gcm_defaultSenderId = 2132017346;
        public static int generate = 2132017347;
        public static int generate_again = 2132017348;
        public static int google_api_key = 2132017349;
        public static int google_app_id = 2132017350;
        public static int google_crash_reporting_api_key = 2132017351;
        public static int google_storage_bucket = 2132017352;
        public static int hint_text = 2132017354;
        public static int iap_lifetime = 2132017355;
        public static int iap_month = 2132017356;
        public static int iap_one_week = 2132017357;
        public static int iap_title = 2132017358;
        public static int iap_year = 2132017359;
        public static int input_life_price = 2132017361;
        public static int input_week_price = 2132017362;
        public static int input_year_price = 2132017363;
        public static int library = 2132017366;
        public static int loading_view = 2132017367;
        public static int main_feature = 2132017384;
        public static int main_subtitle = 2132017385;
        public static int menu_item = 2132017408;
        public static int most_popular = 2132017409;
        public static int my_subscription = 2132017472;
        public static int not_now = 2132017478;
        public static int notification_id = 2132017479;
        public static int notification_name = 2132017480;
        public static int ob_sub_1 = 2132017484;
        public static int ob_sub_2 = 2132017485;
        public static int ob_sub_3 = 2132017486;
        public static int ob_title_1 = 2132017487;
        public static int ob_title_2 = 2132017488;
        public static int ob_title_3 = 2132017489;
        public static int old_slider = 2132017498;
        public static int onboard_background = 2132017499;
        public static int percentage_holder = 2132017505;
        public static int placeholder_price = 2132017506;
        public static int placeholder_sub = 2132017507;
        public static int placeholder_text = 2132017508;
        public static int price_placeholder = 2132017509;
        public static int price_placeholder_life = 2132017510;
        public static int price_placeholder_year = 2132017511;
        public static int price_title = 2132017512;
        public static int privacy_policy = 2132017513;
        public static int project_id = 2132017514;
        public static int rate_us_on_play_store = 2132017515;
        public static int request_subtitle = 2132017516;
        public static int request_title = 2132017517;
        public static int restore = 2132017518;
        public static int result_string = 2132017519;
        public static int sale_price = 2132017527;
        public static int see_all = 2132017532;
        public static int send_feedback = 2132017533;
        public static int settings = 2132017534;
        public static int share = 2132017535;
        public static int share_this_app = 2132017536;
        public static int slider_description = 2132017539;
        public static int slider_icon = 2132017540;
        public static int slider_percentage = 2132017541;
        public static int standard = 2132017542;
        public static int start = 2132017543;
        public static int storage_permission = 2132017545;
        public static int storage_permission_dialog = 2132017546;
        public static int subscription_notice = 2132017547;
        public static int subtitle = 2132017548;
        public static int subtitle1 = 2132017549;
        public static int subtitle2 = 2132017550;
        public static int subtitle3 = 2132017551;
        public static int switch_title = 2132017552;
        public static int term_of_service = 2132017553;
        public static int terms_amp_conditions = 2132017554;
        public static int textbox_description = 2132017555;
        public static int title1 = 2132017556;
        public static int title2 = 2132017557;
        public static int title3 = 2132017558;
        public static int title_activity_camera = 2132017559;
        public static int tvTitle = 2132017560;
        public static int tv_gender = 2132017561;
        public static int upgrade_premium = 2132017570;
        public static int voice_text_holder = 2132017571;
        public static int week_price_placeholder = 2132017573;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_BabyMarker = 2132082777;
        public static int TextInputLayoutStyle = 2132083305;
        public static int ThemeOverlay_AppTheme_TextInputEditText_Outlined = 2132083429;
        public static int ThemeOverlay_App_Switch = 2132083419;
        public static int Theme_BabyMarker = 2132083328;
        public static int Theme_NoWiredStrapInNavigationBar = 2132083414;
        public static int Widget_App_Switch = 2132083535;
        public static int art_corner = 2132083921;
        public static int circle_image = 2132083922;
        public static int side_corner_end = 2132083923;
        public static int side_corner_start = 2132083924;

        private style() {
        }
    }

    public static final class transition {
        public static int share_transition = 2132213760;

        private transition() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132279296;
        public static int data_extraction_rules = 2132279298;
        public static int file_paths = 2132279299;
        public static int remote_config_defaults = 2132279303;

        private xml() {
        }
    }

    private R() {
    }
}
