/*
 * Describes one form of payment applied to a product: its category, amount and currency, who took
 * it and when, the payer, card and contract details, and the uids of the commissions tied to it.
 * The object is a mutable holder; toXML writes sixteen named children after the base identity
 * data, and fromXML reads the same sixteen back. Scalar and reference fields are replaced on read.
 * The commission uid list is kept as one final instance that fromXML clears and refills, so a list
 * obtained from the getter before a read shows the new contents afterwards.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TchCreditCardAccompanyingDocumentType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class ProductFopUIData extends BaseIdentity {

    private static final long serialVersionUID = 1314032804605615836L;
    private ProductFopCategory category;
    private BigDecimal amount;
    private String currency;
    private EntityReference<Person> agent;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through, so
     * changing the returned Date changes this object's value.
     */
    private Date operationDate;
    /**
     * A boxed Boolean with three states: true, false, or null when it was never set.
     */
    private Boolean refused;
    private String bankName;
    private String number;
    private PassengerStatus passengerStatus;
    private EntityReference<Organization> payer;
    private TchCreditCardAccompanyingDocumentType tchCCAccompanyingDocumentType;
    /**
     * contractType and contractTypeName are separate fields; nothing in this class derives the
     * name from the type or keeps the two in step.
     */
    private ContractType contractType;
    private PaymentType paymentType;
    private Card card;
    /**
     * Final with no setter: change its contents through getCommissionUids rather than replacing
     * the list.
     */
    private final List<String> commissionUids = new ArrayList<>();
    private String contractTypeName;


    public ProductFopCategory getCategory() {
        return category;
    }

    public void setCategory(ProductFopCategory value) {
        category = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    /**
     * Keeps the is prefix even though it returns a Boolean; a caller that unboxes the result must
     * handle null.
     */
    public Boolean isRefused() {
        return refused;
    }

    public void setRefused(Boolean value) {
        refused = value;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String value) {
        bankName = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public PassengerStatus getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatus value) {
        passengerStatus = value;
    }

    public EntityReference<Organization> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<Organization> value) {
        payer = value;
    }

    public TchCreditCardAccompanyingDocumentType getTchCCAccompanyingDocumentType() {
        return tchCCAccompanyingDocumentType;
    }

    public void setTchCCAccompanyingDocumentType(TchCreditCardAccompanyingDocumentType value) {
        tchCCAccompanyingDocumentType = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card value) {
        card = value;
    }

    /**
     * Returns the live list, so additions made by the caller are what toXML writes.
     */
    public List<String> getCommissionUids() {
        return commissionUids;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public void setContractTypeName(String value) {
        contractTypeName = value;
    }

    /**
     * The base class writes first. The child names below must stay identical to those in fromXML,
     * because a name changed on one side only makes that field come back as whatever readObject
     * returns for the old name.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "refused", refused);
        XHelper.writeObject(elm, "bankName", bankName);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "passengerStatus", passengerStatus);
        XHelper.writeObject(elm, "payer", payer);
        XHelper.writeObject(elm, "tchCCAccompanyingDocumentType", tchCCAccompanyingDocumentType);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "paymentType", paymentType);
        XHelper.writeObject(elm, "card", card);
        XHelper.writeObject(elm, "commissionUids", commissionUids);
        XHelper.writeObject(elm, "contractTypeName", contractTypeName);
    }

    /**
     * Restores every field from the named children. Scalar and reference fields are overwritten,
     * so afterwards the object reflects only the element's contents.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        category = XHelper.readObject(elm, "category");
        amount = XHelper.readObject(elm, "amount");
        currency = XHelper.readObject(elm, "currency");
        agent = XHelper.readObject(elm, "agent");
        operationDate = XHelper.readObject(elm, "operationDate");
        refused = XHelper.readObject(elm, "refused");
        bankName = XHelper.readObject(elm, "bankName");
        number = XHelper.readObject(elm, "number");
        passengerStatus = XHelper.readObject(elm, "passengerStatus");
        payer = XHelper.readObject(elm, "payer");
        tchCCAccompanyingDocumentType = XHelper.readObject(elm, "tchCCAccompanyingDocumentType");
        contractType = XHelper.readObject(elm, "contractType");
        paymentType = XHelper.readObject(elm, "paymentType");
        card = XHelper.readObject(elm, "card");
        // The list is cleared before reading so earlier uids are dropped; if readObject returns
        // null, the list is left empty instead of calling addAll with null, which would throw.
        commissionUids.clear();
        List<String> commissionUidsValue = XHelper.readObject(elm, "commissionUids");
        if (commissionUidsValue != null)
            commissionUids.addAll(commissionUidsValue);
        contractTypeName = XHelper.readObject(elm, "contractTypeName");
    }
}
