/*
 * Holds the single button view of a member button layout, plus two bindable variables: the
 * member's MemberInfo and the MemberViewHolder that receives clicks. MemberButtonBindingImpl
 * supplies the button and assigns both variables through its setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.MemberViewHolder;

import com.meldatro.apps.teammanager.room.entity.MemberInfo;

public abstract class MemberButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @Bindable
    public MemberInfo mMemberInfo;

    @Bindable
    public MemberViewHolder mMemberHandler;

    public MemberButtonBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
