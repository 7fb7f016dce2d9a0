/*
 * Maps SDK status codes to localised message text: a switch picks a string resource, and the given
 * Context resolves it, so the text follows the app's current locale.
 */
package com.example.hxjblinklibrary.blinkble.profile.data.common;

import android.content.Context;

import com.example.hxjblinklibrary.R;

/**
 * Turns a status or error code that the SDK reports into its message text.
 */
public class StatusCode {

    /**
     * Returns the message for the code, or "" for a code with no message.
     */
    public static String parse(int code, Context context) {
        int res;
        // Adding a code needs both a case here and a matching string resource; the default branch
        // returns before getString, so unlisted codes never touch the Context.
        switch (code) {
            case 0x23: res = R.string.status_module_busy; break;
            case 224: res = R.string.status_lock_reset; break;
            case 226: res = R.string.status_no_write_channel; break;
            case 65280: res = R.string.status_no_dna_key; break;
            case 65281: res = R.string.status_session_id_failed; break;
            case 65282: res = R.string.status_session_key_failed; break;
            case 65283: res = R.string.status_auth_cmd_failed; break;
            case 65284: res = R.string.ble_scan_timeout; break;
            case 65285: res = R.string.phone_ble_disconnect; break;
            case 65287: res = R.string.status_decrypt_failed; break;
            default: return "";
        }
        return context.getString(res);
    }
}
