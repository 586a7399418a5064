/*
 * Holds the views of the formation result layout as final fields, plus two mutable variables,
 * activity and viewModel, that the concrete binding fills in. The constructor only forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view. It does
 * no wiring and leaves listeners and rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity;
import com.meldatro.apps.teammanager.view.ScrollArrowView;
import formation.FormationViewModel;

public abstract class FormationResultBaseBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.ImageButton buttonSave;
    public final androidx.appcompat.widget.AppCompatButton buttonCopy;
    public final androidx.appcompat.widget.SwitchCompat switchAds;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    public final android.widget.ImageButton buttonShare;
    public final com.meldatro.apps.teammanager.view.ScrollArrowView scrollArrow;
    public final android.widget.ImageButton buttonInfo;
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView textTitle;
    /**
     * Both start null and are assigned by the subclass setters; clicks are forwarded to activity,
     * and a click is dropped while it is null.
     */
    public FormationResultActivity activity;
    public FormationViewModel viewModel;

    /**
     * Views are taken by position in field order. Three parameters are ImageButtons (buttonSave,
     * buttonShare and buttonInfo), so passing them swapped still compiles but binds the wrong
     * button. FormationResultActivityBinding passes them from slots 2, 1 and 3.
     */
    public FormationResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RelativeLayout layoutContent, ImageButton buttonSave,
       AppCompatButton buttonCopy, SwitchCompat switchAds,
       RecyclerView recyclerView, ConstraintLayout layoutContainer,
       ImageButton buttonShare, ScrollArrowView scrollArrow,
       ImageButton buttonInfo, CustomToolbar toolbar,
       TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.buttonSave = buttonSave;
        this.buttonCopy = buttonCopy;
        this.switchAds = switchAds;
        this.recyclerView = recyclerView;
        this.layoutContainer = layoutContainer;
        this.buttonShare = buttonShare;
        this.scrollArrow = scrollArrow;
        this.buttonInfo = buttonInfo;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
    }
}
