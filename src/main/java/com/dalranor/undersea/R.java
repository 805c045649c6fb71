package com.dalranor.undersea;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010006;
        public static final int colorScheme=0x7f010007;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int imageAspectRatio=0x7f010004;
        public static final int circleCrop=0x7f010005;
        public static final int scopeUris=0x7f010008;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f090008;
        public static final int common_google_signin_btn_text_dark_default=0x7f090000;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f090001;
        public static final int common_google_signin_btn_text_dark_focused=0x7f090002;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f090003;
        public static final int common_google_signin_btn_text_light=0x7f090009;
        public static final int common_google_signin_btn_text_light_default=0x7f090004;
        public static final int common_google_signin_btn_text_light_disabled=0x7f090005;
        public static final int common_google_signin_btn_text_light_focused=0x7f090006;
        public static final int common_google_signin_btn_text_light_pressed=0x7f090007;
        public static final int common_google_signin_btn_tint=0x7f09000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int back_btn_off=0x7f020000;
        public static final int back_btn_on=0x7f020001;
        public static final int back_button=0x7f020002;
        public static final int background=0x7f020003;
        public static final int background_base=0x7f020004;
        public static final int backgroundtopmoves=0x7f020005;
        public static final int bubble=0x7f020006;
        public static final int clam1=0x7f020007;
        public static final int clam2=0x7f020008;
        public static final int clear=0x7f020009;
        public static final int clear40=0x7f02000a;
        public static final int clear58=0x7f02000b;
        public static final int clear76=0x7f02000c;
        public static final int clear96=0x7f02000d;
        public static final int common_full_open_on_phone=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark=0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020010;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020011;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020012;
        public static final int common_google_signin_btn_icon_disabled=0x7f020013;
        public static final int common_google_signin_btn_icon_light=0x7f020014;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020015;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020016;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f020017;
        public static final int common_google_signin_btn_text_dark=0x7f020018;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020019;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02001a;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f02001b;
        public static final int common_google_signin_btn_text_disabled=0x7f02001c;
        public static final int common_google_signin_btn_text_light=0x7f02001d;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001e;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001f;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f020020;
        public static final int crab=0x7f020021;
        public static final int crab1=0x7f020022;
        public static final int dolphin=0x7f020023;
        public static final int fish1=0x7f020024;
        public static final int fish2=0x7f020025;
        public static final int fish3=0x7f020026;
        public static final int fish4=0x7f020027;
        public static final int fish5=0x7f020028;
        public static final int fish6=0x7f020029;
        public static final int fish7=0x7f02002a;
        public static final int fish8=0x7f02002b;
        public static final int flyingfish=0x7f02002c;
        public static final int googleg_disabled_color_18=0x7f02002d;
        public static final int googleg_standard_color_18=0x7f02002e;
        public static final int ic_launcher=0x7f02002f;
        public static final int ink=0x7f020030;
        public static final int jellyfish=0x7f020031;
        public static final int kisstasplashtm=0x7f020032;
        public static final int manta=0x7f020033;
        public static final int puffer=0x7f020034;
        public static final int seahorse=0x7f020035;
        public static final int seasnake=0x7f020036;
        public static final int shark1=0x7f020037;
        public static final int shark2=0x7f020038;
        public static final int sound1_btn_off=0x7f020039;
        public static final int sound1_btn_on=0x7f02003a;
        public static final int sound_btn_off=0x7f02003b;
        public static final int sound_btn_on=0x7f02003c;
        public static final int sound_off_button=0x7f02003d;
        public static final int sound_on_button=0x7f02003e;
        public static final int squid=0x7f02003f;
        public static final int starfish1=0x7f020040;
        public static final int submarine=0x7f020041;
        public static final int turtle=0x7f020042;
        public static final int turtlebubble=0x7f020043;
        public static final int whale1=0x7f020044;
        public static final int whale2=0x7f020045;
    }
    public static final class id {
        public static final int action_settings=0x7f0c000a;
        public static final int adjust_height=0x7f0c0000;
        public static final int adjust_width=0x7f0c0001;
        public static final int auto=0x7f0c0006;
        public static final int dark=0x7f0c0007;
        public static final int icon_only=0x7f0c0003;
        public static final int imageView1=0x7f0c0009;
        public static final int light=0x7f0c0008;
        public static final int none=0x7f0c0002;
        public static final int standard=0x7f0c0004;
        public static final int wide=0x7f0c0005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int openapp=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int background=0x7f050000;
        public static final int bubbles=0x7f050001;
        public static final int crab=0x7f050002;
        public static final int dolphin=0x7f050003;
        public static final int exit2=0x7f050004;
        public static final int fishes=0x7f050005;
        public static final int flyingfish=0x7f050006;
        public static final int dalranor=0x7f050007;
        public static final int mantaray=0x7f050008;
        public static final int octopus=0x7f050009;
        public static final int oyster=0x7f05000a;
        public static final int puffer1=0x7f05000b;
        public static final int puffer2=0x7f05000c;
        public static final int seahorse=0x7f05000d;
        public static final int seasnake=0x7f05000e;
        public static final int shark=0x7f05000f;
        public static final int squid=0x7f050010;
        public static final int starfish=0x7f050011;
        public static final int submarine=0x7f050012;
        public static final int tutle=0x7f050013;
        public static final int whale=0x7f050014;
        public static final int z14=0x7f050015;
    }
    public static final class string {
        public static final int Proprietor=0x7f06001c;
        public static final int action_settings=0x7f06001d;
        public static final int app_name=0x7f06001e;
        public static final int button_back=0x7f06001f;
        public static final int button_sound=0x7f060020;
        public static final int close=0x7f06001a;
        public static final int common_google_play_services_enable_button=0x7f060000;
        public static final int common_google_play_services_enable_text=0x7f060001;
        public static final int common_google_play_services_enable_title=0x7f060002;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text=0x7f060004;
        public static final int common_google_play_services_install_title=0x7f060005;
        public static final int common_google_play_services_notification_ticker=0x7f060006;
        public static final int common_google_play_services_unknown_issue=0x7f060007;
        public static final int common_google_play_services_unsupported_text=0x7f060008;
        public static final int common_google_play_services_update_button=0x7f060009;
        public static final int common_google_play_services_update_text=0x7f06000a;
        public static final int common_google_play_services_update_title=0x7f06000b;
        public static final int common_google_play_services_updating_text=0x7f06000c;
        public static final int common_google_play_services_wear_update_text=0x7f06000d;
        public static final int common_open_on_phone=0x7f06000e;
        public static final int common_signin_button_text=0x7f06000f;
        public static final int common_signin_button_text_long=0x7f060010;
        public static final int default_web_client_id=0x7f060021;
        public static final int firebase_database_url=0x7f060022;
        public static final int gcm_defaultSenderId=0x7f060023;
        public static final int google_api_key=0x7f060024;
        public static final int google_app_id=0x7f060025;
        public static final int google_crash_reporting_api_key=0x7f060026;
        public static final int google_storage_bucket=0x7f060027;
        public static final int loading=0x7f06001b;
        public static final int no=0x7f060017;
        public static final int purchase=0x7f060018;
        public static final int s1=0x7f060011;
        public static final int s2=0x7f060012;
        public static final int s3=0x7f060013;
        public static final int s4=0x7f060014;
        public static final int s5=0x7f060015;
        public static final int s6=0x7f060016;
        public static final int yes=0x7f060019;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        /** In app purchase theme 
 */
        public static final int Theme_IAPTheme=0x7f080002;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AdsAttrs_adSize com.dalranor.undersea:adSize}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adSizes com.dalranor.undersea:adSizes}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adUnitId com.dalranor.undersea:adUnitId}</code></td><td></td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adSizes
       @see #AdsAttrs_adUnitId
     */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dalranor.undersea:adSize
        */
        public static final int AdsAttrs_adSize=0;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dalranor.undersea:adSizes
        */
        public static final int AdsAttrs_adSizes=1;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dalranor.undersea:adUnitId
        */
        public static final int AdsAttrs_adUnitId=2;
        /** Attributes that can be used with a LoadingImageView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #LoadingImageView_circleCrop com.dalranor.undersea:circleCrop}</code></td><td></td></tr>
       <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.dalranor.undersea:imageAspectRatio}</code></td><td></td></tr>
       <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.dalranor.undersea:imageAspectRatioAdjust}</code></td><td></td></tr>
       </table>
       @see #LoadingImageView_circleCrop
       @see #LoadingImageView_imageAspectRatio
       @see #LoadingImageView_imageAspectRatioAdjust
     */
        public static final int[] LoadingImageView={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.dalranor.undersea:circleCrop
        */
        public static final int LoadingImageView_circleCrop=2;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.dalranor.undersea:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio=1;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.dalranor.undersea:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /** Attributes that can be used with a SignInButton.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #SignInButton_buttonSize com.dalranor.undersea:buttonSize}</code></td><td></td></tr>
       <tr><td><code>{@link #SignInButton_colorScheme com.dalranor.undersea:colorScheme}</code></td><td></td></tr>
       <tr><td><code>{@link #SignInButton_scopeUris com.dalranor.undersea:scopeUris}</code></td><td></td></tr>
       </table>
       @see #SignInButton_buttonSize
       @see #SignInButton_colorScheme
       @see #SignInButton_scopeUris
     */
        public static final int[] SignInButton={
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.dalranor.undersea:buttonSize
        */
        public static final int SignInButton_buttonSize=0;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.dalranor.undersea:colorScheme
        */
        public static final int SignInButton_colorScheme=1;
        /** <p>This symbol is the offset where the {@link com.dalranor.undersea.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.dalranor.undersea:scopeUris
        */
        public static final int SignInButton_scopeUris=2;
    };
}
