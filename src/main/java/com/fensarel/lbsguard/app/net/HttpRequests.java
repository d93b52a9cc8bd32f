/*
 * Static helpers that send POST requests through the shared OkGo client, which initHttpClient must
 * set up before any request is made. The encrypted JSON senders pass business data through
 * buildRequestParams. That method wraps the data with a device-info query, serializes it, encrypts
 * it through CryptoUtils and hex-encodes it into a {"data": ...} body. The multipart senders pass
 * HttpParams as they are. Every sender first calls checkAvailable, which reports onError(null) and
 * stops the send when NetworkChecker finds no network. The token variants add an Authorization
 * header of the form "<tokenType> <accessToken>", read from TokenManager on each call, and results
 * arrive later on the callback handed to execute.
 */
package com.fensarel.lbsguard.app.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.TokenBean;
import com.fensarel.lbsguard.app.utils.CryptoUtils;
import com.fensarel.lbsguard.app.utils.DeviceInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OKhttp请求网络工具类
 */

public class HttpRequests {

    /**
     * 拼接设备信息并加密，得到请求body
     *
     * @param strData 业务数据
     * @return 加密后的JSON字符串，出错时返回空字符串
     */

    public static String buildRequestParams(String strData) {
        // Any exception from device info, resource lookup, JSON building or encryption is printed
        // and the method returns "". Callers such as postEncrypted still post that empty string as
        // the JSON body.
        try {
            // finalMap ends up with two entries: the raw strData under "data" and the query map
            // already serialized to text under "query". The query is therefore nested as a string,
            // not as an object.
            Map<String, Object> finalMap = new HashMap<>();
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("av", DeviceInfo.getInstance().AppVersionName);//App版本号
            queryMap.put("bundleid", DeviceInfo.getInstance().AppPackageName);//包名
            queryMap.put("oaid", DeviceInfo.getInstance().OAID);//oaid
            queryMap.put("imei", DeviceInfo.getInstance().IMEI);//imei
            queryMap.put("mac", DeviceInfo.getInstance().MacAddress);//mac
            queryMap.put("ai", DeviceInfo.getInstance().AndroidId);//AndroidId
            queryMap.put("sv", DeviceInfo.getInstance().SDKIncremental);//手机系统版本
            queryMap.put("mt", DeviceInfo.getInstance().SystemModel);//手机型号
            // The product id comes from a string resource through ResourceStrings, so the
            // application context must already exist.
            queryMap.put("pid", ResourceStrings.getString(R.string.g4));//产品编号
            queryMap.put("ns", DeviceInfo.getInstance().APNType);//联网类型
            queryMap.put("c", DeviceInfo.getInstance().ChannelName);//渠道号
            // The timestamp is in seconds: 12345678 ms divided by 1000 gives 12345, and the
            // integer division drops the remainder.
            queryMap.put("ts", System.currentTimeMillis() / 1000);//unix时间戳
            queryMap.put("n", DeviceInfo.getInstance().AppName);//App名称

            finalMap.put("data", strData);
            finalMap.put("query", JSON.toJSONString(queryMap));
            Map<String, Object> finalEnMap = new HashMap<>();

            // The whole finalMap JSON is encrypted with CryptoUtils.getShortKey() and turned into
            // hex. Only this hex string and the outer key are visible in the body.
            finalEnMap.put("data", CryptoUtils.bytesToHex(CryptoUtils.encryptDes(JSON.toJSONString(finalMap), CryptoUtils.getShortKey())));

            // The returned body has the shape {"data":"<hex>"}.
            return JSON.toJSONString(finalEnMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 初始化OkhttpClient
     */
    public static void initHttpClient() {
        //获取OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads and writes may wait 70 s and connecting may take 35 s. With retryCount(2) on the
        // senders, one call can spend several of these timeouts before the callback fires.
        builder.readTimeout(70000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(70000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(35000L, TimeUnit.MILLISECONDS);
        //设置Cookie管理
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
        builder.cookieJar(cookieJar);

        // This installs the built client into the OkGo singleton. It must run before any post
        // method, and it depends on LbsApp.getContext() being available.
        OkGo.getInstance().init(LbsApp.getContext()).setOkHttpClient(builder.build());
    }

    /**
     * 发送带参数的请求
     */
    public static void postMultipart(String url, HttpParams params, ImageResponseCallback callback) {
        if (!checkAvailable(callback)) {
            return;
        }
        // The multipart form is sent with the params as given: no encryption and no vapi header.
        OkGo.<String>post(url)
                .isMultipart(true)
                .retryCount(2)
                .params(params)
                .execute(callback);
    }

    /**
     * 发送基础body，拼接vapi=1的请求头
     *
     * @param url           请求的url
     * @param data          请求的JSONBody
     * @param responseCallback 公共回调接口
     */
    public static void postEncrypted(String url, String data, ResponseCallback responseCallback) {
        if (!checkAvailable(responseCallback)) {
            return;
        }
        // If encryption fails, encrypted is "" and the request is still sent.
        String encrypted = buildRequestParams(data);

        OkGo.<String>post(url)
                .retryCount(2)
                .headers("vapi", "1")
                .upJson(encrypted)
                .execute(responseCallback);
    }


    /**
     * Returns true when the network is available. Otherwise it calls onError(null) once if the
     * callback exists and returns false, so callbacks must accept a null argument.
     */
    public static boolean checkAvailable(ResponseCallback responseCallback) {
        if (NetworkChecker.isAvailable())
            return true;
        else {
            if (DataUtils.isNotNull(responseCallback)) {
                responseCallback.onError(null);
            }
            return false;
        }
    }

    /**
     * This is the same check overloaded for ImageResponseCallback, so the multipart senders can
     * report failure through their own callback type.
     */
    public static boolean checkAvailable(ImageResponseCallback responseCallback) {
        if (NetworkChecker.isAvailable())
            return true;
        else {
            if (DataUtils.isNotNull(responseCallback)) {
                responseCallback.onError(null);
            }
            return false;
        }
    }

    /**
     * 发送带参数和Authorization请求头的请求，没有token时不发送，直接回调失败
     */
    public static void postMultipartWithToken(String url, HttpParams params, ImageResponseCallback responseCallback) {
        if (!checkAvailable(responseCallback)) {
            return;
        }
        // The token is read fresh on every call, so a token refreshed in TokenManager applies to
        // the next request.
        TokenBean token = TokenManager.getToken();
        // Only a null token is rejected here. A non-null token is concatenated as it stands.
        if (DataUtils.isNotNull(token)) {
            String authorization = token.getTokenType() + " " +
                    token.getAccessToken();
            OkGo.<String>post(url).isMultipart(true).retryCount(2).headers("Authorization", authorization).params(params)
                    .execute(responseCallback);
        } else {
            // Without a token, nothing is sent and the failure goes straight to the callback.
            responseCallback.onError(null);
        }
    }

    /**
     * 发送基础body，拼接vapi=1的请求头
     *
     * @param url           请求的url
     * @param data          请求的JSONBody
     * @param responseCallback 公共回调接口
     */
    public static void postWithToken(String url, String data, ResponseCallback responseCallback) {
        if (!checkAvailable(responseCallback)) {
            return;
        }
        String encrypted = buildRequestParams(data);
        // Authorization defaults to "" and the header is still sent. Unlike
        // postMultipartWithToken, a missing token does not stop the request.
        String authorization = "";
        TokenBean token = TokenManager.getToken();
        // Both parts must be non-empty: tokenType "Bearer" with accessToken "abc" gives "Bearer
        // abc", while an empty accessToken leaves the header as "".
        if (DataUtils.isNotNull(token) && !TextUtils.isEmpty(token.getTokenType()) && !TextUtils.isEmpty(token.getAccessToken())) {
            authorization = token.getTokenType() + " " +
                    token.getAccessToken();
        }

        // The encrypted body is sent together with both the Authorization header and the vapi
        // header.
        OkGo.<String>post(url)
                .retryCount(2)
                .headers("Authorization", authorization)
                .headers("vapi", "1")
                .upJson(encrypted)
                .execute(responseCallback);
    }

    /**
     * 发送基础body，拼接vapi=1的请求头
     *
     * @param url           请求的url
     * @param data          请求的JSONBody
     * @param responseCallback 公共回调接口
     */
    public static void postWithTokenVersioned(String url, String data, ResponseCallback responseCallback) {
        if (!checkAvailable(responseCallback)) {
            return;
        }
        // This builds the same encrypted body, Authorization value and headers as postWithToken.
        String encrypted = buildRequestParams(data);
        // 没有有效token时Authorization为空字符串
        String authorization = "";
        TokenBean token = TokenManager.getToken();
        if (DataUtils.isNotNull(token) && !TextUtils.isEmpty(token.getTokenType()) && !TextUtils.isEmpty(token.getAccessToken())) {
            authorization = token.getTokenType() + " " +
                    token.getAccessToken();
        }
        OkGo.<String>post(url)
                .retryCount(2)
                .headers("Authorization", authorization)
                .headers("vapi", "1")
                .upJson(encrypted)
                .execute(responseCallback);
    }
}
