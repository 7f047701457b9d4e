package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {
                2130968893,
                2130968894,
                2130968895,
                2130968896,
                2130968897,
                2130968898
        };
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968891,
                2130968899,
                2130968900,
                2130968901,
                2130969297
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131951969;
        public static final int TextAppearance_Compat_Notification_Info = 2131951970;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131951971;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131951972;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951973;
        public static final int TextAppearance_Compat_Notification_Media = 2131951974;
        public static final int TextAppearance_Compat_Notification_Time = 2131951975;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131951976;
        public static final int TextAppearance_Compat_Notification_Title = 2131951977;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131951978;
        public static final int Widget_Compat_NotificationActionContainer = 2131952200;
        public static final int Widget_Compat_NotificationActionText = 2131952201;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886371;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558552;
        public static final int notification_action_tombstone = 2131558553;
        public static final int notification_media_action = 2131558554;
        public static final int notification_media_cancel_action = 2131558555;
        public static final int notification_template_big_media = 2131558556;
        public static final int notification_template_big_media_custom = 2131558557;
        public static final int notification_template_big_media_narrow = 2131558558;
        public static final int notification_template_big_media_narrow_custom = 2131558559;
        public static final int notification_template_custom_big = 2131558560;
        public static final int notification_template_icon_group = 2131558561;
        public static final int notification_template_lines_media = 2131558562;
        public static final int notification_template_media = 2131558563;
        public static final int notification_template_media_custom = 2131558564;
        public static final int notification_template_part_chronometer = 2131558565;
        public static final int notification_template_part_time = 2131558566;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427351;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361835;
        public static final int action_container = 2131361843;
        public static final int action_divider = 2131361845;
        public static final int action_image = 2131361846;
        public static final int action_text = 2131361853;
        public static final int actions = 2131361854;
        public static final int async = 2131361862;
        public static final int blocking = 2131361866;
        public static final int cancel_action = 2131361892;
        public static final int chronometer = 2131361903;
        public static final int end_padder = 2131361956;
        public static final int forever = 2131361994;
        public static final int icon = 2131362008;
        public static final int icon_group = 2131362009;
        public static final int info = 2131362016;
        public static final int italic = 2131362018;
        public static final int line1 = 2131362056;
        public static final int line3 = 2131362057;
        public static final int media_actions = 2131362084;
        public static final int normal = 2131362124;
        public static final int notification_background = 2131362125;
        public static final int notification_main_column = 2131362126;
        public static final int notification_main_column_container = 2131362127;
        public static final int right_icon = 2131362158;
        public static final int right_side = 2131362159;
        public static final int status_bar_latest_event_content = 2131362206;
        public static final int text = 2131362225;
        public static final int text2 = 2131362226;
        public static final int time = 2131362247;
        public static final int title = 2131362248;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230963;
        public static final int notification_bg = 2131230964;
        public static final int notification_bg_low = 2131230965;
        public static final int notification_bg_low_normal = 2131230966;
        public static final int notification_bg_low_pressed = 2131230967;
        public static final int notification_bg_normal = 2131230968;
        public static final int notification_bg_normal_pressed = 2131230969;
        public static final int notification_icon_background = 2131230970;
        public static final int notification_template_icon_bg = 2131230971;
        public static final int notification_template_icon_low_bg = 2131230972;
        public static final int notification_tile_bg = 2131230973;
        public static final int notify_panel_notification_icon_bg = 2131230974;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165269;
        public static final int compat_button_inset_vertical_material = 2131165270;
        public static final int compat_button_padding_horizontal_material = 2131165271;
        public static final int compat_button_padding_vertical_material = 2131165272;
        public static final int compat_control_corner_material = 2131165273;
        public static final int notification_action_icon_size = 2131165490;
        public static final int notification_action_text_size = 2131165491;
        public static final int notification_big_circle_margin = 2131165492;
        public static final int notification_content_margin_start = 2131165493;
        public static final int notification_large_icon_height = 2131165494;
        public static final int notification_large_icon_width = 2131165495;
        public static final int notification_main_column_padding_top = 2131165496;
        public static final int notification_media_narrow_margin = 2131165497;
        public static final int notification_right_icon_size = 2131165498;
        public static final int notification_right_side_padding_top = 2131165499;
        public static final int notification_small_icon_background_padding = 2131165500;
        public static final int notification_small_icon_size_as_large = 2131165501;
        public static final int notification_subtext_size = 2131165502;
        public static final int notification_top_pad = 2131165503;
        public static final int notification_top_pad_large_text = 2131165504;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099852;
        public static final int notification_icon_bg_color = 2131099853;
        public static final int notification_material_background_media_default_color = 2131099854;
        public static final int primary_text_default_material_dark = 2131099859;
        public static final int ripple_material_light = 2131099864;
        public static final int secondary_text_default_material_dark = 2131099865;
        public static final int secondary_text_default_material_light = 2131099866;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968891;
        public static final int fontProviderAuthority = 2130968893;
        public static final int fontProviderCerts = 2130968894;
        public static final int fontProviderFetchStrategy = 2130968895;
        public static final int fontProviderFetchTimeout = 2130968896;
        public static final int fontProviderPackage = 2130968897;
        public static final int fontProviderQuery = 2130968898;
        public static final int fontStyle = 2130968899;
        public static final int fontWeight = 2130968901;

        private attr() {
        }
    }

}
