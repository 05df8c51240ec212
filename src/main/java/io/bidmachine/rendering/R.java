package io.bidmachine.rendering;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bm_bottom_sheet_slide_in = 2130771983;

        public static int bm_bottom_sheet_slide_out = 2130771984;

        private anim() {
        }
    }

    public static final class color {
        public static int bm_privacy_button_bg_color = 2131100041;

        public static int bm_privacy_button_icon_color = 2131100042;

        public static int bm_privacy_button_ripple_color = 2131100043;

        public static int bm_privacy_button_text_color = 2131100044;

        public static int bm_privacy_icon_ripple_color = 2131100045;

        public static int bm_privacy_sheet_bg_color = 2131100046;

        public static int bm_privacy_subtitle_color = 2131100047;

        public static int bm_privacy_title_color = 2131100048;

        private color() {
        }
    }

    public static final class dimen {
        public static int bm_bottom_sheet_round_radius = 2131165550;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bm_bg_privacy_button = 2131231104;

        public static int bm_bg_privacy_divider = 2131231105;

        public static int bm_bg_privacy_sheet = 2131231106;

        public static int bm_bg_ripple_circle = 2131231107;

        public static int bm_ic_close = 2131231108;

        private drawable() {
        }
    }

    public static final class id {
        public static int bmPrivacySheetActionButtonsContainer = 2131362024;

        public static int bmPrivacySheetClose = 2131362025;

        public static int bmPrivacySheetSubtitle = 2131362026;

        public static int bmPrivacySheetTitle = 2131362027;

        private id() {
        }
    }

    public static final class integer {
        public static int bm_bottom_sheet_slide_duration = 2131427332;

        private integer() {
        }
    }

    public static final class layout {
        public static int bm_privacy_sheet = 2131558634;

        private layout() {
        }
    }

    public static final class style {
        public static int Bm_Animation_BottomSheetDialog = 2132017439;

        public static int Bm_BottomSheetDialog = 2132017440;

        private style() {
        }
    }
}
