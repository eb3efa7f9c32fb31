/*
 * Holds a counterparty code, a name and a list of VctXmlUdidType entries, all filled by fromXML
 * from named child elements through XHelper. The list is final, filled in place, and returned live
 * by its getter.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class VctXmlContragentUdid implements XSerializable {
    private String contragentCode;
    private String name;
    private final List<VctXmlUdidType> udidTypes = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        contragentCode = XHelper.readString(elm,"\u041a\u043e\u0434\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430");
        name = XHelper.readString(elm,"\u041d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u0435");
        XHelper.addListElements(elm,"\u0412\u0438\u0434\u041a\u043e\u0441\u0442\u0426\u0435\u043d\u0442\u0440\u0430",udidTypes,VctXmlUdidType.class);
    }

    public String getContragentCode() {
        return contragentCode;
    }

    public void setContragentCode(String contragentCode) {
        this.contragentCode = contragentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VctXmlUdidType> getUdidTypes() {
        return udidTypes;
    }
}
