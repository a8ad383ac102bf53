/*
 * Subclasses Gson's TypeToken so the full generic type List<ResponseBookTimes> is kept and can be
 * read at runtime for parsing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.order.ResponseBookTimes;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookTimesTypeToken extends TypeToken<List<ResponseBookTimes>> {
	
	final AppointTimeActivity activity;
	
	BookTimesTypeToken(AppointTimeActivity activity) {
		this.activity = activity;
	}
	
}
