/*
 * Holds typed references to every view of a native ad item layout, so callers use a final field
 * instead of an id lookup. The abstract class extends ViewDataBinding; AdItemBindingImpl finds the
 * views, casts them and passes them to the constructor, which stores each one exactly once. The
 * single bindable variable, mAdHandler, is a plain public field. This class never writes it, and
 * AdItemBindingImpl's setter assigns it without any change notification.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.member.ui.AdItemView;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final AdChoicesView adChoices;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView advertiserText;

    @NonNull
    public final TextView storeText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Starts null; AdItemBindingImpl maps the layout variable id BR.view onto this field through
     * setVariable.
     */
    @Bindable
    public AdItemView mAdHandler;

    /**
     * The parameters come in a fixed order that differs from the field declarations, and
     * AdItemBindingImpl passes its casts in this same order. Four parameters are TextViews, so
     * swapping two of them still compiles but shows ad text in the wrong view.
     */
    public AdItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                            final AdChoicesView adChoices, final TextView titleText,
                            final TextView bodyText, final ImageView iconImage,
                            final ProgressBar progressBar, final ConstraintLayout contentLayout,
                            final Button actionButton, final LinearLayout actionLayout,
                            final NativeAdView nativeAdView, final MediaView mediaView,
                            final TextView advertiserText, final TextView storeText,
                            final RelativeLayout headerLayout, final ImageView logoImage,
                            final RelativeLayout footerLayout, final LinearLayout bottomLayout) {
        // The local field count sizes the base class's tracking of observable variables;
        // AdItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoices = adChoices;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.advertiserText = advertiserText;
        this.storeText = storeText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
    }
}
