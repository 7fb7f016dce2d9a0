package com.example.hxjblinklibrary.blinkble.profile.client;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public interface LinkCallBack {


    /**
     * 设备连接中提示
     */
    default void onDeviceConnecting(@NonNull BluetoothDevice device) {

    }

    /**
     * 已连接上提示
     *
     * @param device 设备
     */
    void onDeviceConnected(@NonNull BluetoothDevice device);

    /**
     * 连接失败
     */
    default void onDeviceFailedToConnect(@NonNull BluetoothDevice device) {

    }


    /**
     * 可以发送指令
     *
     * @param device 设备
     */
    void onDeviceReady(@NonNull BluetoothDevice device);


    /**
     * 连接断开中提示
     * @param device 设备
     */
    default void onDeviceDisconnecting(@NonNull BluetoothDevice device) {

    }

    /**
     * 连接已断开
     *
     * @param device 设备
     */
    void onDeviceDisconnected(@NonNull BluetoothDevice device);

    /**
     * 连接丢失
     *
     * @param device 断开的设备
     */
    @Deprecated
    void onLinkLossOccurred(@NonNull BluetoothDevice device);

    /**
     * 设备不支持
     *
     * @param device 设备
     */
    @Deprecated
    void onDeviceNotSupported(@NonNull BluetoothDevice device);

    /**
     * 已废弃
     *
     * @param device        设备
     */

    @Deprecated
    void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode);

    /**
     * 蓝牙状态事件报告
     */
    void onEventReport(String msg,int code,String functionName);

}
