/*
 * Base for JSON requests. On construction it scans the response model's fields for marker
 * annotations that identify the data, error code, error message and success fields. JsonCallback
 * later reads those fields from each parsed response. Subclasses decide which URL a key maps to
 * and whether a parsed model counts as success.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.http.annotation.FieldMarkerFive;
import com.alnevex.nutil.http.annotation.FieldMarkerFour;
import com.alnevex.nutil.http.annotation.FieldMarkerOne;
import com.alnevex.nutil.http.annotation.FieldMarkerThree;
import com.alnevex.nutil.http.annotation.FieldMarkerTwo;

import java.lang.reflect.Field;

/**
 * 与后台通讯用的请求类
 * 
 * @param <F>
 *            request返回的实体类
 */
public abstract class JsonHttpRequest<F> extends HttpSender {
	/**
	 * 内部泛型
	 */
	Class<F> responseModelClass = null;
	/**
	 * 用于返回的类的数据
	 */
	Field responseField = null;
	/**
	 * 错误编码
	 */
	Field errCodeField = null;
	/**
	 * 标记 是否是成功返回
	 */
	private Field successBooleanField = null;
	/**
	 * 后台返回的错误信息
	 */
	Field errMessageField = null;
	/**
	 * 返回类型标记 0将返回的类转换为String传出 1 不需要转换直接传出 具体可以参看FieldMarkerFour字段
	 */
	int responseModel = 0;

	public JsonHttpRequest(int _timeout, int api_model, boolean isMsg, java.lang.Class<F> _type) {
		super(_timeout, api_model, isMsg);
		// Must be set before initField, which reads it; a null class would make getFields throw.
		this.responseModelClass = _type;
		this.initField();
	}

	/**
	 * 根据注解找出响应模型中的数据、错误码、错误信息和成功标记字段
	 */
	private void initField() {
		// getFields returns public fields only, inherited ones included, in no guaranteed order,
		// so when several fields carry the same marker any one of them may win.
		Field[] fvs = this.responseModelClass.getFields();
		for (int i = 0; i < fvs.length; i++) {
			// The continue statements give each field at most one role, and once a role is filled,
			// later markers for it are ignored. FieldMarkerFour is checked before Three, so a
			// field with both is treated as model 0.
			if (responseField == null) {
				if (fvs[i].getAnnotation(FieldMarkerFour.class) != null) {
					responseField = fvs[i];
					responseModel = 0;
					continue;
				}
				FieldMarkerThree field3 = fvs[i].getAnnotation(FieldMarkerThree.class);
				if (field3 != null) {
					responseField = fvs[i];
					responseModel = 1;
					continue;
				}
			}
			if (errCodeField == null) {
				FieldMarkerOne field1 = fvs[i].getAnnotation(FieldMarkerOne.class);
				if (field1 != null) {
					errCodeField = fvs[i];
					continue;
				}
			}
			if (errMessageField == null) {
				FieldMarkerTwo field2 = fvs[i].getAnnotation(FieldMarkerTwo.class);
				if (field2 != null) {
					errMessageField = fvs[i];
					continue;
				}
			}
			if (successBooleanField == null) {
				FieldMarkerFive field5 = fvs[i].getAnnotation(FieldMarkerFive.class);
				if (field5 != null) {
					successBooleanField = fvs[i];
					continue;
				}
			}
		}
	}

	/**
	 * 判断数据返回是否成功
	 */
	public abstract boolean successReponse(F model);

	/**
	 * 获取URL
	 */
	public abstract String getUrl(String key);

	/**
	 * 请求服务器
	 * 
	 * @param key
	 *            请求地址的Key
	 * @param request
	 *            请求数据
	 */
	public <C> void httptask(String key, Object request, BaseActivity context, HttpCallback<C> callback, String dispose) {
		// The request object doubles as the tag the callback receives, and dispose becomes the
		// loading or toast message.
		this.sendMessage(this.getUrl(key), request, context, new JsonCallback(this,callback,request), dispose);
	}
}
