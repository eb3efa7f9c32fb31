/*
 * Adds an equivalent VAT amount and an add-collect amount to a general product tax and carries
 * both through XML after the base tax fields.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class HotelProductTax extends GeneralProductTax {

    private static final long serialVersionUID = -1279382842693297557L;
    private BigDecimal equivalentVatAmount;
    private BigDecimal addCollect;


    public BigDecimal getEquivalentVatAmount() {
        return equivalentVatAmount;
    }

    public void setEquivalentVatAmount(BigDecimal value) {
        equivalentVatAmount = value;
    }

    public BigDecimal getAddCollect() {
        return addCollect;
    }

    public void setAddCollect(BigDecimal value) {
        addCollect = value;
    }

    /**
     * super.toXML runs first, so the base tax's data is written before these two values.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "equivalentVatAmount", equivalentVatAmount);
        XHelper.writeObject(elm, "addCollect", addCollect);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // These element names must match the ones toXML writes, or the values come back unread.
        equivalentVatAmount = XHelper.readObject(elm, "equivalentVatAmount");
        addCollect = XHelper.readObject(elm, "addCollect");
    }
}
