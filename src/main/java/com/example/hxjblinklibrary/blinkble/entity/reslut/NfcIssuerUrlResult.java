/*
 * The whole body is hex, so a 20-byte URL becomes 40 characters; getuRL keeps the field's
 * spelling.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to nfcIssuerUrl (52): the card issuer file's URL (the whole body) as upper-case hex, the
 * form NfcFileDownLoadAction takes it in.
 */
public class NfcIssuerUrlResult {
    private String uRL;

    public String getuRL() {
        return uRL;
    }

    public void setuRL(String uRL) {
        this.uRL = uRL;
    }
}
