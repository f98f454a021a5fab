/*
 * Holds named int constants and nothing else: no methods and no state that changes. Every field is
 * public, static, final and set from a literal, so each is a compile-time constant that the
 * compiler copies into any class reading it. A changed value here therefore reaches such classes
 * only when they are recompiled too. Values rise strictly in declaration order, in runs of
 * consecutive numbers separated by gaps.
 */
package com.cytalin.liveness.sample;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but no member needs an instance since every member is static.
 */
public final class R$string {
   /**
    * Starts a run of 39 consecutive values, from 2131820547 here to 2131820585 at
    * abc_toolbar_collapse_description, each one above the field before it. All 39 names share the
    * abc_ prefix and follow character-code order, so a name inserted mid-run would need every
    * later value in the run shifted to keep that pattern.
    */
   public static final int abc_action_bar_home_description=2131820547; 
    
    public static final int abc_action_bar_up_description=2131820548; 
    
    public static final int abc_action_menu_overflow_description=2131820549; 
    
    public static final int abc_action_mode_done=2131820550; 
    
    public static final int abc_activity_chooser_view_see_all=2131820551; 
    
    public static final int abc_activitychooserview_choose_application=2131820552; 
    
    public static final int abc_capital_off=2131820553; 
    
    /**
     * Being compile-time constants, these fields can serve as case labels in a switch. Two fields
     * with equal values could not both label cases in one switch, which the strictly rising values
     * rule out here.
     */
    public static final int abc_capital_on=2131820554; 
    
    /**
     * The twelve font_family entries take the consecutive values 2131820555 to 2131820566. Their
     * names order by character codes, so display_1 to display_4 sit together and headline follows
     * them.
     */
    public static final int abc_font_family_body_1_material=2131820555; 
    
    public static final int abc_font_family_body_2_material=2131820556; 
    
    public static final int abc_font_family_button_material=2131820557; 
    
    public static final int abc_font_family_caption_material=2131820558; 
    
    public static final int abc_font_family_display_1_material=2131820559; 
    
    public static final int abc_font_family_display_2_material=2131820560; 
    
    public static final int abc_font_family_display_3_material=2131820561; 
    
    public static final int abc_font_family_display_4_material=2131820562; 
    
    public static final int abc_font_family_headline_material=2131820563; 
    
    public static final int abc_font_family_menu_material=2131820564; 
    
    public static final int abc_font_family_subhead_material=2131820565; 
    
    public static final int abc_font_family_title_material=2131820566; 
    
    /**
     * The nine menu shortcut labels run from 2131820567 to 2131820575, and
     * abc_prepend_shortcut_label continues at 2131820576. Their values reflect name order only,
     * not any order of keys on a keyboard.
     */
    public static final int abc_menu_alt_shortcut_label=2131820567; 
    
    public static final int abc_menu_ctrl_shortcut_label=2131820568; 
    
    public static final int abc_menu_delete_shortcut_label=2131820569; 
    
    public static final int abc_menu_enter_shortcut_label=2131820570; 
    
    public static final int abc_menu_function_shortcut_label=2131820571; 
    
    public static final int abc_menu_meta_shortcut_label=2131820572; 
    
    public static final int abc_menu_shift_shortcut_label=2131820573; 
    
    public static final int abc_menu_space_shortcut_label=2131820574; 
    
    public static final int abc_menu_sym_shortcut_label=2131820575; 
    
    public static final int abc_prepend_shortcut_label=2131820576; 
    
    public static final int abc_search_hint=2131820577; 
    
    public static final int abc_searchview_description_clear=2131820578; 
    
    public static final int abc_searchview_description_query=2131820579; 
    
    public static final int abc_searchview_description_search=2131820580; 
    
    public static final int abc_searchview_description_submit=2131820581; 
    
    public static final int abc_searchview_description_voice=2131820582; 
    
    public static final int abc_shareactionprovider_share_with=2131820583; 
    
    public static final int abc_shareactionprovider_share_with_application=2131820584; 
    
    public static final int abc_toolbar_collapse_description=2131820585; 
    
    /**
     * 2131820590 is five above the previous field's 2131820585, so 2131820586 to 2131820589 belong
     * to no field here. Code walking from the smallest value to the largest cannot assume each
     * number has a name.
     */
    public static final int app_name=2131820590; 
    
