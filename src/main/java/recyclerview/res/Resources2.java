/*
 * Holds integer resource identifiers grouped by kind in nested holder classes: attribute ids, one
 * styleable array with index constants into it, a view id and dimension ids. Every field is static
 * final and nothing is computed here; the private constructors keep the outer and nested classes
 * from being instantiated.
 */
package recyclerview.res;

public final class Resources2 {

    private Resources2() {

    }

    /**
     * Attribute ids, most of which reappear as elements of StyleableRes.RecyclerView.
     */
    public static final class AttrRes {

        private AttrRes() {

        }

        public static final int fastScrollEnabled = 2130969087;

        public static final int fastScrollHorizontalThumbDrawable = 2130969088;

        public static final int fastScrollHorizontalTrackDrawable = 2130969089;

        public static final int fastScrollVerticalThumbDrawable = 2130969090;

        public static final int fastScrollVerticalTrackDrawable = 2130969091;

        public static final int layoutManager = 2130969348;

        public static final int recyclerViewStyle = 2130969672;

        public static final int reverseLayout = 2130969679;

        public static final int spanCount = 2130969741;

        public static final int stackFromEnd = 2130969756;

    }

    public static final class StyleableRes {

        private StyleableRes() {

        }

        /**
         * Positions in this array are fixed: each RecyclerView_ constant below is an index into
         * it, so inserting or reordering entries would make those indices read the wrong
         * attribute.
         */
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969087, 2130969088,
                2130969089, 2130969090, 2130969091, 2130969348, 2130969679, 2130969741, 2130969756};

        /**
         * These values follow array positions, not declaration order; for example
         * RecyclerView_layoutManager is 8 and element 8 is 2130969348, the same value as
         * AttrRes.layoutManager, while android_orientation is 0 though declared third.
         */
        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static final int RecyclerView_layoutManager = 8;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_stackFromEnd = 11;

    }

    /**
     * Holds a single view id constant.
     */
    public static final class IdRes {

        private IdRes() {

        }
        
        public static final int item_touch_helper_previous_elevation = 2131296699;

    }

    /**
     * Dimension ids, looked up by the same id value as any other resource.
     */
    public static final class DimenRes {

        private DimenRes() {

        }
        
        public static final int fastscroll_default_thickness = 2131165331;
       
        public static final int fastscroll_margin = 2131165332;
       
        public static final int fastscroll_minimum_range = 2131165333;
       
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165383;
       
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165384;
       
        public static final int item_touch_helper_swipe_escape_velocity = 2131165385;

    }

}
