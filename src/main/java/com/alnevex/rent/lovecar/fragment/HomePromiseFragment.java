/*
 * Shows a web page whose address is fetched from the "PromiseNoticeUrl" endpoint.
 * onActivityCreated sends that request with a HomePromiseAboutUsCallback holding this fragment.
 * loadWebPage is package-visible so a class in this package can pass it the address. It switches
 * on JavaScript, attaches the two stored clients and loads the page.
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

public class HomePromiseFragment extends Fragment {
    private WebView webView;
    /**
     * True at first; package-visible so the client classes holding this fragment can read or set
     * it.
     */
    boolean shouldLoad = true;
    /**
     * Created once with the fragment and shared by every loadWebPage call.
     */
    private WebViewClient webViewClient = new HomePromiseWebViewClient(HomePromiseFragment.this);
    private WebChromeClient webChromeClient = new HomePromiseChromeClient(HomePromiseFragment.this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_promise,container,false);
        webView = (WebView) view.findViewById(R.id.wv_promise);
        return view;
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPromiseUrl();
        
    }
    
    private void loadPromiseUrl(){
        SendAboutUsUrlModel promiseUrl = new SendAboutUsUrlModel();
        promiseUrl.Source=0;
        promiseUrl.AppVer = AppUtils.getVersionName(getActivity());
        // Casting getActivity() to BaseActivity throws if the host is not one.
        AppApi.getInstance().httptask("PromiseNoticeUrl", promiseUrl,
                (BaseActivity) getActivity(), new HomePromiseAboutUsCallback(this, ResponseAboutUsUrl.class), "");
    }

    /**
     * Depends on webView from onCreateView, so it is valid only once the view exists. Settings and
     * clients are applied again on every call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    final void loadWebPage(String introduceUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(introduceUrl);
    }
}
