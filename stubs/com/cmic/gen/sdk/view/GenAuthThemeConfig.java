// Stand-in for the carrier's one-key login SDK.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    View contentView;
    int themeId;
    boolean privacyState;
    String logBtnText;
    GenBackPressedListener backPressedListener;
    GenLoginClickListener loginClickListener;
    GenCheckBoxListener checkBoxListener;

    public static class Builder {
        private final GenAuthThemeConfig config = new GenAuthThemeConfig();

        public Builder setAuthContentView(View view) { config.contentView = view; return this; }
        public Builder setThemeId(int id) { config.themeId = id; return this; }
        public Builder setPrivacyState(boolean checked) { config.privacyState = checked; return this; }
        /**
         * This stub keeps only the text and drops color, size and bold.
         */
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { config.logBtnText = text; return this; }
        public Builder setGenBackPressedListener(GenBackPressedListener l) { config.backPressedListener = l; return this; }
        public Builder setLogBtnClickListener(GenLoginClickListener l) { config.loginClickListener = l; return this; }
        public Builder setGenCheckBoxListener(GenCheckBoxListener l) { config.checkBoxListener = l; return this; }
        /**
         * From here on, these setters return the builder without keeping their arguments, so in
         * this stub they have no effect on the page, unlike the carrier SDK's builder, which
         * applies them to its auth page.
         */
        public Builder setStatusBar(int color, boolean lightText) { return this; }
        public Builder setAuthLayoutResID(int id) { return this; }
        public Builder setClauseLayoutResID(int id, String returnId) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberOffsetX(int x) { return this; }
        public Builder setNumFieldOffsetY_B(int y) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String name) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnOffsetY_B(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnMargin(int left, int right) { return this; }
        public Builder setCheckTipText(String text) { return this; }
        public Builder setCheckedImgPath(String name) { return this; }
        public Builder setUncheckedImgPath(String name) { return this; }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return this; }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                String name3, String url3, String name4, String url4) { return this; }
        public Builder setPrivacyText(int size, int color, int clauseColor, boolean gravityCenter, boolean bold) { return this; }
        public Builder setClauseColor(int color, int clauseColor) { return this; }
        public Builder setPrivacyMargin(int left, int right) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyOffsetY_B(int y) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setAppLanguageType(int type) { return this; }
        public Builder setPrivacyBookSymbol(boolean symbol) { return this; }
        public Builder setAuthPageWindowMode(int width, int height) { return this; }

        public GenAuthThemeConfig build() {
            return config;
        }
    }
}
