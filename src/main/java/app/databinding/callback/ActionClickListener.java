/*
 * Forwards a view's click to a handler together with a fixed source id, so one handler can serve
 * several listeners and tell them apart by that id.
 */
package app.databinding.callback;

import android.view.View;

/**
 * The click listener a binding hands its views: reports the click to the binding with the id of
 * the view's handler.
 */
public final class ActionClickListener implements View.OnClickListener {
    /** The binding, which calls the handler that sourceId stands for. */
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ActionClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id is the one fixed at construction, never read from the clicked view.
        handler._internalCallbackOnClick(sourceId, view);
    }
}
