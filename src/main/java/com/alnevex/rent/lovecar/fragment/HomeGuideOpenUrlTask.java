/*
 * Runs on the UI thread and hands the Url from the about-us reply to the fragment's loadWebPage.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.app.ResponseAboutUsUrl;

class HomeGuideOpenUrlTask implements Runnable {
    final HomeGuideAboutUsCallback callback;
    private final ResponseAboutUsUrl url;

    HomeGuideOpenUrlTask(HomeGuideAboutUsCallback callback, ResponseAboutUsUrl url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // The reply must be non-null, since its Url is read without a check.
        callback.fragment.loadWebPage(url.Url);
    }
}
