/*
 * DataCallback that ignores every map it gets; MemberView's default callback.
 */
package app.member.ui;

import callback.DataCallback;

import java.util.HashMap;

public final class MemberNoOpCallback implements DataCallback {
    @Override
    public void onData(HashMap<?, ?> data) {
        // No operation
    }
}
