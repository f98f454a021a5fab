/*
 * Holds integer identifiers for string resources, one public constant per string, so other code
 * can refer to a string by a fixed number instead of by name. Every field is a static final int
 * with a literal value, so the Java compiler copies the number into each class that reads it.
 * Changing a value here therefore has no effect on those classes until they are rebuilt. The class
 * has no methods and no mutable state, and nothing has to be called in any order.
 */
package com.cytalin.face.livenessdetectionviewsdk;

/**
 * <p>
 * 一些常量，含义很好理解
 * </p>
 */
public final class R$string {
    /**
     * All values share the high half 0x7f11, so only the low four hex digits differ between
     * fields. In the first eight fields those digits climb by one, from 0x0003 through 0x000a.
     */
    public final static int abc_action_bar_home_description = 0x7f110003;
    public final static int abc_action_bar_up_description = 0x7f110004;
    public final static int abc_action_menu_overflow_description = 0x7f110005;
    public final static int abc_action_mode_done = 0x7f110006;
    public final static int abc_activity_chooser_view_see_all = 0x7f110007;
    public final static int abc_activitychooserview_choose_application = 0x7f110008;
    /**
     * The capital off and on fields sit at 0x0009 and 0x000a because they follow name order, and
     * "off" sorts before "on".
     */
    public final static int abc_capital_off = 0x7f110009;
    public final static int abc_capital_on = 0x7f11000a;
    /**
     * The numbering jumps here from 0x000a to 0x0021, and the class declares no fields for the
     * indices in between. Code must not assume that adding one to an ID gives the next declared
     * string.
     */
    public final static int abc_search_hint = 0x7f110021;
    public final static int abc_searchview_description_clear = 0x7f110022;
    public final static int abc_searchview_description_query = 0x7f110023;
    public final static int abc_searchview_description_search = 0x7f110024;
    public final static int abc_searchview_description_submit = 0x7f110025;
    public final static int abc_searchview_description_voice = 0x7f110026;
    public final static int abc_shareactionprovider_share_with = 0x7f110027;
    public final static int abc_shareactionprovider_share_with_application = 0x7f110028;
    public final static int abc_toolbar_collapse_description = 0x7f110029;
    /**
     * This value, 0x002e, sits alone between the first block and the camera-prefixed block. It is
     * a different ID from the camera-prefixed app_name field at 0x0103, so the two fields name
     * separate entries.
     */
    public final static int app_name = 0x7f11002e;
    /**
     * The cytalin_camera_ strings start at entry 0x0103. Their order and spacing carry no meaning
     * beyond the sorting done by the build.
     */
    public final static int cytalin_camera_app_name = 0x7f110103;
    public final static int cytalin_camera_camera_disabled = 0x7f110104;
    public final static int cytalin_camera_camera_error_title = 0x7f110105;
    public final static int cytalin_camera_camera_menu_more_label = 0x7f110106;
    public final static int cytalin_camera_cannot_connect_camera = 0x7f110107;
    public final static int cytalin_camera_count_down_title_text = 0x7f110108;
    public final static int cytalin_camera_dialog_ok = 0x7f110109;
    public final static int cytalin_camera_effect_none = 0x7f11010a;
    public final static int cytalin_camera_find_faces = 0x7f11010b;
    public final static int cytalin_camera_find_no_faces = 0x7f11010c;
    public final static int cytalin_camera_flash_off = 0x7f11010d;
    public final static int cytalin_camera_flash_on = 0x7f11010e;
    public final static int cytalin_camera_image_file_name_format = 0x7f11010f;
    public final static int cytalin_camera_out_of_memory_warning = 0x7f110110;
    /**
     * The countdown labels run fifteen, off, one, ten, three, which is the alphabetical order of
     * their names and not a numeric one. Their IDs, 0x0111 to 0x0115, therefore give no meaningful
     * order to loop over.
     */
    public final static int cytalin_camera_pref_camera_countdown_label_fifteen = 0x7f110111;
    public final static int cytalin_camera_pref_camera_countdown_label_off = 0x7f110112;
    public final static int cytalin_camera_pref_camera_countdown_label_one = 0x7f110113;
    public final static int cytalin_camera_pref_camera_countdown_label_ten = 0x7f110114;
    public final static int cytalin_camera_pref_camera_countdown_label_three = 0x7f110115;
    /**
     * Name order also decides the flash-mode IDs. The default comes first at 0x0116, followed by
     * the three entry fields (auto, off, on) at 0x0117 to 0x0119. The bare label is at 0x011a,
     * ahead of label_auto, because a prefix sorts before its longer forms.
     */
    public final static int cytalin_camera_pref_camera_flashmode_default = 0x7f110116;
    public final static int cytalin_camera_pref_camera_flashmode_entry_auto = 0x7f110117;
    public final static int cytalin_camera_pref_camera_flashmode_entry_off = 0x7f110118;
    public final static int cytalin_camera_pref_camera_flashmode_entry_on = 0x7f110119;
    public final static int cytalin_camera_pref_camera_flashmode_label = 0x7f11011a;
    public final static int cytalin_camera_pref_camera_flashmode_label_auto = 0x7f11011b;
    public final static int cytalin_camera_pref_camera_flashmode_label_off = 0x7f11011c;
    public final static int cytalin_camera_pref_camera_flashmode_label_on = 0x7f11011d;
    public final static int cytalin_camera_pref_camera_flashmode_no_flash = 0x7f11011e;
    public final static int cytalin_camera_pref_camera_flashmode_title = 0x7f11011f;
    public final static int cytalin_camera_pref_camera_focusmode_entry_auto = 0x7f110120;
    public final static int cytalin_camera_pref_camera_focusmode_entry_infinity = 0x7f110121;
    public final static int cytalin_camera_pref_camera_focusmode_entry_macro = 0x7f110122;
    public final static int cytalin_camera_pref_camera_focusmode_label_auto = 0x7f110123;
    public final static int cytalin_camera_pref_camera_focusmode_label_infinity = 0x7f110124;
    public final static int cytalin_camera_pref_camera_focusmode_label_macro = 0x7f110125;
    public final static int cytalin_camera_pref_camera_focusmode_title = 0x7f110126;
    public final static int cytalin_camera_pref_camera_hdr_default = 0x7f110127;
    public final static int cytalin_camera_pref_camera_hdr_label = 0x7f110128;
    public final static int cytalin_camera_pref_camera_hdr_plus_default = 0x7f110129;
    public final static int cytalin_camera_pref_camera_id_default = 0x7f11012a;
    public final static int cytalin_camera_pref_camera_id_entry_back = 0x7f11012b;
    public final static int cytalin_camera_pref_camera_id_entry_front = 0x7f11012c;
    public final static int cytalin_camera_pref_camera_id_label_back = 0x7f11012d;
    public final static int cytalin_camera_pref_camera_id_label_front = 0x7f11012e;
    public final static int cytalin_camera_pref_camera_id_title = 0x7f11012f;
    /**
     * The picture-size IDs, 0x0130 to 0x013b, follow name order and not picture size. For example,
     * 13mp comes before 1_3mp because '3' has a lower character code than '_'. Likewise, 1mp lands
     * after 1_5mp because 'm' is higher than '_'.
     */
    public final static int cytalin_camera_pref_camera_picturesize_entry_13mp = 0x7f110130;
    public final static int cytalin_camera_pref_camera_picturesize_entry_1_3mp = 0x7f110131;
    public final static int cytalin_camera_pref_camera_picturesize_entry_1_5mp = 0x7f110132;
    public final static int cytalin_camera_pref_camera_picturesize_entry_1mp = 0x7f110133;
    public final static int cytalin_camera_pref_camera_picturesize_entry_2mp = 0x7f110134;
    public final static int cytalin_camera_pref_camera_picturesize_entry_2mp_wide = 0x7f110135;
    public final static int cytalin_camera_pref_camera_picturesize_entry_3mp = 0x7f110136;
    public final static int cytalin_camera_pref_camera_picturesize_entry_4mp = 0x7f110137;
    public final static int cytalin_camera_pref_camera_picturesize_entry_5mp = 0x7f110138;
    public final static int cytalin_camera_pref_camera_picturesize_entry_8mp = 0x7f110139;
    public final static int cytalin_camera_pref_camera_picturesize_entry_qvga = 0x7f11013a;
    public final static int cytalin_camera_pref_camera_picturesize_entry_vga = 0x7f11013b;
    public final static int cytalin_camera_pref_camera_picturesize_title = 0x7f11013c;
    public final static int cytalin_camera_pref_camera_scenemode_title = 0x7f11013d;
    public final static int cytalin_camera_pref_camera_settings_category = 0x7f11013e;
    public final static int cytalin_camera_pref_camera_timer_default = 0x7f11013f;
    public final static int cytalin_camera_pref_camera_timer_sound_default = 0x7f110140;
    public final static int cytalin_camera_pref_camera_timer_sound_title = 0x7f110141;
    public final static int cytalin_camera_pref_camera_timer_title = 0x7f110142;
    public final static int cytalin_camera_pref_camera_video_flashmode_default = 0x7f110143;
    public final static int cytalin_camera_pref_camera_whitebalance_default = 0x7f110144;
    public final static int cytalin_camera_pref_exposure_default = 0x7f110145;
    public final static int cytalin_camera_pref_exposure_label = 0x7f110146;
    public final static int cytalin_camera_pref_exposure_title = 0x7f110147;
    public final static int cytalin_camera_sd_cannot_used = 0x7f110148;
    public final static int cytalin_camera_set_duration = 0x7f110149;
    public final static int cytalin_camera_setting_off = 0x7f11014a;
    /**
     * Each on or off setting sits right next to its _value twin, because the suffixed name sorts
     * directly after its prefix. Off takes 0x014a and 0x014b, and on takes 0x014c and 0x014d.
     */
    public final static int cytalin_camera_setting_off_value = 0x7f11014b;
    public final static int cytalin_camera_setting_on = 0x7f11014c;
    public final static int cytalin_camera_setting_on_value = 0x7f11014d;
    public final static int cytalin_camera_tap_to_focus = 0x7f11014e;
    public final static int cytalin_camera_time_lapse_hours = 0x7f11014f;
    public final static int cytalin_camera_time_lapse_interval_set = 0x7f110150;
    public final static int cytalin_camera_time_lapse_minutes = 0x7f110151;
    /**
     * The camera-prefixed block ends here at 0x0152. It holds 80 consecutive entries counted from
     * 0x0103, with no gaps inside it.
     */
    public final static int cytalin_camera_time_lapse_seconds = 0x7f110152;
    /**
     * The last field jumps to 0x0184, the highest value in the class. Nothing is declared between
     * 0x0153 and 0x0183.
     */
    public final static int status_bar_notification_info_overflow = 0x7f110184;
}
