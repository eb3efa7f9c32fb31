package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Settings of an organization for the Corteos service: its own address of the service and its id
 * there.
 */
public class OrganizationCorteosSettings extends BaseIdentity {

    private static final long serialVersionUID = -2392612391402286214L;

    private String serverAddress;
    private Integer corteosId;

    public String getServerAddress() {
        return serverAddress;
    }

    public Integer getCorteosId() {
        return corteosId;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "serverAddress", serverAddress);
        XHelper.writeObject(elm, "corteosId", corteosId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        serverAddress = XHelper.readString(elm, "serverAddress");
        corteosId = XHelper.readObject(elm, "corteosId");
    }
}
