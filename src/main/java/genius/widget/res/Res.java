/*
 * Holds the integer resource identifiers that the genius widget code uses to look up its layout,
 * attributes, styles, ids, colors, dimensions, string and drawable. Each resource kind has its own
 * nested holder class. Each holder only exposes constants, and none of them has methods or state
 * that changes. The Styleable arrays group Attr identifiers per widget. Each Styleable index
 * constant is a position inside one of those arrays, so an index is meaningful only for the array
 * whose name it carries as a prefix.
 */
package genius.widget.res;

public final class Res {
    /**
     * Private so the holder cannot be instantiated; it serves only as a namespace for the nested
     * constant classes.
     */
    private Res() {
    }

    /**
     * The single layout identifier the widgets can inflate.
     */
    public static final class Layout {
        /**
         * A static final int set from a literal is a compile-time constant, so Java copies this
         * value into every class that reads it.
         */
        public static final int g_default_loading_fg = 2130903040;
        private Layout() {
        }
    }

    /**
     * Attribute identifiers, one per custom g-prefixed attribute. The Styleable arrays below
     * repeat these same values, so an Attr value and the matching array entry must stay equal.
     */
    public static final class Attr {

        /**
         * The same value appears as entry 1 of Styleable.Loading and entry 0 of
         * Styleable.FloatActionButton. This shows that one attribute can sit in several arrays.
         */
        public static final int gBackgroundColor = 2130969147;
        public static final int gBackgroundLineSize = 2130969148;
        public static final int gBalloonMarkerStyle = 2130969149;
        public static final int gBorder = 2130969150;
        public static final int gBorderColor = 2130969151;
        public static final int gBorderSize = 2130969152;
        public static final int gButtonStyle = 2130969153;
        public static final int gCheckBoxStyle = 2130969154;
        public static final int gCornerRadius = 2130969155;
        public static final int gCornerRadiusBL = 2130969156;
        public static final int gCornerRadiusBR = 2130969157;
        public static final int gCornerRadiusTL = 2130969158;
        public static final int gCornerRadiusTR = 2130969159;
        public static final int gEditTextStyle = 2130969160;
        public static final int gFloatActionButtonStyle = 2130969161;
        /**
         * gFont is shared by most widget arrays, at index 1 in AbsSeekBar, 0 in Button, 1 in
         * CheckBox and 3 in TextView. Always use the index constant that matches the array.
         */
        public static final int gFont = 2130969162;
        public static final int gForegroundColor = 2130969163;
        public static final int gForegroundLineSize = 2130969164;
        public static final int gHintTitle = 2130969165;
        public static final int gHintTitlePaddingBottom = 2130969166;
        public static final int gHintTitlePaddingLeft = 2130969167;
        public static final int gHintTitlePaddingRight = 2130969168;
        public static final int gHintTitlePaddingTop = 2130969169;
        public static final int gHintTitleTextSize = 2130969170;
        public static final int gImageViewStyle = 2130969171;
        public static final int gIntervalSize = 2130969178;
        public static final int gLineColor = 2130969179;
        public static final int gLineSize = 2130969180;
        public static final int gLineStyle = 2130969181;
        public static final int gLoadingStyle = 2130969182;
        public static final int gMarkColor = 2130969183;
        public static final int gMarkSize = 2130969184;
        public static final int gMarkerBackgroundColor = 2130969185;
        public static final int gMarkerElevation = 2130969186;
        public static final int gMarkerSeparation = 2130969187;
        public static final int gMarkerTextAppearance = 2130969188;
        public static final int gMarkerTextPadding = 2130969189;
        public static final int gMax = 2130969190;
        public static final int gMin = 2130969191;
        public static final int gRippleColor = 2130969194;
        public static final int gScrubberColor = 2130969195;
        public static final int gScrubberStroke = 2130969196;
        public static final int gSeekBarStyle = 2130969197;
        public static final int gTextViewStyle = 2130969198;
        public static final int gThumbColor = 2130969199;
        public static final int gThumbSize = 2130969200;
        public static final int gTouchColor = 2130969202;
        public static final int gTouchCornerRadius = 2130969203;
        public static final int gTouchCornerRadiusBL = 2130969204;
        public static final int gTouchCornerRadiusBR = 2130969205;
        public static final int gTouchCornerRadiusTL = 2130969206;
        public static final int gTouchCornerRadiusTR = 2130969207;
        public static final int gTouchDurationRate = 2130969208;
        public static final int gTouchEffect = 2130969209;
        public static final int gTrackColor = 2130969211;
        public static final int gTrackStroke = 2130969212;
        public static final int gValue = 2130969213;
        
