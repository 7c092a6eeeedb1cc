package is.leap.android.core;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int leap_dialog_root = 2131363397;
    }

    public static final class raw {
        private raw() {
        }

        public static final int leap = 2131820548;
    }
}
