/*
 * Sends an RF passthrough RSSI search to the lock. It builds the frame with RfTransparentData,
 * wraps it in a BleTransferRfAction with the caller's auth action, and passes it to the BLE
 * client. Replies are only checked for failure, which goes to returnErr.
 */
package com.example.hxjblinklibrary.blinkble.profile.other;

import android.content.Context;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleTransferRfAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.blinkble.profile.data.common.StatusCode;

import example.hxjblinklibrary.blinkapi.BleLockApi;

public class RfTransparentHelper<T extends BleLockApi> {
    private static final int NFC_CARD_SEARCH_RSSI = 0xD3;

    /**
     * The field is static, so every instance shares one client, and each new helper replaces the
     * client used by all earlier ones.
     */
    private static  BleLockApi mHxjBleClient;
    private final Context mContext;

    public RfTransparentHelper(Context context, T hxjBleClient) {
        mHxjBleClient = hxjBleClient;
        this.mContext = context;
    }

    /**
     * BLE透传RF
     */
    private void bleRfTrans(BlinkyAuthAction action, String simData, FunCallback<HXData> callback) {
        BleTransferRfAction rfAction = new BleTransferRfAction();
        rfAction.setBaseAuthAction(action);
        rfAction.setSimData(simData);
        mHxjBleClient.bleTransferRf(rfAction, callback);
    }

    /**
     * RF透传获取433Rssi
     */
    public void get433Rssi(BlinkyAuthAction baseAuthAction,long timeStamp,int searchParameter,int searchMode) {
        // The key group id of the auth action goes in as the card position, and the argument
        // order differs from this method's.
        String simData = RfTransparentData.dataRfSearchRssi(searchMode,searchParameter,timeStamp,baseAuthAction.getKeyGroupId());
        bleRfTrans(baseAuthAction,simData, new FunCallback<HXData>() {
            @Override
            public void onResponse(Response<HXData> response) {
                // A successful response is not read further. Only a failed one is turned into a
                // status-code message.
                if (!response.isSuccessful()) {
                    returnErr(StatusCode.parse(response.code(), mContext));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures pass on only the throwable's message, with no error code.
                returnErr( t.getMessage());
            }
        });
    }

    private void returnErr(String errMsg) {
    }
}
