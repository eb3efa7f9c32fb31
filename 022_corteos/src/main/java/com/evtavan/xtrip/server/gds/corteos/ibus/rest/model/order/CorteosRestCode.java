/*
 * Holds one code entry with its name and dictionary name. fromXML fills both from the Name and
 * DictionaryName children of the given element, and CorteosRestPax calls it once per Codes/Code
 * element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosRestCode {

    private String name;
    private String dictionaryName;

    /**
     * 	статус код
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * тип справочника
     * @return dictionaryName
     */
    public String getDictionaryName() {
        return dictionaryName;
    }

    void fromXML(Element elm) throws Exception{
        name = CorteosModelHelper.readString(elm,"Name");
        dictionaryName = CorteosModelHelper.readString(elm,"DictionaryName");
    }

}