    /**
     * 2131820724 jumps 134 past app_name, leaving 133 numbers unnamed between the two.
     */
    public static final int detect_live_face_fail=2131820724; 
    
    public static final int faceid_detect_fail=2131820783; 
    
    /**
     * The fail and success entries are adjacent, 2131820783 and 2131820784. 2131820785 and
     * 2131820786 then have no field before initialize_fail.
     */
    public static final int faceid_detect_success=2131820784; 
    
    public static final int initialize_fail=2131820787; 
    
    /**
     * Starts the longest run, 86 consecutive values from 2131820803 here to 2131820888 at
     * cytalin_step_hint_mouthopen. Names within it follow character-code order, which puts every
     * cytalin_camera_ entry before the cytalin_face_ and cytalin_step_ ones.
     */
    public static final int cytalin_camera_app_name=2131820803; 
    
    public static final int cytalin_camera_camera_disabled=2131820804; 
    
    public static final int cytalin_camera_camera_error_title=2131820805; 
    
    public static final int cytalin_camera_camera_menu_more_label=2131820806; 
    
    public static final int cytalin_camera_cannot_connect_camera=2131820807; 
    
    public static final int cytalin_camera_count_down_title_text=2131820808; 
    
    public static final int cytalin_camera_dialog_ok=2131820809; 
    
    public static final int cytalin_camera_effect_none=2131820810; 
    
    public static final int cytalin_camera_find_faces=2131820811; 
    
    public static final int cytalin_camera_find_no_faces=2131820812; 
    
    public static final int cytalin_camera_flash_off=2131820813; 
    
    public static final int cytalin_camera_flash_on=2131820814; 
    
    public static final int cytalin_camera_image_file_name_format=2131820815; 
    
    public static final int cytalin_camera_out_of_memory_warning=2131820816; 
    
    /**
     * The countdown labels are ordered by name rather than by length of countdown. Fifteen gets
     * 2131820817 and three gets 2131820821, so comparing these values says nothing about which
     * countdown is longer.
     */
    public static final int cytalin_camera_pref_camera_countdown_label_fifteen=2131820817; 
    
    public static final int cytalin_camera_pref_camera_countdown_label_off=2131820818; 
    
    public static final int cytalin_camera_pref_camera_countdown_label_one=2131820819; 
    
    public static final int cytalin_camera_pref_camera_countdown_label_ten=2131820820; 
    
    public static final int cytalin_camera_pref_camera_countdown_label_three=2131820821; 
    
    public static final int cytalin_camera_pref_camera_flashmode_default=2131820822; 
    
    public static final int cytalin_camera_pref_camera_flashmode_entry_auto=2131820823; 
    
    public static final int cytalin_camera_pref_camera_flashmode_entry_off=2131820824; 
    
    public static final int cytalin_camera_pref_camera_flashmode_entry_on=2131820825; 
    
    public static final int cytalin_camera_pref_camera_flashmode_label=2131820826; 
    
    public static final int cytalin_camera_pref_camera_flashmode_label_auto=2131820827; 
    
    public static final int cytalin_camera_pref_camera_flashmode_label_off=2131820828; 
    
    public static final int cytalin_camera_pref_camera_flashmode_label_on=2131820829; 
    
    public static final int cytalin_camera_pref_camera_flashmode_no_flash=2131820830; 
    
    public static final int cytalin_camera_pref_camera_flashmode_title=2131820831; 
    
    public static final int cytalin_camera_pref_camera_focusmode_entry_auto=2131820832; 
    
    public static final int cytalin_camera_pref_camera_focusmode_entry_infinity=2131820833; 
    
    public static final int cytalin_camera_pref_camera_focusmode_entry_macro=2131820834; 
    
    public static final int cytalin_camera_pref_camera_focusmode_label_auto=2131820835; 
    
    public static final int cytalin_camera_pref_camera_focusmode_label_infinity=2131820836; 
    
    public static final int cytalin_camera_pref_camera_focusmode_label_macro=2131820837; 
    
    public static final int cytalin_camera_pref_camera_focusmode_title=2131820838; 
    
    public static final int cytalin_camera_pref_camera_hdr_default=2131820839; 
    
    public static final int cytalin_camera_pref_camera_hdr_label=2131820840; 
    
    public static final int cytalin_camera_pref_camera_hdr_plus_default=2131820841; 
    
    public static final int cytalin_camera_pref_camera_id_default=2131820842; 
    
