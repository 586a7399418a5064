/*
 * Gives typed access to the four views of an empty-list row. Each is set once by the subclass
 * constructor and never reassigned, so references stay valid for as long as the binding lives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row with an icon, title and subtitle inside rowLayout. No bindable field is declared here; the
 * variable setter lives in the Impl.
 */
public abstract class ViewholderEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ViewholderEmptyBinding(final Object _bindingComponent, final View _root,
                               final int _localFieldCount, final ImageView iconImage,
                               final LinearLayout rowLayout, final TextView titleText,
                               final TextView subtitleText) {
        // The concrete subclass passes 0 for _localFieldCount, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes slots 1, 0, 3 and 2 in this order, so titleText comes from slot 3
        // and subtitleText from slot 2.
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
