/*
 * cardSector takes the first body byte, and cardData takes the remainder at two hex characters per
 * byte.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to nfcCardRead (51): the sector in one byte, then the sector's data (the rest of the
 * body) as upper-case hex, as nfcCardWrite takes cardData.
 */
public class NfcCardReadResult {
    private int cardSector;
    /**
     * A 17-byte body leaves 16 data bytes, so cardData is 32 characters.
     */
    private String cardData;

    public int getCardSector() {
        return cardSector;
    }

    public void setCardSector(int cardSector) {
        this.cardSector = cardSector;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }
}
