/*
 * Toolbar subclass that shows a back or close navigation icon chosen by a string style key. The
 * constructor zeroes the start insets, applies elevation, reads the key from the CustomToolbar
 * styled attributes and maps it to a drawable through updateBackKeyResId. The icon appears only
 * once setDisplayHomeAsUpEnabled(true) loads backKeyResId. A key changed later through
 * setBackButtonBackground therefore needs updateBackKeyResId to run before that call. Back clicks
 * are routed through setOnBackClickListener, which keeps the listener and attaches it to the
 * navigation button.
 */
package com.meldatro.apps.teammanager.custom.toolbar;

import utils.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.meldatro.apps.teammanager.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CustomToolbar extends Toolbar {

    public boolean backEnabled;
    /**
     * Style key compared against the IconKeyValues strings; it starts as "back" and may be
     * replaced by the XML attribute.
     */
    public String backButtonBackground;
    /**
     * Drawable used as the navigation icon; it tracks backButtonBackground only when
     * updateBackKeyResId runs.
     */
    public int backKeyResId;
    public ImageButton backButton;
    public Context context;

    public View.OnClickListener onBackClickListener;

    public CustomToolbar(Context context, AttributeSet attrs) {
        // The null check sits inside the argument expression because the superclass constructor
        // call has to be the first statement.
        super(requireContext(context), attrs);
        backEnabled = true;
        backButtonBackground = BackIconKeys.keys.getBackKey();
        backKeyResId = R.drawable.ic_back;
        this.context = context;
        // Removes Toolbar's default start content insets, including the extra one added beside a
        // navigation icon, so content begins at the edge.
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        // getDimension returns pixels as a float and the int cast drops the fraction, so 4.5px
        // becomes 4.
        setElevation((int) getResources().getDimension(R.dimen.toolbar_elevation));
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        try {
            // Index 0 is the first attribute of the CustomToolbar styleable; a missing or empty
            // value keeps the default "back" key, so ic_back stays selected.
            if (!ObjectUtils.isEmpty(t.getString(0))) {
                String str = t.getString(0);
                Intrinsics.checkNotNull(str);
                this.backButtonBackground = str;
            }
        } finally {
            // Hands the pooled TypedArray back even if reading throws; t must not be touched after
            // this.
            t.recycle();
        }
        // Maps the final key to backKeyResId, so an XML value of "white_close" selects
        // ic_close_white.
        updateBackKeyResId(context);
    }

    // Fails with a null context before the superclass constructor runs.
    private static Context requireContext(Context context) {
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface BackIconKeys {
        /**
         * Interface fields are implicitly static and final, so callers reach the keys as
         * BackIconKeys.keys.getBackKey() without creating anything.
         */
        BackIconKeys.IconKeyValues keys = BackIconKeys.IconKeyValues.INSTANCE;

        public static final class IconKeyValues {
            public static String backKey;
            public static String closeKey;
            public static String blackBackKey;
            public static String whiteBackKey;
            public static String whiteBgBlackBackKey;
            public static String blackBgWhiteBackKey;
            public static String blackCloseKey;
            public static String whiteCloseKey;
            public static String whiteBgBlackCloseKey;
            public static String blackBgWhiteCloseKey;
            public static final BackIconKeys.IconKeyValues INSTANCE = new BackIconKeys.IconKeyValues();

            static {
                backKey = "back";
                closeKey = "close";
                blackBackKey = "black_back";
                whiteBackKey = "white_back";
                whiteBgBlackBackKey = "white_bg_black_back";
                blackBgWhiteBackKey = "black_bg_white_back";
                blackCloseKey = "black_close";
                whiteCloseKey = "white_close";
                whiteBgBlackCloseKey = "white_bg_black_close";
                blackBgWhiteCloseKey = "black_bg_white_close";
            }

            public final String getBackKey() {
                return backKey;
            }

            public final String getCloseKey() {
                return closeKey;
            }

            public final String getBlackBackKey() {
                return blackBackKey;
            }

            public final String getWhiteBackKey() {
                return whiteBackKey;
            }

            public final String getWhiteBgBlackBackKey() {
                return whiteBgBlackBackKey;
            }

            public final String getBlackBgWhiteBackKey() {
                return blackBgWhiteBackKey;
            }

            public final String getBlackCloseKey() {
                return blackCloseKey;
            }

            public final String getWhiteCloseKey() {
                return whiteCloseKey;
            }

            public final String getWhiteBgBlackCloseKey() {
                return whiteBgBlackCloseKey;
            }

            public final String getBlackBgWhiteCloseKey() {
                return blackBgWhiteCloseKey;
            }
        }
    }

    // Picks the navigation icon drawable for the configured back button style.
    public final void updateBackKeyResId(Context context) {
        BackIconKeys.IconKeyValues iconKeys = BackIconKeys.keys;
        // Matches are exact and case-sensitive, and areEqual also accepts null. An unknown or null
        // key leaves backKeyResId unchanged, which right after construction is ic_back.
        if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getBackKey())) {
            this.backKeyResId = R.drawable.ic_back;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getBlackBackKey())) {
            this.backKeyResId = R.drawable.ic_back_black;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getWhiteBackKey())) {
            this.backKeyResId = R.drawable.ic_back_white;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getWhiteBgBlackBackKey())) {
            this.backKeyResId = R.drawable.bg_white_black_back;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getBlackBgWhiteBackKey())) {
            this.backKeyResId = R.drawable.bg_black_white_back;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getCloseKey())) {
            this.backKeyResId = R.drawable.ic_close;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getBlackCloseKey())) {
            this.backKeyResId = R.drawable.ic_close_black;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getWhiteCloseKey())) {
            this.backKeyResId = R.drawable.ic_close_white;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getWhiteBgBlackCloseKey())) {
            this.backKeyResId = R.drawable.bg_white_black_close;
        } else if (Intrinsics.areEqual(this.backButtonBackground, iconKeys.getBlackBgWhiteCloseKey())) {
            this.backKeyResId = R.drawable.bg_black_white_close;
        }
    }

    public final void setBack(boolean z) {
        this.backEnabled = z;
    }

    public final ImageButton getBackIb() {
        return this.backButton;
    }

    /**
     * Changes only the key; backKeyResId keeps its previous drawable until updateBackKeyResId is
     * called.
     */
    public final void setBackButtonBackground(String mBackButtonBackground) {
        this.backButtonBackground = mBackButtonBackground;
    }

    public final int getBackKeyResId() {
        return this.backKeyResId;
    }

    /**
     * Skips the key mapping, so any drawable id can be set; a later updateBackKeyResId with a
     * known key overwrites it.
     */
    public final void setBackKeyResId(int backKeyResId) {
        this.backKeyResId = backKeyResId;
    }

    public final void setDisplayHomeAsUpEnabled(boolean flag) {
        if (flag) {
            TypedArray t = getContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
            try {
                // Reads backKeyResId at call time, so set the key and run updateBackKeyResId
                // before this.
                setNavigationIcon(ContextCompat.getDrawable(getContext(), this.backKeyResId));
            } finally {
                t.recycle();
            }
        } else {
            // A null icon also takes the navigation button out of the toolbar, so the listener set
            // on it no longer receives clicks.
            setNavigationIcon(null);
        }
    }

    public final View.OnClickListener getOnBackClickListener() {
        return this.onBackClickListener;
    }

    /**
     * The listener is always stored and goes to the navigation (back) button; it is also attached
     * to backButton right away when that button exists.
     */
    public final void setOnBackClickListener(View.OnClickListener listener) {
        this.onBackClickListener = listener;
        setNavigationOnClickListener(listener);
        ImageButton imageButton = this.backButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(listener);
        }
    }


}
