package com.example.hxjblinklibrary.blinkble.profile.client;

/**
 * Handshake steps: get the device session id, then request the server AES key with that session
 * id, then build the auth command from both.
 */
public interface IHxBleSecureAuth {

    interface RequestComplection {
        /**
         * Hands back the step's result as text: the hex command to send, or the parsed session id
         * or AES key. Empty text means the step failed.
         */
        void callback(String result);
    }

    /**
     * 获取设备 sessionId
     *
     * @param keyGroupId the key group id of the auth action
     * @param nonce      a fresh random number from 1 to 255
     */
    void getSessionIdCmd(int keyGroupId, int nonce, String deviceMac, RequestComplection callback);

    /**
     * 处理设备 sessionId
     *
     * @param deviceRsp 获取到的sessionId
     */
    void parseSessionId(String deviceRsp, String deviceMac, RequestComplection callback);

    /**
     * 获取服务端 AESKey
     *
     * @param keyGroupId the key group id of the auth action
     * @param nonce      a fresh random number from 1 to 255
     */
    void getAESKeyCmd(int keyGroupId, int nonce, String sessionId, String deviceMac, RequestComplection callback);

    /**
     * 处理服务端 AESKey
     */
    void parseAESKey(String serverRsp, String deviceMac, RequestComplection callback);

    /**
     * 获取认证指令
     *
     * @param keyGroupId the key group id of the auth action
     * @param nonce      a fresh random number from 1 to 255
     */
    void getAuthCmd(int keyGroupId, int nonce, String sessionId, String aesKey, String deviceMac, RequestComplection callback);


}
