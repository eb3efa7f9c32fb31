/*
 * Holds the settings EndTransactionRQBuilder reads: the mode chooses which request parts are
 * built, and the three flags shape the email block. The flags default to false and the mode to
 * null, which the builder handles like SIGN_AND_END.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

public class EndTransactionRQParameters {

    private boolean email;
    private boolean pdf;
    private boolean n00;
    private Mode mode;

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isPdf() {
        return pdf;
    }

    public void setPdf(boolean pdf) {
        this.pdf = pdf;
    }

    public boolean isN00() {
        return n00;
    }

    public void setN00(boolean n00) {
        this.n00 = n00;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public static enum Mode {
        SIGN_ONLY, END_ONLY, SIGN_AND_END,
    }
}
