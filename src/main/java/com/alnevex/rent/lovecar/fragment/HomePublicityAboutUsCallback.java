/*
 * Receives the reply holding the publicity page address. It posts a HomePublicityOpenUrlTask to
 * the UI thread so HomePublicityFragment loads it; errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.app.ResponseAboutUsUrl;

class HomePublicityAboutUsCallback extends HttpCallback {
    final HomePublicityFragment fragment;

    HomePublicityAboutUsCallback(HomePublicityFragment fragment, Class type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void res(Object response, Object holder) {
        handleAboutUsUrl((ResponseAboutUsUrl) response, holder);
    }

    public void handleAboutUsUrl(ResponseAboutUsUrl url, Object holder) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the reply is dropped and nothing loads.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new HomePublicityOpenUrlTask(this, url));
    }

    @Override
    public void onBillError(int returnCode, String errorMessage, Object holder) {
    }
}
