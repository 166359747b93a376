package com.apps.update.software.update.update.software.apps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs=0x7f030002;
    public static final int com_google_android_gms_fonts_certs_dev=0x7f030003;
    public static final int com_google_android_gms_fonts_certs_prod=0x7f030004;
    public static final int preloaded_fonts=0x7f030005;

    private array() {}
  }

  public static final class color {
    public static final int background=0x7f06003d;
    public static final int black=0x7f060042;
    public static final int dark_gray=0x7f060060;
    public static final int gray=0x7f06008f;
    public static final int green=0x7f060090;
    public static final int ic_launcher_background=0x7f060093;
    public static final int orange=0x7f060306;
    public static final int orange1=0x7f060307;
    public static final int orange2=0x7f060308;
    public static final int purple_200=0x7f060311;
    public static final int purple_500=0x7f060312;
    public static final int purple_700=0x7f060313;
    public static final int teal_200=0x7f060320;
    public static final int teal_700=0x7f060321;
    public static final int white=0x7f060324;

    private color() {}
  }

  public static final class drawable {
    public static final int accepte_btn_shape=0x7f080084;
    public static final int back=0x7f08010e;
    public static final int bar_shape=0x7f08010f;
    public static final int battery=0x7f080110;
    public static final int check_shape=0x7f080119;
    public static final int circle_shape=0x7f08011a;
    public static final int circular_progress_bar=0x7f08011b;
    public static final int detail_shape=0x7f080134;
    public static final int device_name=0x7f080135;
    public static final int dot=0x7f080136;
    public static final int download_progress_bg_track=0x7f080137;
    public static final int download_progress_style=0x7f080138;
    public static final int gree_shape=0x7f08013b;
    public static final int green_shape=0x7f08013c;
    public static final int green_tab=0x7f08013d;
    public static final int group_12=0x7f08013e;
    public static final int ic_data_usage=0x7f080148;
    public static final int ic_device_info=0x7f080149;
    public static final int ic_downoaded_apps=0x7f08014a;
    public static final int ic_launcher_foreground=0x7f08014c;
    public static final int ic_recovery_apps=0x7f080154;
    public static final int ic_system_apps=0x7f080156;
    public static final int ic_uninstall_app=0x7f080157;
    public static final int main_icon=0x7f080163;
    public static final int model=0x7f08016e;
    public static final int next=0x7f080195;
    public static final int previous=0x7f0801a2;
    public static final int progressbar=0x7f0801a3;
    public static final int ram=0x7f0801a4;
    public static final int rectangle_2=0x7f0801a5;
    public static final int resolution=0x7f0801a6;
    public static final int rom=0x7f0801a7;
    public static final int scan_icon=0x7f0801a8;
    public static final int search=0x7f0801a9;
    public static final int search_shape=0x7f0801aa;
    public static final int shadwo_shape=0x7f0801ab;
    public static final int store_download_progress=0x7f0801ac;
    public static final int tab_selector=0x7f0801ad;
    public static final int terms_and_conditions=0x7f0801ae;
    public static final int vesion=0x7f0801b2;
    public static final int white_shape=0x7f0801b3;
    public static final int white_tab=0x7f0801b4;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins=0x7f090000;
    public static final int poppins_extrabold=0x7f090001;
    public static final int poppins_light=0x7f090002;
    public static final int poppins_medium=0x7f090003;
    public static final int poppins_semibold=0x7f090004;

    private font() {}
  }

  public static final class id {
    public static final int RameIcon=0x7f0a0007;
    public static final int accept=0x7f0a0010;
    public static final int appCompatImageView=0x7f0a0087;
    public static final int appCompatImageView2=0x7f0a0088;
    public static final int appCompatImageView3=0x7f0a0089;
    public static final int appCompatImageView4=0x7f0a008a;
    public static final int appIcon=0x7f0a008b;
    public static final int appName=0x7f0a008c;
    public static final int appNameBottom=0x7f0a008d;
    public static final int appScanBtn=0x7f0a008e;
    public static final int backBtn=0x7f0a00ab;
    public static final int banner=0x7f0a00ad;
    public static final int batteryIcon=0x7f0a00b4;
    public static final int batteryLayout=0x7f0a00b5;
    public static final int batteryName=0x7f0a00b6;
    public static final int batteryText=0x7f0a00b7;
    public static final int btn_check=0x7f0a00c6;
    public static final int card_batch_uninstall=0x7f0a00cc;
    public static final int card_device=0x7f0a00cd;
    public static final int card_download_apps=0x7f0a00ce;
    public static final int card_recovery=0x7f0a00cf;
    public static final int card_system_apps=0x7f0a00d0;
    public static final int card_usage=0x7f0a00d1;
    public static final int deleteBtn=0x7f0a00fd;
    public static final int deviceIcon=0x7f0a0106;
    public static final int deviceLayout=0x7f0a0107;
    public static final int deviceName=0x7f0a0108;
    public static final int disagree=0x7f0a0111;
    public static final int empty=0x7f0a0125;
    public static final int feature_container=0x7f0a0136;
    public static final int fragment_device_info=0x7f0a0148;
    public static final int fragment_installed_apps=0x7f0a0149;
    public static final int fragment_main=0x7f0a014a;
    public static final int fragment_recovery_app=0x7f0a014b;
    public static final int fragment_system_apps=0x7f0a014c;
    public static final int fragment_uninstall=0x7f0a014d;
    public static final int fragment_usage=0x7f0a014e;
    public static final int guideline=0x7f0a015e;
    public static final int guideline2=0x7f0a015f;
    public static final int guideline3=0x7f0a0160;
    public static final int launchBtn=0x7f0a017e;
    public static final int launchLayout=0x7f0a017f;
    public static final int linearLayout=0x7f0a0189;
    public static final int ll_above=0x7f0a018d;
    public static final int ll_below=0x7f0a018e;
    public static final int loading=0x7f0a018f;
    public static final int modelIcon=0x7f0a01b3;
    public static final int modelLayout=0x7f0a01b4;
    public static final int modelName=0x7f0a01b5;
    public static final int modelText=0x7f0a01b6;
    public static final int native_ad=0x7f0a01d9;
    public static final int natvie_ad=0x7f0a01dd;
    public static final int nestedScrollView=0x7f0a01e7;
    public static final int nestedScrollView2=0x7f0a01e8;
    public static final int next=0x7f0a01ec;
    public static final int no=0x7f0a01ed;
    public static final int openBtn=0x7f0a01fa;
    public static final int openlayout=0x7f0a01fb;
    public static final int previous=0x7f0a0212;
    public static final int progressBar=0x7f0a0215;
    public static final int progressImg=0x7f0a0216;
    public static final int progressLayout=0x7f0a0217;
    public static final int ram=0x7f0a021b;
    public static final int ramLayout=0x7f0a021c;
    public static final int ramName=0x7f0a021d;
    public static final int resolutionIcon=0x7f0a0221;
    public static final int resolutionLayout=0x7f0a0222;
    public static final int resolutionName=0x7f0a0223;
    public static final int resolutionText=0x7f0a0224;
    public static final int romIcon=0x7f0a0230;
    public static final int romName=0x7f0a0231;
    public static final int romText=0x7f0a0232;
    public static final int romeLayout=0x7f0a0233;
    public static final int rv=0x7f0a0237;
    public static final int scanStartBtn=0x7f0a023c;
    public static final int search=0x7f0a0244;
    public static final int searchImg=0x7f0a0245;
    public static final int searchLayout=0x7f0a0246;
    public static final int showAppsLayout=0x7f0a0265;
    public static final int showList=0x7f0a0268;
    public static final int size=0x7f0a026d;
    public static final int text=0x7f0a02a2;
    public static final int text1=0x7f0a02a3;
    public static final int text2=0x7f0a02a4;
    public static final int text3=0x7f0a02a5;
    public static final int text4=0x7f0a02a6;
    public static final int text5=0x7f0a02a7;
    public static final int text6=0x7f0a02a8;
    public static final int textView=0x7f0a02ae;
    public static final int textView2=0x7f0a02af;
    public static final int textView3=0x7f0a02b0;
    public static final int title=0x7f0a02bc;
    public static final int titleDis=0x7f0a02bd;
    public static final int total_time_spend=0x7f0a02c4;
    public static final int tv_no=0x7f0a02ce;
    public static final int unInstallBtn=0x7f0a02cf;
    public static final int updateAppFound=0x7f0a02d5;
    public static final int updateText=0x7f0a02d6;
    public static final int version=0x7f0a02d8;
    public static final int versionIcon=0x7f0a02d9;
    public static final int versionLayout=0x7f0a02da;
    public static final int versionName=0x7f0a02db;
    public static final int versionText=0x7f0a02dc;
    public static final int yes=0x7f0a02f2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main=0x7f0d001c;
    public static final int activity_privacy_terms=0x7f0d001d;
    public static final int activity_scan_all_apps_and_check_play_store=0x7f0d001e;
    public static final int activity_show_app_propertyl=0x7f0d001f;
    public static final int activity_starting_app_class=0x7f0d0020;
    public static final int app_usage_permission_layout=0x7f0d0022;
    public static final int batch_list=0x7f0d0034;
    public static final int data_usage_item=0x7f0d0039;
    public static final int delete_list=0x7f0d003a;
    public static final int exit=0x7f0d004b;
    public static final int fragment_app_data_spending_time=0x7f0d004c;
    public static final int fragment_batch_app_delete=0x7f0d004d;
    public static final int fragment_device_property=0x7f0d004e;
    public static final int fragment_empty=0x7f0d004f;
    public static final int fragment_installed_apps=0x7f0d0050;
    public static final int fragment_list_of_system_app=0x7f0d0051;
    public static final int fragment_main=0x7f0d0052;
    public static final int fragment_recovery_apps=0x7f0d0053;
    public static final int item_list=0x7f0d0054;
    public static final int native_ad_large=0x7f0d009a;
    public static final int native_ads_small=0x7f0d009b;
    public static final int stop_layout=0x7f0d00b1;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;
    public static final int ic_launcher_foreground=0x7f100001;
    public static final int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph=0x7f110000;

    private navigation() {}
  }

  public static final class raw {
    public static final int main_anim=0x7f130003;

    private raw() {}
  }

  public static final class string {
    public static final int _0_apps_update_found=0x7f140000;
    public static final int _0_mb=0x7f140001;
    public static final int _1_0_1=0x7f140002;
    public static final int ads_area=0x7f14001e;
    public static final int app_id=0x7f140056;
    public static final int app_list=0x7f140057;
    public static final int app_name=0x7f140058;
    public static final int app_name2=0x7f140059;
    public static final int applovinAppOpen=0x7f14005b;
    public static final int applovinBanner=0x7f14005c;
    public static final int applovinInterstitial=0x7f14005d;
    public static final int applovinKey=0x7f14005e;
    public static final int applovinNativeAd=0x7f14005f;
    public static final int apps_property=0x7f14007e;
    public static final int are_you_sure_to_stop_scanning=0x7f14007f;
    public static final int are_you_sure_to_turn_on_app_usage=0x7f140080;
    public static final int are_you_sure_you_want_to_exit_this_app=0x7f140081;
    public static final int back=0x7f140082;
    public static final int batch_uninstaller=0x7f140083;
    public static final int battery=0x7f140084;
    public static final int check=0x7f140095;
    public static final int complete_scan=0x7f1400a9;
    public static final int data_usage=0x7f1400ab;
    public static final int delete=0x7f1400ac;
    public static final int delete_this_app=0x7f1400ad;
    public static final int device_info=0x7f1400af;
    public static final int device_name=0x7f1400b0;
    public static final int disagree=0x7f1400b1;
    public static final int display_this_of_apps=0x7f1400b2;
    public static final int dot=0x7f1400b3;
    public static final int download_apps=0x7f1400b4;
    public static final int hello_blank_fragment=0x7f1400bd;
    public static final int i_accept_and_agree=0x7f1400bf;
    public static final int internet_in_not_available=0x7f1400c1;
    public static final int interstitial=0x7f1400c2;
    public static final int keep_your_phone_up_to_date=0x7f1400c4;
    public static final int launch_this_app=0x7f1400c5;
    public static final int loading=0x7f1400c6;
    public static final int loading_text=0x7f1400c7;
    public static final int model=0x7f1400ed;
    public static final int new_update_is_available=0x7f140131;
    public static final int next=0x7f140132;
    public static final int no=0x7f140133;
    public static final int no_app_found=0x7f140134;
    public static final int open=0x7f14013c;
    public static final int openAds=0x7f14013d;
    public static final int open_this_app=0x7f14013e;
    public static final int open_this_app_in_google_playstore=0x7f14013f;
    public static final int open_this_app_in_phone=0x7f140140;
    public static final int please_wait_fir_a_moment=0x7f140146;
    public static final int please_wait_text=0x7f140147;
    public static final int press_this=0x7f140148;
    public static final int previous=0x7f140149;
    public static final int ram=0x7f14014a;
    public static final int recovery=0x7f14014b;
    public static final int recovery_apps=0x7f14014c;
    public static final int resolution=0x7f14014d;
    public static final int rom=0x7f14014e;
    public static final int scan_all_apps_to_check_new_update=0x7f140156;
    public static final int scanning=0x7f140157;
    public static final int search=0x7f140158;
    public static final int show_the_list_of_apps=0x7f14015d;
    public static final int software_update=0x7f140160;
    public static final int stop=0x7f140162;
    public static final int system_apps=0x7f140163;
    public static final int terms_conditions=0x7f140164;
    public static final int text=0x7f140165;
    public static final int text1=0x7f140166;
    public static final int text10=0x7f140167;
    public static final int text11=0x7f140168;
    public static final int text2=0x7f140169;
    public static final int text3=0x7f14016a;
    public static final int text4=0x7f14016b;
    public static final int text5=0x7f14016c;
    public static final int text6=0x7f14016d;
    public static final int text7=0x7f14016e;
    public static final int text8=0x7f14016f;
    public static final int text9=0x7f140170;
    public static final int today=0x7f140171;
    public static final int uninstall_this_app=0x7f140172;
    public static final int uninstallsystemapp=0x7f140173;
    public static final int version=0x7f140174;
    public static final int yes=0x7f140176;

    private string() {}
  }

  public static final class style {
    public static final int MyCustomTabTextAppearance=0x7f150152;
    public static final int MyTabLayoutTextAppearance=0x7f150153;
    public static final int RoundedCornersDialog=0x7f150162;
    public static final int TabLayout_Theme=0x7f1501b0;
    public static final int Theme_SoftwareUpdateTheme=0x7f150295;

    private style() {}
  }

  public static final class xml {
    public static final int ads_config=0x7f170000;

    private xml() {}
  }
}
