package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.BaseCallback;

// -- helper class: dialog callback that navigates to main page after successful submit
class CommentSuccessDialogListener extends BaseCallback {

    final CommentSubmitCallback parent;

    CommentSuccessDialogListener(CommentSubmitCallback commentSubmitCallback) {
        this.parent = commentSubmitCallback;
    }

    @Override // BaseCallback start (no-op)
    public void onStart() {
    }

    @Override // BaseCallback pause navigates to main page
    public void onPause() {
        Intent intent = new Intent(this.parent.activity, MainActivity.class);
        // The extra's key and value are the same string.
        intent.putExtra("FromOrderComment", "FromOrderComment");
        this.parent.activity.startActivity(intent);
        // Finishing keeps the comment page from being reached again with back from the main page.
        this.parent.activity.finish();
    }
}
