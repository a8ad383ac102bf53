package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

// -- helper class: dialog callback on comment submit error (no action)
class CommentErrorDialogListener extends BaseCallback {

    final CommentSubmitCallback parent;

    CommentErrorDialogListener(CommentSubmitCallback commentSubmitCallback) {
        this.parent = commentSubmitCallback;
    }

    @Override // BaseCallback start (no-op)
    public void onStart() {
    }

    /**
     * Dismissal does nothing, so the comment page stays open for another attempt.
     */
    @Override // BaseCallback pause (no-op)
    public void onPause() {
    }
}