    public static final int cytalin_camera_pref_camera_id_entry_back=2131820843; 
    
    public static final int cytalin_camera_pref_camera_id_entry_front=2131820844; 
    
    public static final int cytalin_camera_pref_camera_id_label_back=2131820845; 
    
    public static final int cytalin_camera_pref_camera_id_label_front=2131820846; 
    
    public static final int cytalin_camera_pref_camera_id_title=2131820847; 
    
    /**
     * In character-code order 3 sorts before _, which sorts before m. So 13mp takes 2131820848,
     * ahead of 1_3mp at 2131820849, 1_5mp at 2131820850 and 1mp at 2131820851. A larger value here
     * does not mean a larger picture size.
     */
    public static final int cytalin_camera_pref_camera_picturesize_entry_13mp=2131820848; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_1_3mp=2131820849; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_1_5mp=2131820850; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_1mp=2131820851; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_2mp=2131820852; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_2mp_wide=2131820853; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_3mp=2131820854; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_4mp=2131820855; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_5mp=2131820856; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_8mp=2131820857; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_qvga=2131820858; 
    
    public static final int cytalin_camera_pref_camera_picturesize_entry_vga=2131820859; 
    
    public static final int cytalin_camera_pref_camera_picturesize_title=2131820860; 
    
    public static final int cytalin_camera_pref_camera_scenemode_title=2131820861; 
    
    public static final int cytalin_camera_pref_camera_settings_category=2131820862; 
    
    public static final int cytalin_camera_pref_camera_timer_default=2131820863; 
    
    public static final int cytalin_camera_pref_camera_timer_sound_default=2131820864; 
    
    public static final int cytalin_camera_pref_camera_timer_sound_title=2131820865; 
    
    public static final int cytalin_camera_pref_camera_timer_title=2131820866; 
    
    public static final int cytalin_camera_pref_camera_video_flashmode_default=2131820867; 
    
    public static final int cytalin_camera_pref_camera_whitebalance_default=2131820868; 
    
    public static final int cytalin_camera_pref_exposure_default=2131820869; 
    
    public static final int cytalin_camera_pref_exposure_label=2131820870; 
    
    public static final int cytalin_camera_pref_exposure_title=2131820871; 
    
    public static final int cytalin_camera_sd_cannot_used=2131820872; 
    
    public static final int cytalin_camera_set_duration=2131820873; 
    
    /**
     * Off, off_value, on and on_value interleave as 2131820874 to 2131820877. An off entry and its
     * on counterpart are therefore two apart, not one.
     */
    public static final int cytalin_camera_setting_off=2131820874; 
    
    public static final int cytalin_camera_setting_off_value=2131820875; 
    
    public static final int cytalin_camera_setting_on=2131820876; 
    
    public static final int cytalin_camera_setting_on_value=2131820877; 
    
    public static final int cytalin_camera_tap_to_focus=2131820878; 
    
    /**
     * The time-lapse units take 2131820879 for hours, 2131820880 for interval_set, 2131820881 for
     * minutes and 2131820882 for seconds. A non-unit entry sits between them and the order is not
     * by magnitude.
     */
    public static final int cytalin_camera_time_lapse_hours=2131820879; 
    
    public static final int cytalin_camera_time_lapse_interval_set=2131820880; 
    
    public static final int cytalin_camera_time_lapse_minutes=2131820881; 
    
    public static final int cytalin_camera_time_lapse_seconds=2131820882; 
    
    public static final int cytalin_face_database_image_hint_back=2131820883; 
    
    public static final int cytalin_face_database_image_hint_front=2131820884; 
    
    public static final int cytalin_step_hint_eyeclose=2131820885; 
    
    public static final int cytalin_step_hint_focus=2131820886; 
    
    public static final int cytalin_step_hint_headup=2131820887; 
    
    public static final int cytalin_step_hint_mouthopen=2131820888; 
    
    /**
     * 2131820896 follows 2131820888, leaving seven unnamed numbers, 2131820889 to 2131820895.
     */
    public static final int permission_denied=2131820896; 
    
    public static final int search_menu_title=2131820903; 
    
    /**
     * The largest value, 2131820932, is 385 above the smallest, 2131820547. That span of 386
     * numbers holds only 133 fields, so 253 numbers inside it have no name here.
     */
    public static final int status_bar_notification_info_overflow=2131820932; 
}
