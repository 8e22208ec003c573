package androidx.coordinatorlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static int coordinatorLayoutStyle = 2130903370;
        public static int keylines = 2130903650;
        public static int layout_anchor = 2130903662;
        public static int layout_anchorGravity = 2130903663;
        public static int layout_behavior = 2130903664;
        public static int layout_dodgeInsetEdges = 2130903713;
        public static int layout_insetEdge = 2130903723;
        public static int layout_keyline = 2130903724;
        public static int statusBarBackground = 2130904052;

        private attr() {}
    }

    public static final class id {
        public static int bottom = 2131230814;
        public static int end = 2131230902;
        public static int left = 2131230960;
        public static int none = 2131231045;
        public static int right = 2131231093;
        public static int start = 2131231150;
        public static int top = 2131231197;

        private id() {}
    }

    public static final class style {
        public static int Widget_Support_CoordinatorLayout = 2131821672;

        private style() {}
    }

    public static final class styleable {
        public static int CoordinatorLayout_Layout_android_layout_gravity;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] CoordinatorLayout = {2130903650, 2130904052};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130903662, 2130903663, 2130903664, 2130903713, 2130903723, 2130903724};

        private styleable() {}
    }
}
