/*
 * Pairs an agent name from the airline's registry with a reference to a FlyArystanGdsAccount, and
 * stores both in XML under "agentName" and "gdsAccount" after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.gds.flyArystan.FlyArystanGdsAccount;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The GDS account through which the bookings of an agent of the airline's registry are read.
 */
public class FlyArystanParserAgentsMapping extends BaseIdentity {

    private static final long serialVersionUID = -2204655812079961137L;

    private String agentName;
    private EntityReference<FlyArystanGdsAccount> gdsAccount;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String value) {
        agentName = value;
    }

    public EntityReference<FlyArystanGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<FlyArystanGdsAccount> value) {
        gdsAccount = value;
    }

    /**
     * This BaseIdentity subclass overrides only XML writing and reading; it has no copyFrom of its
     * own.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "agentName", agentName);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agentName = XHelper.readString(elm, "agentName");
        // The result of readObject is assigned straight to the typed field, so the stored element
        // must hold a FlyArystanGdsAccount reference.
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
    }
}
