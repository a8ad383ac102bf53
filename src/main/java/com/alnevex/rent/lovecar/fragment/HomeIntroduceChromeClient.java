/*
 * Rewrites the loading dialog text while the introduction page loads, showing the WebView's
 * progress as a percentage.
 */
package com.alnevex.rent.lovecar.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;

class HomeIntroduceChromeClient extends WebChromeClient {
    final HomeIntroduceFragment fragment;

    HomeIntroduceChromeClient(HomeIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With newProgress 80 the text reads 已完成(80%), the same form as the 已完成(0%) the page-start
        // dialog opens with.
        DialogManager.getInstance().updateLoadingText((BaseActivity) fragment.getActivity(), "已完成(" + newProgress + "%)");
    }
}
