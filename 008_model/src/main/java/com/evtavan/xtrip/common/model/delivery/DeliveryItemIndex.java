/*
 * Holds the flat, searchable values of one delivery item as an index entry tied to the BookingFile
 * type through EntityIndex. Each value is a private field with a plain getter and setter that
 * store and return it exactly as given. Nothing is checked, copied or defaulted, so any field
 * stays null until it is set. The nested Property enum names the same values for code that refers
 * to them by name.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.Date;

public class DeliveryItemIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -277916392555506556L;

    /**
     * Has one constant per field, spelled exactly as the field and in the same order, twelve in
     * all. A field that is added or renamed must change in both places to keep them aligned.
     */
    public enum Property {
        type, status, issueDate, name, cost, currency, paymentType, rootEntityUid, nestedEntityUid, bookingFileNumber, deliverySystemNumber, deliveryUid
    }
    private DeliveryItemType type;
    private DeliveryStatus status;
    private Date issueDate;
    private String name;
    /**
     * Kept as BigDecimal, so the amount carries its own scale. It is stored beside currency but
     * not tied to it here.
     */
    private BigDecimal cost;
    private String currency;
    private PaymentType paymentType;
    private String rootEntityUid;
    private String nestedEntityUid;
    private String bookingFileNumber;
    private String deliverySystemNumber;
    private String deliveryUid;

    /**
     * Leaves the uid to whatever EntityIndex sets by default, and every field here null.
     */
    public DeliveryItemIndex() {
    }

    /**
     * Passes the uid straight to EntityIndex. InstrumentedDeliveryItemIndex is built only through
     * this form.
     */
    public DeliveryItemIndex(String uid) {
        super(uid);
    }

    public DeliveryItemType getType() {
        return type;
    }

    public void setType(DeliveryItemType value) {
        type = value;
    }

    public DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(DeliveryStatus value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal value) {
        cost = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public String getRootEntityUid() {
        return rootEntityUid;
    }

    public void setRootEntityUid(String value) {
        rootEntityUid = value;
    }

    public String getNestedEntityUid() {
        return nestedEntityUid;
    }

    public void setNestedEntityUid(String value) {
        nestedEntityUid = value;
    }

    public String getBookingFileNumber() {
        return bookingFileNumber;
    }

    public void setBookingFileNumber(String value) {
        bookingFileNumber = value;
    }

    public String getDeliverySystemNumber() {
        return deliverySystemNumber;
    }

    public void setDeliverySystemNumber(String value) {
        deliverySystemNumber = value;
    }

    public String getDeliveryUid() {
        return deliveryUid;
    }

    public void setDeliveryUid(String value) {
        deliveryUid = value;
    }
}
