// Stand-in for CountdownView, not the real library: which time fields are shown and their suffixes.
package cn.iwgang.countdownview;

public class DynamicConfig {
    final boolean showDay;
    final boolean showHour;
    final boolean showMinute;
    final boolean showSecond;
    final String suffixDay;
    final String suffixHour;
    final String suffixMinute;
    final String suffixSecond;

    private DynamicConfig(Builder b) {
        showDay = b.showDay;
        showHour = b.showHour;
        showMinute = b.showMinute;
        showSecond = b.showSecond;
        suffixDay = b.suffixDay;
        suffixHour = b.suffixHour;
        suffixMinute = b.suffixMinute;
        suffixSecond = b.suffixSecond;
    }

    public static class Builder {
        private boolean showDay;
        private boolean showHour = true;
        private boolean showMinute = true;
        private boolean showSecond = true;
        private String suffixDay;
        private String suffixHour = ":";
        private String suffixMinute = ":";
        private String suffixSecond;

        public Builder setShowDay(boolean show) {
            showDay = show;
            return this;
        }

        public Builder setShowHour(boolean show) {
            showHour = show;
            return this;
        }

        public Builder setShowMinute(boolean show) {
            showMinute = show;
            return this;
        }

        public Builder setShowSecond(boolean show) {
            showSecond = show;
            return this;
        }

        public Builder setSuffixDay(String suffix) {
            suffixDay = suffix;
            return this;
        }

        public Builder setSuffixHour(String suffix) {
            suffixHour = suffix;
            return this;
        }

        public Builder setSuffixMinute(String suffix) {
            suffixMinute = suffix;
            return this;
        }

        public Builder setSuffixSecond(String suffix) {
            suffixSecond = suffix;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
