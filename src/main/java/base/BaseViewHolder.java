/*
 * Base for rows of a CustomMultiItemAdapter, holding the parent list, context and adapter that
 * subclasses fill in from their constructors, and requiring bind for each row's data. All three
 * fields start null and change only through their setters, so readers must handle null.
 */
package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter;

/**
 * A row of a CustomMultiItemAdapter: knows its list, its context and its adapter, and binds one
 * item of the list.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    private ViewGroup parentView;
    @Nullable
    private Context context;
    @Nullable
    private CustomMultiItemAdapter adapter;

    public BaseViewHolder(@Nullable View itemView) {
        super(itemView);
    }

    /** Shows item, the data of this row. */
    public abstract void bind(@Nullable Object item);

    @Nullable
    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(@Nullable ViewGroup parentView) {
        this.parentView = parentView;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    public void setContext(@Nullable Context context) {
        this.context = context;
    }

    @Nullable
    public CustomMultiItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Kotlin subclasses call these setters through property syntax, as in adapter = ... in their
     * init blocks.
     */
    public void setAdapter(@Nullable CustomMultiItemAdapter adapter) {
        this.adapter = adapter;
    }
}
