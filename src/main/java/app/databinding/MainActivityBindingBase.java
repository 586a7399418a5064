/*
 * Gives a main-screen binding typed access to nine layout views. Each view is stored once by the
 * constructor and cannot be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.main.MainActivity;

import viewmodel.MainViewModel;

/**
 * Base for the main screen binding. It holds the layout views and two variables, mActivity and
 * mViewModel, which are plain public fields with no change notification here.
 */
public abstract class MainActivityBindingBase extends ViewDataBinding {
    /**
     * The view fields are final, so a subclass must pass every view through this constructor, and
     * the references cannot change later.
     */
    public final RelativeLayout rootLayout;
    public final CardView statsCard;
    public final CardView summaryCard;
    public final RelativeLayout containerLayout;
    public final AppCompatButton actionButton;
    public final ImageButton menuButton;
    public final LinearLayout bottomLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    /**
     * Null until a subclass or caller assigns them.
     */
    public MainActivity mActivity;
    public MainViewModel mViewModel;

    /**
     * Arguments are positional, so a subclass's super call must list the views in this order, from
     * rootLayout first to titleText last.
     */
    public MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        CardView statsCard,
        CardView summaryCard,
        RelativeLayout containerLayout,
        AppCompatButton actionButton,
        ImageButton menuButton,
        LinearLayout bottomLayout,
        CustomToolbar toolbar,
        TextView titleText) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statsCard = statsCard;
        this.summaryCard = summaryCard;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
