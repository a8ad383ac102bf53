/*
 * Reports the speech synthesizer's init result: the code is always logged, and any nonzero code
 * also shows a short toast through the owner's context.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
	final NaviVoiceGuide owner;
	
	SpeechInitListener(NaviVoiceGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onInit(int code) {
		Log.d("NAVI_VOICE", "InitListener init() code = " + code);
		if (code != 0) {
			Toast.makeText(owner.mContext, "初始化失败,错误码：" + code, Toast.LENGTH_SHORT).show();
		}
	}
}
