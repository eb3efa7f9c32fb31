/*
 * Describes a form of payment on an air product, extending Fop. It adds bank and card document
 * details, exchange payment type, payment amount and total amount, a currency rate, passenger
 * status, a related ticket number, operation date and an agent reference. It also keeps lists of
 * taxes, fares and commissions. toXML writes the Fop fields first, then each own field under its
 * name, and fromXML reads them back in the same order. The three lists are final and handed out
 * live by their getters, so callers fill them in place and fromXML refills them rather than
 * replacing them.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.booking.TchCreditCardAccompanyingDocumentType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class ProductFop extends Fop {

    private static final long serialVersionUID = -2263662365778683739L;
    private String bankName;
    private TchCreditCardAccompanyingDocumentType tchCCAccompanyingDocumentType;
    /**
     * Final and created with the object, so it is never null; getTaxes returns this same list, not
     * a copy.
     */
    private final List<Tax> taxes = new ArrayList<>();
    private final List<ProductFare> fares = new ArrayList<>();
    /**
     * A primitive, so it reads false until set and can never be absent the way the object fields
     * can.
     */
    private boolean hasPenaltyComponent;
    private PaymentType exchangePaymentType;
    private Money paymentAmount;
    /**
     * Kept as a Double object rather than a primitive, so it may be null.
     */
    private Double currencyRate;
    private PassengerStatus passengerStatus;
    private String relatedTicketNumber;
    private Date operationDate;
    private EntityReference<Person> agent;
    private Money amount;
    private final List<Commission> commissions = new ArrayList<>();


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String value) {
        bankName = value;
    }

    public TchCreditCardAccompanyingDocumentType getTchCCAccompanyingDocumentType() {
        return tchCCAccompanyingDocumentType;
    }

    public void setTchCCAccompanyingDocumentType(TchCreditCardAccompanyingDocumentType value) {
        tchCCAccompanyingDocumentType = value;
    }

    /**
     * Returns the live list: adding or removing entries here changes what toXML writes next.
     */
    public List<Tax> getTaxes() {
        return taxes;
    }

    /**
     * Like getTaxes, this has no setter; fares are changed only through the returned list.
     */
    public List<ProductFare> getFares() {
        return fares;
    }


    public boolean isHasPenaltyComponent() {
        return hasPenaltyComponent;
    }

    public void setHasPenaltyComponent(boolean value) {
        hasPenaltyComponent = value;
    }

    public PaymentType getExchangePaymentType() {
        return exchangePaymentType;
    }

    public void setExchangePaymentType(PaymentType value) {
        exchangePaymentType = value;
    }

    public Money getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Money value) {
        paymentAmount = value;
    }

    public Double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(Double value) {
        currencyRate = value;
    }

    public PassengerStatus getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatus value) {
        passengerStatus = value;
    }

    public String getRelatedTicketNumber() {
        return relatedTicketNumber;
    }

    public void setRelatedTicketNumber(String value) {
        relatedTicketNumber = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    /**
     * Overrides the Fop method to return this class's own list, the one toXML and fromXML handle.
     */
    @Override
    public List<Commission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Fop's fields go into the element before this class's own fields.
        super.toXML(elm);
        XHelper.writeObject(elm, "bankName", bankName);
        XHelper.writeObject(elm, "tchCCAccompanyingDocumentType", tchCCAccompanyingDocumentType);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "fares", fares);
        XHelper.writeObject(elm, "hasPenaltyComponent", hasPenaltyComponent);
        XHelper.writeObject(elm, "exchangePaymentType", exchangePaymentType);
        XHelper.writeObject(elm, "paymentAmount", paymentAmount);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
        XHelper.writeObject(elm, "passengerStatus", passengerStatus);
        XHelper.writeObject(elm, "relatedTicketNumber", relatedTicketNumber);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        bankName = XHelper.readObject(elm, "bankName");
        tchCCAccompanyingDocumentType = XHelper.readObject(elm, "tchCCAccompanyingDocumentType");
        // Clearing first means a second fromXML on the same object replaces the old taxes instead
        // of appending to them. If readObject yields null, the list is left empty.
        taxes.clear();
        List<Tax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        fares.clear();
        // Same clear-then-add rule as taxes: a null read leaves fares empty, and earlier entries
        // never survive a reload.
        List<ProductFare> faresValue = XHelper.readObject(elm, "fares");
        if (faresValue != null)
            fares.addAll(faresValue);
        // The field is primitive and cannot take a null like the others, so it is read with
        // readBoolean and a false argument instead of readObject.
        hasPenaltyComponent = XHelper.readBoolean(elm, "hasPenaltyComponent", false);
        exchangePaymentType = XHelper.readObject(elm, "exchangePaymentType");
        paymentAmount = XHelper.readObject(elm, "paymentAmount");
        currencyRate = XHelper.readObject(elm, "currencyRate");
        passengerStatus = XHelper.readObject(elm, "passengerStatus");
        relatedTicketNumber = XHelper.readObject(elm, "relatedTicketNumber");
        operationDate = XHelper.readObject(elm, "operationDate");
        agent = XHelper.readObject(elm, "agent");
        amount = XHelper.readObject(elm, "amount");
        // Refilled in place like the other lists, so anyone already holding the list from
        // getCommissions sees the newly read contents.
        commissions.clear();
        List<Commission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
    }
}
