/*
 * Forwards a compound button's checked change to a handler together with a fixed source id, so one
 * handler can serve several buttons and tell them apart.
 */
package app.listener;

import android.widget.CompoundButton;

/**
 * The checked-change listener a binding hands its check boxes: reports the change to the binding
 * with the id of the view's handler.
 */
public final class CheckedCallbackListener implements CompoundButton.OnCheckedChangeListener {
    /** The binding, which calls the handler that sourceId stands for. */
    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }

    private final CheckedChangeHandler handler;
    private final int sourceId;

    public CheckedCallbackListener(CheckedChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the new checked state through unchanged, and the source id is the one fixed at
        // construction, not one read from buttonView.
        handler._internalCallbackOnCheckedChanged(sourceId, buttonView, isChecked);
    }
}
