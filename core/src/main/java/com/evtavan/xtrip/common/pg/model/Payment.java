package com.evtavan.xtrip.common.pg.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A payment of a booking file through a payment gateway: our id of it and the gateway's, its type,
 * the reservations paid (uids; none means the booking file as a whole) and the amount of a partial
 * refund.
 */
public class Payment implements Serializable {

    private static final long serialVersionUID = -3460233567390180512L;

    /**
     * Uids of the reservations paid. The getter returns this live list, so callers fill it in
     * place; left empty, the payment is of the whole booking file.
     */
    private final List<String> reservations = new ArrayList<>();
    private EntityReference<BookingFile> bookingFile;
    /**
     * paymentId is our id and pgPaymentId the gateway's; each is set on its own and neither is
     * derived from the other.
     */
    private String paymentId;
    private String pgPaymentId;
    private PaymentType paymentType;
    /**
     * The amount of a partial refund, held as BigDecimal so the decimal value stays exact.
     */
    private BigDecimal amount;

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String value) {
        paymentId = value;
    }

    public String getPgPaymentId() {
        return pgPaymentId;
    }

    public void setPgPaymentId(String value) {
        pgPaymentId = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public List<String> getReservations() {
        return reservations;
    }
}
