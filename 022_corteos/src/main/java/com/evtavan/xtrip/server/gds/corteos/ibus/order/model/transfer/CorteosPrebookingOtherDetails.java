/*
 * Carries four integer identifiers of a prebooking. fromXML reads each from a child element of the
 * same name, and the getters return them as read.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CorteosPrebookingOtherDetails {

    private Integer idPayer;

    private Integer idComplexReserve;

    private Integer idClient;

    private Integer idOverridenServiceTeam;

    public Integer getIdPayer() {
        return idPayer;
    }

    public Integer getIdComplexReserve() {
        return idComplexReserve;
    }

    public Integer getIdClient() {
        return idClient;
    }

    public Integer getIdOverridenServiceTeam() {
        return idOverridenServiceTeam;
    }

    /**
     * These paths have no @, so the values come from child elements. CorteosPrebooking calls this
     * through readObject on its PrebookingOtherDetails child.
     */
    void fromXML(Element elm) throws Exception {
        idPayer = XHelper.readInt(elm, "id_Payer");
        idComplexReserve = XHelper.readInt(elm, "id_ComplexReserve");
        idClient = XHelper.readInt(elm, "id_Client");
        idOverridenServiceTeam = XHelper.readInt(elm, "id_OverridenServiceTeam");
    }
}
