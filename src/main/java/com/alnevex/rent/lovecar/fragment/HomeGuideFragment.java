/*
 * Shows a web page whose address is fetched from the "OperationUrl" endpoint. onActivityCreated
 * sends the request with a HomeGuideAboutUsCallback that holds this fragment. loadWebPage is
 * package-visible, so a class in this package can hand it the address to display. That method
 * enables JavaScript, attaches the stored clients and loads the URL.
 */
package com.alnevex.rent.lovecar.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.AppApi;
import com.alnevex.rent.lovecar.http.model.app.ResponseAboutUsUrl;
import com.alnevex.rent.lovecar.http.model.app.SendAboutUsUrlModel;

public class HomeGuideFragment extends Fragment {
    private WebView webView;
    /**
     * Starts true; it is package-visible, so the client classes below, which hold this fragment,
     * can reach it.
     */
    boolean shouldLoad = true;
    /**
     * Both clients are created once per fragment instance and reused by every loadWebPage call.
     */
    private WebViewClient webViewClient = new HomeGuideWebViewClient(HomeGuideFragment.this);
    private WebChromeClient webChromeClient = new HomeGuideChromeClient(HomeGuideFragment.this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_guide,container,false);
        webView = (WebView) view.findViewById(R.id.wv_guide);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOperationUrl();

    }

    private void loadOperationUrl(){
        SendAboutUsUrlModel operationUrlModel = new SendAboutUsUrlModel();
        operationUrlModel.Source=0;
        operationUrlModel.AppVer = AppUtils.getVersionName(getActivity());
        // The host must be a BaseActivity for this cast to succeed.
        AppApi.getInstance().httptask("OperationUrl", operationUrlModel,
                (BaseActivity) getActivity(), new HomeGuideAboutUsCallback(this, ResponseAboutUsUrl.class), "");
    }

    /**
     * Uses webView, so it works only after onCreateView has run. JavaScript, both clients and the
     * URL are set again on every call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    final void loadWebPage(String operationUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(operationUrl);
    }

}
