/*
 * Holds the fifteen views of a formation setting history row as final fields, plus the row's
 * FormationSettingEntity and HistoryFormationSettingViewHolder in mutable fields. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view. It sets no listeners and keeps no dirty state, so the entity and holder fields stay null
 * until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationSettingViewHolder;
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;

public abstract class HistoryFormationSettingItemBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView textName;
    public final android.widget.ImageButton buttonDelete;
    public final android.widget.TextView textTeam;
    public final android.widget.TextView textCount;
    public final android.widget.TextView textScore;
    public final android.widget.LinearLayout layoutDetail;
    public final android.widget.TextView textDate;
    public final android.widget.LinearLayout layoutFooter;
    public final android.widget.ImageButton buttonEdit;
    public final android.widget.RelativeLayout layoutHeader;
    public final android.widget.TextView textTitle;
    public final android.widget.ImageButton buttonShare;
    public final android.widget.LinearLayout layoutActions;
    public final android.widget.TextView textTag;
    /**
     * Public and non-final; assigning them directly triggers no rebind or notification from this
     * class.
     */
    public FormationSettingEntity mFormationSetting;
    public HistoryFormationSettingViewHolder mViewHolder;

    /**
     * Parameters follow field order exactly, with fifteen views after the local field count. Seven
     * are TextView, four LinearLayout and three ImageButton (buttonDelete, buttonEdit,
     * buttonShare), so a misordered argument of the same type compiles but binds the wrong view.
     */
    public HistoryFormationSettingItemBaseBinding(Object _bindingComponent, View _root,
       int _localFieldCount, LinearLayout layoutRoot, TextView textName,
       ImageButton buttonDelete, TextView textTeam, TextView textCount,
       TextView textScore, LinearLayout layoutDetail, TextView textDate,
       LinearLayout layoutFooter, ImageButton buttonEdit,
       RelativeLayout layoutHeader, TextView textTitle,
       ImageButton buttonShare, LinearLayout layoutActions,
       TextView textTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textName = textName;
        this.buttonDelete = buttonDelete;
        this.textTeam = textTeam;
        this.textCount = textCount;
        this.textScore = textScore;
        this.layoutDetail = layoutDetail;
        this.textDate = textDate;
        this.layoutFooter = layoutFooter;
        this.buttonEdit = buttonEdit;
        this.layoutHeader = layoutHeader;
        this.textTitle = textTitle;
        this.buttonShare = buttonShare;
        this.layoutActions = layoutActions;
        this.textTag = textTag;
    }
}
