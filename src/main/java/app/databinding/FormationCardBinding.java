/*
 * Holds typed references to the views of a formation card, plus two bindable variables: the card's
 * FormationData and the FormationViewHolder that handles it. FormationCardBindingImpl resolves the
 * views by slot and passes them to the constructor, and its setters fill the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.FormationViewHolder;

import com.meldatro.apps.teammanager.data.FormationData;
import com.greenfrvr.hashtagview.HashtagView;

public abstract class FormationCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final HashtagView tagView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @Bindable
    public FormationData mFormationData;

    @Bindable
    public FormationViewHolder mFormationCardHandler;

    /**
     * nameText and countText are both TextViews. FormationCardBindingImpl supplies slots 2 and 3
     * in that order, so swapping the arguments would still compile.
     */
    public FormationCardBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount, final CardView cardView,
                                   final HashtagView tagView, final LinearLayout contentLayout,
                                   final TextView nameText, final TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tagView = tagView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.countText = countText;
    }

}
