/*
 * Holds one source entry of an MCO fees product: a product uid, ticket number, description, fare
 * and two flags. toXML writes the BaseIdentity part first and then six keys; fromXML reads the
 * same six keys back in the same order, so a key renamed on one side must be renamed on the other.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A product whose fare an MCO fees product takes as a source.
 */
public class MCOFeesSource extends BaseIdentity {

    private static final long serialVersionUID = 6194338105735472015L;

    /**
     * The product is held as a plain uid string, not as a typed reference, so nothing here checks
     * that such a product exists.
     */
    private String productUid;
    private String ticketNumber;
    private String description;
    private Money fare;
    private boolean active;
    private boolean isTotalSum;

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    /**
     * The doubled prefix comes from the field name isTotalSum, so the accessor pair is
     * isIsTotalSum and setIsTotalSum.
     */
    public boolean isIsTotalSum() {
        return isTotalSum;
    }

    public void setIsTotalSum(boolean value) {
        isTotalSum = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "ticketNumber", ticketNumber);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "active", active);
        XHelper.writeObject(elm, "isTotalSum", isTotalSum);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productUid = XHelper.readObject(elm, "productUid");
        ticketNumber = XHelper.readObject(elm, "ticketNumber");
        description = XHelper.readObject(elm, "description");
        fare = XHelper.readObject(elm, "fare");
        // Boolean.TRUE.equals turns a null or non-Boolean result into false without any unboxing,
        // so XML lacking these keys loads with both flags off.
        active = Boolean.TRUE.equals(XHelper.readObject(elm, "active"));
        isTotalSum = Boolean.TRUE.equals(XHelper.readObject(elm, "isTotalSum"));
    }
}
