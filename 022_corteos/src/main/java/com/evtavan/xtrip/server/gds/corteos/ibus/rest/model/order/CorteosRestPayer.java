/*
 * Holds the payer of a reserve, filled by fromXML when CorteosRestReserve reads its Payer element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosRestPayer {

    private Integer id;
    private String inn;
    private String kpp;

    /**
     * 	id плательщика
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 	ИНН
     * @return inn
     */
    public String getInn() {
        return inn;
    }

    /**
     * 	КПП
     * @return kpp
     */
    public String getKpp() {
        return kpp;
    }

    /**
     * id is read as an integer from the element's own attribute; INN and KPP are read as strings
     * from child elements.
     */
    void fromXML(Element elm) throws Exception{
        id = XHelper.readInt(elm,"@id");
        inn = CorteosModelHelper.readString(elm,"INN");
        kpp = CorteosModelHelper.readString(elm,"KPP");
    }

}
