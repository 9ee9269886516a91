package com.dalroza.xiaozhang;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    /** Resolved from resource "ic_launcher_background" */
    public static int ic_launcher_background = 2131099837;
  }

  public static final class drawable {
    private drawable() {
    }

    /** Resolved from resource "bar_bg" */
    public static int bar_bg = 2131230922;

    /** Resolved from resource "bg_game_page" */
    public static int bg_game_page = 2131231072;

    /** Resolved from resource "bg_main_menu" */
    public static int bg_main_menu = 2131231074;

    /** Resolved from resource "btn_cancel" */
    public static int btn_cancel = 2131231084;

    /** Resolved from resource "dialog_bg" */
    public static int dialog_bg = 2131231121;

    /** Resolved from resource "ic_activity" */
    public static int ic_activity = 2131231257;

    /** Resolved from resource "ic_art" */
    public static int ic_art = 2131231261;

    /** Resolved from resource "ic_autumn" */
    public static int ic_autumn = 2131231262;

    /** Resolved from resource "ic_bank" */
    public static int ic_bank = 2131231265;

    /** Resolved from resource "ic_books" */
    public static int ic_books = 2131231266;

    /** Resolved from resource "ic_brain" */
    public static int ic_brain = 2131231267;

    /** Resolved from resource "ic_calendar" */
    public static int ic_calendar = 2131231269;

    /** Resolved from resource "ic_celebration" */
    public static int ic_celebration = 2131231277;

    /** Resolved from resource "ic_chart" */
    public static int ic_chart = 2131231278;

    /** Resolved from resource "ic_check" */
    public static int ic_check = 2131231279;

    /** Resolved from resource "ic_construction" */
    public static int ic_construction = 2131231284;

    /** Resolved from resource "ic_cross" */
    public static int ic_cross = 2131231285;

    /** Resolved from resource "ic_crown" */
    public static int ic_crown = 2131231286;

    /** Resolved from resource "ic_door" */
    public static int ic_door = 2131231287;

    /** Resolved from resource "ic_explosion" */
    public static int ic_explosion = 2131231289;

    /** Resolved from resource "ic_fire" */
    public static int ic_fire = 2131231290;

    /** Resolved from resource "ic_food" */
    public static int ic_food = 2131231291;

    /** Resolved from resource "ic_gem" */
    public static int ic_gem = 2131231292;

    /** Resolved from resource "ic_gift" */
    public static int ic_gift = 2131231293;

    /** Resolved from resource "ic_globe" */
    public static int ic_globe = 2131231294;

    /** Resolved from resource "ic_graduation" */
    public static int ic_graduation = 2131231296;

    /** Resolved from resource "ic_handshake" */
    public static int ic_handshake = 2131231297;

    /** Resolved from resource "ic_heart" */
    public static int ic_heart = 2131231298;

    /** Resolved from resource "ic_hourglass" */
    public static int ic_hourglass = 2131231300;

    /** Resolved from resource "ic_house" */
    public static int ic_house = 2131231301;

    /** Resolved from resource "ic_idea" */
    public static int ic_idea = 2131231302;

    /** Resolved from resource "ic_launcher_foreground" */
    public static int ic_launcher_foreground = 2131231304;

    /** Resolved from resource "ic_medal_bronze" */
    public static int ic_medal_bronze = 2131231308;

    /** Resolved from resource "ic_medal_gold" */
    public static int ic_medal_gold = 2131231309;

    /** Resolved from resource "ic_medal_silver" */
    public static int ic_medal_silver = 2131231310;

    /** Resolved from resource "ic_megaphone" */
    public static int ic_megaphone = 2131231311;

    /** Resolved from resource "ic_money" */
    public static int ic_money = 2131231313;

    /** Resolved from resource "ic_music" */
    public static int ic_music = 2131231318;

    /** Resolved from resource "ic_newspaper" */
    public static int ic_newspaper = 2131231319;

    /** Resolved from resource "ic_people" */
    public static int ic_people = 2131231322;

    /** Resolved from resource "ic_pin" */
    public static int ic_pin = 2131231323;

    /** Resolved from resource "ic_power" */
    public static int ic_power = 2131231326;

    /** Resolved from resource "ic_research" */
    public static int ic_research = 2131231327;

    /** Resolved from resource "ic_spring" */
    public static int ic_spring = 2131231332;

    /** Resolved from resource "ic_star" */
    public static int ic_star = 2131231334;

    /** Resolved from resource "ic_summer" */
    public static int ic_summer = 2131231336;

    /** Resolved from resource "ic_target" */
    public static int ic_target = 2131231337;

    /** Resolved from resource "ic_tree" */
    public static int ic_tree = 2131231339;

    /** Resolved from resource "ic_trend_down" */
    public static int ic_trend_down = 2131231340;

    /** Resolved from resource "ic_trend_up" */
    public static int ic_trend_up = 2131231341;

    /** Resolved from resource "ic_trophy" */
    public static int ic_trophy = 2131231342;

    /** Resolved from resource "ic_winter" */
    public static int ic_winter = 2131231345;

    /** Resolved from resource "nav_course" */
    public static int nav_course = 2131231999;

    /** Resolved from resource "nav_district" */
    public static int nav_district = 2131232000;

    /** Resolved from resource "nav_home" */
    public static int nav_home = 2131232001;

    /** Resolved from resource "nav_research" */
    public static int nav_research = 2131232002;

    /** Resolved from resource "nav_teacher" */
    public static int nav_teacher = 2131232003;

    /** Resolved from resource "teacher_art_female_01" */
    public static int teacher_art_female_01 = 2131232424;

    /** Resolved from resource "teacher_art_female_02" */
    public static int teacher_art_female_02 = 2131232425;

    /** Resolved from resource "teacher_art_female_03" */
    public static int teacher_art_female_03 = 2131232426;

    /** Resolved from resource "teacher_art_female_04" */
    public static int teacher_art_female_04 = 2131232427;

    /** Resolved from resource "teacher_art_male_01" */
    public static int teacher_art_male_01 = 2131232428;

    /** Resolved from resource "teacher_art_male_02" */
    public static int teacher_art_male_02 = 2131232429;

    /** Resolved from resource "teacher_art_male_03" */
    public static int teacher_art_male_03 = 2131232430;

    /** Resolved from resource "teacher_art_male_04" */
    public static int teacher_art_male_04 = 2131232431;

    /** Resolved from resource "teacher_biology_female_01" */
    public static int teacher_biology_female_01 = 2131232432;

    /** Resolved from resource "teacher_biology_female_02" */
    public static int teacher_biology_female_02 = 2131232433;

    /** Resolved from resource "teacher_biology_female_03" */
    public static int teacher_biology_female_03 = 2131232434;

    /** Resolved from resource "teacher_biology_female_04" */
    public static int teacher_biology_female_04 = 2131232435;

    /** Resolved from resource "teacher_biology_male_01" */
    public static int teacher_biology_male_01 = 2131232436;

    /** Resolved from resource "teacher_biology_male_02" */
    public static int teacher_biology_male_02 = 2131232437;

    /** Resolved from resource "teacher_biology_male_03" */
    public static int teacher_biology_male_03 = 2131232438;

    /** Resolved from resource "teacher_biology_male_04" */
    public static int teacher_biology_male_04 = 2131232439;

    /** Resolved from resource "teacher_chemistry_female_01" */
    public static int teacher_chemistry_female_01 = 2131232440;

    /** Resolved from resource "teacher_chemistry_female_02" */
    public static int teacher_chemistry_female_02 = 2131232441;

    /** Resolved from resource "teacher_chemistry_female_03" */
    public static int teacher_chemistry_female_03 = 2131232442;

    /** Resolved from resource "teacher_chemistry_female_04" */
    public static int teacher_chemistry_female_04 = 2131232443;

    /** Resolved from resource "teacher_chemistry_male_01" */
    public static int teacher_chemistry_male_01 = 2131232444;

    /** Resolved from resource "teacher_chemistry_male_02" */
    public static int teacher_chemistry_male_02 = 2131232445;

    /** Resolved from resource "teacher_chemistry_male_03" */
    public static int teacher_chemistry_male_03 = 2131232446;

    /** Resolved from resource "teacher_chemistry_male_04" */
    public static int teacher_chemistry_male_04 = 2131232447;

    /** Resolved from resource "teacher_chinese_female_01" */
    public static int teacher_chinese_female_01 = 2131232448;

    /** Resolved from resource "teacher_chinese_female_02" */
    public static int teacher_chinese_female_02 = 2131232449;

    /** Resolved from resource "teacher_chinese_female_03" */
    public static int teacher_chinese_female_03 = 2131232450;

    /** Resolved from resource "teacher_chinese_female_04" */
    public static int teacher_chinese_female_04 = 2131232451;

    /** Resolved from resource "teacher_chinese_male_01" */
    public static int teacher_chinese_male_01 = 2131232452;

    /** Resolved from resource "teacher_chinese_male_02" */
    public static int teacher_chinese_male_02 = 2131232453;

    /** Resolved from resource "teacher_chinese_male_03" */
    public static int teacher_chinese_male_03 = 2131232454;

    /** Resolved from resource "teacher_chinese_male_04" */
    public static int teacher_chinese_male_04 = 2131232455;

    /** Resolved from resource "teacher_counselor_female_01" */
    public static int teacher_counselor_female_01 = 2131232456;

    /** Resolved from resource "teacher_dean_male_01" */
    public static int teacher_dean_male_01 = 2131232457;

    /** Resolved from resource "teacher_english_female_01" */
    public static int teacher_english_female_01 = 2131232458;

    /** Resolved from resource "teacher_english_female_02" */
    public static int teacher_english_female_02 = 2131232459;

    /** Resolved from resource "teacher_english_female_03" */
    public static int teacher_english_female_03 = 2131232460;

    /** Resolved from resource "teacher_english_female_04" */
    public static int teacher_english_female_04 = 2131232461;

    /** Resolved from resource "teacher_english_male_01" */
    public static int teacher_english_male_01 = 2131232462;

    /** Resolved from resource "teacher_english_male_02" */
    public static int teacher_english_male_02 = 2131232463;

    /** Resolved from resource "teacher_english_male_03" */
    public static int teacher_english_male_03 = 2131232464;

    /** Resolved from resource "teacher_english_male_04" */
    public static int teacher_english_male_04 = 2131232465;

    /** Resolved from resource "teacher_geography_female_01" */
    public static int teacher_geography_female_01 = 2131232466;

    /** Resolved from resource "teacher_geography_female_02" */
    public static int teacher_geography_female_02 = 2131232467;

    /** Resolved from resource "teacher_geography_female_03" */
    public static int teacher_geography_female_03 = 2131232468;

    /** Resolved from resource "teacher_geography_female_04" */
    public static int teacher_geography_female_04 = 2131232469;

    /** Resolved from resource "teacher_geography_male_01" */
    public static int teacher_geography_male_01 = 2131232470;

    /** Resolved from resource "teacher_geography_male_02" */
    public static int teacher_geography_male_02 = 2131232471;

    /** Resolved from resource "teacher_geography_male_03" */
    public static int teacher_geography_male_03 = 2131232472;

    /** Resolved from resource "teacher_geography_male_04" */
    public static int teacher_geography_male_04 = 2131232473;

    /** Resolved from resource "teacher_history_female_01" */
    public static int teacher_history_female_01 = 2131232474;

    /** Resolved from resource "teacher_history_female_02" */
    public static int teacher_history_female_02 = 2131232475;

    /** Resolved from resource "teacher_history_female_03" */
    public static int teacher_history_female_03 = 2131232476;

    /** Resolved from resource "teacher_history_female_04" */
    public static int teacher_history_female_04 = 2131232477;

    /** Resolved from resource "teacher_history_male_01" */
    public static int teacher_history_male_01 = 2131232478;

    /** Resolved from resource "teacher_history_male_02" */
    public static int teacher_history_male_02 = 2131232479;

    /** Resolved from resource "teacher_history_male_03" */
    public static int teacher_history_male_03 = 2131232480;

    /** Resolved from resource "teacher_history_male_04" */
    public static int teacher_history_male_04 = 2131232481;

    /** Resolved from resource "teacher_math_female_01" */
    public static int teacher_math_female_01 = 2131232482;

    /** Resolved from resource "teacher_math_female_02" */
    public static int teacher_math_female_02 = 2131232483;

    /** Resolved from resource "teacher_math_female_03" */
    public static int teacher_math_female_03 = 2131232484;

    /** Resolved from resource "teacher_math_female_04" */
    public static int teacher_math_female_04 = 2131232485;

    /** Resolved from resource "teacher_math_male_01" */
    public static int teacher_math_male_01 = 2131232486;

    /** Resolved from resource "teacher_math_male_02" */
    public static int teacher_math_male_02 = 2131232487;

    /** Resolved from resource "teacher_math_male_03" */
    public static int teacher_math_male_03 = 2131232488;

    /** Resolved from resource "teacher_math_male_04" */
    public static int teacher_math_male_04 = 2131232489;

    /** Resolved from resource "teacher_music_female_01" */
    public static int teacher_music_female_01 = 2131232490;

    /** Resolved from resource "teacher_music_female_02" */
    public static int teacher_music_female_02 = 2131232491;

    /** Resolved from resource "teacher_music_male_01" */
    public static int teacher_music_male_01 = 2131232492;

    /** Resolved from resource "teacher_music_male_02" */
    public static int teacher_music_male_02 = 2131232493;

    /** Resolved from resource "teacher_pe_female_01" */
    public static int teacher_pe_female_01 = 2131232494;

    /** Resolved from resource "teacher_pe_female_02" */
    public static int teacher_pe_female_02 = 2131232495;

    /** Resolved from resource "teacher_pe_female_03" */
    public static int teacher_pe_female_03 = 2131232496;

    /** Resolved from resource "teacher_pe_female_04" */
    public static int teacher_pe_female_04 = 2131232497;

    /** Resolved from resource "teacher_pe_male_01" */
    public static int teacher_pe_male_01 = 2131232498;

    /** Resolved from resource "teacher_pe_male_02" */
    public static int teacher_pe_male_02 = 2131232499;

    /** Resolved from resource "teacher_pe_male_03" */
    public static int teacher_pe_male_03 = 2131232500;

    /** Resolved from resource "teacher_pe_male_04" */
    public static int teacher_pe_male_04 = 2131232501;

    /** Resolved from resource "teacher_physics_female_01" */
    public static int teacher_physics_female_01 = 2131232502;

    /** Resolved from resource "teacher_physics_female_02" */
    public static int teacher_physics_female_02 = 2131232503;

    /** Resolved from resource "teacher_physics_female_03" */
    public static int teacher_physics_female_03 = 2131232504;

    /** Resolved from resource "teacher_physics_female_04" */
    public static int teacher_physics_female_04 = 2131232505;

    /** Resolved from resource "teacher_physics_male_01" */
    public static int teacher_physics_male_01 = 2131232506;

    /** Resolved from resource "teacher_physics_male_02" */
    public static int teacher_physics_male_02 = 2131232507;

    /** Resolved from resource "teacher_physics_male_03" */
    public static int teacher_physics_male_03 = 2131232508;

    /** Resolved from resource "teacher_physics_male_04" */
    public static int teacher_physics_male_04 = 2131232509;

    /** Resolved from resource "teacher_politics_female_01" */
    public static int teacher_politics_female_01 = 2131232510;

    /** Resolved from resource "teacher_politics_female_02" */
    public static int teacher_politics_female_02 = 2131232511;

    /** Resolved from resource "teacher_politics_female_03" */
    public static int teacher_politics_female_03 = 2131232512;

    /** Resolved from resource "teacher_politics_female_04" */
    public static int teacher_politics_female_04 = 2131232513;

    /** Resolved from resource "teacher_politics_male_01" */
    public static int teacher_politics_male_01 = 2131232514;

    /** Resolved from resource "teacher_politics_male_02" */
    public static int teacher_politics_male_02 = 2131232515;

    /** Resolved from resource "teacher_politics_male_03" */
    public static int teacher_politics_male_03 = 2131232516;

    /** Resolved from resource "teacher_politics_male_04" */
    public static int teacher_politics_male_04 = 2131232517;

    /** Resolved from resource "teacher_principal_male_01" */
    public static int teacher_principal_male_01 = 2131232518;

    /** Resolved from resource "teacher_programming_female_01" */
    public static int teacher_programming_female_01 = 2131232519;

    /** Resolved from resource "teacher_programming_female_02" */
    public static int teacher_programming_female_02 = 2131232520;

    /** Resolved from resource "teacher_programming_female_03" */
    public static int teacher_programming_female_03 = 2131232521;

    /** Resolved from resource "teacher_programming_female_04" */
    public static int teacher_programming_female_04 = 2131232522;

    /** Resolved from resource "teacher_programming_male_01" */
    public static int teacher_programming_male_01 = 2131232523;

    /** Resolved from resource "teacher_programming_male_02" */
    public static int teacher_programming_male_02 = 2131232524;

    /** Resolved from resource "teacher_programming_male_03" */
    public static int teacher_programming_male_03 = 2131232525;

    /** Resolved from resource "teacher_programming_male_04" */
    public static int teacher_programming_male_04 = 2131232526;

    /** Resolved from resource "teacher_vice_principal_female_01" */
    public static int teacher_vice_principal_female_01 = 2131232527;

    /** Resolved from resource "card_bg" */
    public static int card_bg = 2131231099;

    /** Resolved from resource "btn_primary" */
    public static int btn_primary = 2131231091;

    /** Resolved from resource "btn_danger" */
    public static int btn_danger = 2131231090;

    /** Resolved from resource "btn_secondary" */
    public static int btn_secondary = 2131231096;

    /** Resolved from resource "btn_confirm" */
    public static int btn_confirm = 2131231089;

    /** Resolved from resource "facility_classroom" */
    public static int facility_classroom = 2131231163;

    /** Resolved from resource "facility_library" */
    public static int facility_library = 2131231169;

    /** Resolved from resource "facility_laboratory" */
    public static int facility_laboratory = 2131231168;

    /** Resolved from resource "facility_computer_lab" */
    public static int facility_computer_lab = 2131231164;

    /** Resolved from resource "facility_art_studio" */
    public static int facility_art_studio = 2131231160;

    /** Resolved from resource "facility_multimedia_room" */
    public static int facility_multimedia_room = 2131231170;

    /** Resolved from resource "facility_sports_field" */
    public static int facility_sports_field = 2131231171;

    /** Resolved from resource "facility_auditorium" */
    public static int facility_auditorium = 2131231161;

    /** Resolved from resource "facility_canteen" */
    public static int facility_canteen = 2131231162;

    /** Resolved from resource "facility_dormitory" */
    public static int facility_dormitory = 2131231165;

    /** Resolved from resource "facility_garden" */
    public static int facility_garden = 2131231166;

    /** Resolved from resource "ic_briefcase" */
    public static int ic_briefcase = 2131231268;

    /** Resolved from resource "ic_office" */
    public static int ic_office = 2131231320;

    /** Resolved from resource "facility_gate" */
    public static int facility_gate = 2131231167;

    /** Resolved from resource "logo_game" */
    public static int logo_game = 2131231881;

    /** Resolved from resource "ic_point_down" */
    public static int ic_point_down = 2131231325;

    /** Resolved from resource "ic_arrow_up" */
    public static int ic_arrow_up = 2131231260;

    /** Resolved from resource "ic_alert" */
    public static int ic_alert = 2131231258;

    /** Resolved from resource "ic_search" */
    public static int ic_search = 2131231329;

    /** Resolved from resource "ic_sports" */
    public static int ic_sports = 2131231331;

    /** Resolved from resource "ic_stadium" */
    public static int ic_stadium = 2131231333;

    /** Resolved from resource "ic_warning" */
    public static int ic_warning = 2131231343;

    /** Resolved from resource "ic_theater" */
    public static int ic_theater = 2131231338;

    /** Resolved from resource "ic_memo" */
    public static int ic_memo = 2131231312;

    /** Resolved from resource "ic_clipboard" */
    public static int ic_clipboard = 2131231281;

    /** Resolved from resource "ic_school" */
    public static int ic_school = 2131231328;

    /** Resolved from resource "ic_balance" */
    public static int ic_balance = 2131231263;

    /** Resolved from resource "ic_hospital" */
    public static int ic_hospital = 2131231299;

    /** Resolved from resource "ic_computer" */
    public static int ic_computer = 2131231283;

    /** Resolved from resource "ic_balloon" */
    public static int ic_balloon = 2131231264;

    /** Resolved from resource "ic_government" */
    public static int ic_government = 2131231295;
  }

  public static final class font {
    private font() {
    }

    /** Android Font Resource font/game_font */
    public static int game_font = 2131296256;
  }

  public static final class mipmap {
    private mipmap() {
    }

    /** Resolved from resource "ic_launcher" */
    public static int ic_launcher = 2131689504;

    /** Resolved from resource "ic_launcher_round" */
    public static int ic_launcher_round = 2131689505;
  }

  public static final class raw {
    private raw() {
    }

    /** Raw file resource raw/bgm_busy */
    public static int bgm_busy = 2131820545;

    /** Raw file resource raw/bgm_crisis */
    public static int bgm_crisis = 2131820546;

    /** Raw file resource raw/bgm_main */
    public static int bgm_main = 2131820547;

    /** Raw file resource raw/bgm_menu */
    public static int bgm_menu = 2131820548;

    /** Raw file resource raw/bgm_relaxed */
    public static int bgm_relaxed = 2131820549;

    /** Raw file resource raw/build_facility */
    public static int build_facility = 2131820550;

    /** Raw file resource raw/crisis_alert */
    public static int crisis_alert = 2131820551;

    /** Raw file resource raw/level_up */
    public static int level_up = 2131820568;

    /** Raw file resource raw/minigame_fail */
    public static int minigame_fail = 2131820569;

    /** Raw file resource raw/minigame_win */
    public static int minigame_win = 2131820570;

    /** Raw file resource raw/money_earned */
    public static int money_earned = 2131820571;

    /** Raw file resource raw/reputation_up */
    public static int reputation_up = 2131820573;

    /** Raw file resource raw/save_success */
    public static int save_success = 2131820574;

    /** Raw file resource raw/sfx_card_open */
    public static int sfx_card_open = 2131820575;

    /** Raw file resource raw/sfx_cash_earn */
    public static int sfx_cash_earn = 2131820576;

    /** Raw file resource raw/sfx_cash_lose */
    public static int sfx_cash_lose = 2131820577;

    /** Raw file resource raw/sfx_click */
    public static int sfx_click = 2131820578;

    /** Raw file resource raw/sfx_course_create */
    public static int sfx_course_create = 2131820579;

    /** Raw file resource raw/sfx_course_release */
    public static int sfx_course_release = 2131820580;

    /** Raw file resource raw/sfx_event_negative */
    public static int sfx_event_negative = 2131820581;

    /** Raw file resource raw/sfx_event_positive */
    public static int sfx_event_positive = 2131820582;

    /** Raw file resource raw/sfx_hire */
    public static int sfx_hire = 2131820583;

    /** Raw file resource raw/sfx_level_up */
    public static int sfx_level_up = 2131820584;

    /** Raw file resource raw/sfx_milestone */
    public static int sfx_milestone = 2131820585;

    /** Raw file resource raw/sfx_research */
    public static int sfx_research = 2131820586;

    /** Raw file resource raw/student_enrolled */
    public static int student_enrolled = 2131820588;

    /** Raw file resource raw/teacher_hired */
    public static int teacher_hired = 2131820589;
  }

  public static final class string {
    private string() {
    }

    /** Resolved from resource "app_name" */
    public static int app_name = 2131886162;
  }

  public static final class style {
    private style() {
    }

    /** Resolved from resource "Theme.SchoolTycoon" */
    public static int Theme_SchoolTycoon = 2131952297;
  }

  public static final class xml {
    private xml() {
    }

    /** XML resource xml/anythink_bk_gdt_file_path */
    public static int anythink_bk_gdt_file_path = 2132082689;

    /** XML resource xml/anythink_bk_tt_file_path */
    public static int anythink_bk_tt_file_path = 2132082690;

    /** XML resource xml/backup_rules */
    public static int backup_rules = 2132082691;

    /** XML resource xml/data_extraction_rules */
    public static int data_extraction_rules = 2132082695;
  }
}
