/*
 * Describes a ticket exchange request as two lists: the uids of the products to exchange, and the
 * ExchangeRouteSegment entries of the new route. It moves both to and from XML after the
 * BaseEntity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Parameters of an exchange of tickets: the products exchanged and the new route.
 */
public class ExchangeParameters extends BaseEntity {

    private static final long serialVersionUID = 775079103488769507L;

    /**
     * Both lists are final with no setters, so callers add to the lists returned by the getters.
     */
    private final List<String> productUids = new ArrayList<>();
    private final List<ExchangeRouteSegment> route = new ArrayList<>();

    public List<String> getProductUids() {
        return productUids;
    }

    public List<ExchangeRouteSegment> getRoute() {
        return route;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "productUids", productUids);
        XHelper.writeCollection(elm, "route", route);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing before addAll makes a read replace the existing entries rather than append to
        // them, while the list objects stay the same.
        productUids.clear();
        productUids.addAll(XHelper.<String>readCollection(elm, "productUids"));
        route.clear();
        route.addAll(XHelper.<ExchangeRouteSegment>readCollection(elm, "route"));
    }
}
