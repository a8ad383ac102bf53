/*
 * Singleton that speaks AMap navigation prompts through the iFlytek speech synthesizer. init must
 * run before any speech: it registers the app id with SpeechUtility, creates the synthesizer and
 * applies its settings, and until then speak and stopSpeaking do nothing. Of all the navigation
 * listener methods, only onGetNavigationText acts, passing each prompt text to speak. destroy
 * releases the synthesizer and clears the singleton.
 */
package com.alnevex.rent.lovecar.mapmanager;

import android.content.Context;
import android.os.Environment;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.alnevex.rent.lovecar.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

/**
 * 定制的语音指导对象
 * 
 */
public class NaviVoiceGuide implements AMapNaviListener {
	/**
	 * Package-visible so that SpeechInitListener can show its toast with it. It is the context
	 * from the first getInstance call; contexts passed in later calls are ignored.
	 */
	Context mContext;
	private static NaviVoiceGuide instance;
	/**
	 * Created together with the instance, it reports the synthesizer's init result code.
	 */
	private InitListener initListener = new SpeechInitListener(this);
	private SpeechSynthesizer synthesizer;

	private NaviVoiceGuide(Context context) {
		mContext = context;
	}

	public static NaviVoiceGuide getInstance(Context context) {
		if (instance == null) {
			instance = new NaviVoiceGuide(context);
		}
		return instance;
	}

	/**
	 * 初始化语音合成
	 */
	public void init() {
		String appId = mContext.getString(R.string.app_id);
		// init fails fast with IllegalArgumentException when the app_id resource still holds the
		// placeholder value.
		if ("YOUR_DEMO_APP_ID".equals(appId)) {
			throw new IllegalArgumentException("你不应该用Demo中默认KEY,去讯飞官网申请吧!");
		}
		SpeechUtility.createUtility(mContext, "appid=" + appId);
		synthesizer = SpeechSynthesizer.createSynthesizer(mContext, initListener);
		// configureSynthesizer runs right after creation and uses the synthesizer without a null
		// check.
		configureSynthesizer();
	}

	public void speak(String text) {
		if (synthesizer != null) {
			synthesizer.startSpeaking(text, new SpeakCompleteListener(this));
		}
	}

	public void stopSpeaking() {
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
		}
	}

	/**
	 * Clearing all parameters comes first, since running it later would wipe the settings that
	 * follow. All values are passed as strings.
	 */
	private void configureSynthesizer() {
		// 清空参数
		synthesizer.setParameter("params", null);
		// 设置合成引擎
		synthesizer.setParameter("engine_type", "cloud");
		// 设置在线合成发音人
		synthesizer.setParameter("voice_name", "xiaoyan");
		// 设置合成语速
		synthesizer.setParameter("speed", "50");
		// 设置合成音调
		synthesizer.setParameter("pitch", "50");
		// 设置合成音量
		synthesizer.setParameter("volume", "50");
		// 设置播放器音频流类型
		synthesizer.setParameter("stream_type", "3");
		// 设置播放合成音频打断音乐播放
		synthesizer.setParameter("request_audio_focus", "true");

		// 设置音频格式及保存路径
		synthesizer.setParameter("audio_format", "wav");
		// Every synthesis is given the same file path on external storage.
		synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
	}

	public void destroy() {
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
			// 退出时释放连接
			synthesizer.destroy();
			// Clearing the instance lets the next getInstance build a new object, which needs init
			// again. If init never ran, nothing is released and the instance stays.
			instance = null;
		}
	}

	/**
	 * This and the other empty overrides below ignore their events, so arrival, route, lane and
	 * traffic updates produce no speech.
	 */
	@Override
	public void onArriveDestination() {
	}

	@Override
	public void onArriveDestination(NaviStaticInfo info) {
	}

	@Override
	public void onArrivedWayPoint(int wayPointIndex) {
	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
	}

	@Override
	public void onCalculateRouteSuccess() {
	}

	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		// The prompt type is ignored, and every text is spoken, subject to speak's null check.
		speak(text);
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
	}

	@Override
	public void onInitNaviFailure() {
	}

	@Override
	public void onInitNaviSuccess() {
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo info) {
	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
	}

	@Override
	public void onReCalculateRouteForYaw() {
	}

	@Override
	public void onStartNavi(int naviType) {
	}

	@Override
	public void onTrafficStatusUpdate() {
	}

	@Override
	public void showCross(AMapNaviCross cross) {
	}

	@Override
	public void hideCross() {
	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
	}

	@Override
	public void hideLaneInfo() {
	}

	@Override
	public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
	}

	@Override
	public void notifyParallelRoad(int parallelRoadType) {
	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
	}

	@Override
	public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
	}

	@Override
	public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
	}

	@Override
	public void updateAimlessModeStatistics(AimLessModeStat stat) {
	}

	@Override
	public void onArriveDestination(AMapNaviStaticInfo info) {
	}

	@Override
	public void onNaviInfoUpdate(NaviInfo info) {
	}
}
