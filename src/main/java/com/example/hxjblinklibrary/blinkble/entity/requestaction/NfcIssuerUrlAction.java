/*
 * Holds the type and identifier for an issuer URL request. identifierLength is a separate field
 * that is never derived from the identifier text, so setting only the identifier leaves the length
 * at 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the card-issuer file URL command (52).
 */
public class NfcIssuerUrlAction extends BlinkyAction {

    private int type;
    private int identifierLength;
    private String identifier;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdentifierLength() {
        return identifierLength;
    }

    public void setIdentifierLength(int identifierLength) {
        this.identifierLength = identifierLength;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