        /**
         * A second group of attribute identifiers whose values interleave with the group above.
         * Declaration order has no effect; only the numeric values matter when they are matched
         * against the Styleable arrays.
         */
        public static final int gAutoRun = 2130969146;
        public static final int gProgressFloat = 2130969193;
        public static final int gAllowTrackClickToDrag = 2130969145;
        public static final int gIndicator = 2130969172;
        public static final int gIndicatorBackgroundColor = 2130969173;
        public static final int gIndicatorFormatter = 2130969174;
        public static final int gIndicatorSeparation = 2130969175;
        public static final int gIndicatorTextAppearance = 2130969176;
        public static final int gIndicatorTextPadding = 2130969177;
        public static final int gMirrorForRtl = 2130969192;
        public static final int gTickSize = 2130969201;
        public static final int gTouchSize = 2130969210;

        /**
         * Private so the class holds constants only.
         */
        private Attr() {
        }
    }

    /**
     * Style identifiers for the default look of each widget. They are referenced by value, so
     * renaming a field here does not change which style is loaded.
     */
    public static final class Style {

        public static final int Genius_Widget_BalloonMarker = 2131951912;
        public static final int Genius_Widget_BalloonMarker_TextAppearance = 2131951913;
        public static final int Genius_Widget_Button = 2131951914;
        public static final int Genius_Widget_CompoundButton_CheckBox = 2131951915;
        public static final int Genius_Widget_EditText = 2131951916;
        public static final int Genius_Widget_FloatActionButton = 2131951917;
        public static final int Genius_Widget_ImageView = 2131951918;
        public static final int Genius_Widget_Loading = 2131951919;
        public static final int Genius_Widget_SeekBar = 2131951920;
        public static final int Genius_Widget_TextView = 2131951921;

        /**
         * Private so the class holds constants only.
         */
        private Style() {
        }
    }

    /**
     * Per-widget attribute arrays with index constants. Every array is listed in ascending numeric
     * order, and each index constant equals the position of its attribute in that order. Inserting
     * or reordering an array entry shifts every later index, so all matching constants must change
     * with it.
     */
    public static final class Styleable {

        /**
         * Has 21 entries, positions 0 through 20. For example, AbsSeekBar_gValue is 20, and entry
         * 20 is 2130969213, which is Attr.gValue. Likewise, AbsSeekBar_gMax is 8 and entry 8 is
         * Attr.gMax, 2130969190.
         */
        public static final int[] AbsSeekBar = new int[]{2130969145, 2130969162, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969190, 2130969191, 2130969192, 2130969194, 2130969195, 2130969196, 2130969199, 2130969200, 2130969201, 2130969210, 2130969211, 2130969212, 2130969213};
        /**
         * Only the first two AbsSeekBar indices are declared here; the rest follow further down.
         */
        public static final int AbsSeekBar_gAllowTrackClickToDrag = 0;
        public static final int AbsSeekBar_gFont = 1;
        /**
         * Six entries, gFont first. The remaining four BalloonMarker indices are declared further
         * down.
         */
        public static final int[] BalloonMarker = new int[]{2130969162, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189};
        public static final int BalloonMarker_gFont = 0;
        public static final int BalloonMarker_gMarkerBackgroundColor = 1;
        /**
         * Nine entries: gFont at 0, then the touch attributes at 1 through 8. Their values run
         * from Attr.gTouchColor through Attr.gTouchEffect in Attr order.
         */
        public static final int[] Button = new int[]{2130969162, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209};
        public static final int Button_gFont = 0;
        public static final int Button_gTouchColor = 1;
        public static final int Button_gTouchCornerRadius = 2;
        public static final int Button_gTouchCornerRadiusBL = 3;
        public static final int Button_gTouchCornerRadiusBR = 4;
        public static final int Button_gTouchCornerRadiusTL = 5;
        public static final int Button_gTouchCornerRadiusTR = 6;
        /**
         * Five entries; gBorderSize comes before gFont because its value is smaller. Because the
         * array is sorted, gBorderSize takes index 0 here but index 2 in TextView.
         */
        public static final int[] CheckBox = new int[]{2130969152, 2130969162, 2130969178, 2130969183, 2130969184};
        public static final int CheckBox_gBorderSize = 0;
        public static final int CheckBox_gFont = 1;
        public static final int CheckBox_gIntervalSize = 2;
        public static final int CheckBox_gMarkColor = 3;
        public static final int CheckBox_gMarkSize = 4;
        /**
         * Nine entries with gFont at 0. The hint title attributes take 1 to 6, and the line
         * attributes take 7 and 8.
         */
        public static final int[] EditText = new int[]{2130969162, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969179, 2130969180};
        public static final int EditText_gFont = 0;
        public static final int EditText_gHintTitle = 1;
        public static final int EditText_gHintTitlePaddingBottom = 2;
        public static final int EditText_gHintTitlePaddingLeft = 3;
        public static final int EditText_gHintTitlePaddingRight = 4;
        public static final int EditText_gHintTitlePaddingTop = 5;
        public static final int EditText_gHintTitleTextSize = 6;
        public static final int EditText_gLineColor = 7;
        public static final int EditText_gLineSize = 8;
        /**
         * Only two entries, so just the indices 0 and 1 are valid.
         */
        public static final int[] FloatActionButton = new int[]{2130969147, 2130969202};
        public static final int FloatActionButton_gBackgroundColor = 0;
        public static final int FloatActionButton_gTouchColor = 1;
        /**
         * The same touch values as Button but without gFont, so each index is one lower than in
         * Button. For example, gTouchEffect is 8 for Button but 7 here, and gTouchColor is 1 for
         * Button but 0 here.
         */
        public static final int[] ImageView = new int[]{2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209};
        public static final int ImageView_gTouchColor = 0;
        /**
         * Seven entries ending with gProgressFloat, whose index 6 is declared at the end of this
         * class.
         */
        public static final int[] Loading = new int[]{2130969146, 2130969147, 2130969148, 2130969163, 2130969164, 2130969181, 2130969193};
        public static final int Loading_gAutoRun = 0;
        public static final int Loading_gBackgroundColor = 1;
        public static final int Loading_gBackgroundLineSize = 2;
        public static final int Loading_gForegroundColor = 3;
        public static final int Loading_gForegroundLineSize = 4;
        public static final int Loading_gLineStyle = 5;
        /**
         * Four entries. gFont is last at index 3 because its value is larger than the three border
         * attributes.
         */
        public static final int[] TextView = new int[]{2130969150, 2130969151, 2130969152, 2130969162};
        public static final int TextView_gBorder = 0;
        public static final int TextView_gBorderColor = 1;
        public static final int TextView_gBorderSize = 2;
        public static final int TextView_gFont = 3;

