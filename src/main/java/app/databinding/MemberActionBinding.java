/*
 * Holds the single button view of a member action layout, plus two bindable variables: the
 * member's MemberInfo and the MemberCardViewHolder that receives clicks. MemberActionBindingImpl
 * passes the button in and fills the variables through its setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.MemberCardViewHolder;

import com.meldatro.apps.teammanager.room.entity.MemberInfo;

public abstract class MemberActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @Bindable
    public MemberInfo mMemberInfo;

    @Bindable
    public MemberCardViewHolder mFormationItemHandler;

    public MemberActionBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
