/*
 * Tracks page loads in the guide WebView. A page start sets the fragment's shouldLoad flag and
 * opens a loading dialog at 0%; a page finish clears the flag and closes the dialog.
 */
package com.alnevex.rent.lovecar.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;

class HomeGuideWebViewClient extends WebViewClient {
    final HomeGuideFragment fragment;

    HomeGuideWebViewClient(HomeGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // shouldLoad is true only between a page start and its finish.
        fragment.shouldLoad = true;
        DialogManager.getInstance().showLoading("已完成(0%)", (BaseActivity) fragment.getActivity());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.shouldLoad = false;
        ((BaseActivity) fragment.getActivity()).dismissLoading();
    }
}
