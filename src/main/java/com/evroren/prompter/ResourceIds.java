/*
 * Gathers the module's resource ids under names that code refers to through these nested classes;
 * every field holds the same int as the R field it names.
 */
package com.evroren.prompter;

/**
 * Resource ids of the prompter module under the names the code uses.
 */
public final class ResourceIds {
    /**
     * Ids of views declared in the module's layouts. Each entry must name an id that exists in
     * some layout, or the module does not compile.
     */
    public static final class ViewIds {
        /**
         * Entries are in alphabetical order of the id name; keeping that order makes a missing
         * name easy to spot, and a doubled field name would not compile.
         */
        public static final int bt_test_clear = R.id.bt_test_clear;
        public static final int bt_test_send = R.id.bt_test_send;
        public static final int btn_choose = R.id.btn_choose;
        public static final int btn_flash = R.id.btn_flash;
        public static final int btn_font = R.id.btn_font;
        public static final int btn_font_size_minus = R.id.btn_font_size_minus;
        public static final int btn_font_size_plus = R.id.btn_font_size_plus;
        public static final int btn_list = R.id.btn_list;
        public static final int btn_next = R.id.btn_next;
        public static final int btn_pad_down = R.id.btn_pad_down;
        public static final int btn_pad_left = R.id.btn_pad_left;
        public static final int btn_pad_right = R.id.btn_pad_right;
        public static final int btn_pad_up = R.id.btn_pad_up;
        public static final int btn_previous = R.id.btn_previous;
        public static final int btn_reset = R.id.btn_reset;
        public static final int btn_send = R.id.btn_send;
        public static final int btn_speed_minus = R.id.btn_speed_minus;
        public static final int btn_speed_plus = R.id.btn_speed_plus;
        public static final int btn_video_tutorial = R.id.btn_video_tutorial;
        public static final int cb_ai = R.id.cb_ai;
        public static final int cb_float = R.id.cb_float;
        public static final int cb_play = R.id.cb_play;
        public static final int content_wrap = R.id.content_wrap;
        public static final int et_log = R.id.et_log;
        public static final int et_res = R.id.et_res;
        public static final int et_test = R.id.et_test;
        public static final int et_text = R.id.et_text;
        public static final int fix_layout = R.id.fix_layout;
        public static final int fl_ai = R.id.fl_ai;
        public static final int fl_builtin = R.id.fl_builtin;
        public static final int gv_apps = R.id.gv_apps;
        public static final int gv_font_color = R.id.gv_font_color;
        public static final int gv_show_duration = R.id.gv_show_duration;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_btn_ai = R.id.iv_btn_ai;
        public static final int iv_btn_move = R.id.iv_btn_move;
        public static final int iv_btn_play = R.id.iv_btn_play;
        public static final int iv_btn_script = R.id.iv_btn_script;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_faq = R.id.iv_faq;
        public static final int iv_float_start = R.id.iv_float_start;
        public static final int iv_guide = R.id.iv_guide;
        public static final int iv_hide = R.id.iv_hide;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_live_banner = R.id.iv_live_banner;
        /**
         * iv_speaking1 to iv_speaking3 are three separate ids; nothing here relates them, so code
         * that needs all three must list each one.
         */
        public static final int iv_speaking1 = R.id.iv_speaking1;
        public static final int iv_speaking2 = R.id.iv_speaking2;
        public static final int iv_speaking3 = R.id.iv_speaking3;
        /**
         * layout is a plain view id in R.id, not one of the layouts in LayoutIds.
         */
        public static final int layout = R.id.layout;
        public static final int main = R.id.main;
        public static final int prompter_text = R.id.prompter_text;
        public static final int rb_line_scroll = R.id.rb_line_scroll;
        public static final int rb_line_stay = R.id.rb_line_stay;
        public static final int recyclerview = R.id.recyclerview;
        public static final int rotate_wrap = R.id.rotate_wrap;
        public static final int rotate_wrap_text = R.id.rotate_wrap_text;
        public static final int sb_font_size = R.id.sb_font_size;
        public static final int settings = R.id.settings;
        public static final int sw_test_ai = R.id.sw_test_ai;
        public static final int sw_test_partial = R.id.sw_test_partial;
        /**
         * The ids with the toast_ prefix are distinct from tv_content, view_toast and view_title,
         * even though the names overlap; each int comes from its own R field.
         */
        public static final int toast = R.id.toast;
        public static final int toast_content_wrap = R.id.toast_content_wrap;
        public static final int toast_iv_hide = R.id.toast_iv_hide;
        public static final int toast_tv_content = R.id.toast_tv_content;
        public static final int toast_view_title = R.id.toast_view_title;
        public static final int tv_ai_hint = R.id.tv_ai_hint;
        public static final int tv_content = R.id.tv_content;
        /**
         * tv_desc0 to tv_desc2 are three ids numbered from 0.
         */
        public static final int tv_desc0 = R.id.tv_desc0;
        public static final int tv_desc1 = R.id.tv_desc1;
        public static final int tv_desc2 = R.id.tv_desc2;
        public static final int tv_font_size = R.id.tv_font_size;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_remoter_title = R.id.tv_remoter_title;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_title = R.id.tv_title;
        public static final int view_ai_debug = R.id.view_ai_debug;
        public static final int view_ai_status = R.id.view_ai_status;
        public static final int view_bg = R.id.view_bg;
        public static final int view_bottom_menu = R.id.view_bottom_menu;
        public static final int view_btn_ai = R.id.view_btn_ai;
        public static final int view_btn_back = R.id.view_btn_back;
        public static final int view_btn_capture = R.id.view_btn_capture;
        public static final int view_btn_close = R.id.view_btn_close;
        public static final int view_btn_move = R.id.view_btn_move;
        public static final int view_btn_play = R.id.view_btn_play;
        public static final int view_btn_reset = R.id.view_btn_reset;
        public static final int view_btn_reverse = R.id.view_btn_reverse;
        public static final int view_btn_rotate = R.id.view_btn_rotate;
        public static final int view_btn_scale = R.id.view_btn_scale;
        public static final int view_btn_script = R.id.view_btn_script;
        public static final int view_btn_settings = R.id.view_btn_settings;
        public static final int view_close = R.id.view_close;
        public static final int view_main = R.id.view_main;
        public static final int view_padding = R.id.view_padding;
        public static final int view_para = R.id.view_para;
        public static final int view_right = R.id.view_right;
        public static final int view_root = R.id.view_root;
        public static final int view_start = R.id.view_start;
        public static final int view_title = R.id.view_title;
        public static final int view_toast = R.id.view_toast;
        public static final int view_top_menu = R.id.view_top_menu;
        public static final int view_touch_pad = R.id.view_touch_pad;
    }

