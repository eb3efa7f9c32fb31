/*
 * Extends GeneralProductTax with a SegmentTariff reference and a BigDecimal addCollect amount.
 * Both are written after the parent's fields and read back under the same keys, and neither is
 * checked, so either may be null.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class Tax extends GeneralProductTax {

    private static final long serialVersionUID = -2034700993944973831L;
    private SegmentTariff segmentTariff;
    private BigDecimal addCollect;


    public SegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(SegmentTariff value) {
        segmentTariff = value;
    }

    public BigDecimal getAddCollect() {
        return addCollect;
    }

    public void setAddCollect(BigDecimal value) {
        addCollect = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The parent's fields are written first, and fromXML restores them first too, so the order
        // stays symmetric.
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
        XHelper.writeObject(elm, "addCollect", addCollect);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
        // The key string must match the one toXML uses, or stored tax elements will come back with
        // a null amount.
        addCollect = XHelper.readObject(elm, "addCollect");
    }
}
