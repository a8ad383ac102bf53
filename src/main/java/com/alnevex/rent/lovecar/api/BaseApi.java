/*
 * Base class for the per-module API singletons. Each subclass fixes a module name, and httptask
 * turns a command into a server URL and sends the request through HttpSender.
 */
package com.alnevex.rent.lovecar.api;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.nutil.http.HttpSender;
import com.alnevex.rent.lovecar.config.ServerConfig;

public class BaseApi extends HttpSender {
    private String moduleName = "";

    public BaseApi(String moduleName) {
        super(20000, 2);
        this.moduleName = moduleName;
    }

    public <T> void httptask(String cmd, Object requestData, final BaseActivity activity, HttpCallback<T> callBack, String message) {
        // The host and port come from ServerConfig. For module Enterprise and cmd
        // SearchEnterprises, the path ends in /AC_Front/Enterprise/SearchEnterprises.
        String uri= ServerConfig.getInstance().getHost()+":"+ ServerConfig.getInstance().getPort()+"/ACWebApi/api/v1/AC_Front/"+this.moduleName+"/"+cmd;
        // requestData is both the request payload and the object echoed back to the callback.
        sendMessage(uri, requestData, activity,new ApiResponseListener(this,callBack,requestData,activity), message);
    }
}
