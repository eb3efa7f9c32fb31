/*
 * Queue watch event of type AGENT_TOUCH carrying a list of AgentTouch products, stored as the
 * products collection after the base event fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Agents worked on the reservation in the GDS; their touches are products to account.
 */
public class AgentTouchEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 320210086590060536L;

    /**
     * Final and handed out by getProducts, so callers fill it in place.
     */
    private final List<AgentTouch> products = new ArrayList<>();

    public List<AgentTouch> getProducts() {
        return products;
    }

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.AGENT_TOUCH;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "products", products);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before the read entries are added, so reading into a used event replaces its
        // touches instead of appending to them.
        products.clear();
        products.addAll(XHelper.<AgentTouch>readCollection(elm, "products"));
    }
}
