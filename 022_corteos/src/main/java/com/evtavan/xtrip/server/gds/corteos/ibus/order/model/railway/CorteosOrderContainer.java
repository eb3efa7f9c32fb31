/*
 * Holds the top of the railway order tree: the order, root transaction and system ids plus the
 * order items, all filled from one XML element by a public fromXML. Parsing cascades from here to
 * CorteosOrderItem, then to CorteosOrderBlank and CorteosPassenger, and each level is built
 * through CorteosModelHelper.readObject.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosOrderContainer {
    private Integer idOrder;
    private Integer idRootTransaction;
    private Integer idSystem;
    private final List<CorteosOrderItem> orderItems = new ArrayList<>();


    public Integer getIdOrder() {
        return idOrder;
    }

    public Integer getIdRootTransaction() {
        return idRootTransaction;
    }

    public Integer getIdSystem() {
        return idSystem;
    }

    public List<CorteosOrderItem> getOrderItems() {
        return orderItems;
    }

    public void fromXML(Element elm) throws Exception {
        idOrder = XHelper.readInt(elm, "@id_Order");
        idRootTransaction = XHelper.readInt(elm, "@id_RootTransaction");
        idSystem = XHelper.readInt(elm, "@id_System");
        // Clearing first makes a second fromXML call replace the items. An item for which
        // readObject returns null is skipped.
        orderItems.clear();
        for (var el : XmlUtil.getElements(elm, "OrderItems/OrderItem")) {
            final var obj = CorteosModelHelper.readObject(el, ".", CorteosOrderItem::new, CorteosOrderItem::fromXML);
            if (obj != null) {
                orderItems.add(obj);
            }
        }
    }
}
