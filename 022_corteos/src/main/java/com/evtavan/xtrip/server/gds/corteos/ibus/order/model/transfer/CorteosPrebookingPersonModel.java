/*
 * Holds the per-person identifiers of a prebooking. CorteosPrebooking builds one instance for each
 * Persons/PrebookingPersonModel element and fills it through fromXML.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CorteosPrebookingPersonModel {

    private Integer idPerson;

    private Integer idDocument;

    private Integer idMobile;

    private Integer idMileCard;

    public Integer getIdPerson() {
        return idPerson;
    }

    public Integer getIdDocument() {
        return idDocument;
    }

    public Integer getIdMobile() {
        return idMobile;
    }

    public Integer getIdMileCard() {
        return idMileCard;
    }

    /**
     * All four values come from child elements, not attributes, and every call reassigns each
     * field.
     */
    void fromXML(Element elm) throws Exception {
        idPerson = XHelper.readInt(elm, "id_Person");
        idDocument = XHelper.readInt(elm, "id_Document");
        idMobile = XHelper.readInt(elm, "id_Mobile");
        idMileCard = XHelper.readInt(elm, "id_MileCard");
    }
}
