// Stand-in for the native-ad view of an ad row: ads cannot be served on this machine (see the ads
// stand-in in stubs/com/google/android/gms/ads), so this view inflates the ad layout, never receives
// an ad and stays hidden.
package app.member.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.AdItemBinding;
import callback.DataCallback;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/** One native ad (view_native_ad); shows nothing, since no ad ever loads. */
public class AdItemView extends LinearLayout {
    private final AdItemBinding binding;
    /**
     * Set only through setDataCallbackEvent.
     */
    private DataCallback dataCallbackEvent;

    public AdItemView(Context context) {
        super(context);
        // Inflates view_native_ad attached to this LinearLayout, so the inflated views become its
        // children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_native_ad, this, true);
        // Passes this view to the binding as its view variable before the view is hidden.
        binding.setVariable(BR.view, this);
        // Hidden from the start, and nothing in this class makes it visible again.
        setVisibility(View.GONE);
    }

    /** Told about the ad's events; no ad loads here, so it is never called. */
    public void setDataCallbackEvent(DataCallback dataCallbackEvent) {
        // Overwrites any earlier callback, and a null argument is stored as well.
        this.dataCallbackEvent = dataCallbackEvent;
    }
}
