/*
 * Response model whose marker annotations let JsonHttpRequest read status as the error code,
 * statustext as the error message and result as the data.
 */
package com.alnevex.nutil.gcipush.http.model;

import com.alnevex.nutil.http.annotation.FieldMarkerOne;
import com.alnevex.nutil.http.annotation.FieldMarkerThree;
import com.alnevex.nutil.http.annotation.FieldMarkerTwo;

public class BasePushResponse {

	@FieldMarkerOne
	public int status;


	@FieldMarkerTwo
	public String statustext;

	
	@FieldMarkerThree
	public Object result;

}
