/*
 * In-memory asset for a named lock with an expiry time, mapped to and from its database row by
 * SSLEntryLockAssetData. It has no XML form, and the reading, writing and copying hooks of
 * BaseAsset are left empty.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.common.model.BaseAsset;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class SSLEntryLockAsset extends BaseAsset {

    private static final long serialVersionUID = -5215341472626246654L;

    /**
     * Only name is listed as a property here; timeout is not.
     */
    public static enum Property {
        name,
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    private String name;
    private Date timeout;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getTimeout() {
        return timeout;
    }

    public void setTimeout(Date timeout) {
        this.timeout = timeout;
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Returns false for every element, so no XML element is ever read into this asset.
        return false;
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
    }

    /**
     * Copies nothing, so name and timeout are not carried over from the source asset.
     */
    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids,
            Map<String, String> uids) throws Exception {
    }
}
