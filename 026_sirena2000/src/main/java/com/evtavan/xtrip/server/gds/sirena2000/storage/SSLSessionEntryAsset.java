/*
 * In-memory asset for one stored SSL session entry: a client identifier, a numeric session id,
 * client and server key bytes, and an expiry date. SSLSessionEntryAssetData converts it to and
 * from its database row. SSLSessionEntryInfoAssetsStorage saves, searches and deletes it. Like the
 * lock asset, it has no XML form, and copyFrom leaves the target unchanged.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.common.model.BaseAsset;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class SSLSessionEntryAsset extends BaseAsset {

    private static final long serialVersionUID = -5215341472626246654L;

    /**
     * Only clientId is named as a property, matching the indexed clientId column of the data
     * class.
     */
    public static enum Property {
        clientId,
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * The key byte arrays are stored and returned as the same array objects, so changing an array
     * after setting or getting it changes the asset's contents.
     */
    private byte[] clientKey;
    private byte[] serverKey;
    /**
     * This is a primitive int, so an asset whose session id was never set carries 0.
     */
    private int sessionId;
    private Date expireDate;
    private String clientId;

    public byte[] getClientKey() {
        return clientKey;
    }

    public void setClientKey(byte[] clientKey) {
        this.clientKey = clientKey;
    }

    public byte[] getServerKey() {
        return serverKey;
    }

    public void setServerKey(byte[] serverKey) {
        this.serverKey = serverKey;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date d) {
        this.expireDate = d;
    }
    
    public String getClientId() {
        return clientId;
    }
    
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        return false;
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        // nothing to do
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids,
            Map<String, String> uids) throws Exception {
        // nothing to do
    }
    
}
