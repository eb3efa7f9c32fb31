/*
 * Holds one head-counterparty code read from a single child element. VctXmlContragent uses this
 * class for all three of its head-contragent lists.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlHeadContragent implements XSerializable {
    private String contragentCode; //	КодГоловногоКонтрагентаДляТОРГ12

    @Override
    public void fromXML(Element elm) throws Exception {
        contragentCode = XHelper.readString(elm,
                "\u041a\u043e\u0434\u0413\u043e\u043b\u043e\u0432\u043d\u043e\u0433\u043e\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430\u0414\u043b\u044f\u0422\u041e\u0420\u041312");
    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    public String getContragentCode() {
        return contragentCode;
    }

    public void setContragentCode(String contragentCode) {
        this.contragentCode = contragentCode;
    }
}