        /**
         * The rest of the AbsSeekBar indices, listed out of numeric order. Each one still matches
         * its position in the AbsSeekBar array, e.g. gTouchSize 17 maps to entry 2130969210, which
         * is Attr.gTouchSize.
         */
        public static final int AbsSeekBar_gIndicatorTextAppearance = 6;
        public static final int AbsSeekBar_gTouchSize = 17;
        public static final int AbsSeekBar_gTickSize = 16;
        public static final int AbsSeekBar_gTrackColor = 18;
        public static final int AbsSeekBar_gRippleColor = 11;
        public static final int AbsSeekBar_gIndicator = 2;
        public static final int AbsSeekBar_gMax = 8;
        public static final int AbsSeekBar_gThumbColor = 14;
        public static final int AbsSeekBar_gScrubberStroke = 13;
        public static final int AbsSeekBar_gMirrorForRtl = 10;
        public static final int AbsSeekBar_gIndicatorFormatter = 4;
        public static final int AbsSeekBar_gMin = 9;
        public static final int AbsSeekBar_gIndicatorSeparation = 5;
        public static final int AbsSeekBar_gTrackStroke = 19;
        public static final int AbsSeekBar_gScrubberColor = 12;
        public static final int AbsSeekBar_gThumbSize = 15;
        public static final int AbsSeekBar_gIndicatorTextPadding = 7;
        public static final int AbsSeekBar_gIndicatorBackgroundColor = 3;
        /**
         * The highest valid AbsSeekBar index, since the array has 21 entries.
         */
        public static final int AbsSeekBar_gValue = 20;

        /**
         * Together with indices 0 and 1 above, these cover all six BalloonMarker entries.
         */
        public static final int BalloonMarker_gMarkerTextPadding = 5;
        public static final int BalloonMarker_gMarkerTextAppearance = 4;
        public static final int BalloonMarker_gMarkerElevation = 2;
        public static final int BalloonMarker_gMarkerSeparation = 3;

        /**
         * The two last Button entries; 8 is the highest valid Button index.
         */
        public static final int Button_gTouchDurationRate = 7;
        public static final int Button_gTouchEffect = 8;

        /**
         * The remaining ImageView indices 1 through 7. They are declared out of order, but each
         * matches its array position, e.g. BL is 2 because Attr.gTouchCornerRadiusBL comes right
         * after Attr.gTouchCornerRadius.
         */
        public static final int ImageView_gTouchCornerRadiusBL = 2;
        public static final int ImageView_gTouchCornerRadius = 1;
        public static final int ImageView_gTouchCornerRadiusTL = 4;
        public static final int ImageView_gTouchCornerRadiusTR = 5;
        public static final int ImageView_gTouchDurationRate = 6;
        public static final int ImageView_gTouchEffect = 7;
        public static final int ImageView_gTouchCornerRadiusBR = 3;

