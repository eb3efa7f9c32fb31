/*
 * Pairs a pcc with its password for Sabre Profiles access, and writes both to and reads both from
 * XML after the base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Sabre Profiles access settings of a PCC.
 */
public class SabreProfilesPccSettings extends BaseIdentity {

    private static final long serialVersionUID = 6224124063481552L;

    /**
     * Nothing here checks that pcc and password are set together; either may be null.
     */
    private String pcc;
    private String password;

    public SabreProfilesPccSettings() {
        super();
    }

    public SabreProfilesPccSettings(String uid) {
        super(uid);
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "password", password);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The names match those in toXML, so a written pair reads back into the same two fields.
        pcc = XHelper.readObject(elm, "pcc");
        password = XHelper.readObject(elm, "password");
    }
}
