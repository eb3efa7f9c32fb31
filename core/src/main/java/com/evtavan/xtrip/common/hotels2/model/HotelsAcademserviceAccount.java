/*
 * Saves and loads the Academservice account settings: the base account's data first, then the
 * organization id, the inbound connection flag, login and password, and the hostel search flag.
 * toXML and fromXML pair each field with one element name, so renaming it in only one method
 * breaks reading accounts already stored.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import org.w3c.dom.Element;

/**
 * Account with the Academservice provider.
 */
@Getter
@Setter
public class HotelsAcademserviceAccount extends BaseHotelsProviderAccount {

    private String organizationId;
    private boolean inboundConnectionEnabled;
    private String inboundConnectionLogin;
    private String inboundConnectionPassword;
    private boolean searchHostels;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organizationId", organizationId);
        XHelper.writeBoolean(elm, "inboundConnectionEnabled", inboundConnectionEnabled);
        XHelper.writeObject(elm, "inboundConnectionLogin", inboundConnectionLogin);
        XHelper.writeObject(elm, "inboundConnectionPassword", inboundConnectionPassword);
        XHelper.writeBoolean(elm, "searchHostels", searchHostels);
    }

    /**
     * Calls the base fromXML first, in the same order as toXML; the two flags are read with false
     * as readBoolean's default, while the string fields take whatever readObject returns.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organizationId = XHelper.readObject(elm, "organizationId");
        inboundConnectionEnabled = XHelper.readBoolean(elm, "inboundConnectionEnabled", false);
        inboundConnectionLogin = XHelper.readObject(elm, "inboundConnectionLogin");
        inboundConnectionPassword = XHelper.readObject(elm, "inboundConnectionPassword");
        searchHostels = XHelper.readBoolean(elm, "searchHostels", false);
    }
}
