/*
 * Holds the resource IDs for the dimension resources, one public constant per dimension name, so
 * code can pass an ID to the Android resource APIs instead of a literal size. Nothing runs or
 * changes at run time, and no state is shared; callers just read the fields. Each ID packs the
 * package byte 0x7F, a type byte that is the same for every field here, and an entry index in the
 * low 16 bits. The 199 fields take entry indexes 0 to 198 exactly once each, though not in
 * declaration order.
 */
package com.fennevo.qzl;

/**
 * Final, with only static members, so it is never subclassed and works purely as a namespace for
 * the ID constants.
 */
public final class R$dimen {
    /**
     * Worked decode: 2131230720 minus 0x7F000000 (2130706432) leaves 524288, which is 0x080000, so
     * the type byte is 0x08 and the entry index is 0; every field below shares the same 0x7F08
     * high half and differs only in the index.
     */
    public static final int abc_action_bar_default_height = 2131230720;
    public static final int abc_action_bar_icon_vertical_padding = 2131230721;
    /**
     * These are static final int fields set from literals, so they are constant expressions that
     * the Java compiler copies into every class that reads them; a changed value reaches callers
     * only once they are recompiled as well.
     */
    public static final int abc_action_bar_progress_bar_size = 2131230722;
    /**
     * Index 15, while the field after it is index 3: within this first block the indexes do not
     * follow declaration order, so neighbouring fields need not hold neighbouring IDs, and no code
     * should step from one ID to another by adding one.
     */
    public static final int abc_action_bar_stacked_max_height = 2131230735;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230736;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131230723;
    public static final int abc_action_bar_subtitle_text_size = 2131230724;
    public static final int abc_action_bar_subtitle_top_margin = 2131230725;
    public static final int abc_action_bar_title_text_size = 2131230726;
    public static final int abc_action_button_min_width = 2131230734;
    public static final int abc_config_prefDialogWidth = 2131230727;
    public static final int abc_dropdownitem_icon_width = 2131230737;
    public static final int abc_dropdownitem_text_padding_left = 2131230738;
    public static final int abc_dropdownitem_text_padding_right = 2131230739;
    public static final int abc_panel_menu_list_width = 2131230740;
    public static final int abc_search_view_preferred_width = 2131230741;
    public static final int abc_search_view_text_min_width = 2131230728;
    /**
     * The dialog_fixed fields take indexes 9 to 12, filling the gap left between the abc_ entries
     * above rather than starting a new range.
     */
    public static final int dialog_fixed_height_major = 2131230729;
    public static final int dialog_fixed_height_minor = 2131230730;
    public static final int dialog_fixed_width_major = 2131230731;
    public static final int dialog_fixed_width_minor = 2131230732;
    /**
     * Index 13 closes the last gap in the first block, so the first 22 fields together use every
     * index from 0 to 21 exactly once.
     */
    public static final int activity_horizontal_margin = 2131230733;
    /**
     * From this field, index 22, to the last one, each value is exactly one more than the field
     * before it, running up to index 198 at the end.
     */
    public static final int action_bar_height = 2131230742;
    public static final int activity_vertical_margin = 2131230743;
    public static final int avatar_max_size = 2131230744;
    /**
     * The number in a name like this is only part of the resource name; the ID holds just the
     * entry index, and the actual size comes from the resource table when the ID is looked up.
     */
    public static final int avatar_size_20 = 2131230745;
    public static final int avatar_size_25 = 2131230746;
    public static final int avatar_size_30 = 2131230747;
    public static final int avatar_size_35 = 2131230748;
    public static final int avatar_size_70 = 2131230749;
    public static final int avatar_size_80 = 2131230750;
    public static final int avatar_size_default = 2131230751;
    public static final int avatar_size_in_contact = 2131230752;
    public static final int avatar_size_in_profile = 2131230753;
    public static final int avatar_size_in_session = 2131230754;
    public static final int bcard_image_height = 2131230755;
    public static final int bcard_image_width = 2131230756;
    public static final int big_text_size = 2131230757;
    public static final int bottom_component_margin_horizontal = 2131230758;
    public static final int bottom_component_margin_vertical = 2131230759;
    public static final int bubble_head_margin_horizontal = 2131230760;
    public static final int bubble_layout_margin_side = 2131230761;
    public static final int bubble_layout_margin_vertical = 2131230762;
    public static final int bubble_margin_top = 2131230763;
    public static final int bubble_name_layout_margin_bottom = 2131230764;
    public static final int bubble_padding_bottom = 2131230765;
    public static final int bubble_padding_left = 2131230766;
    public static final int bubble_padding_right = 2131230767;
    public static final int bubble_padding_top = 2131230768;
    public static final int bubble_time_layout_margin_bottom = 2131230769;
    public static final int bubble_time_layout_margin_top = 2131230770;
    public static final int bubble_unread_tip_layout_margin_bottom = 2131230771;
    public static final int bubble_unread_tip_layout_margin_top = 2131230772;
    public static final int certificate_width = 2131230773;
    public static final int circle_img_height = 2131230774;
    public static final int circle_img_width = 2131230775;
    public static final int custom_dialog_padding_vertical = 2131230776;
    public static final int dark_line_size = 2131230777;
    public static final int dialog_padding_vertical = 2131230778;
    public static final int dialog_text_margin_horizontal = 2131230779;
    public static final int first_load_button_bottom = 2131230780;
    public static final int friend_map_bound_padding = 2131230781;
    public static final int friend_map_btn_height = 2131230782;
    public static final int head_image_margin_top = 2131230783;
    public static final int header_footer_left_right_padding = 2131230784;
    public static final int header_footer_top_bottom_padding = 2131230785;
    public static final int icon_more_gray_height = 2131230786;
    public static final int icon_more_gray_width = 2131230787;
    public static final int indicator_corner_radius = 2131230788;
    public static final int indicator_internal_padding = 2131230789;
    public static final int indicator_right_padding = 2131230790;
    public static final int input_panel_image_margin_bottom = 2131230791;
    public static final int input_panel_image_margin_top = 2131230792;
    public static final int isetting_item_height = 2131230793;
    public static final int isetting_item_padding_left = 2131230794;
    public static final int isetting_item_padding_right = 2131230795;
    public static final int item_bootom_height = 2131230796;
    public static final int item_height_100 = 2131230797;
    public static final int item_height_200 = 2131230798;
    public static final int item_height_25 = 2131230799;
    public static final int item_height_30 = 2131230800;
    public static final int item_height_35 = 2131230801;
    public static final int item_height_40 = 2131230802;
    public static final int item_height_45 = 2131230803;
    public static final int item_height_60 = 2131230804;
    public static final int item_height_big = 2131230805;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230806;
    public static final int lab_width = 2131230807;
    public static final int light_line_size = 2131230808;
    public static final int margin_10 = 2131230809;
    public static final int margin_15 = 2131230810;
    public static final int margin_20 = 2131230811;
    public static final int margin_25 = 2131230812;
    public static final int margin_30 = 2131230813;
    /**
     * margin_5 is declared after margin_30 and gets the higher index, 94 against 93, so the order
     * of the numeric suffixes says nothing about the order of the IDs.
     */
    public static final int margin_5 = 2131230814;
    public static final int margin_bottom = 2131230815;
    public static final int margin_bottom_20 = 2131230816;
    public static final int margin_left = 2131230817;
    public static final int margin_left_big = 2131230818;
    public static final int margin_left_right = 2131230819;
    public static final int margin_left_right_30 = 2131230820;
    public static final int margin_left_right_small = 2131230821;
    public static final int margin_left_small = 2131230822;
    public static final int margin_right = 2131230823;
    public static final int margin_right_big = 2131230824;
    public static final int margin_right_small = 2131230825;
    public static final int margin_top = 2131230826;
    public static final int margin_top_20 = 2131230827;
    public static final int margin_top_bottom_10 = 2131230828;
    public static final int margin_top_bottom_15 = 2131230829;
    public static final int margin_top_bottom_20 = 2131230830;
    public static final int margin_top_bottom_30 = 2131230831;
    public static final int margin_top_bottom_40 = 2131230832;
    public static final int margin_top_bottom_5 = 2131230833;
    public static final int margin_top_bottom_60 = 2131230834;
    public static final int margin_top_bottom_80 = 2131230835;
    public static final int mask_bubble_music_width = 2131230836;
    public static final int mask_bubble_width = 2131230837;
    public static final int mask_sticker_bubble_width = 2131230838;
    public static final int max_bubble_width = 2131230839;
    public static final int max_text_bubble_width = 2131230840;
    public static final int message_bottom_function_viewpager_height = 2131230841;
    public static final int message_bubble_basic_margin = 2131230842;
    public static final int message_music_size = 2131230843;
    public static final int message_thumb_size = 2131230844;
    public static final int min_bubble_height = 2131230845;
    public static final int min_bubble_width = 2131230846;
    public static final int mine_image_height = 2131230847;
    public static final int mine_image_height_litter = 2131230848;
    public static final int mine_image_width = 2131230849;
    public static final int mine_image_width_litter = 2131230850;
    public static final int mine_margin_left_img = 2131230851;
    public static final int mine_padding_left = 2131230852;
    public static final int mine_padding_right = 2131230853;
    public static final int normal_text_size = 2131230854;
    public static final int order_create_mlfet_lab = 2131230855;
    public static final int packet_item = 2131230856;
    public static final int padding_10 = 2131230857;
    public static final int padding_15 = 2131230858;
    public static final int padding_20 = 2131230859;
    public static final int padding_25 = 2131230860;
    public static final int padding_30 = 2131230861;
    public static final int padding_5 = 2131230862;
    public static final int padding_left = 2131230863;
    public static final int padding_left_circle = 2131230864;
    public static final int padding_left_right = 2131230865;
    public static final int padding_left_right_10 = 2131230866;
    public static final int padding_left_right_30 = 2131230867;
    public static final int padding_left_right_small = 2131230868;
    public static final int padding_right = 2131230869;
    public static final int padding_right_circle = 2131230870;
    public static final int padding_top_bottom = 2131230871;
    public static final int padding_top_bottom_20 = 2131230872;
    public static final int padding_top_bottom_30 = 2131230873;
    public static final int padding_top_bottom_5 = 2131230874;
    public static final int padding_top_bottom_small = 2131230875;
    public static final int pager_sliding_tab_strip_height = 2131230876;
    public static final int pre_info_labwidth = 2131230877;
    public static final int ranking_image_height = 2131230878;
    public static final int ranking_image_width = 2131230879;
    public static final int register_img_height = 2131230880;
    public static final int register_img_width = 2131230881;
    public static final int resend_button_margin_bottom = 2131230882;
    public static final int select_image_size = 2131230883;
    public static final int share_margin_icon_left = 2131230884;
    public static final int split_one_dip = 2131230885;
    public static final int split_one_pixels = 2131230886;
    public static final int tab_bottom_fragment_size = 2131230887;
    public static final int tab_bottom_img_size = 2131230888;
    /**
     * Worked index: 2131230889 minus the first ID 2131230720 is 169, so text_size_10 is entry 169;
     * text_size_9, the smallest suffix, comes last in its group at entry 193.
     */
    public static final int text_size_10 = 2131230889;
    public static final int text_size_11 = 2131230890;
    public static final int text_size_12 = 2131230891;
    public static final int text_size_13 = 2131230892;
    public static final int text_size_14 = 2131230893;
    public static final int text_size_15 = 2131230894;
    public static final int text_size_16 = 2131230895;
    public static final int text_size_17 = 2131230896;
    public static final int text_size_18 = 2131230897;
    public static final int text_size_19 = 2131230898;
    public static final int text_size_20 = 2131230899;
    public static final int text_size_21 = 2131230900;
    public static final int text_size_22 = 2131230901;
    public static final int text_size_23 = 2131230902;
    public static final int text_size_24 = 2131230903;
    public static final int text_size_25 = 2131230904;
    public static final int text_size_30 = 2131230905;
    public static final int text_size_32 = 2131230906;
    public static final int text_size_35 = 2131230907;
    public static final int text_size_37 = 2131230908;
    public static final int text_size_40 = 2131230909;
    public static final int text_size_45 = 2131230910;
    public static final int text_size_46 = 2131230911;
    public static final int text_size_55 = 2131230912;
    public static final int text_size_9 = 2131230913;
    public static final int thick_line_size = 2131230914;
    public static final int top_height = 2131230915;
    public static final int top_size = 2131230916;
    public static final int very_samll_text_size = 2131230917;
    /**
     * Last entry, index 198; any new value added here has to stay unique inside the 0x7F08 block,
     * since two fields sharing one value would make both names resolve to the same resource.
     */
    public static final int width_circle_img_item = 2131230918;

    /**
     * The empty public constructor is never needed for the constants, because every member is
     * static and reads need no instance.
     */
    public R$dimen() {
    }
}
