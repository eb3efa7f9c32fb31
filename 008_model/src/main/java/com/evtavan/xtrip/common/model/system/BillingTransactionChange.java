/*
 * Records one change to a billing transaction, with its date and kind held in changeDate and
 * changeType, plus the transaction values carried with it. It holds the same values as
 * BillingTransaction except status, finance document number and date, fopUid and autoCreated. As
 * in that class, toXML, fromXML and copyFrom each handle every field under the field's own name
 * after the BaseEntity part, so a new field has to be added to all three.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Billing transaction change.
 */
public class BillingTransactionChange extends BaseEntity {

    private static final long serialVersionUID = -4452467825055668524L;

    private String description;
    private EntityReference<? extends BaseEntity> entity;
    private PaymentType paymentType;
    private BillingTransactionCategory category;
    private BillingTransactionType type;
    /**
     * Typed to BillingTransaction, unlike entity, which may reference any BaseEntity.
     */
    private EntityReference<BillingTransaction> parent;
    private EntityReference<? extends BaseProfile> client;
    private EntityReference<? extends BaseProfile> agency;
    private EntityReference<? extends BaseProfile> agent;
    private ContractType contractType;
    /**
     * date and changeDate are separate values; the XML and copy paths treat both the same way and
     * never derive one from the other.
     */
    private Date date;
    private ProductType productType;
    private Date changeDate;
    /**
     * The only field here that has no BillingTransaction counterpart besides changeDate.
     */
    private BillingTransactionChangeType changeType;
    private String number;
    /**
     * A plain string, written and read like number.
     */
    private String securityCode;
    /**
     * Money object serialized as a nested object with writeObject.
     */
    private Money sum;
    /**
     * Same BaseTransactionDetails type as in BillingTransaction, so both classes carry the payment
     * system's code in the same form.
     */
    private BaseTransactionDetails details;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EntityReference<? extends BaseEntity> getEntity() {
        return entity;
    }

    public void setEntity(EntityReference<? extends BaseEntity> entity) {
        this.entity = entity;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public BillingTransactionCategory getCategory() {
        return category;
    }

    public void setCategory(BillingTransactionCategory category) {
        this.category = category;
    }

    public BillingTransactionType getType() {
        return type;
    }

    public void setType(BillingTransactionType type) {
        this.type = type;
    }

    public EntityReference<BillingTransaction> getParent() {
        return parent;
    }

    public void setParent(EntityReference<BillingTransaction> parent) {
        this.parent = parent;
    }

    public EntityReference<? extends BaseProfile> getClient() {
        return client;
    }

    public void setClient(EntityReference<? extends BaseProfile> client) {
        this.client = client;
    }

    public EntityReference<? extends BaseProfile> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<? extends BaseProfile> agency) {
        this.agency = agency;
    }

    public EntityReference<? extends BaseProfile> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<? extends BaseProfile> agent) {
        this.agent = agent;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public BillingTransactionChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(BillingTransactionChangeType changeType) {
        this.changeType = changeType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public Money getSum() {
        return sum;
    }

    public void setSum(Money value) {
        sum = value;
    }

    public BaseTransactionDetails getDetails() {
        return details;
    }

    public void setDetails(BaseTransactionDetails value) {
        details = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// Writes the BaseEntity fields first, then each own field under its name; the calls run in a
	// different order from those in BillingTransaction's toXML.
	super.toXML(elm);
	XHelper.writeString(elm, "description", description);
	XHelper.writeObject(elm, "entity", entity);
	XHelper.writeEnum(elm, "paymentType", paymentType);
	XHelper.writeEnum(elm, "category", category);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeObject(elm, "parent", parent);
	XHelper.writeObject(elm, "client", client);
	XHelper.writeObject(elm, "agency", agency);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeEnum(elm, "contractType", contractType);
	XHelper.writeDate(elm, "date", date);
	XHelper.writeEnum(elm, "productType", productType);
	// changeDate and changeType are written with the same helpers as date and type.
	XHelper.writeDate(elm, "changeDate", changeDate);
	XHelper.writeEnum(elm, "changeType", changeType);
	XHelper.writeString(elm, "number", number);
	XHelper.writeString(elm, "securityCode", securityCode);
	XHelper.writeObject(elm, "sum", sum);
	XHelper.writeObject(elm, "details", details);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	// Reads every key that toXML writes, in the same order; a key renamed on one side only would
	// not be found on the other.
	super.fromXML(elm);
	description = XHelper.readString(elm, "description");
	entity = XHelper.readObject(elm, "entity");
	paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
	category = XHelper.readEnum(elm, "category", BillingTransactionCategory.class);
	type = XHelper.readEnum(elm, "type", BillingTransactionType.class);
	parent = XHelper.readObject(elm, "parent");
	client = XHelper.readObject(elm, "client");
	agency = XHelper.readObject(elm, "agency");
	agent = XHelper.readObject(elm, "agent");
	contractType = XHelper.readEnum(elm, "contractType", ContractType.class);
	date = XHelper.readDate(elm, "date");
	productType = XHelper.readEnum(elm, "productType", ProductType.class);
	changeDate = XHelper.readDate(elm, "changeDate");
	// Resolved against BillingTransactionChangeType, the one enum class read here that
	// BillingTransaction does not use.
	changeType = XHelper.readEnum(elm, "changeType", BillingTransactionChangeType.class);
	number = XHelper.readString(elm, "number");
	securityCode = XHelper.readString(elm, "securityCode");
	sum = XHelper.readObject(elm, "sum");
	details = XHelper.readObject(elm, "details");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// newUids and uids go only to the BaseEntity copy and are not applied to the references below.
	super.copyFrom(source, newUids, uids);
	// Throws ClassCastException if source is not a BillingTransactionChange, for example if it is
	// a BillingTransaction.
	BillingTransactionChange src = (BillingTransactionChange) source;
	// Shallow copy: the Date, reference, Money and details objects are shared with source.
	description = src.description;
	entity = src.entity;
	paymentType = src.paymentType;
	category = src.category;
	type = src.type;
	// The parent reference is kept as is, even when newUids asks for new uids.
	parent = src.parent;
	client = src.client;
	agency = src.agency;
	agent = src.agent;
	contractType = src.contractType;
	date = src.date;
	productType = src.productType;
	// changeDate is shared like date, so mutating either Date object afterwards also affects the
	// source.
	changeDate = src.changeDate;
	changeType = src.changeType;
	number = src.number;
	securityCode = src.securityCode;
	sum = src.sum;
	details = src.details;
    }
}
