/*
 * Holds the seven views of the web view screen and sends close-button taps to the activity.
 * mapBindings places the root and the close button in slots 0 and 1, and the other five views
 * through sViewsWithIds. The constructor builds one ActionClickListener with id 1 and calls
 * invalidateAll, so the first executeBindings attaches it to closeButton. Because each tap reads
 * mActivity when it happens, an activity set after binding is still the one called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * Binds the web view screen: the toolbar with its title and close button, the view shown instead
 * of the toolbar when there is no title, the page progress bar and the WebView. The close button
 * forwards its click to WebViewActivity.onClickClose.
 */
public class ActivityWebviewBinding extends ViewDataBinding implements app.databinding.callback.ActionClickListener.ClickHandler {

    /**
     * Slots 2 to 6 come from these ids. Slots 0 and 1 are the root and the close button, whose
     * tags are cleared.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot value must stay below the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.title_empty_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View titleEmptyView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    public com.meldatro.apps.teammanager.ui.webview.WebViewActivity mActivity;
    public webview.WebViewModel mViewModel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * The casts follow slot numbers directly. A layout with a different view type in a slot fails
     * here with ClassCastException.
     */
    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the two views found by tag, slots 0 and 1, have their tags cleared.
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.toolbar = (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[2];
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleEmptyView = (android.view.View) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.webView = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        // listeners
        this.clickListenerOne = new app.databinding.callback.ActionClickListener(this, 1);
        // Called after clickListenerOne is assigned, so the scheduled bind finds it set.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value passes the cast and clears the reference. A value of the wrong type for a
        // known id throws ClassCastException.
        boolean variableSet = true;
        // Id 1 is the activity and 6 the view model. Other ids return false.
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.webview.WebViewActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((webview.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits rather than adding to them, leaving 0x4 alone.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives no binding. The new activity is used because callbacks read mActivity when
     * they fire.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.webview.WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Stores the reference without a dirty bit or rebind.
     */
    public void setViewModel(@Nullable webview.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under one lock, so a bit set meanwhile by another thread survives
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                    // Repeated invalidateAll calls set the same listener object again.
                    this.closeButton.setOnClickListener(this.clickListenerOne);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is copied once per click. If it is null, the click is ignored.
        com.meldatro.apps.teammanager.ui.webview.WebViewActivity activity = mActivity;
        // The only listener is built with id 1, so in practice the null check on the activity
        // decides whether onClickClose runs.
        if (sourceId == 1 && activity != null) {
            activity.onClickClose(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
