/*
 * Holds named int constants and nothing else: there are no methods, no mutable state and no call
 * order to keep, so other code reads a value directly as DimenRes.name. Most fields are set from
 * hexadecimal literals, which makes each one a compile-time constant that the Java compiler copies
 * into every class that reads it. The last two fields instead take their values from fields of a
 * nested dimen type in another package, so they follow whatever that class holds. Fields are
 * grouped by name prefix rather than by number, and their values are not in strictly ascending
 * order.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or shadow these constants; every member is static, so
 * reading a value needs no instance.
 */
public final class DimenRes {
    /**
     * This literal is a constant expression, so a class that reads
     * abc_action_bar_content_inset_material stores 0x7f070294 itself at compile time. Changing the
     * number here has no effect on such a class until that class is recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070294;

    /**
     * The abc_ group runs without gaps, each value one above the field before it. It goes from
     * 0x7f070294 at the first field to 0x7f0702e1 at abc_text_size_title_material_toolbar, which
     * makes 78 fields for 78 numbers.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;

    public static final int abc_action_bar_default_height_material = 0x7f070296;

    public static final int abc_action_bar_default_padding_end_material = 0x7f070297;

    public static final int abc_action_bar_default_padding_start_material = 0x7f070298;

    public static final int abc_action_bar_elevation_material = 0x7f070299;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;

    public static final int abc_action_bar_stacked_max_height = 0x7f07029d;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;

    public static final int abc_action_button_min_height_material = 0x7f0702a1;

    public static final int abc_action_button_min_width_material = 0x7f0702a2;

    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;

    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;

    public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;

    public static final int abc_button_inset_horizontal_material = 0x7f0702a6;

    public static final int abc_button_inset_vertical_material = 0x7f0702a7;

    public static final int abc_button_padding_horizontal_material = 0x7f0702a8;

    public static final int abc_button_padding_vertical_material = 0x7f0702a9;

    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;

    public static final int abc_config_prefDialogWidth = 0x7f0702ab;

    public static final int abc_control_corner_material = 0x7f0702ac;

    public static final int abc_control_inset_material = 0x7f0702ad;

    public static final int abc_control_padding_material = 0x7f0702ae;

    public static final int abc_dialog_corner_radius_material = 0x7f0702af;

    public static final int abc_dialog_fixed_height_major = 0x7f0702b0;

    public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;

    public static final int abc_dialog_fixed_width_major = 0x7f0702b2;

    public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;

    public static final int abc_dialog_min_width_major = 0x7f0702b6;

    public static final int abc_dialog_min_width_minor = 0x7f0702b7;

    public static final int abc_dialog_padding_material = 0x7f0702b8;

    public static final int abc_dialog_padding_top_material = 0x7f0702b9;

    public static final int abc_dialog_title_divider_material = 0x7f0702ba;

    public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;

    public static final int abc_disabled_alpha_material_light = 0x7f0702bc;

    public static final int abc_dropdownitem_icon_width = 0x7f0702bd;

    public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;

    public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;

    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;

    public static final int abc_edit_text_inset_top_material = 0x7f0702c2;

    public static final int abc_floating_window_z = 0x7f0702c3;

    public static final int abc_list_item_height_large_material = 0x7f0702c4;

    public static final int abc_list_item_height_material = 0x7f0702c5;

    public static final int abc_list_item_height_small_material = 0x7f0702c6;

    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;

    public static final int abc_panel_menu_list_width = 0x7f0702c8;

    public static final int abc_progress_bar_height_material = 0x7f0702c9;

    public static final int abc_search_view_preferred_height = 0x7f0702ca;

    public static final int abc_search_view_preferred_width = 0x7f0702cb;

    public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;

    public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;

    public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;

    public static final int abc_switch_padding = 0x7f0702cf;

    /**
     * Each literal-initialized field here is a constant variable, so it can serve as a case label
     * in a switch statement. A static field that is not a constant variable cannot be used that
     * way.
     */
    public static final int abc_text_size_body_1_material = 0x7f0702d0;

    public static final int abc_text_size_body_2_material = 0x7f0702d1;

    public static final int abc_text_size_button_material = 0x7f0702d2;

    public static final int abc_text_size_caption_material = 0x7f0702d3;

    public static final int abc_text_size_display_1_material = 0x7f0702d4;

    public static final int abc_text_size_display_2_material = 0x7f0702d5;

    public static final int abc_text_size_display_3_material = 0x7f0702d6;

    public static final int abc_text_size_display_4_material = 0x7f0702d7;

    public static final int abc_text_size_headline_material = 0x7f0702d8;

    public static final int abc_text_size_large_material = 0x7f0702d9;

    public static final int abc_text_size_medium_material = 0x7f0702da;

