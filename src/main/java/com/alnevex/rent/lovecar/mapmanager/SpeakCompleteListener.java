package com.alnevex.rent.lovecar.mapmanager;

import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.SynthesizerListener;

/**
 * Hears the end of one spoken navigation prompt for NaviVoiceGuide.
 */
class SpeakCompleteListener implements SynthesizerListener {
	final NaviVoiceGuide owner;

	SpeakCompleteListener(NaviVoiceGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleted(int code) {
		Log.d("NAVI_VOICE", "SynthesizerListener onCompleted() code = " + code);
		// 0 means the prompt was spoken; any other code shows a toast through the owner's context.
		if (code != 0) {
			Toast.makeText(owner.mContext, "语音播报失败,错误码：" + code, Toast.LENGTH_SHORT).show();
		}
	}
}
