package com.alnevex.nutil.http;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.comm.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;

/**
 * 返回类的封装
 * 
 * 
 * @param <T>
 *            返回数据的类型
 */
public abstract class HttpCallback<T> {
	/***
	 * 构造时用来传递泛型
	 */
	private Class<T> _type = null;
	/**
	 * 构造时用来传递泛型
	 */
	private Type _mType = null;

	/**
	 * Exactly one of _type and _mType is set, and doVoid prefers _type. Use the Type constructor
	 * for generic types such as lists.
	 */
	public HttpCallback(Class<T> _type) {
		this._type = _type;
	}

	public HttpCallback(Type _type) {
		this._mType = _type;
	}

	/**
	 * 服务器返回的结果
	 * 
	 * @param result
	 *            处理结果
	 * @param tag
	 *            业务标志
	 */
	public abstract void res(T result, Object tag);

	/**
	 * 错误回调
	 * 
	 * @param ispost
	 *            错误码
	 * @param e
	 *            错误信息
	 * @return 是否处理过
	 */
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
		String result = errors.toString();
		return false;
	}

	/**
	 * 业务出错
	 * 
	 * @param status
	 *            业务代码
	 * @param statustext
	 *            业务提示
	 * @param tag
	 *            业务标志
	 */
	public abstract void onBillError(int status, String statustext, Object tag);

	/**
	 * 返回时业务处理的数据
	 * 
	 * @param jsonstring
	 *            处理数据
	 * @param tag
	 *            业务标志
	 */
	public void doVoid(Object jsonstring, Object tag) {
		String result = AppUtils.gson.toJson(jsonstring);
		Logger.debug("HTTP-Response:", result);
		T response = _type != null ? AppUtils.gson.fromJson(result, _type) : AppUtils.gson.fromJson(result, _mType);
		try {
			// Exceptions from res are turned into onBillError with status 0 and the exception
			// message.
			this.res(response, tag);
		} catch (Exception e) {
			this.onBillError(0, e.getMessage(), tag);
		}

	}

	/**
	 * 返回时业务处理的数据
	 * 
	 * @param jsonstring
	 *            处理数据（字符串格式）
	 * @param tag
	 *            业务标志
	 */
	public void doVoid(String jsonstring, Object tag) {
		Logger.debug("HTTP-Response:", jsonstring);
		T response = _type != null ? AppUtils.gson.fromJson(jsonstring, _type) : AppUtils.gson.fromJson(jsonstring, _mType);
		try {
			this.res(response, tag);
		} catch (Exception e) {
			this.onBillError(0, e.getMessage(), tag);
		}
	}

	/**
	 * Return true to keep the loading dialog open; RetryCallback dismisses it only on false.
	 */
	public boolean onComplete() {
		return false;
	}

	public void OnTimeOutComfireCancel() {
	}
}
