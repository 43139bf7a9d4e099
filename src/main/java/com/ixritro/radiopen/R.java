package com.ixritro.radiopen;

public final class R {

    public static final class anim {
        public static final int flip_horizontal_in = 2130968576;
        public static final int flip_horizontal_out = 2130968577;
        public static final int overlap_up_in = 2130968578;
        public static final int overlap_up_out = 2130968579;
        public static final int separate_down_in = 2130968580;
        public static final int separate_down_out = 2130968581;
        public static final int slide_left_in = 2130968582;
        public static final int slide_left_out = 2130968583;
        public static final int slide_right_in = 2130968584;
        public static final int slide_right_out = 2130968585;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int activandroid_2_cbox_36_selector_anim = 2130837504;
        public static final int activandroid_2_cbox_36_selector_animselected_disabled = 2130837505;
        public static final int activandroid_2_cbox_36_selector_animselected_focus = 2130837506;
        public static final int activandroid_2_cbox_36_selector_animselected_normal = 2130837507;
        public static final int activandroid_2_cbox_36_selector_animselected_pressed = 2130837508;
        public static final int activandroid_2_cbox_36_selector_animunselected_disabled = 2130837509;
        public static final int activandroid_2_cbox_36_selector_animunselected_focus = 2130837510;
        public static final int activandroid_2_cbox_36_selector_animunselected_normal = 2130837511;
        public static final int activandroid_2_cbox_36_selector_animunselected_pressed = 2130837512;
        public static final int activandroid_2_select_37 = 2130837513;
        public static final int activandroid_2_tab_bottom_38 = 2130837514;
        public static final int activandroid_2_tab_left_39 = 2130837515;
        public static final int activandroid_2_tab_right_40 = 2130837516;
        public static final int activandroid_2_tab_top_41_np1_selector = 2130837517;
        public static final int activandroid_2_tab_top_41_np1_selectornormal = 2130837518;
        public static final int activandroid_2_tab_top_41_np1_selectorselected = 2130837519;
        public static final int activandroid_2_tab_top_bg_42_np3_8_8_8_8 = 2130837520;
        public static final int activandroid_4_holodark_edt_43_np3_8_8_8_8_selector = 2130837521;
        public static final int activandroid_4_holodark_edt_43_np3_8_8_8_8_selectordisabled = 2130837522;
        public static final int activandroid_4_holodark_edt_43_np3_8_8_8_8_selectorfocus = 2130837523;
        public static final int activandroid_4_holodark_edt_43_np3_8_8_8_8_selectornormal = 2130837524;
        public static final int activandroid_4_holodark_edt_43_np3_8_8_8_8_selectorpressed = 2130837525;
        public static final int ag_14 = 2130837526;
        public static final int ag_16 = 2130837527;
        public static final int ag_9 = 2130837528;
        public static final int agt_home_30 = 2130837529;
        public static final int agt_internet_44 = 2130837530;
        public static final int aqua_icons_system_alert_note_31 = 2130837531;
        public static final int bouton_tele_20 = 2130837532;
        public static final int btn___tout___enf_22 = 2130837533;
        public static final int btn__vert_32 = 2130837534;
        public static final int btn_enf_25 = 2130837535;
        public static final int btn_porte_enf_17 = 2130837536;
        public static final int btn_pulse_23 = 2130837537;
        public static final int btn_rouge_5 = 2130837538;
        public static final int btn_vert_24 = 2130837539;
        public static final int btn_wdj_7 = 2130837540;
        public static final int con_on_1 = 2130837541;
        public static final int croix_13 = 2130837542;
        public static final int dc_6 = 2130837543;
        public static final int e_12 = 2130837544;
        public static final int f_wdj_8_45_np3_6_6_9_9 = 2130837545;
        public static final int fe____radiopen_maj_11 = 2130837546;
        public static final int fe____radiopen_maj_up_10 = 2130837547;
        public static final int fe__radiopen__apropos_34 = 2130837548;
        public static final int fen_exploitation_radiopen_18 = 2130837549;
        public static final int fenetre__exploitation_radiopen_pascon_2 = 2130837550;
        public static final int fenetre_radiopen_aff_etendu_27 = 2130837551;
        public static final int ic_action_camera = 2130837552;
        public static final int ic_action_collection = 2130837553;
        public static final int ic_action_discard = 2130837554;
        public static final int ic_action_edit = 2130837555;
        public static final int ic_action_important = 2130837556;
        public static final int ic_action_new = 2130837557;
        public static final int ic_action_next = 2130837558;
        public static final int ic_action_pause = 2130837559;
        public static final int ic_action_play = 2130837560;
        public static final int ic_action_previous = 2130837561;
        public static final int ic_action_refresh = 2130837562;
        public static final int ic_action_remove = 2130837563;
        public static final int ic_action_reply = 2130837564;
        public static final int ic_action_search = 2130837565;
        public static final int ic_action_send_now = 2130837566;
        public static final int ios_zr_arrow_28 = 2130837567;
        public static final int led_off_26 = 2130837568;
        public static final int led_rouge_8 = 2130837569;
        public static final int led_verte_4 = 2130837570;
        public static final int led_wdj__rouge_21 = 2130837571;
        public static final int led_wdj__vert_19 = 2130837572;
        public static final int logo_domodel_29 = 2130837573;
        public static final int radiopen__icone_3 = 2130837574;
        public static final int radiopen_icone_0 = 2130837575;
        public static final int radiopen_logo_3_46_np3_6_6_9_9 = 2130837576;
        public static final int radiopen_logo_4_15 = 2130837577;
        public static final int retour_35 = 2130837578;
        public static final int widget_background_shape = 2130837579;
        public static final int wm_slidingmenu_indicator = 2130837580;
        public static final int wm_slidingmenu_shadow = 2130837581;
        public static final int wps18118b_33 = 2130837582;
    }

    public static final class dimen {
        public static final int widget_margin = 2131165184;
    }

    public static final class id {
        public static final int WID1_Lib_WDG1_id4 = 2131361797;
        public static final int WID1_fenLayout_id9 = 2131361793;
        public static final int WID1_img_led_wdj1_id3 = 2131361796;
        public static final int WID1_img_led_wdj2_id5 = 2131361798;
        public static final int WID1_img_wdj_1_id2 = 2131361795;
        public static final int WID1_img_wdj_2_id1 = 2131361794;
        public static final int WID1_jauge_id8 = 2131361800;
        public static final int WID1_layout_id6 = 2131361792;
        public static final int WID1_libErreur_id7 = 2131361799;
    }

    public static final class layout {
        public static final int layoutgwdfwid1_47 = 2130903040;
    }

    public static final class raw {
        public static final int build_info = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2131230720;
    }

    public static final class style {
        public static final int Holo_Dark_NoActionBar = 2131296258;
        public static final int Holo_Light_NoActionBar = 2131296257;
        public static final int Holo_Light_TitleBarText = 2131296256;
    }

    public static final class xml {
        public static final int descgwdfwid1_48 = 2131034112;
    }
}
