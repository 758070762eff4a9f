// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served): the members this app calls.
package q.rorbin.verticaltablayout.widget;

/** What a tab shows: title (text, size, selected and normal colours), icon, badge, background. */
public interface ITabView {

    class TabTitle {
        public final String content;
        public final int textSize;
        public final int selectedColor;
        public final int normalColor;

        TabTitle(Builder b) {
            content = b.content;
            textSize = b.textSize;
            selectedColor = b.selectedColor;
            normalColor = b.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int selectedColor = 0xFF000000;
            private int normalColor = 0xFF666666;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                textSize = sp;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** The app sets no icon. */
    class TabIcon {
        public static class Builder {
            public TabIcon build() {
                return new TabIcon();
            }
        }
    }

    /** A badge with no text shows nothing, which is all the app asks for. */
    class TabBadge {
        public final int backgroundColor;

        TabBadge(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public static class Builder {
            private int backgroundColor;

            public Builder setBackgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(backgroundColor);
            }
        }
    }

    /** Kept as the app builds it; the tab's look comes from its title. */
    class TabBackground {
        public static class Builder {
            public Builder setContent(String content) {
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                return this;
            }

            public TabBackground build() {
                return new TabBackground();
            }
        }
    }
}
