/*
 * Reads a Cat.1 module's registration and signal details over BLE by sending AT commands through
 * the lock client and reports them once at the end. start runs a callback chain in a fixed order:
 * enter AT mode, then AT+CIMI, AT+CGSN, AT+ICCID and the serving-cell query. Each step starts only
 * from the previous step's success callback. The isStart flag is shared by every step and
 * callback, and it is cleared as soon as the run ends in success or error, so late replies are
 * ignored. Replies come in as hex strings, which are decoded and split on CRLF or on colons and
 * commas.
 */
package com.example.hxjblinklibrary.blinkble.profile.other;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.hxjblinklibrary.R;
import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ATConfigAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.entity.reslut.AtConfigResult;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.data.common.HxbleError;
import com.example.hxjblinklibrary.blinkble.profile.data.common.StatusCode;
import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;

import example.hxjblinklibrary.blinkapi.BleLockApi;

/**
 * One instance holds the state of one run at a time, so a second start on the same instance
 * replaces the callback and auth action used by any reply still pending.
 */
public class Cat1ATConfigHelper<T extends BleLockApi> {
    public static final String TAG = "Cat1ATConfigHelper";
    private Context mContext;
    private BleLockApi bleClient;
    private BlinkyAuthAction baseAuthAction;
    /**
     * Every query and callback checks this flag first, so once it is false a run stops sending
     * commands and ignores replies.
     */
    private boolean isStart = false;
    private Cat1ATCallBack callBack;
    private String ICCID;
    private String IMEI;
    private String IMSI;
    private String RSSI;
    private String RSRP;
    private String SINR;
    /**
     * A single buffer shared by the ICCID and serving-cell steps. It gathers the hex of every
     * packet of one multi-packet reply and is emptied before each of those commands is sent.
     */
    private StringBuilder mutableResponseStr;
    /**
     * Counts AT+CIMI replies in the current run, including ones with no usable body, and is
     * compared against maxTryGetFirstContentCount to decide between retrying and giving up.
     */
    private int curTryGetFirstContentCount;
    private int maxTryGetFirstContentCount;

    public Cat1ATConfigHelper(Context context, T bleClient){
        this.mContext = context;
        this.bleClient = bleClient;
    }

