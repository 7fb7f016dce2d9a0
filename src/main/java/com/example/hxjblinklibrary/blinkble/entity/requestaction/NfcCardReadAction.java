/*
 * Holds the three values a card read needs: the sector, the password type and the password.
 * Callers fill them through the setters, and nothing is checked or converted here.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the NFC card read command (51).
 */
public class NfcCardReadAction extends BlinkyAction {

    private int cardSector;
    private int passwordType;
    /**
     * The password is null until set, and no length or format check is applied to it.
     */
    private String password;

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
}
