package uz.nextbyte.forge;

public final class R {
    private R() {}

    public static final class color {
        public static int colorAccent = 2131034163;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int forge_accent = 2131034212;
        public static int forge_bg = 2131034213;
        public static int forge_muted = 2131034214;
        public static int forge_surface = 2131034215;
        public static int forge_text = 2131034216;
        public static int ic_launcher_background = 2131034219;
        public static int nav_inactive = 2131034871;
        public static int nav_item_color = 2131034872;
        public static int splash_bg = 2131034889;

        private color() {}
    }

    public static final class drawable {
        public static int ic_info = 2131165330;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int ic_nav_files = 2131165341;
        public static int ic_nav_home = 2131165342;
        public static int ic_nav_lessons = 2131165343;
        public static int ic_nav_mentor = 2131165344;
        public static int ic_nav_tasks = 2131165345;
        public static int splash = 2131165420;

        private drawable() {}
    }

    public static final class id {
        public static int action_about = 2131230771;
        public static int bottom_nav = 2131230815;
        public static int forge_shell = 2131230923;
        public static int nav_files = 2131231028;
        public static int nav_home = 2131231029;
        public static int nav_lessons = 2131231030;
        public static int nav_mentor = 2131231031;
        public static int nav_tasks = 2131231032;
        public static int top_bar = 2131231199;
        public static int webview_container = 2131231224;

        private id() {}
    }

    public static final class layout {
        public static int activity_forge = 2131427356;
        public static int activity_main = 2131427357;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;
        public static int top_bar_menu = 2131558401;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static int about_body = 2131755035;
        public static int about_title = 2131755036;
        public static int app_name = 2131755038;
        public static int custom_url_scheme = 2131755058;
        public static int nav_files = 2131755170;
        public static int nav_home = 2131755171;
        public static int nav_lessons = 2131755172;
        public static int nav_mentor = 2131755173;
        public static int nav_tasks = 2131755174;
        public static int package_name = 2131755176;
        public static int publisher_line = 2131755182;
        public static int title_activity_main = 2131755190;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_NoActionBar = 2131820556;
        public static int AppTheme_NoActionBarLaunch = 2131820557;

        private style() {}
    }

    public static final class xml {
        public static int config = 2131951616;
        public static int file_paths = 2131951617;

        private xml() {}
    }
}
