/*
 * Holds the image selector's settings as final fields fixed once built. A Builder starts from
 * defaults: multi-select and camera on, at most 9 pictures, back resource -1, white title text on
 * a black bar, black status bar, and white button text on a transparent button. Each setter stores
 * its value and returns the same builder so calls chain. build() then copies every builder value
 * into a new config through the private constructor.
 */
package selectphoto;

import android.content.Context;
import android.graphics.Color;

/**
 * Settings of the image selector screen, made with {@link Builder}.
 */
public class ImgSelConfig {

    public final ImageLoader loader;
    public final boolean multiSelect;
    public final int btnBgColor;
    public final int btnTextColor;
    public final int statusBarColor;
    /**
     * -1 is the builder's value when backResId() is never called.
     */
    public final int backResId;
    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    /**
     * Kept for the builder; the selector offers no cropping (every caller passes false).
     */
    public final boolean needCrop;
    public final boolean needCamera;
    /**
     * Upper limit on picked pictures, 9 unless maxNum() is called; the builder stores any int as
     * given, including zero or negatives.
     */
    public final int maxNum;

    /**
     * Reached only through Builder.build(), so a config never exists half-filled; values are
     * copied at build time, so later builder calls leave an already built config unchanged.
     */
    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        statusBarColor = builder.statusBarColor;
        backResId = builder.backResId;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        needCrop = builder.needCrop;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
    }

    public static class Builder {
        /**
         * Set only by the constructor and stored as passed, with no null check.
         */
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int btnBgColor = Color.TRANSPARENT;
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = Color.BLACK;
        private int backResId = -1;
        /**
         * Stays null unless title() is called.
         */
        private String title;
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.BLACK;
        private boolean needCrop = false;
        private boolean needCamera = true;
        private int maxNum = 9;

        /**
         * @param context the caller; nothing is kept from it
         * @param loader  shows each picture in the grid
         */
        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /**
         * May be called more than once; each call returns a separate config reflecting the
         * builder's values at that moment.
         */
        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