    /**
     * Sends AT type 0x02 with the same auth action. Its result is ignored in both callbacks, so
     * the outcome reported to the caller never depends on it.
     */
    private void exitATMode(){
        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtType(0x02);

        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Ends the run before calling back, so the exit command is already on its way and no later
     * reply can reach the caller a second time.
     */
    private void onResponseSuccess(){
        isStart = false;
        exitATMode();
        if(callBack != null){
            callBack.onAtGetSuccess(ICCID, IMEI, IMSI, RSSI, RSRP, SINR);
        }
    }

    /**
     * isExitMode is false only on the path where entering AT mode itself failed, so no exit
     * command is sent in that case. Every later step passes true.
     */
    private void onResponseError(int code, String msg, boolean isExitMode){
        isStart = false;

        if(isExitMode)exitATMode();

        // Only an empty or null message with code 0xff05 is replaced by the phone_ble_disconnect
        // string resource. Any other empty message is formatted as it is.
        if(msg == null || msg.length() == 0){
            if(code == 0xff05){
                msg = mContext.getString(R.string.phone_ble_disconnect);
            }
        }

        if(callBack != null){
            // Example: msg "timeout" with code 35 gives "timeout[35]".
            callBack.onError(String.format("%s[%d]", msg, code));
        }
    }

    /**
     * AT type 0x01 enters AT mode with 255 as the AT-mode timeout. Only a successful reply moves
     * the chain on to the IMSI query.
     */
    private void startGetRegisterInfo(){
        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtType(0x01);
        atConfigAction.setAtModeTimeOut(255);

        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {
                if(response.isSuccessful()){
                    queryIMSI();
                }
                else{
                    onResponseError(response.code(), StatusCode.parse(response.code(), mContext), false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The error code is read after casting the throwable to HxbleError. The message
                // comes from getMessage.
                onResponseError(((HxbleError) t).getmErrorCode(), t.getMessage(), false);
            }
        });
    }

    private void queryIMSI(){
        // Besides the normal chain, this can run from the delayed retry below after the run has
        // already ended, and this check drops that call.
        if(!isStart)return;

        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setAtType(0x03);
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtToken("AT+CIMI\r\n");

        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {
                if(!isStart)return;

                // Incremented before the checks, so every reply counts as a try, whether it has no
                // body, no second line, or no OK.
                ++curTryGetFirstContentCount;

                // Code 0x23 is not treated as failure here. Its reply has no body, so it counts as
                // a try without an answer and may lead to a retry.
                if(!response.isSuccessful() && response.code() != 0x23){
                    onResponseError(response.code(), StatusCode.parse(response.code(), mContext), true);
                }
                else{
                    AtConfigResult body = response.body();
                    String param = body != null ? body.getParam() : null;
                    String tempStr = parsingString(param, null);
                    if(body != null)Log.d(TAG, "当前第几包：" + body.getNumParam() + "，总包数：" + body.getTotalParam());
                    // A reply is accepted only if its second CRLF line exists and the whole
                    // decoded text contains OK (case-insensitive).
                    if(tempStr == null || !isValidParam(param, null)){
                        // Example with the start values 0 and 10: tries 1 to 8 retry at once. Try
                        // 9 raises the limit to 20 and retries after 5000 ms. Tries 10 to 19 retry
                        // at once, and try 20 reports an error, so at most 20 AT+CIMI commands are
                        // sent.
                        if(curTryGetFirstContentCount < maxTryGetFirstContentCount){
                            if(curTryGetFirstContentCount == 9){
                                Log.d(TAG, "Cat.1多次响应错误，尝试退出AT模式，重启Cat.1模组");
                                maxTryGetFirstContentCount = 20;
                                // A Handler made this way binds to the Looper of the thread
                                // running this callback, so that thread must have one.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryIMSI();
                                    }
                                }, 5000);
                            }else{
                                queryIMSI();
                            }
                        }
                        else{
                            int code = response.code();
                            String msg = StatusCode.parse(response.code(), mContext);
                            // When the last try's second line shows the module's own ERROR or
                            // CEREG: text, that text is reported with code 0 instead of the
                            // status-code message.
                            if(tempStr != null && (tempStr.contains("ERROR") || tempStr.contains("CEREG:"))){
                                code = 0;
                                msg = tempStr;
                            }
                            onResponseError(code, msg, true);
                        }
                    }
                    else{
                        // Stored before moving on, so the IMSI survives even if a later step
                        // fails. It is only reported to the caller on full success.
                        IMSI = tempStr;
                        queryIMEI();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onResponseError(((HxbleError) t).getmErrorCode(), t.getMessage(), true);
            }
        });
    }

    private void queryIMEI(){
        if(!isStart)return;

        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setAtType(0x03);
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtToken("AT+CGSN\r\n");

        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {
                if(!isStart)return;

                if(!response.isSuccessful()){
                    onResponseError(response.code(), StatusCode.parse(response.code(), mContext), true);
                }
                else{
                    Log.d(TAG, "当前第几包：" + response.body().getNumParam() + "，总包数：" + response.body().getTotalParam());
                    // Unlike AT+CIMI, this step has no retries and does not require OK. The second
                    // CRLF line is taken as the IMEI even if it is null.
                    String imei = parsingString(response.body().getParam(), null);

                    // A second line containing RDY is treated as a failed read. It is reported as
                    // code 0x23 with the parsed status text and the line appended.
                    if(imei != null && imei.contains("RDY")){
                        String errStr = StatusCode.parse(0x23, mContext) + " " + imei;
                        onResponseError(0x23, errStr, true);
                        return;
                    }
                    IMEI = imei;
                    queryICCID();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onResponseError(((HxbleError) t).getmErrorCode(), t.getMessage(), true);
            }
        });
    }

    private void queryICCID(){
        if(!isStart)return;

        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setAtType(0x03);
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtToken("AT+ICCID\r\n");

        // Cleared before sending so that packets from an earlier run or step are not mixed into
        // this reply.
        resetMutableResponseStr();
        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {
                if(!isStart)return;

                if(response.isSuccessful()){
                    mutableResponseStr.append(response.body().getParam());
                    Log.d(TAG, "当前第几包：" + response.body().getNumParam() + "，总包数：" + response.body().getTotalParam());
                    // Each packet triggers onResponse. Only the one whose packet number equals the
                    // total count parses the whole buffer and moves on, so earlier packets only
                    // append.
                    if(response.body().getNumParam() == response.body().getTotalParam()){//已接收完所有包数据
                        // The "+ICCID:" prefix is removed from the second line. Example: a line
                        // reading +ICCID: "123" becomes 123.
                        ICCID = parsingString(mutableResponseStr.toString(), "+ICCID:");
                        queryRSRP_RSSI_SINR();
                    }
                }
                else{
                    onResponseError(response.code(), StatusCode.parse(response.code(), mContext), true);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onResponseError(((HxbleError) t).getmErrorCode(), t.getMessage(), true);
            }
        });
    }

    private void queryRSRP_RSSI_SINR(){
        if(!isStart)return;

        ATConfigAction atConfigAction = new ATConfigAction();
        atConfigAction.setAtType(0x03);
        atConfigAction.setBaseAuthAction(baseAuthAction);
        atConfigAction.setAtToken("AT+QENG=\"servingcell\"\r\n");

        resetMutableResponseStr();
        bleClient.setATConfig(atConfigAction, new FunCallback<AtConfigResult>() {
            @Override
            public void onResponse(Response<AtConfigResult> response) {
                if(!isStart)return;

                if(response.isSuccessful()){
                    mutableResponseStr.append(response.body().getParam());
                    Log.d(TAG, "当前第几包：" + response.body().getNumParam() + "，总包数：" + response.body().getTotalParam());
                    if(response.body().getNumParam() == response.body().getTotalParam()){//已接收完所有包数据
                        // Parsing happens before onResponseSuccess so the signal fields are filled
                        // in when they are passed to the callback.
                        parsingQENGResponseStr();
                        onResponseSuccess();
                    }
                }
                else{
                    // On a failed packet, any packets already buffered are still parsed into the
                    // signal fields before the error is reported.
                    if(mutableResponseStr.length() > 0)parsingQENGResponseStr();
                    onResponseError(response.code(), StatusCode.parse(response.code(), mContext), true);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onResponseError(((HxbleError) t).getmErrorCode(), t.getMessage(), true);
            }
        });
    }

    private void resetMutableResponseStr(){
        if(mutableResponseStr == null){
            mutableResponseStr = new StringBuilder();
        }else{
            mutableResponseStr.delete(0, mutableResponseStr.length());
        }
    }

    private boolean isValidParam(String content, String filter){
        // The hex content is decoded to bytes and then to text. The OK test ignores case, but the
        // filter test is case-sensitive.
        String temp = ByteUtil.bytesToString(ByteUtil.hexStr2Byte(content));
        if(temp != null && temp.toUpperCase().contains("OK")){
            if(filter == null)return true;
            if(temp.contains(filter))return true;
        }
        return false;
    }

    /**
     * Example: decoded text "A\r\nB C\r\nOK" splits into three parts, and the result is "BC", with
     * spaces and double quotes removed. Text with no CRLF gives null.
     */
    private String parsingString(String str, String filter){
        String val = null;
        String tempStr = ByteUtil.bytesToString(ByteUtil.hexStr2Byte(str));
        Log.d(TAG, "解析前的数据：" + tempStr);
        if(tempStr != null){
            String[] arr = tempStr.split("\r\n");
            if(arr.length > 1){
                String temp = arr[1];
                if(filter != null){
                    temp = temp.replace(filter, "");
                }
                val = temp.replace("\"", "").replace(" ", "");
            }
        }
        Log.d(TAG, "解析后的数据：" + val);
        return val;
    }

    private void parsingQENGResponseStr(){
        // The reply must contain exactly one colon. Otherwise the signal fields keep whatever
        // values they already had.
        String tempStr = ByteUtil.bytesToString(ByteUtil.hexStr2Byte(mutableResponseStr.toString()));
        Log.d(TAG, "解析QENG数据：" + tempStr);
        String[] arr = tempStr.split(":");
        if(arr.length == 2){
            // Example: after removing spaces and quotes, the comma fields at indexes 13, 15 and 16
            // become RSRP, RSSI and SINR. Each one is set only if the reply has enough fields.
            String[]strArr = arr[1].replace(" ", "").replace("\"", "").split(",");
            if(strArr.length >= 14)RSRP = strArr[13];
            if(strArr.length >= 16)RSSI = strArr[15];
            if(strArr.length >= 17)SINR = strArr[16];
        }
    }

    /**
     * Calling start again resets the try counters and the signal readings and restarts the chain
     * from entering AT mode.
     */
    public void start(BlinkyAuthAction baseAuthAction, Cat1ATCallBack callBack) {
        this.baseAuthAction = baseAuthAction;
        this.callBack = callBack;
        this.isStart = true;
        // These are cleared because each may stay unset on a short serving-cell reply. ICCID, IMEI
        // and IMSI are always reassigned on the way to success.
        this.RSSI = this.RSRP = this.SINR = null;
        this.curTryGetFirstContentCount = 0;
        this.maxTryGetFirstContentCount = 10;
        startGetRegisterInfo();
    }

    public interface Cat1ATCallBack{
        void onAtGetSuccess(String iccid, String imei, String imsi, String rssi, String rsrp, String sinr);
        void onError(String msg);
    }
}