        /**
         * Index of the seventh and last Loading entry, Attr.gProgressFloat.
         */
        public static final int Loading_gProgressFloat = 6;
        /**
         * Private so the class holds constants only.
         */
        private Styleable() {
        }
    }

    /**
     * Identifiers named by position, shape and effect, each holding a distinct value.
     */
    public static final class Id {
        public static final int top = 2131297140;
        public static final int bottom = 2131296367;
        public static final int left = 2131296786;
        public static final int right = 2131296956;
        public static final int auto = 2131296352;
        public static final int always = 2131296339;
        public static final int none = 2131296885;
        public static final int circle = 2131296486;
        public static final int line = 2131296790;
        public static final int all = 2131296336;
        public static final int ripple = 2131296960;
        public static final int slide = 2131297038;
        public static final int press = 2131296926;
        public static final int ease = 2131296555;


        /**
         * Private so the class holds constants only.
         */
        private Id() {
        }
    }

    /**
     * Default color identifiers; they are listed out of numeric order, which is harmless for plain
     * constants.
     */
    public static final class Color {
        public static final int g_default_check_box = 2131099898;
        public static final int g_default_seek_bar_indicator = 2131099902;
        public static final int g_default_seek_bar_ripple = 2131099903;
        public static final int g_default_seek_bar_scrubber = 2131099904;
        public static final int g_default_seek_bar_thumb = 2131099905;
        public static final int g_default_seek_bar_track = 2131099906;
        public static final int g_default_base_accent = 2131099884;
        public static final int g_default_base_accentDark = 2131099885;
        public static final int g_default_base_accentLight = 2131099886;
        public static final int g_default_base_background = 2131099887;
        public static final int g_default_base_backgroundDark = 2131099888;
        public static final int g_default_base_backgroundLight = 2131099889;
        public static final int g_default_base_primary = 2131099890;
        public static final int g_default_base_primaryDark = 2131099891;
        public static final int g_default_base_primaryLight = 2131099892;
        public static final int g_default_base_ripple = 2131099893;
        public static final int g_default_base_secondaryLight = 2131099896;
        public static final int g_default_base_transparent = 2131099897;
        public static final int g_default_edit_view_hint = 2131099899;
        public static final int g_default_float_action_bg = 2131099901;
        public static final int g_default_edit_view_line = 2131099900;
        public static final int g_default_base_secondary = 2131099894;
        public static final int g_default_base_secondaryDark = 2131099895;


        /**
         * Private so the class holds constants only.
         */
        private Color() {
        }
    }

    /**
     * Default size identifiers for the widgets, such as marker spacing, checkbox strokes, edit
     * text lines and seek bar parts.
     */
    public static final class Dimen {
        public static final int g_balloonMarker_elevation = 2131165352;
        public static final int g_balloonMarker_separation = 2131165353;
        public static final int g_balloonMarker_textPadding = 2131165354;
        public static final int g_button_background_corners_radius = 2131165355;
        public static final int g_checkBox_borderSize = 2131165357;
        public static final int g_checkBox_intervalSize = 2131165358;
        public static final int g_checkBox_markSize = 2131165359;
        public static final int g_editText_paddingH = 2131165363;
        public static final int g_editText_paddingV = 2131165364;
        public static final int g_loading_lineSize = 2131165366;
        public static final int g_seekBar_scrubberStroke = 2131165368;
        public static final int g_loading_minSize = 2131165367;
        public static final int g_seekBar_thumbSize = 2131165369;
        public static final int g_editText_lineSize = 2131165361;
        public static final int g_editText_hintTitleTextSize = 2131165360;
        public static final int g_button_touch_corners_radius = 2131165356;
        public static final int g_seekBar_tickSize = 2131165370;
        public static final int g_seekBar_trackStroke = 2131165372;
        public static final int g_seekBar_touchSize = 2131165371;
        public static final int g_editText_lineSize_active_increment = 2131165362;
        public static final int g_imageView_touch_corners_radius = 2131165365;

        /**
         * Private so the class holds constants only.
         */
        private Dimen() {
        }
    }

    /**
     * This nested class hides java.lang.String inside Res, so any code in Res that needs text has
     * to spell out java.lang.String.
     */
    public static final class String {
        public static final int g_font_file = 2131886211;

        /**
         * Private so the class holds constants only.
         */
        private String() {
        }
    }

    /**
     * The button background drawable identifier.
     */
    public static final class Drawable {
        public static final int g_button_background = 2131231130;
        /**
         * Private so the class holds constants only.
         */
        private Drawable() {
        }
    }
}
