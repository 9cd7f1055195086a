package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130903087;
        public static final int font = 2130903304;
        public static final int fontProviderAuthority = 2130903306;
        public static final int fontProviderCerts = 2130903307;
        public static final int fontProviderFetchStrategy = 2130903308;
        public static final int fontProviderFetchTimeout = 2130903309;
        public static final int fontProviderPackage = 2130903310;
        public static final int fontProviderQuery = 2130903311;
        public static final int fontStyle = 2130903312;
        public static final int fontVariationSettings = 2130903313;
        public static final int fontWeight = 2130903314;
        public static final int ttcIndex = 2130903671;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034284;
        public static final int notification_icon_bg_color = 2131034285;
        public static final int ripple_material_light = 2131034300;
        public static final int secondary_text_default_material_light = 2131034302;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099743;
        public static final int compat_button_inset_vertical_material = 2131099744;
        public static final int compat_button_padding_horizontal_material = 2131099745;
        public static final int compat_button_padding_vertical_material = 2131099746;
        public static final int compat_control_corner_material = 2131099747;
        public static final int compat_notification_large_icon_max_height = 2131099748;
        public static final int compat_notification_large_icon_max_width = 2131099749;
        public static final int notification_action_icon_size = 2131099899;
        public static final int notification_action_text_size = 2131099900;
        public static final int notification_big_circle_margin = 2131099901;
        public static final int notification_content_margin_start = 2131099902;
        public static final int notification_large_icon_height = 2131099903;
        public static final int notification_large_icon_width = 2131099904;
        public static final int notification_main_column_padding_top = 2131099905;
        public static final int notification_media_narrow_margin = 2131099906;
        public static final int notification_right_icon_size = 2131099907;
        public static final int notification_right_side_padding_top = 2131099908;
        public static final int notification_small_icon_background_padding = 2131099909;
        public static final int notification_small_icon_size_as_large = 2131099910;
        public static final int notification_subtext_size = 2131099911;
        public static final int notification_top_pad = 2131099912;
        public static final int notification_top_pad_large_text = 2131099913;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165361;
        public static final int notification_bg = 2131165362;
        public static final int notification_bg_low = 2131165363;
        public static final int notification_bg_low_normal = 2131165364;
        public static final int notification_bg_low_pressed = 2131165365;
        public static final int notification_bg_normal = 2131165366;
        public static final int notification_bg_normal_pressed = 2131165367;
        public static final int notification_icon_background = 2131165368;
        public static final int notification_template_icon_bg = 2131165369;
        public static final int notification_template_icon_low_bg = 2131165370;
        public static final int notification_tile_bg = 2131165371;
        public static final int notify_panel_notification_icon_bg = 2131165372;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230767;
        public static final int action_divider = 2131230769;
        public static final int action_image = 2131230770;
        public static final int action_text = 2131230776;
        public static final int actions = 2131230777;
        public static final int async = 2131230785;
        public static final int blocking = 2131230795;
        public static final int chronometer = 2131230827;
        public static final int forever = 2131230903;
        public static final int icon = 2131230912;
        public static final int icon_group = 2131230913;
        public static final int info = 2131230924;
        public static final int italic = 2131230927;
        public static final int line1 = 2131230934;
        public static final int line3 = 2131230935;
        public static final int normal = 2131230981;
        public static final int notification_background = 2131230982;
        public static final int notification_main_column = 2131230983;
        public static final int notification_main_column_container = 2131230984;
        public static final int right_icon = 2131231017;
        public static final int right_side = 2131231018;
        public static final int tag_transition_group = 2131231084;
        public static final int tag_unhandled_key_event_manager = 2131231085;
        public static final int tag_unhandled_key_listeners = 2131231086;
        public static final int text = 2131231087;
        public static final int text2 = 2131231088;
        public static final int time = 2131231098;
        public static final int title = 2131231099;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296272;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427431;
        public static final int notification_action_tombstone = 2131427432;
        public static final int notification_template_custom_big = 2131427439;
        public static final int notification_template_icon_group = 2131427440;
        public static final int notification_template_part_chronometer = 2131427444;
        public static final int notification_template_part_time = 2131427445;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689599;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755344;
        public static final int TextAppearance_Compat_Notification_Info = 2131755345;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755347;
        public static final int TextAppearance_Compat_Notification_Time = 2131755350;
        public static final int TextAppearance_Compat_Notification_Title = 2131755352;
        public static final int Widget_Compat_NotificationActionContainer = 2131755520;
        public static final int Widget_Compat_NotificationActionText = 2131755521;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130903087};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903311};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903304, 2130903312, 2130903313, 2130903314, 2130903671};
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
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
