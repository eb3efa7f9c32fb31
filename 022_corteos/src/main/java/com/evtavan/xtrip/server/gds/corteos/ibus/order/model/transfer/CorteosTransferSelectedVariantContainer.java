/*
 * Wraps the chosen transfer variant together with its tablet text and comment. fromXML reads both
 * texts from child elements and builds the variant from DepartureVariant/UniversalTransferVariant.
 * CorteosTransferRequest creates it from its UniversalTransfersSelectedVariantContainer child.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosTransferSelectedVariantContainer {

    private String tabletText;

    private String comment;

    private CorteosTransferDepartureVariant variant;

    public String getTabletText() {
        return tabletText;
    }

    public String getComment() {
        return comment;
    }

    public CorteosTransferDepartureVariant getVariant() {
        return variant;
    }

    public void fromXML(Element elm) throws Exception {
        tabletText = CorteosModelHelper.readString(elm, "TabletText");
        comment = CorteosModelHelper.readString(elm, "Comment");
        // The field holds a single variant object built from this nested path.
        variant = CorteosModelHelper.readObject(elm, "DepartureVariant/UniversalTransferVariant", CorteosTransferDepartureVariant::new,
                CorteosTransferDepartureVariant::fromXML);
    }
}
