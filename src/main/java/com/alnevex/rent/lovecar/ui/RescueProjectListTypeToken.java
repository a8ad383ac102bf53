/*
 * Gson type token for a list of ResponseAllProjects; subclassing keeps the generic element type
 * available at runtime for parsing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** 救援项目类别列表类型定义 */
class RescueProjectListTypeToken extends TypeToken<List<ResponseAllProjects>> {
	final RescueActivity activity;

	RescueProjectListTypeToken(RescueActivity activity) {
		this.activity = activity;
	}
}
