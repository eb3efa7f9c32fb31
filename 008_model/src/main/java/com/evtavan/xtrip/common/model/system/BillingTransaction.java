/*
 * Records one billing transaction: its date, the entity and profiles it concerns, its classifying
 * enums, an optional parent transaction, finance document data, the amount and the payment-system
 * details. Every field goes through three matching paths. toXML writes each field under its own
 * name, fromXML reads it back under the same key, and copyFrom assigns it from another instance,
 * with each path handling the BaseEntity part first. A field added to the class has to be added to
 * all three paths, or it is lost on reload or copy.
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
 * Billing transaction.
 */
public class BillingTransaction extends BaseEntity {

    private static final long serialVersionUID = 1221155535675937040L;

    private Date date;
    /**
     * Reference to the entity the transaction concerns, of any BaseEntity type; it is copied and
     * serialized like the profile references below.
     */
    private EntityReference<? extends BaseEntity> entity;
    private EntityReference<? extends BaseProfile> client;
    private EntityReference<? extends BaseProfile> agency;
    /**
     * client, agency and agent are three separate profile references, each serialized under its
     * own key.
     */
    private EntityReference<? extends BaseProfile> agent;
    private ContractType contractType;
    private BillingTransactionStatus status;
    private PaymentType paymentType;
    /**
     * DEBIT or CREDIT; the shown code sets it separately from type and status.
     */
    private BillingTransactionCategory category;
    /**
     * Typed to BillingTransaction itself, so one transaction can reference another; stays null
     * until set.
     */
    private EntityReference<BillingTransaction> parent;
    private BillingTransactionType type;
    private String description;
    private String finDocNumber;
    /**
     * Held apart from date, so the finance document's date can differ from the transaction's.
     */
    private Date finDocDate;
    /**
     * A bare uid string rather than an EntityReference, so copying and XML keep it only as text.
     */
    private String fopUid;
    /**
     * A primitive, so it is false on a new instance until set.
     */
    private boolean autoCreated;
    private ProductType productType;
    private String number;
    /**
     * A plain string, written and read like number.
     */
    private String securityCode;
    /**
     * Amount as a Money object, written and read as a nested object rather than a plain value.
     */
    private Money sum;
    /**
     * Nested object holding the payment system's transaction code; serialized with writeObject,
     * like sum.
     */
    private BaseTransactionDetails details;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public EntityReference<? extends BaseEntity> getEntity() {
        return entity;
    }

    public void setEntity(EntityReference<? extends BaseEntity> entity) {
        this.entity = entity;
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

    public BillingTransactionStatus getStatus() {
        return status;
    }

    public void setStatus(BillingTransactionStatus status) {
        this.status = status;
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

    public EntityReference<BillingTransaction> getParent() {
        return parent;
    }

    public void setParent(EntityReference<BillingTransaction> parent) {
        this.parent = parent;
    }

    public BillingTransactionType getType() {
        return type;
    }

    public void setType(BillingTransactionType type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinDocNumber() {
        return finDocNumber;
    }

    public void setFinDocNumber(String finDocNumber) {
        this.finDocNumber = finDocNumber;
    }

    public Date getFinDocDate() {
        return finDocDate;
    }

    public void setFinDocDate(Date finDocDate) {
        this.finDocDate = finDocDate;
    }

    public String getFopUid() {
        return fopUid;
    }

    public void setFopUid(String fopUid) {
        this.fopUid = fopUid;
    }

    public boolean isAutoCreated() {
        return autoCreated;
    }

    public void setAutoCreated(boolean autoCreated) {
        this.autoCreated = autoCreated;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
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
	// The BaseEntity fields are written before this class's own fields.
	super.toXML(elm);
	// Dates go through writeDate, enums through writeEnum, and references and nested objects
	// through writeObject; each key equals the field name.
	XHelper.writeDate(elm, "date", date);
	XHelper.writeObject(elm, "entity", entity);
	XHelper.writeObject(elm, "client", client);
	XHelper.writeObject(elm, "agency", agency);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeEnum(elm, "contractType", contractType);
	XHelper.writeEnum(elm, "status", status);
	XHelper.writeEnum(elm, "paymentType", paymentType);
	XHelper.writeEnum(elm, "category", category);
	XHelper.writeObject(elm, "parent", parent);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeString(elm, "description", description);
	XHelper.writeString(elm, "finDocNumber", finDocNumber);
	XHelper.writeDate(elm, "finDocDate", finDocDate);
	XHelper.writeString(elm, "fopUid", fopUid);
	XHelper.writeBoolean(elm, "autoCreated", autoCreated);
	XHelper.writeEnum(elm, "productType", productType);
	XHelper.writeString(elm, "number", number);
	XHelper.writeString(elm, "securityCode", securityCode);
	XHelper.writeObject(elm, "sum", sum);
	XHelper.writeObject(elm, "details", details);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Each key has to equal the one toXML used for the field; a mismatch reads a different or
	// absent element.
	date = XHelper.readDate(elm, "date");
	entity = XHelper.readObject(elm, "entity");
	client = XHelper.readObject(elm, "client");
	agency = XHelper.readObject(elm, "agency");
	agent = XHelper.readObject(elm, "agent");
	contractType = XHelper.readEnum(elm, "contractType", ContractType.class);
	status = XHelper.readEnum(elm, "status", BillingTransactionStatus.class);
	paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
	category = XHelper.readEnum(elm, "category", BillingTransactionCategory.class);
	parent = XHelper.readObject(elm, "parent");
	type = XHelper.readEnum(elm, "type", BillingTransactionType.class);
	description = XHelper.readString(elm, "description");
	finDocNumber = XHelper.readString(elm, "finDocNumber");
	finDocDate = XHelper.readDate(elm, "finDocDate");
	fopUid = XHelper.readString(elm, "fopUid");
	autoCreated = XHelper.readBoolean(elm, "autoCreated", false);
	productType = XHelper.readEnum(elm, "productType", ProductType.class);
	number = XHelper.readString(elm, "number");
	securityCode = XHelper.readString(elm, "securityCode");
	sum = XHelper.readObject(elm, "sum");
	details = XHelper.readObject(elm, "details");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// The BaseEntity part is copied first, with newUids and uids passed on unchanged; the
	// assignments below do not use them.
	super.copyFrom(source, newUids, uids);
	// Throws ClassCastException if source is not a BillingTransaction.
	BillingTransaction src = (BillingTransaction) source;
	// Plain assignments: the Date, reference, Money and details objects become shared with source.
	// Mutating one afterwards, for example calling setTime on date, changes both transactions.
	date = src.date;
	entity = src.entity;
	client = src.client;
	agency = src.agency;
	agent = src.agent;
	contractType = src.contractType;
	status = src.status;
	paymentType = src.paymentType;
	category = src.category;
	// The parent reference is copied as is, so a copy made with new uids still points at the same
	// parent.
	parent = src.parent;
	type = src.type;
	description = src.description;
	finDocNumber = src.finDocNumber;
	finDocDate = src.finDocDate;
	fopUid = src.fopUid;
	autoCreated = src.autoCreated;
	productType = src.productType;
	number = src.number;
	securityCode = src.securityCode;
	sum = src.sum;
	details = src.details;
    }
}
