/*
 * Holds the description of a complex reserve, filled by fromXML when CorteosRestReserve reads its
 * ComplexReserve element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

/**
 описание сложного резерва
*/
public class CorteosRestComplexReserveDescription {

    private Integer corteosId;
    private String name;
    private String clientBTNumber;

    /**
     * 	ID резервирования
     * @return corteosId
     */
    public Integer getCorteosId() {
        return corteosId;
    }

    /**
     * 	наименование резервирования
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 	кодовое слово для КСС
     * @return clientBTNumber
     */
    public String getClientBTNumber() {
        return clientBTNumber;
    }

    /**
     * Reads CorteosId as an integer through XHelper, and Name and ClientBTNumber as strings
     * through CorteosModelHelper, all from child elements. Each field is assigned again on every
     * call.
     */
    void fromXML(Element elm) throws Exception{
        corteosId = XHelper.readInt(elm,"CorteosId");
        name = CorteosModelHelper.readString(elm,"Name");
        clientBTNumber = CorteosModelHelper.readString(elm,"ClientBTNumber");
    }

}
