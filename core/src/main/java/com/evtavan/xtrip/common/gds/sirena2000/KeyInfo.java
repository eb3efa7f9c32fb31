package com.evtavan.xtrip.common.gds.sirena2000;

import java.util.Date;

/**
 * What Sirena 2000 knows of the client's keys: the SHA-1 digests of the current, the future and
 * the unconfirmed client public keys, when the current one expires, and the server's public key
 * (its X.509 encoding).
 */
public class KeyInfo {

    private String currentClientKeyDigest;
    private String futureClientKeyDigest;
    private String unconfirmedClientKeyDigest;
    /**
     * The Date is mutable and kept as given, not copied, so a caller changing it changes the
     * expiry held here.
     */
    private Date currentClientKeyExpired;
    /**
     * The array is stored and returned as is, so a change made to it by either side shows here.
     */
    private byte[] serverPublicKey;

    public String getCurrentClientKeyDigest() {
        return currentClientKeyDigest;
    }

    public void setCurrentClientKeyDigest(String value) {
        currentClientKeyDigest = value;
    }

    public String getFutureClientKeyDigest() {
        return futureClientKeyDigest;
    }

    public void setFutureClientKeyDigest(String value) {
        futureClientKeyDigest = value;
    }

    public String getUnconfirmedClientKeyDigest() {
        return unconfirmedClientKeyDigest;
    }

    public void setUnconfirmedClientKeyDigest(String value) {
        unconfirmedClientKeyDigest = value;
    }

    public Date getCurrentClientKeyExpired() {
        return currentClientKeyExpired;
    }

    public void setCurrentClientKeyExpired(Date value) {
        currentClientKeyExpired = value;
    }

    public byte[] getServerPublicKey() {
        return serverPublicKey;
    }

    public void setServerPublicKey(byte[] value) {
        serverPublicKey = value;
    }
}
