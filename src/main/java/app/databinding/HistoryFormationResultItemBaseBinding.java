/*
 * Holds the eighteen views of a formation history row as final fields, together with the row's
 * FormationResultEntity and the HistoryFormationResultViewHolder that receives its clicks. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores each view. HistoryFormationResultItemBinding supplies the views from its slot array and
 * does the wiring.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationResultViewHolder;
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;

public abstract class HistoryFormationResultItemBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final android.widget.LinearLayout layoutTop;
    public final android.widget.TextView textDate;
    public final android.widget.ImageButton buttonDelete;
    public final android.widget.TextView textName;
    public final android.widget.TextView textTeam;
    public final android.widget.TextView textCount;
    public final android.widget.TextView textScore;
    public final android.widget.LinearLayout layoutDetail;
    public final android.widget.TextView textTag;
    /**
     * Typed as a plain View rather than a widget, so only View methods are available on it without
     * a cast.
     */
    public final android.view.View divider;
    public final android.widget.LinearLayout layoutFooter;
    public final android.widget.ImageButton buttonShare;
    public final android.widget.ImageButton buttonCopy;
    public final android.widget.RelativeLayout layoutHeader;
    public final android.widget.TextView textTitle;
    public final android.widget.ImageButton buttonEdit;
    public final android.widget.TextView textSubtitle;
    /**
     * Both are null until the subclass's setViewHolder() and setFormationResult() assign them;
     * click forwarding reads viewHolder and skips the call while it is null.
     */
    public HistoryFormationResultViewHolder viewHolder;
    public FormationResultEntity formationResult;

    /**
     * Views are taken in field order. Eight are TextView and four are ImageButton, so a swap among
     * them compiles but shows text on, or routes clicks from, the wrong view. The subclass passes
     * slot 17 for imageIcon and slot 11 for textSubtitle.
     */
    public HistoryFormationResultItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppCompatImageView imageIcon, LinearLayout layoutTop,
       TextView textDate, ImageButton buttonDelete,
       TextView textName, TextView textTeam, TextView textCount,
       TextView textScore, LinearLayout layoutDetail, TextView textTag,
       View divider, LinearLayout layoutFooter, ImageButton buttonShare,
       ImageButton buttonCopy, RelativeLayout layoutHeader,
       TextView textTitle, ImageButton buttonEdit,
       TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.layoutTop = layoutTop;
        this.textDate = textDate;
        this.buttonDelete = buttonDelete;
        this.textName = textName;
        this.textTeam = textTeam;
        this.textCount = textCount;
        this.textScore = textScore;
        this.layoutDetail = layoutDetail;
        this.textTag = textTag;
        this.divider = divider;
        this.layoutFooter = layoutFooter;
        this.buttonShare = buttonShare;
        this.buttonCopy = buttonCopy;
        this.layoutHeader = layoutHeader;
        this.textTitle = textTitle;
        this.buttonEdit = buttonEdit;
        this.textSubtitle = textSubtitle;
    }
}
