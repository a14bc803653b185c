/*
 * Follows one campaign through a request that reports each URL it meets, keeps one record per
 * distinct URL, and posts those records as a report along with device and app details. The
 * constructor wires a RoverRecordForwarder as the sink and a RoverLoadListener, then starts the
 * request. addRecord fills records and seenUrls, and sendReport reads them together with campaign
 * and context. Both helpers are static and take the tracker explicitly.
 */
package app.rover;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.sdk.SdkDebug;
import app.config.AdConfig;
import com.lib.ads.config.AdConfigStore;
import com.lib.ads.base.model.Campaign;
import app.sdk.controller.AdManager;
import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;
import app.core.network.request.DeviceParams;
import app.core.network.request.RequestPayloadBuilder;
import app.core.network.request.post.PostRequest;
import app.core.util.Base64Encoder;
import app.core.util.DeviceIdHelper;
import app.requester.AdRequester;
import app.requester.RequestListener;

import common.text.StringConcat;
import app.util.CommonUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RoverTracker {
    /**
     * Static and mutable: the constructor passes its current value to the request, while
     * sendReport writes unit_id=0 regardless of it.
     */
    public static String defaultUnitId="0";
    public List<RoverRecord> records;
    public RoverRecordSink recordSink;
    /**
     * Used as a set, so only keys matter and every value is null.
     */
    public Map<String,String> seenUrls;
    public Campaign campaign;
    public Context context;

    public RoverTracker(Campaign campaign,Context context) {
        this.recordSink=new RoverRecordForwarder(this);
        this.records=new ArrayList<RoverRecord>();
        this.seenUrls=new HashMap<String,String>();
        RequestListener requestListener=new RoverLoadListener(this);
        AdRequester adRequester=new AdRequester(context,true);
        this.campaign=campaign;
        this.context=context;
        // All fields are assigned before the request starts, so any callback that reaches this
        // tracker finds them set.
        adRequester.request("2",defaultUnitId,campaign,requestListener,this.recordSink);
    }

    public static void addRecord(RoverTracker tracker,String url,int type,int time,int code,String header,String exception) {
        try {
            if (tracker.seenUrls==null) {
                tracker.seenUrls=new HashMap<String,String>();
            }
            // Each URL is handled once: a repeat, such as the same redirect reported twice,
            // returns here and keeps the first record. HashMap accepts null, so a null url is also
            // recorded only once.
            if (tracker.seenUrls.containsKey(url)) {
                return;
            }
            // The URL is marked before the checks and the encoding below. A data URL, or one whose
            // record building throws, therefore still counts as seen and is never recorded.
            tracker.seenUrls.put(url,null);
            // inline base64 data urls are not recorded
            boolean isDataUrl=(!TextUtils.isEmpty(url) && url.contains("data:*/*;charset=utf-8;base64"));
            if (isDataUrl) {
                return;
            }
            RoverRecord record=new RoverRecord();
            record.url=url;
            record.type=type;
            record.time=time;
            record.code=code;
            record.header=Base64Encoder.encode(header);
            record.exception=(exception==null ? "" : Base64Encoder.encode(exception));
            if (tracker.records!=null) {
                tracker.records.add(record);
            } else {
                tracker.records=new ArrayList<RoverRecord>();
                tracker.records.add(record);
            }
        } catch (Exception e) {
            // Failures are swallowed, and the stack trace is printed only when SdkDebug.enabled is
            // set.
            if (SdkDebug.enabled) {
                e.printStackTrace();
            }
        }
    }


    public static void sendReport(RoverTracker tracker) {
        // Without a context nothing is sent, and this return comes before any Looper is prepared.
        if (tracker.context == null) {
            return;
        }
        DeviceParams deviceParams = new DeviceParams(tracker.context);
        RoverBaseListener roverNoopListener = new RoverNoopListener(tracker);
        // A thread without a Looper gets one here, looped after the post until the tasks queued on
        // it have run; a thread that already has one (the main thread included) keeps its own.
        boolean ownLooper = Looper.myLooper() == null;
        if (ownLooper) {
            Looper.prepare();
        }
        Campaign campaign = tracker.campaign;
        List<RoverRecord> list = tracker.records;
        AsyncHttpRequest request = new PostRequest(deviceParams.context, deviceParams.extra);
        request.timeout=30000;
        StringBuffer stringBuffer = new StringBuffer();
        // The query is built as key=value pairs after ?, each followed by &, so the final
        // unit_id=0 needs no separator, as in ?platform=1&os_version=13&...&unit_id=0. Every value
        // except dvi goes through URLEncoder.
        stringBuffer.append("?");
        stringBuffer.append("platform=");
        stringBuffer.append(URLEncoder.encode("1"));
        stringBuffer.append("&");
        stringBuffer.append("os_version=");
        stringBuffer.append(URLEncoder.encode(Build.VERSION.RELEASE));
        stringBuffer.append("&");
        stringBuffer.append("package_name=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getPackageName(deviceParams.context)));
        stringBuffer.append("&");
        stringBuffer.append("app_version_name=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getAppVersionName(deviceParams.context)));
        stringBuffer.append("&");
        stringBuffer.append("app_version_code=");
        stringBuffer.append(URLEncoder.encode(String.valueOf(DeviceIdHelper.getAppVersionCode(deviceParams.context))));
        stringBuffer.append("&");
        stringBuffer.append("screen_size=");
        // For example, a 1080 by 1920 screen gives 1080x1920, sent as a single encoded value.
        stringBuffer.append(URLEncoder.encode(CommonUtils.getScreenWidth(deviceParams.context) + "x" + CommonUtils.getScreenHeight(deviceParams.context)));
        stringBuffer.append("&");
        stringBuffer.append("orientation=");
        stringBuffer.append(URLEncoder.encode(new StringBuilder().append(DeviceIdHelper.getOrientation(deviceParams.context)).toString()));
        stringBuffer.append("&");
        stringBuffer.append("gaid=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getGaid()));
        stringBuffer.append("&");
        stringBuffer.append("brand=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getBrand()));
        stringBuffer.append("&");
        stringBuffer.append("mnc=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.mnc));
        stringBuffer.append("&");
        stringBuffer.append("mcc=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.mcc));
        stringBuffer.append("&");
        // Read once so that network_type and network_str describe the same value.
        int networkType = DeviceIdHelper.getNetworkType();
        stringBuffer.append("network_type=");
        stringBuffer.append(URLEncoder.encode(String.valueOf(networkType)));
        stringBuffer.append("&");
        stringBuffer.append("network_str=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getNetworkTypeName(deviceParams.context, networkType)));
        stringBuffer.append("&");
        stringBuffer.append("language=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getLanguage(deviceParams.context)));
        stringBuffer.append("&");
        stringBuffer.append("timezone=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getTimezone()));
        stringBuffer.append("&");
        stringBuffer.append("useragent=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getUserAgent()));
        stringBuffer.append("&");
        stringBuffer.append("sdk_version=");
        stringBuffer.append(URLEncoder.encode("MAL_10.2.11"));
        stringBuffer.append("&");
        stringBuffer.append("gp_version=");
        stringBuffer.append(URLEncoder.encode(DeviceIdHelper.getGpVersion(deviceParams.context)));
        stringBuffer.append("&");
        stringBuffer.append("sign=");
        // MD5 of the app id followed by the app key; for example, id 123 and key abc hash the
        // string 123abc.
        stringBuffer.append(URLEncoder.encode(CommonUtils.MD5(AdManager.getInstance().getAppId() + AdManager.getInstance().getAppKey())));
        stringBuffer.append("&");
        stringBuffer.append("app_id=");
        stringBuffer.append(URLEncoder.encode(AdManager.getInstance().getAppId()));
        stringBuffer.append("&");
        // The config is looked up by the current app id, and only its imeiEnabled and
        // androidIdEnabled flags matter here.
        AdConfigStore.init();
        AdConfig adConfig = AdConfigStore.getConfig(AdManager.getInstance().getAppId());
        // dvi is the Base64 form of a JSON object holding only the identifiers whose config flag
        // is 1 and whose getter returns non-null. With no config, or an empty Base64 result, dvi
        // is sent empty.
        if (adConfig != null) {
            JSONObject json = new JSONObject();
            try {
                if (adConfig.imeiEnabled == 1) {
                    if (DeviceIdHelper.getImei(deviceParams.context) != null) {
                        json.put("imei", DeviceIdHelper.getImei(deviceParams.context));
                    }
                    if (DeviceIdHelper.getMac(deviceParams.context) != null) {
                        json.put("mac", DeviceIdHelper.getMac(deviceParams.context));
                    }
                }
                if (adConfig.androidIdEnabled == 1) {
                    if (DeviceIdHelper.getAndroidId(deviceParams.context) != null) {
                        json.put("android_id", DeviceIdHelper.getAndroidId(deviceParams.context));
                    }
                }
                if (!TextUtils.isEmpty(json.toString())) {
                    String dvi = Base64Encoder.encode(json.toString());
                    if (!TextUtils.isEmpty(dvi)) {
                        stringBuffer.append("dvi=");
                        stringBuffer.append(dvi);
                        stringBuffer.append("&");
                    } else {
                        stringBuffer.append("dvi=&");
                    }
                } else {
                    stringBuffer.append("dvi=&");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            stringBuffer.append("dvi=&");
        }
        stringBuffer.append("unit_id=0");
        String query = stringBuffer.toString();
        // The query carries device and app details, while the body is built from the campaign and
        // the collected records.
        RequestParams requestParams = RequestPayloadBuilder.build(campaign, list);
        String reportUrl = StringConcat.append(new StringBuilder(), RoverConfig.resultUrl, query);
        request.post(reportUrl, requestParams, roverNoopListener);
        // Calling quitSafely before loop makes loop return once the messages already due have run,
        // instead of blocking this thread for good; messages due later are dropped.
        if (ownLooper) {
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }

    /**
     * Static accessor for the campaign passed to the constructor.
     */
    public static Campaign getCampaign( RoverTracker roverTracker) {
        return roverTracker.campaign;
    }
}