    /**
     * Layout ids, each matching a layout XML file of the same name in the module's resources, as
     * passed to inflation calls.
     */
    public static final class LayoutIds {
        public static final int activity_test2 = R.layout.activity_test2;
        public static final int ai_fragment = R.layout.ai_fragment;
        public static final int flash_msg_fragment = R.layout.flash_msg_fragment;
        public static final int float_capture_apps = R.layout.float_capture_apps;
        public static final int float_side_menu = R.layout.float_side_menu;
        public static final int float_toast = R.layout.float_toast;
        public static final int float_view_main_layout = R.layout.float_view_main_layout;
        public static final int fragment_bottom_setting = R.layout.fragment_bottom_setting;
        public static final int fragment_prompter_pad = R.layout.fragment_prompter_pad;
        public static final int item_app_info = R.layout.item_app_info;
        public static final int item_flashmsg = R.layout.item_flashmsg;
        public static final int item_float_official = R.layout.item_float_official;
        public static final int item_float_script = R.layout.item_float_script;
        public static final int item_float_script_tag = R.layout.item_float_script_tag;
        public static final int item_gridview_color = R.layout.item_gridview_color;
        public static final int item_gridview_duration = R.layout.item_gridview_duration;
        public static final int remoter_fragment = R.layout.remoter_fragment;
    }

    /**
     * Colour resource ids; these are ids, not colour values, so they must be resolved through the
     * resources before use.
     */
    public static final class ColorIds {
        public static final int btnTextColor = R.color.btnTextColor;
        public static final int mainColor = R.color.mainColor;
    }

    public static final class DrawableIds {
        public static final int bg_hollow_rorect_red = R.drawable.bg_hollow_rorect_red;
    }

    /**
     * A second holder of drawable ids, named in lower case like R's own nested class; its fields
     * are separate from those in DrawableIds.
     */
    public static final class drawable {
        /**
         * The _normal and _pressed ids are two separate drawables; nothing here picks between
         * them.
         */
        public static final int ic_float_ai_normal = R.drawable.ic_float_ai_normal;
        public static final int ic_float_ai_pressed = R.drawable.ic_float_ai_pressed;
    }
}
