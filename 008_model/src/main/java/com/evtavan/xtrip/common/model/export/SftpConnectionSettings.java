package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Delivery of export data by uploading files over SFTP; with a private key the password is its
 * passphrase.
 */
public class SftpConnectionSettings extends BaseConnectionSettings {

    private static final long serialVersionUID = -6407750952880151783L;

    /**
     * When a private key is given, the inherited password is read as its passphrase.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        key = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base fields are written before key, the same order fromXML reads them in.
        super.toXML(elm);
        XHelper.writeString(elm, "key", key);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        key = XHelper.readString(elm, "key");
    }
}
