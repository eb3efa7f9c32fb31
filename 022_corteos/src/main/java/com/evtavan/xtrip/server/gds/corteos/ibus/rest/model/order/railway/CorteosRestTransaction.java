/*
 * Holds one transaction of a selected railway variant: its TransactionID and the blanks under
 * Blanks/Blank. CorteosRestSelectedVariant calls the package-private fromXML once per Transaction
 * element. That call clears the blank list, then adds each non-null CorteosRestBlank that
 * readObject builds through CorteosRestBlank.fromXML. getBlanks returns the live list.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestTransaction {

    private Integer transactionID;
    private final List<CorteosRestBlank> blanks = new ArrayList<>();

    public Integer getTransactionID() {
        return transactionID;
    }

    public List<CorteosRestBlank> getBlanks() {
        return blanks;
    }

    void fromXML(Element elm) throws Exception {
        transactionID = XHelper.readInt(elm,"TransactionID");
        blanks.clear();
        for (Element element : XmlUtil.getElements(elm, "Blanks/Blank")) {
            CorteosRestBlank blank = CorteosModelHelper.readObject(element, ".", CorteosRestBlank::new, CorteosRestBlank::fromXML);
            if (blank != null) {
                blanks.add(blank);
            }
        }
    }

}
