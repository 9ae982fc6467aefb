/*
 * Mirrors the module's generated R ids as static int fields grouped by resource type, so code can
 * name these resources through one class. Each field holds the same value as the R field it
 * copies, so comparing a view's id with either gives the same answer. Deleting or renaming a
 * resource makes this class fail to compile, which marks every resource the module's code reaches
 * by name.
 */
package com.evroren.framework;

/**
 * Resource ids of this module under the names the code uses. AnimRes holds the PopupWindow
 * animation styles.
 */
public final class Resources2 {
    /**
     * View ids for findViewById or BaseViewHolder.getView; each finds a view only in a layout that
     * declares that exact id.
     */
    public static final class IdRes {
        public static final int animProgress = R.id.animProgress;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_button = R.id.btn_button;
        public static final int btn_del = R.id.btn_del;
        public static final int btn_help = R.id.btn_help;
        public static final int btn_negative = R.id.btn_negative;
        public static final int btn_positive = R.id.btn_positive;
        public static final int btn_retry = R.id.btn_retry;
        /**
         * error_layout, img_error_layout, tv_error_layout and pageerrLayout are four separate ids;
         * a layout that declares one cannot be searched with another.
         */
        public static final int error_layout = R.id.error_layout;
        public static final int et_num = R.id.et_num;
        public static final int et_text = R.id.et_text;
        /**
         * gridview_menu and view_gridview_menu are different ids, as are web_view and view_webview
         * further down.
         */
        public static final int gridview_menu = R.id.gridview_menu;
        public static final int icon_iv = R.id.icon_iv;
        public static final int img_error_layout = R.id.img_error_layout;
        public static final int iv_ic_video = R.id.iv_ic_video;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_toast = R.id.iv_toast;
        public static final int loader = R.id.loader;
        public static final int lv_list = R.id.lv_list;
        public static final int pageerrLayout = R.id.pageerrLayout;
        /**
         * pb, pb_loading and progress_bar are three ids; the one used must match the inflated
         * layout, or findViewById returns null.
         */
        public static final int pb = R.id.pb;
        public static final int pb_loading = R.id.pb_loading;
        public static final int progress_bar = R.id.progress_bar;
        /**
         * recyclerView and recyclerview differ only in case but are distinct resources with
         * distinct values; a lookup with the wrong one returns null.
         */
        public static final int recyclerView = R.id.recyclerView;
        public static final int recyclerview = R.id.recyclerview;
        /**
         * Likewise, swipe_refresh_layout and swiperefreshlayout are two separate ids.
         */
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
        public static final int swiperefreshlayout = R.id.swiperefreshlayout;
        public static final int title_tv = R.id.title_tv;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_error_desc = R.id.tv_error_desc;
        public static final int tv_error_layout = R.id.tv_error_layout;
        public static final int tv_hello = R.id.tv_hello;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_toast = R.id.tv_toast;
        public static final int view_actionbar = R.id.view_actionbar;
        public static final int view_buttons = R.id.view_buttons;
        public static final int view_content = R.id.view_content;
        public static final int view_gridview_menu = R.id.view_gridview_menu;
        public static final int view_items = R.id.view_items;
        public static final int view_pager = R.id.view_pager;
        public static final int view_root = R.id.view_root;
        public static final int view_state = R.id.view_state;
        public static final int view_webview = R.id.view_webview;
        public static final int vv_video = R.id.vv_video;
        public static final int web_view = R.id.web_view;
    }

    /**
     * Ids of whole layout files, for LayoutInflater.inflate or setContentView; they are never view
     * ids.
     */
    public static final class LayoutRes {
        public static final int activity_demo_new = R.layout.activity_demo_new;
        public static final int activity_fragment = R.layout.activity_fragment;
        public static final int activity_image_preview_share = R.layout.activity_image_preview_share;
        public static final int activity_multi_image_view_pager = R.layout.activity_multi_image_view_pager;
        public static final int activity_qm_imageeditor = R.layout.activity_qm_imageeditor;
        public static final int activity_video_play = R.layout.activity_video_play;
        public static final int activity_webview_pay = R.layout.activity_webview_pay;
        public static final int base_rv_fragment = R.layout.base_rv_fragment;
        public static final int central_toast = R.layout.central_toast;
        public static final int dialog_fmkwebview = R.layout.dialog_fmkwebview;
        public static final int dialog_fragment_set_number = R.layout.dialog_fragment_set_number;
        public static final int dialog_input_content = R.layout.dialog_input_content;
        public static final int dialog_progress = R.layout.dialog_progress;
        public static final int dialog_trans_wait = R.layout.dialog_trans_wait;
        public static final int fragment_pull_refresh_recyclerview = R.layout.fragment_pull_refresh_recyclerview;
        public static final int item_editable_gridview_image = R.layout.item_editable_gridview_image;
        public static final int item_gridview_image = R.layout.item_gridview_image;
        public static final int popup_ad = R.layout.popup_ad;
        public static final int popup_choose_list = R.layout.popup_choose_list;
        public static final int popup_icon_text_choose = R.layout.popup_icon_text_choose;
        public static final int popup_share_choose = R.layout.popup_share_choose;
        public static final int popup_simple_text = R.layout.popup_simple_text;
        public static final int popup_webview = R.layout.popup_webview;
        public static final int progress_item = R.layout.progress_item;
        public static final int progress_item_empty = R.layout.progress_item_empty;
        public static final int view_error_layout = R.layout.view_error_layout;
        public static final int view_icon_text = R.layout.view_icon_text;
        public static final int view_toast = R.layout.view_toast;
        public static final int widget_fmk_common_appbar = R.layout.widget_fmk_common_appbar;
        public static final int widget_rv_state = R.layout.widget_rv_state;
        public static final int zl_progress_dialog_view = R.layout.zl_progress_dialog_view;
    }

    /**
     * Ids rather than text: resolve them with Context.getString, or pass them to setText(int),
     * which resolves them itself.
     */
    public static final class StringRes {
        public static final int error_view_load_error_click_to_refresh = R.string.error_view_load_error_click_to_refresh;
        public static final int error_view_network_error_click_to_refresh = R.string.error_view_network_error_click_to_refresh;
        public static final int error_view_no_data = R.string.error_view_no_data;
        public static final int loading = R.string.loading;
        public static final int loading_no_more = R.string.loading_no_more;
    }

    /**
     * Color resource ids, not ARGB values; resolve one with ContextCompat.getColor before passing
     * it where a color int is expected.
     */
    public static final class ColorRes {
        public static final int swiperefresh_color1 = R.color.swiperefresh_color1;
        public static final int swiperefresh_color2 = R.color.swiperefresh_color2;
        public static final int swiperefresh_color3 = R.color.swiperefresh_color3;
        public static final int swiperefresh_color4 = R.color.swiperefresh_color4;
    }

    /**
     * Drawable ids for setImageResource or ContextCompat.getDrawable.
     */
    public static final class DrawableRes {
        public static final int bg_image_deleted = R.drawable.bg_image_deleted;
        public static final int ic_add_img = R.drawable.ic_add_img;
        public static final int page_icon_empty = R.drawable.page_icon_empty;
        public static final int page_icon_network = R.drawable.page_icon_network;
        public static final int pagefailed_bg = R.drawable.pagefailed_bg;
    }

    /**
     * animTranslate is a style id, so it goes to PopupWindow.setAnimationStyle;
     * AnimationUtils.loadAnimation needs an anim id instead.
     */
    public static final class AnimRes {
        public static final int animTranslate = R.style.animTranslate;
    }
}
