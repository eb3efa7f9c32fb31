/*
 * Extends the base commission with a contract type and carries it through the XML form, adding one
 * element after the base fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Commission of a flight under a contract type.
 */
public class FlightCommission extends BaseCommission {

    private static final long serialVersionUID = 984514002192452571L;

    private ContractType contractType;

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The element name contractType must stay the same as the one fromXML reads.
        XHelper.writeObject(elm, "contractType", contractType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Base fields are read first, in the same order toXML wrote them.
        contractType = XHelper.readObject(elm, "contractType");
    }
}
