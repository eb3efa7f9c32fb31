/*
 * Holds one fare breakdown for an air product and writes it to and reads it from a DOM element.
 * The breakdown is a base fare as Money, three plain BigDecimal amounts and a segment tariff. Both
 * toXML and fromXML first hand the element to BaseIdentity for the inherited fields, then handle
 * the five own fields under fixed element names.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class ProductFare extends BaseIdentity {

    private static final long serialVersionUID = -1143160939709134394L;
    private Money baseFare;
    /**
     * Unlike baseFare, this field and roe and nucFare are bare BigDecimal values with no currency
     * of their own.
     */
    private BigDecimal equivalentFare;
    private SegmentTariff segmentTariff;
    private BigDecimal roe;
    private BigDecimal nucFare;


    public Money getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Money value) {
        baseFare = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public SegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(SegmentTariff value) {
        segmentTariff = value;
    }

    public BigDecimal getRoe() {
        return roe;
    }

    public void setRoe(BigDecimal value) {
        roe = value;
    }

    public BigDecimal getNucFare() {
        return nucFare;
    }

    public void setNucFare(BigDecimal value) {
        nucFare = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Inherited fields are written before the own fields, the same order fromXML reads them
        // back in.
        super.toXML(elm);
        XHelper.writeObject(elm, "baseFare", baseFare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
        XHelper.writeObject(elm, "roe", roe);
        XHelper.writeObject(elm, "nucFare", nucFare);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each name read here must match the one toXML writes; renaming only one side breaks the
        // round trip for that field.
        baseFare = XHelper.readObject(elm, "baseFare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
        roe = XHelper.readObject(elm, "roe");
        nucFare = XHelper.readObject(elm, "nucFare");
    }
}
