/*
 * Describes one line of a delivery: an arbitrary object, a cost with a currency string and payment
 * type, an item type, a booking reference, a product uid and a name. toXML writes the inherited
 * state and then each field under its own name, and fromXML reads the same names back in the same
 * order.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class DeliveryItem extends BaseIdentity {

    private static final long serialVersionUID = 1947853661436802314L;
    /**
     * Declared as Object, so any value can be stored; toXML passes it to writeObject as is, and
     * fromXML assigns whatever readObject returns with no cast check, since the target type is
     * Object.
     */
    private Object object;
    /**
     * An amount with no currency of its own; it pairs with the currency field.
     */
    private BigDecimal cost;
    private PaymentType paymentType;
    private DeliveryItemType type;
    private String currency;
    /**
     * booking points at a BookingFile by reference, while productUid is a plain string set
     * separately; nothing here checks that the uid belongs to that booking.
     */
    private EntityReference<BookingFile> booking;
    private String productUid;
    private String name;


    public Object getObject() {
        return object;
    }

    public void setObject(Object value) {
        object = value;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal value) {
        cost = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public DeliveryItemType getType() {
        return type;
    }

    public void setType(DeliveryItemType value) {
        type = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public EntityReference<BookingFile> getBooking() {
        return booking;
    }

    public void setBooking(EntityReference<BookingFile> value) {
        booking = value;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "object", object);
        XHelper.writeObject(elm, "cost", cost);
        XHelper.writeObject(elm, "paymentType", paymentType);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "booking", booking);
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The order of reads matches toXML; keep the two sets of names in step when adding a
        // field.
        object = XHelper.readObject(elm, "object");
        cost = XHelper.readObject(elm, "cost");
        paymentType = XHelper.readObject(elm, "paymentType");
        type = XHelper.readObject(elm, "type");
        currency = XHelper.readObject(elm, "currency");
        booking = XHelper.readObject(elm, "booking");
        productUid = XHelper.readObject(elm, "productUid");
        name = XHelper.readObject(elm, "name");
    }
}
