package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A PCC that may synchronize profiles from Sabre, with the password it calls with.
 */
public class SabreProfilesAccessAccounts extends BaseIdentity {

    private static final long serialVersionUID = 1840257307392830694L;

    private String pcc;
    private String password;

    public String getPcc() {
        return pcc;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "password", password);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pcc = XHelper.readString(elm, "pcc");
        password = XHelper.readString(elm, "password");
    }
}
