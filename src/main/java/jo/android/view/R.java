package jo.android.view;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int index_bar_array = 0x7f030000;

        private array() {
        }
    }

    public static final class attr {
        //背景普通颜色
        public static final int bg_color_normal = 0x7f04005a;
        //背景按下颜色
        public static final int bg_color_pressed = 0x7f04005b;
        //字体普通颜色
        public static final int text_color_normal = 0x7f0403e5;
        //字体按下颜色
        public static final int text_color_pressed = 0x7f0403e6;
        //字体普通大小
        public static final int text_size_normal = 0x7f0403e7;
        //字体按下大小
        public static final int text_size_pressed = 0x7f0403e8;

        private attr() {
        }
    }

    public static final class dimen {
        //字体普通
        public static final int ib_text_size_normal_default = 0x7f0700a1;
        //字体按下
        public static final int ib_text_size_pressed_default = 0x7f0700a2;

        private dimen() {
        }
    }

    public static final class styleable {
        public static final int[] IndexBar = {
                0x7f04005a, 0x7f04005b, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7,
                0x7f0403e8};
        //背景普通颜色
        public static final int IndexBar_bg_color_normal = 0;
        //背景按下颜色
        public static final int IndexBar_bg_color_pressed = 1;
        //字体普通颜色
        public static final int IndexBar_text_color_normal = 2;
        //字体按下颜色
        public static final int IndexBar_text_color_pressed = 3;
        //字体普通大小
        public static final int IndexBar_text_size_normal = 4;
        //字体按下大小
        public static final int IndexBar_text_size_pressed = 5;

        private styleable() {
        }
    }
}