    public static final int abc_text_size_menu_header_material = 0x7f0702db;

    public static final int abc_text_size_menu_material = 0x7f0702dc;

    public static final int abc_text_size_small_material = 0x7f0702dd;

    public static final int abc_text_size_subhead_material = 0x7f0702de;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702df;

    public static final int abc_text_size_title_material = 0x7f0702e0;

    public static final int abc_text_size_title_material_toolbar = 0x7f0702e1;

    /**
     * The compat_ group starts at 0x7f0702f0, fifteen above the previous field's 0x7f0702e1. The
     * numbers in this file therefore do not form one contiguous range, and no field's value can be
     * found by adding an offset to another's.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0702f0;

    public static final int compat_button_inset_vertical_material = 0x7f0702f1;

    public static final int compat_button_padding_horizontal_material = 0x7f0702f2;

    public static final int compat_button_padding_vertical_material = 0x7f0702f3;

    public static final int compat_control_corner_material = 0x7f0702f4;

    public static final int compat_notification_large_icon_max_height = 0x7f0702f5;

    public static final int compat_notification_large_icon_max_width = 0x7f0702f6;

    /**
     * There are further jumps between groups: 0x7f0702f6 to 0x7f070325 here, then 0x7f070326 to
     * 0x7f070345 at highlight_alpha_material_colored, then 0x7f07034b to 0x7f070383 at
     * notification_action_icon_size.
     */
    public static final int disabled_alpha_material_dark = 0x7f070325;

    public static final int disabled_alpha_material_light = 0x7f070326;

    public static final int highlight_alpha_material_colored = 0x7f070345;

    public static final int highlight_alpha_material_dark = 0x7f070346;

    public static final int highlight_alpha_material_light = 0x7f070347;

    public static final int hint_alpha_material_dark = 0x7f070348;

    public static final int hint_alpha_material_light = 0x7f070349;

    public static final int hint_pressed_alpha_material_dark = 0x7f07034a;

    public static final int hint_pressed_alpha_material_light = 0x7f07034b;

    /**
     * The notification_ group is contiguous, with 15 fields holding 0x7f070383 through 0x7f070391.
     */
    public static final int notification_action_icon_size = 0x7f070383;

    public static final int notification_action_text_size = 0x7f070384;

    public static final int notification_big_circle_margin = 0x7f070385;

    public static final int notification_content_margin_start = 0x7f070386;

    public static final int notification_large_icon_height = 0x7f070387;

    public static final int notification_large_icon_width = 0x7f070388;

    public static final int notification_main_column_padding_top = 0x7f070389;

    public static final int notification_media_narrow_margin = 0x7f07038a;

    public static final int notification_right_icon_size = 0x7f07038b;

    public static final int notification_right_side_padding_top = 0x7f07038c;

    public static final int notification_small_icon_background_padding = 0x7f07038d;

    public static final int notification_small_icon_size_as_large = 0x7f07038e;

    public static final int notification_subtext_size = 0x7f07038f;

    public static final int notification_top_pad = 0x7f070390;

    public static final int notification_top_pad_large_text = 0x7f070391;

    public static final int tooltip_corner_radius = 0x7f0703b8;

    public static final int tooltip_horizontal_padding = 0x7f0703b9;

    public static final int tooltip_margin = 0x7f0703ba;

    /**
     * Declaration order and numeric order differ here. tooltip_precise_anchor_threshold holds
     * 0x7f0703bc, but the field after it, tooltip_precise_anchor_extra_offset, holds the smaller
     * 0x7f0703bb. Code that needs the values sorted must sort them itself rather than rely on the
     * order of these lines.
     */
    public static final int tooltip_precise_anchor_threshold = 0x7f0703bc;

    public static final int tooltip_precise_anchor_extra_offset = 0x7f0703bb;

    /**
     * No field in this class reads another field of DimenRes, so reordering the declarations
     * changes no value and cannot cause a forward-reference compile error.
     */
    public static final int tooltip_vertical_padding = 0x7f0703bd;

    public static final int tooltip_y_offset_non_touch = 0x7f0703be;

    public static final int tooltip_y_offset_touch = 0x7f0703bf;

    /**
     * Unlike the fields above, _6sdp copies a field of another class instead of using a literal.
     * It counts as a compile-time constant, and so can be inlined or used as a case label, only if
     * that source field is one itself; otherwise it is assigned when DimenRes is initialized. The
     * source field must exist under exactly this name, or this line fails to compile.
     */
    public static final int _6sdp = com.jalritor.driver.R.dimen._6sdp;

    /**
     * _20sdp follows the same rules as _6sdp. Because its number lives in the other class, this
     * file alone cannot show whether it clashes with any literal above.
     */
    public static final int _20sdp = com.jalritor.driver.R.dimen._20sdp;
}
