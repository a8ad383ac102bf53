/*
 * Callback for data that is a JSON array. Both doVoid inputs are parsed with this class's own
 * Type, and the list is delivered to onItems, while res does nothing. Exceptions thrown by onItems
 * become onBillError with code 0 and the exception message.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.comm.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

public  abstract class ListHttpCallback<T> extends HttpCallback<T> {
	private Type responseType = null;
    public ListHttpCallback(Type _type) {
        // The cast only selects the Class constructor. With both parent type fields null, the
        // parent's doVoid methods must stay overridden here.
        super((Class<T>)null);
        this.responseType = _type;
    }
	public abstract void onItems(List<T> items, Object tag);
	
	public void res(T result, Object tag){}
	
	public boolean onError(int ispost, Exception e) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        e.printStackTrace(pw);
        Throwable c = e.getCause();
        while (c != null) {
            c.printStackTrace(pw);
            c = c.getCause();
        }
        pw.close();
        // Returning false marks the error unhandled, so a RetryCallback around the JsonCallback
        // may offer a retry.
        String result = errors.toString();
        return false;
    }

    @SuppressWarnings("unchecked")
	public void doVoid(Object jsonstring, Object tag) {
        // The object form comes from model 1 fields, so it is turned back into JSON before being
        // read as the list type.
        String result = AppUtils.gson.toJson(jsonstring);
        List<T> response = (List<T>)AppUtils.gson.fromJson(result,responseType);
        try {
            onItems(response,tag);
        } catch (Exception e) {
        	this.onBillError(0, e.getMessage(),tag);
        }

    }

    @SuppressWarnings("unchecked")
	public void doVoid(String jsonstring, Object tag) {
    	 List<T> response = (List<T>)AppUtils.gson.fromJson(jsonstring,responseType);
        try {
            onItems(response,tag);
        } catch (Exception e) {
            onBillError(0, e.getMessage(),tag);
        }
    }
    
    public boolean onComplete() {
		return false;
	}
    public void OnTimeOutComfireCancel() {
    }
    
}
