/*
 * Holds the read parameters plus the data to write: sector, password type, password and card data.
 * Each is stored exactly as given and returned unchanged by its getter.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the NFC card write command (50).
 */
public class NfcCardWriteAction extends BlinkyAction {

    private int cardSector;
    private int passwordType;
    private String password;
    /**
     * Null until set; no length or format check happens here.
     */
    private String cardData;

    public int getCardSector() {
        return cardSector;
    }

    public void setCardSector(int cardSector) {
        this.cardSector = cardSector;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }
}
