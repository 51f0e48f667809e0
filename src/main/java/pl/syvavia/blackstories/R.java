package pl.syvavia.blackstories;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f040000;
        public static final int fade_in_fast = 0x7f040001;
        public static final int fade_out = 0x7f040002;
        public static final int fade_out_fast = 0x7f040003;
        public static final int slide_from_left = 0x7f040004;
        public static final int slide_from_right = 0x7f040005;
        public static final int slide_to_left = 0x7f040006;
        public static final int zoom_in = 0x7f040007;
    }
    public static final class attr {
        public static final int confirm_logout = 0x7f010008;
        public static final int done_button_background = 0x7f010012;
        public static final int done_button_text = 0x7f010010;
        public static final int extra_fields = 0x7f01000d;
        public static final int fetch_user_info = 0x7f010009;
        public static final int flipDrawable = 0x7f010002;
        public static final int flipDuration = 0x7f010003;
        public static final int flipInterpolator = 0x7f010004;
        public static final int flipRotations = 0x7f010005;

        /**  FlipImageView properties
         */
        public static final int isAnimated = 0x7f010000;
        public static final int isFlipped = 0x7f010001;
        public static final int is_cropped = 0x7f010018;
        public static final int login_text = 0x7f01000a;
        public static final int logout_text = 0x7f01000b;
        public static final int multi_select = 0x7f010007;
        public static final int preset_size = 0x7f010017;

        /** PlacePickerFragment
         */
        public static final int radius_in_meters = 0x7f010013;
        public static final int results_limit = 0x7f010014;
        public static final int reverseRotation = 0x7f010006;
        public static final int search_text = 0x7f010015;
        public static final int show_pictures = 0x7f01000c;
        public static final int show_search_box = 0x7f010016;
        public static final int show_title_bar = 0x7f01000e;
        public static final int title_bar_background = 0x7f010011;
        public static final int title_text = 0x7f01000f;
    }
    public static final class bool {
        public static final int default_fiv_isAnimated = 0x7f060000;
        public static final int default_fiv_isFlipped = 0x7f060001;
        public static final int default_fiv_isRotationReversed = 0x7f060002;
    }
    public static final class color {
        public static final int aqua = 0x7f070000;
        public static final int aqua_darker = 0x7f070001;
        public static final int aqua_transparent_15 = 0x7f070002;
        public static final int aqua_transparent_30 = 0x7f070003;
        public static final int aqua_transparent_5 = 0x7f070004;
        public static final int black = 0x7f070005;
        public static final int black_transparent_10 = 0x7f070006;
        public static final int black_transparent_15 = 0x7f070007;
        public static final int black_transparent_20 = 0x7f070008;
        public static final int black_transparent_30 = 0x7f070009;
        public static final int black_transparent_40 = 0x7f07000a;
        public static final int black_transparent_5 = 0x7f07000b;
        public static final int black_transparent_50 = 0x7f07000c;
        public static final int black_transparent_80 = 0x7f07000d;
        public static final int blue = 0x7f07000e;
        public static final int border = 0x7f07000f;
        public static final int com_facebook_blue = 0x7f070010;
        public static final int com_facebook_loginview_text_color = 0x7f070011;
        public static final int com_facebook_picker_search_bar_background = 0x7f070012;
        public static final int com_facebook_picker_search_bar_text = 0x7f070013;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f070014;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f070015;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f070016;
        public static final int dark = 0x7f070017;
        public static final int frame1 = 0x7f070018;
        public static final int frame10 = 0x7f070019;
        public static final int frame2 = 0x7f07001a;
        public static final int frame3 = 0x7f07001b;
        public static final int frame4 = 0x7f07001c;
        public static final int frame5 = 0x7f07001d;
        public static final int frame6 = 0x7f07001e;
        public static final int frame7 = 0x7f07001f;
        public static final int frame8 = 0x7f070020;
        public static final int frame9 = 0x7f070021;
        public static final int green = 0x7f070022;
        public static final int grey = 0x7f070023;
        public static final int menu_background = 0x7f070024;
        public static final int pink = 0x7f070025;
        public static final int red = 0x7f070026;
        public static final int seledin = 0x7f070027;
        public static final int separator = 0x7f070028;
        public static final int silver = 0x7f070029;
        public static final int subtitleColor = 0x7f07002a;
        public static final int titleColor = 0x7f07002b;
        public static final int trans = 0x7f07002c;
        public static final int white = 0x7f07002d;
        public static final int white_transparent_15 = 0x7f07002e;
        public static final int white_transparent_30 = 0x7f07002f;
        public static final int white_transparent_5 = 0x7f070030;
        public static final int white_transparent_50 = 0x7f070031;
        public static final int yellow_dark = 0x7f070032;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_title = 0x7f09000f;
        public static final int activity_vertical_margin = 0x7f090001;
        public static final int button_text_size = 0x7f090010;
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f090002;
        public static final int com_facebook_loginview_padding_bottom = 0x7f090003;
        public static final int com_facebook_loginview_padding_left = 0x7f090004;
        public static final int com_facebook_loginview_padding_right = 0x7f090005;
        public static final int com_facebook_loginview_padding_top = 0x7f090006;
        public static final int com_facebook_loginview_text_size = 0x7f090007;
        public static final int com_facebook_picker_divider_width = 0x7f090011;
        public static final int com_facebook_picker_place_image_size = 0x7f090008;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090009;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09000b;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f09000c;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f09000d;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f09000e;
        public static final int guide_sub = 0x7f090012;
        public static final int guide_title = 0x7f090013;
        public static final int margin = 0x7f090014;
        public static final int riddle_font = 0x7f090015;
        public static final int see_riddle = 0x7f090016;
        public static final int subtitle_text_size = 0x7f090017;
        public static final int title_text_size = 0x7f090018;
    }
    public static final class drawable {
        public static final int app_arrow_left = 0x7f020000;
        public static final int app_arrow_right = 0x7f020001;
        public static final int app_bg = 0x7f020002;
        public static final int app_card_count = 0x7f020003;
        public static final int app_card_rotate = 0x7f020004;
        public static final int app_close = 0x7f020005;
        public static final int app_fb_icon = 0x7f020006;
        public static final int app_info = 0x7f020007;
        public static final int app_info_doubleselfie = 0x7f020008;
        public static final int app_info_expenso = 0x7f020009;
        public static final int app_info_goto = 0x7f02000a;
        public static final int app_info_logo = 0x7f02000b;
        public static final int app_lang_eng = 0x7f02000c;
        public static final int app_lang_pol = 0x7f02000d;
        public static final int app_language = 0x7f02000e;
        public static final int app_menu_button = 0x7f02000f;
        public static final int app_rateapp = 0x7f020010;
        public static final int com_facebook_button_blue = 0x7f020011;
        public static final int com_facebook_button_blue_focused = 0x7f020012;
        public static final int com_facebook_button_blue_normal = 0x7f020013;
        public static final int com_facebook_button_blue_pressed = 0x7f020014;
        public static final int com_facebook_button_check = 0x7f020015;
        public static final int com_facebook_button_check_off = 0x7f020016;
        public static final int com_facebook_button_check_on = 0x7f020017;
        public static final int com_facebook_button_grey_focused = 0x7f020018;
        public static final int com_facebook_button_grey_normal = 0x7f020019;
        public static final int com_facebook_button_grey_pressed = 0x7f02001a;
        public static final int com_facebook_close = 0x7f02001b;
        public static final int com_facebook_inverse_icon = 0x7f02001c;
        public static final int com_facebook_list_divider = 0x7f02001d;
        public static final int com_facebook_list_section_header_background = 0x7f02001e;
        public static final int com_facebook_loginbutton_silver = 0x7f02001f;
        public static final int com_facebook_logo = 0x7f020020;
        public static final int com_facebook_picker_default_separator_color = 0x7f02006d;
        public static final int com_facebook_picker_item_background = 0x7f020021;
        public static final int com_facebook_picker_list_focused = 0x7f020022;
        public static final int com_facebook_picker_list_longpressed = 0x7f020023;
        public static final int com_facebook_picker_list_pressed = 0x7f020024;
        public static final int com_facebook_picker_list_selector = 0x7f020025;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f020026;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f020027;
        public static final int com_facebook_picker_magnifier = 0x7f020028;
        public static final int com_facebook_picker_top_button = 0x7f020029;
        public static final int com_facebook_place_default_icon = 0x7f02002a;
        public static final int com_facebook_profile_default_icon = 0x7f02002b;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f02002c;
        public static final int com_facebook_profile_picture_blank_square = 0x7f02002d;
        public static final int com_facebook_tooltip_black_background = 0x7f02002e;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f02002f;
        public static final int com_facebook_tooltip_black_topnub = 0x7f020030;
        public static final int com_facebook_tooltip_black_xout = 0x7f020031;
        public static final int com_facebook_tooltip_blue_background = 0x7f020032;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020033;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f020034;
        public static final int com_facebook_tooltip_blue_xout = 0x7f020035;
        public static final int com_facebook_top_background = 0x7f020036;
        public static final int com_facebook_top_button = 0x7f020037;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020038;
        public static final int empty_background = 0x7f020039;
        public static final int empty_indicator = 0x7f02003a;
        public static final int full_indicator = 0x7f02003b;
        public static final int guide_accept = 0x7f02003c;
        public static final int guide_img_step1 = 0x7f02003d;
        public static final int guide_img_step2 = 0x7f02003e;
        public static final int guide_img_step3 = 0x7f02003f;
        public static final int ic_launcher = 0x7f020040;
        public static final int info_expenso = 0x7f020041;
        public static final int info_goto = 0x7f020042;
        public static final int info_syvavia = 0x7f020043;
        public static final int pack1_1 = 0x7f020044;
        public static final int pack1_2 = 0x7f020045;
        public static final int pack1_3 = 0x7f020046;
        public static final int pack1_4 = 0x7f020047;
        public static final int pack1_5 = 0x7f020048;
        public static final int pack1_6 = 0x7f020049;
        public static final int pack1_7 = 0x7f02004a;
        public static final int pack1_8 = 0x7f02004b;
        public static final int pack1_bg_op20 = 0x7f02004c;
        public static final int pack1_bg_op60 = 0x7f02004d;
        public static final int pack1_bg_op60_large = 0x7f02004e;
        public static final int pack1_cover = 0x7f02004f;
        public static final int pack1_cover_na = 0x7f020050;
        public static final int pack2_1 = 0x7f020051;
        public static final int pack2_2 = 0x7f020052;
        public static final int pack2_3 = 0x7f020053;
        public static final int pack2_4 = 0x7f020054;
        public static final int pack2_5 = 0x7f020055;
        public static final int pack2_6 = 0x7f020056;
        public static final int pack2_bg_op20 = 0x7f020057;
        public static final int pack2_bg_op60 = 0x7f020058;
        public static final int pack2_cover = 0x7f020059;
        public static final int pack2_cover_na = 0x7f02005a;
        public static final int pack3_1 = 0x7f02005b;
        public static final int pack3_2 = 0x7f02005c;
        public static final int pack3_3 = 0x7f02005d;
        public static final int pack3_4 = 0x7f02005e;
        public static final int pack3_5 = 0x7f02005f;
        public static final int pack3_6 = 0x7f020060;
        public static final int pack3_7 = 0x7f020061;
        public static final int pack3_8 = 0x7f020062;
        public static final int pack3_bg_op20 = 0x7f020063;
        public static final int pack3_bg_op60 = 0x7f020064;
        public static final int pack3_cover = 0x7f020065;
        public static final int pack3_cover_na = 0x7f020066;
        public static final int pack_icon_played = 0x7f020067;
        public static final int pack_icon_time = 0x7f020068;
        public static final int pack_separator = 0x7f020069;
        public static final int rateus_bg = 0x7f02006a;
        public static final int rateus_star = 0x7f02006b;
        public static final int transperent = 0x7f02006e;
        public static final int white_background = 0x7f02006c;
    }
    public static final class id {
        public static final int aboutIcon = 0x7f08005c;
        public static final int aboutPanel = 0x7f08005b;
        public static final int aboutText = 0x7f08005d;
        public static final int appIcon = 0x7f080009;
        public static final int appIconPanel = 0x7f080008;
        public static final int backPanel = 0x7f080020;
        public static final int backSeparator = 0x7f08001a;
        public static final int backToCollection = 0x7f08000e;
        public static final int backToCollectionPanel = 0x7f080007;
        public static final int backToRiddles = 0x7f080021;
        public static final int bottomPanel = 0x7f08001d;
        public static final int bottomText = 0x7f080090;
        public static final int cardBackImageView = 0x7f08008e;
        public static final int cardBackText = 0x7f080019;
        public static final int cardFrontImageView = 0x7f080015;
        public static final int cardFrontText = 0x7f080017;
        public static final int cardImageView = 0x7f080016;
        public static final int cardPanel = 0x7f080013;
        public static final int cardTitle = 0x7f080063;
        public static final int cardView = 0x7f080014;
        public static final int cardsIcon = 0x7f080040;
        public static final int cardsInfo = 0x7f080062;
        public static final int cardsPager = 0x7f080061;
        public static final int com_facebook_body_frame = 0x7f080086;
        public static final int com_facebook_button_xout = 0x7f080088;
        public static final int com_facebook_login_activity_progress_bar = 0x7f080076;
        public static final int com_facebook_picker_activity_circle = 0x7f080075;
        public static final int com_facebook_picker_checkbox = 0x7f080078;
        public static final int com_facebook_picker_checkbox_stub = 0x7f08007c;
        public static final int com_facebook_picker_divider = 0x7f080080;
        public static final int com_facebook_picker_done_button = 0x7f08007f;
        public static final int com_facebook_picker_image = 0x7f080079;
        public static final int com_facebook_picker_list_section_header = 0x7f08007d;
        public static final int com_facebook_picker_list_view = 0x7f080074;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f08007a;
        public static final int com_facebook_picker_row_activity_circle = 0x7f080077;
        public static final int com_facebook_picker_search_text = 0x7f080085;
        public static final int com_facebook_picker_title = 0x7f08007b;
        public static final int com_facebook_picker_title_bar = 0x7f080082;
        public static final int com_facebook_picker_title_bar_stub = 0x7f080081;
        public static final int com_facebook_picker_top_bar = 0x7f08007e;
        public static final int com_facebook_search_bar_view = 0x7f080084;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f08008a;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f080089;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f080087;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f08008d;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f08008b;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f08008c;
        public static final int content_frame = 0x7f080036;
        public static final int doubleSelfieLayout = 0x7f08005f;
        public static final int drawer_layout = 0x7f080035;
        public static final int endGamePanel = 0x7f080027;
        public static final int endGameText = 0x7f080028;
        public static final int englishIcon = 0x7f080052;
        public static final int englishPanel = 0x7f080051;
        public static final int englishText = 0x7f080053;
        public static final int expensoLayout = 0x7f080060;
        public static final int facebookIcon = 0x7f08003c;
        public static final int firstCardInfo = 0x7f080064;
        public static final int flipButton = 0x7f080012;
        public static final int frontSeparator = 0x7f080018;
        public static final int gameOnPanel = 0x7f080022;
        public static final int gameTimerIcon = 0x7f080025;
        public static final int gameTimerInsidePanel = 0x7f080024;
        public static final int gameTimerPanel = 0x7f080023;
        public static final int gameTimerText = 0x7f080026;
        public static final int guidImage = 0x7f080091;
        public static final int guideAccept = 0x7f080033;
        public static final int guideClose = 0x7f080034;
        public static final int guidePager = 0x7f08002d;
        public static final int handOverText = 0x7f08002a;
        public static final int indicator1 = 0x7f080030;
        public static final int indicator2 = 0x7f080031;
        public static final int indicator3 = 0x7f080032;
        public static final int indicatorLayoutPanel = 0x7f08002f;
        public static final int indicatorPanel = 0x7f08002e;
        public static final int info1 = 0x7f08000b;
        public static final int info2 = 0x7f08000c;
        public static final int info3 = 0x7f08000d;
        public static final int instructionPanel = 0x7f080029;
        public static final int instructionSeparator = 0x7f08002b;
        public static final int instructionText = 0x7f08002c;
        public static final int languageChoosePanel = 0x7f080050;
        public static final int languageIcon = 0x7f08004e;
        public static final int languagePanel = 0x7f08004d;
        public static final int languageText = 0x7f08004f;
        public static final int large = 0x7f080006;
        public static final int leftArrow = 0x7f08003e;
        public static final int left_drawer = 0x7f080046;
        public static final int lp1 = 0x7f08006c;
        public static final int lp1Instr = 0x7f08006d;
        public static final int lp2 = 0x7f08006e;
        public static final int lp2Instr = 0x7f08006f;
        public static final int lp3 = 0x7f080070;
        public static final int lp3Instr = 0x7f080071;
        public static final int lp4 = 0x7f080072;
        public static final int lp4Instr = 0x7f080073;
        public static final int menuAppOthers = 0x7f080057;
        public static final int menuAppSettings = 0x7f080049;
        public static final int menuAppTitle = 0x7f080048;
        public static final int menuButton = 0x7f080011;
        public static final int menuPanel = 0x7f080047;
        public static final int navigationPanel = 0x7f08003d;
        public static final int navigationText = 0x7f08006a;
        public static final int none = 0x7f080000;
        public static final int normal = 0x7f080005;
        public static final int packageCardsCountText = 0x7f080042;
        public static final int packageCardsCountValueText = 0x7f080041;
        public static final int packagePriceText = 0x7f08003b;
        public static final int packageSubtitlePanel = 0x7f080038;
        public static final int packageSubtitleText = 0x7f080043;
        public static final int packageTitlePanel = 0x7f080044;
        public static final int packageTitleText = 0x7f080045;
        public static final int packagesPager = 0x7f080037;
        public static final int picker_subtitle = 0x7f080083;
        public static final int playsCountIcon = 0x7f080065;
        public static final int playsCountText = 0x7f080066;
        public static final int playsTimeIcon = 0x7f080068;
        public static final int playsTimeText = 0x7f080069;
        public static final int polishIcon = 0x7f080055;
        public static final int polishPanel = 0x7f080054;
        public static final int polishText = 0x7f080056;
        public static final int pricePanel = 0x7f080039;
        public static final int priceTextPanel = 0x7f08003a;
        public static final int prompt2 = 0x7f080095;
        public static final int rateAppPanel = 0x7f080058;
        public static final int rateBottom = 0x7f080098;
        public static final int rateIcon = 0x7f080059;
        public static final int rateInfo1 = 0x7f080094;
        public static final int rateInfo2 = 0x7f080097;
        public static final int rateLater = 0x7f08009a;
        public static final int rateNo = 0x7f080099;
        public static final int rateText = 0x7f08005a;
        public static final int rateTitle = 0x7f080092;
        public static final int rateYes = 0x7f080093;
        public static final int riddleSolutionScrollView = 0x7f08001b;
        public static final int riddleSolutionText = 0x7f08001c;
        public static final int rightArrow = 0x7f08003f;
        public static final int rulesIcon = 0x7f08004b;
        public static final int rulesPanel = 0x7f08004a;
        public static final int rulesText = 0x7f08004c;
        public static final int secondCardInfo = 0x7f080067;
        public static final int separator = 0x7f08006b;
        public static final int small = 0x7f080004;
        public static final int stars1 = 0x7f080096;
        public static final int startGamePanel = 0x7f08001e;
        public static final int startGameText = 0x7f08001f;
        public static final int suggestedApps = 0x7f08005e;
        public static final int title = 0x7f08000a;
        public static final int titlePanel = 0x7f08000f;
        public static final int titleText = 0x7f080010;
        public static final int topText = 0x7f08008f;
        public static final int x = 0x7f080001;
        public static final int y = 0x7f080002;
        public static final int z = 0x7f080003;
    }
    public static final class integer {
        public static final int default_fiv_duration = 0x7f0a0000;
        public static final int default_fiv_rotations = 0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_about = 0x7f030000;
        public static final int activity_card = 0x7f030001;
        public static final int activity_guide = 0x7f030002;
        public static final int activity_main = 0x7f030003;
        public static final int activity_package = 0x7f030004;
        public static final int activity_rules = 0x7f030005;

        /**  Facebook 
         */
        public static final int com_facebook_friendpickerfragment = 0x7f030006;
        public static final int com_facebook_login_activity_layout = 0x7f030007;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030008;
        public static final int com_facebook_picker_checkbox = 0x7f030009;
        public static final int com_facebook_picker_image = 0x7f03000a;
        public static final int com_facebook_picker_list_row = 0x7f03000b;
        public static final int com_facebook_picker_list_section_header = 0x7f03000c;
        public static final int com_facebook_picker_search_box = 0x7f03000d;
        public static final int com_facebook_picker_title_bar = 0x7f03000e;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000f;
        public static final int com_facebook_placepickerfragment = 0x7f030010;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f030011;
        public static final int com_facebook_search_bar_layout = 0x7f030012;
        public static final int com_facebook_tooltip_bubble = 0x7f030013;
        public static final int com_facebook_usersettingsfragment = 0x7f030014;
        public static final int fragment_card = 0x7f030015;
        public static final int fragment_guide = 0x7f030016;
        public static final int fragment_package = 0x7f030017;
        public static final int rate_dialog = 0x7f030018;
    }
    public static final class raw {
        public static final int jsondata_en = 0x7f050000;
        public static final int jsondata_pl = 0x7f050001;
    }
    public static final class string {
        public static final int app_id = 0x7f0b0000;
        public static final int app_name = 0x7f0b0001;
        public static final int back_to_collection = 0x7f0b0002;
        public static final int back_to_riddles = 0x7f0b0003;
        public static final int buy_pack = 0x7f0b0004;
        public static final int com_crashlytics_android_build_id = 0x7f0b0005;

        /**  Facebook 
         */
        public static final int com_facebook_choose_friends = 0x7f0b0006;

        /**  Facebook dialogs 
         */
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0b0007;

        /**  Facebook 
         */
        public static final int com_facebook_internet_permission_error_message = 0x7f0b0008;

        /**  Facebook 
         */
        public static final int com_facebook_internet_permission_error_title = 0x7f0b0009;

        /**  Facebook 
         */
        public static final int com_facebook_loading = 0x7f0b000a;

        /**  Facebook dialogs 
         */
        public static final int com_facebook_loginview_cancel_action = 0x7f0b000b;

        /**  Facebook 
         */
        public static final int com_facebook_loginview_log_in_button = 0x7f0b000c;

        /**  Facebook dialogs 
         */
        public static final int com_facebook_loginview_log_out_action = 0x7f0b000d;

        /**  Facebook 
         */
        public static final int com_facebook_loginview_log_out_button = 0x7f0b000e;

        /**  Facebook dialogs 
         */
        public static final int com_facebook_loginview_logged_in_as = 0x7f0b000f;

        /**  Facebook dialogs 
         */
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0b0010;
        public static final int com_facebook_logo_content_description = 0x7f0b0011;

        /**  Places 
         */
        public static final int com_facebook_nearby = 0x7f0b0012;

        /**  Facebook 
         */
        public static final int com_facebook_picker_done_button_text = 0x7f0b0013;

        /**  Facebook 
         */
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f0b0014;

        /**  Places 
         */
        public static final int com_facebook_placepicker_subtitle_format = 0x7f0b0015;

        /**  Places 
         */
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f0b0016;

        /**  Facebook 
         */
        public static final int com_facebook_requesterror_password_changed = 0x7f0b0017;

        /**  Facebook 
         */
        public static final int com_facebook_requesterror_permissions = 0x7f0b0018;

        /**  Facebook 
         */
        public static final int com_facebook_requesterror_reconnect = 0x7f0b0019;

        /**  Facebook 
         */
        public static final int com_facebook_requesterror_relogin = 0x7f0b001a;

        /**  Facebook 
         */
        public static final int com_facebook_requesterror_web_login = 0x7f0b001b;

        /**  Facebook tooltips 
         */
        public static final int com_facebook_tooltip_default = 0x7f0b001c;

        /**  Facebook 
         */
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f0b001d;

        /**  Facebook 
         */
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f0b001e;

        /**  Facebook 
         */
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f0b001f;
        public static final int end_game = 0x7f0b0020;
        public static final int facebook_desc = 0x7f0b0021;
        public static final int facebook_pic = 0x7f0b0022;
        public static final int facebook_unlock = 0x7f0b0023;
        public static final int for_time = 0x7f0b0024;
        public static final int guide_bottom_text_0 = 0x7f0b0025;
        public static final int guide_bottom_text_1 = 0x7f0b0026;
        public static final int guide_bottom_text_2 = 0x7f0b0027;
        public static final int guide_title_0 = 0x7f0b0028;
        public static final int guide_title_1 = 0x7f0b0029;
        public static final int guide_title_2 = 0x7f0b002a;
        public static final int guide_top_text_0 = 0x7f0b002b;
        public static final int guide_top_text_1 = 0x7f0b002c;
        public static final int guide_top_text_2 = 0x7f0b002d;
        public static final int hand_over_phone = 0x7f0b002e;
        public static final int i_am_ready = 0x7f0b002f;
        public static final int info1 = 0x7f0b0030;
        public static final int info2 = 0x7f0b0031;
        public static final int info3 = 0x7f0b0032;
        public static final int instruction = 0x7f0b0033;
        public static final int language_default = 0x7f0b0034;
        public static final int language_english = 0x7f0b0035;
        public static final int language_polish = 0x7f0b0036;
        public static final int lp1Instr = 0x7f0b0037;
        public static final int lp2Instr = 0x7f0b0038;
        public static final int lp3Instr = 0x7f0b0039;
        public static final int lp4Instr = 0x7f0b003a;
        public static final int no_fb = 0x7f0b003b;
        public static final int no_played_time = 0x7f0b003c;
        public static final int not_played = 0x7f0b003d;
        public static final int others = 0x7f0b003e;
        public static final int others_developer = 0x7f0b003f;
        public static final int others_rate = 0x7f0b0040;
        public static final int played = 0x7f0b0041;
        public static final int rate_info1 = 0x7f0b0042;
        public static final int rate_info2 = 0x7f0b0043;
        public static final int rate_later = 0x7f0b0044;
        public static final int rate_no = 0x7f0b0045;
        public static final int rate_title = 0x7f0b0046;
        public static final int rate_yes = 0x7f0b0047;
        public static final int riddles = 0x7f0b0048;
        public static final int see_riddles = 0x7f0b0049;
        public static final int settings = 0x7f0b004a;
        public static final int settings_language = 0x7f0b004b;
        public static final int settings_rules = 0x7f0b004c;
        public static final int share_fail = 0x7f0b004d;
        public static final int share_success = 0x7f0b004e;
        public static final int start_game = 0x7f0b004f;
        public static final int sugested_apps = 0x7f0b0050;
        public static final int times_lm = 0x7f0b0051;
        public static final int times_lp = 0x7f0b0052;
        public static final int unlocked = 0x7f0b0053;
    }
    public static final class style {
        public static final int AppTheme = 0x7f0c0000;
        public static final int ThemeDialogCustom = 0x7f0c0001;

        /**  Facebook 
         */
        public static final int com_facebook_loginview_default_style = 0x7f0c0002;
        public static final int com_facebook_loginview_silver_style = 0x7f0c0003;
        public static final int tooltip_bubble_text = 0x7f0c0004;
    }
    public static final class styleable {
        public static final int[] FlipImageView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int FlipImageView_flipDrawable = 2;
        public static final int FlipImageView_flipDuration = 3;
        public static final int FlipImageView_flipInterpolator = 4;
        public static final int FlipImageView_flipRotations = 5;
        public static final int FlipImageView_isAnimated = 0;
        public static final int FlipImageView_isFlipped = 1;
        public static final int FlipImageView_reverseRotation = 6;

        /**  Facebook FriendPickerFragment 
         */
        public static final int[] com_facebook_friend_picker_fragment = { 0x7f010007 };
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;

        /**  Facebook login view 
         */
        public static final int[] com_facebook_login_view = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;

        /**  Facebook PickerFragment 
         */
        public static final int[] com_facebook_picker_fragment = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;

        /**  Facebook PlacePickerFragment 
         */
        public static final int[] com_facebook_place_picker_fragment = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;

        /**  Facebook ProfilePictureView attributes 
         */
        public static final int[] com_facebook_profile_picture_view = { 0x7f010017, 0x7f010018 };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
