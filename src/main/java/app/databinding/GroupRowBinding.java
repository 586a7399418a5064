/*
 * Holds typed references to the views of a group row, along with two bindable variables: the
 * stored GroupInfo for the row and the GroupViewHolder that handles it. The constructor stores
 * each view once from arguments a subclass supplies, and the fields are final, so the view set
 * never changes. Nothing in this class assigns groupInfo or groupHandler, so both start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.GroupViewHolder;

import com.meldatro.apps.teammanager.room.entity.GroupInfo;

public abstract class GroupRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @Bindable
    public GroupInfo groupInfo;

    @Bindable
    public GroupViewHolder groupHandler;

    /**
     * The edit, delete and share buttons share the ImageButton type, and four parameters are
     * LinearLayouts. Only the argument order decides which view each field receives.
     */
    public GroupRowBinding(final Object _bindingComponent, final View _root,
                              final int _localFieldCount, final LinearLayout rootLayout,
                              final ImageButton editButton, final ImageButton deleteButton,
                              final ImageButton shareButton, final LinearLayout infoLayout,
                              final TextView nameText, final LinearLayout countLayout,
                              final RelativeLayout badgeLayout, final LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.countLayout = countLayout;
        this.badgeLayout = badgeLayout;
        this.footerLayout = footerLayout;
    }

}
