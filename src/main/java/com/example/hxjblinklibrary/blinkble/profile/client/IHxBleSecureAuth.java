package com.example.hxjblinklibrary.blinkble.profile.client;

/**
 * Handshake steps: get the device session id, then request the server AES key with that session
 * id, then build the auth command from both.
 */
public interface IHxBleSecureAuth {

    interface RequestComplection {
        /**
         * Completion reports only an error message string. No result value comes back through this
         * callback.
         */
        void callback(String errorMessage);
    }

    /**
     * 获取设备 sessionId
     *
     * @param protocolType 协议类型
     * @param productId    产品型号
     */
    void getSessionIdCmd(int protocolType, int productId, String deviceMac, RequestComplection callback);

    /**
     * 处理设备 sessionId
     *
     * @param deviceRsp 获取到的sessionId
     */
    void parseSessionId(String deviceRsp, String deviceMac, RequestComplection callback);

    /**
     * 获取服务端 AESKey
     *
     * @param protocolType 协议类型
     * @param productId    产品型号
     */
    void getAESKeyCmd(int protocolType, int productId, String sessionId, String deviceMac, RequestComplection callback);

    /**
     * 处理服务端 AESKey
     */
    void parseAESKey(String serverRsp, String deviceMac, RequestComplection callback);

    /**
     * 获取认证指令
     *
     * @param protocolType 协议类型
     * @param productId    产品型号
     */
    void getAuthCmd(int protocolType, int productId, String sessionId, String aesKey, String deviceMac, RequestComplection callback);


}
