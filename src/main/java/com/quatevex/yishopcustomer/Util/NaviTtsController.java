/*
 * Bridges AMap navigation events to Baidu speech synthesis by implementing both listener
 * interfaces on one object. Construction runs init, which creates and configures the
 * SpeechSynthesizer, so the controller can speak as soon as it exists. Navigation text from
 * onGetNavigationText(String), plus a few fixed prompts (arrival, route calculated or failed,
 * emulator end, off-route, congestion reroute), goes through speak. Most other navigation and
 * synthesis callbacks are left empty. getInstance lazily builds one shared controller and keeps
 * the Context from its first call.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.util.Log;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import app.resources.util.StringUtil;

/**
 * 语音合成控制器<br/>
 */
public class NaviTtsController implements AMapNaviListener, SpeechSynthesizerListener {
    /**
     * Obtained from SpeechSynthesizer.getInstance in init; stop and stopSpeaking null-check it,
     * but speak uses it directly.
     */
    private SpeechSynthesizer synthesizer;
    private Context context;

    /**
     * Set on the first getInstance call and returned by every later call; being public and
     * non-final, it can also be read or replaced directly.
     */
    public static NaviTtsController instance;

    /**
     * Calls init right away, so the synthesizer is set up before the constructor returns.
     */
    NaviTtsController(Context context) {
        this.context = context;
        init();
    }

    /**
     * Later calls ignore their context argument and return the controller built with the first
     * one.
     */
    public static NaviTtsController getInstance(Context context) {
        if (instance == null) {
            instance = new NaviTtsController(context);
        }

        return instance;
    }


    /**
     * Registers this object as the synthesis listener, whose callbacks here do nothing. It then
     * sets speaker 0 and mid-range speed, volume and pitch of 5, all passed as strings.
     */
    private void configureParams() {
        synthesizer.setSpeechSynthesizerListener(this);

        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "5");
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");

    }


    /**
     * Does the same as stopSpeaking; either halts synthesis and playback if init has run.
     */
    public void stop() {
        if (synthesizer != null) {
            synthesizer.stop();
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * Only this single-argument overload speaks; the (int, String) overload further down is empty.
     */
    @Override
    public void onGetNavigationText(String s) {

        speak(s);
    }


    /**
     * Reads the app id, API key and secret key from manifest meta-data through
     * ViewUtils.getMetaDataValue. It then starts the engine in online mode, and only then applies
     * speaker and voice parameters and the listener.
     */
    public void init() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setAppId(ViewUtils.getMetaDataValue(context, "com.baidu.speech.APP_ID"));
        synthesizer.setApiKey(ViewUtils.getMetaDataValue(context, "com.baidu.speech.API_KEY"), ViewUtils.getMetaDataValue(context, "com.baidu.speech.SECRET_KEY"));
        synthesizer.initTts(TtsMode.ONLINE);

        configureParams();
    }

    /**
     * 合成并播放
     *
     * @param text 要合成的文本
     */
    public int speak(String text) {
        // Empty text, as judged by StringUtil.isEmpty, returns 0 without touching the synthesizer.
        if (StringUtil.isEmpty(text)) {
            return 0;
        }
        int result = synthesizer.speak(text);
        // A negative code from the engine is logged, but it is still returned, so callers see the
        // same value.
        if (result < 0) {
            Log.e("TTSController", "error,please look up error code = " + result + " in doc or URL:http://yuyin.baidu.com/docs/tts/122 ");
        }
        return result;
    }

    @Override
    public void onSynthesizeStart(String s) {

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {

    }

    @Override
    public void onError(String s, SpeechError speechError) {

    }

    /**
     * 停止合成并播放
     */
    public void stopSpeaking() {
        if (synthesizer != null) {
            synthesizer.stop();
        }
    }

    /**
     * The fixed spoken prompts below go through speak, so they share its empty-check and error
     * logging.
     */
    @Override
    public void onArriveDestination() {

        speak("到达目的地");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {

        speak("路径计算失败，请检查网络或输入参数");

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

        speak("路径计算就绪");

    }

    @Override
    public void onEndEmulatorNavi() {

        speak("导航结束");

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {

    }

    @Override
    public void showCross(AMapNaviCross cross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] background, byte[] recommended) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }


    /**
     * These int-based route callbacks stay silent; the AMapCalcRouteResult overloads above carry
     * the spoken success and failure prompts.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * Only announces the deviation; rerouting is left to the navigation engine.
     */
    @Override
    public void onReCalculateRouteForYaw() {
        speak("您已偏航");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        speak("前方路线拥堵，路线重新规划");
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

}
