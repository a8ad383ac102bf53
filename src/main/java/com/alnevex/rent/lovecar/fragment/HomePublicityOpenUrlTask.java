/*
 * Runs on the UI thread and hands the Url from the about-us reply to the publicity fragment's
 * loadWebPage.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.app.ResponseAboutUsUrl;

class HomePublicityOpenUrlTask implements Runnable {
    final HomePublicityAboutUsCallback callback;
    private final ResponseAboutUsUrl url;

    HomePublicityOpenUrlTask(HomePublicityAboutUsCallback callback, ResponseAboutUsUrl url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // The reply must be non-null, since its Url is read without a check.
        callback.fragment.loadWebPage(url.Url);
    }
}
