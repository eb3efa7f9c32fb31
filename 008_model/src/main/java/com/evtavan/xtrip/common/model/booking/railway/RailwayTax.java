/*
 * Holds one railway tax line tied to a segment, adding a Money fare and two BigDecimal
 * equivalents, for fare and VAT, to the fields inherited from GeneralProductTax. toXML and fromXML
 * round-trip the object through a DOM element: the parent's fields go first, then these four under
 * fixed child names. A renamed key, or a dropped super call on either side, breaks reading of data
 * already written.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class RailwayTax extends GeneralProductTax {

    private static final long serialVersionUID = 163574348244372602L;
    private RailwaySegment segment;
    private Money fare;
    private BigDecimal equivalentFare;
    private BigDecimal equivalentVAT;


    public RailwaySegment getSegment() {
        return segment;
    }

    public void setSegment(RailwaySegment value) {
        segment = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getEquivalentVAT() {
        return equivalentVAT;
    }

    public void setEquivalentVAT(BigDecimal value) {
        equivalentVAT = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Parent fields are written first, so the element carries the full inherited state before
        // the railway-specific children.
        super.toXML(elm);
        XHelper.writeObject(elm, "segment", segment);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "equivalentVAT", equivalentVAT);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each key must match the one used in toXML exactly, and the value readObject returns is
        // assigned to the field's declared type.
        segment = XHelper.readObject(elm, "segment");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        equivalentVAT = XHelper.readObject(elm, "equivalentVAT");
    }
}
