/*
 * Holds a flat, searchable copy of one BillingTransaction. It covers the amount, currency, date
 * and code, the linked entity and parent transaction, the client, agency and agent profiles, and
 * payment and card data. It also carries finDocNumber and finDocDate, the status, product type,
 * the autoCreated flag and fopUid. It extends EntityIndex typed to BillingTransaction, takes its
 * uid at construction, and exposes each field through a plain getter and setter with no checks or
 * conversion. The nested Property enum names all twenty-two fields, spelled exactly as they are.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Search index of BillingTransaction.
 */
public class BillingTransactionIndex extends EntityIndex<BillingTransaction> {

    /**
     * Serialization id of this class; Java serialization compares it when reading, so keep it
     * unchanged for compatible field changes.
     */
    private static final long serialVersionUID = -1615270745823826618L;

    /**
     * Twenty-two constants, one per field in field order; the first sixteen and productType also
     * appear in BillingTransactionChangeIndex.Property, while finDocNumber, finDocDate, status,
     * autoCreated and fopUid appear only here.
     */
    public enum Property {
        contractType, transactionDate, transactionSum, transactionCurrency, transactionCode, referencedEntity, description, paymentType, type, parent, client, agency, category, agent, cardNumber, authCode, finDocNumber, finDocDate, productType, status, autoCreated, fopUid
    }

    private ContractType contractType;
    private Date transactionDate;
    private BigDecimal transactionSum;
    private String transactionCurrency;
    private String transactionCode;
    private EntityReference<? extends BaseEntity> referencedEntity;
    private String description;
    private PaymentType paymentType;
    private BillingTransactionType type;
    /**
     * parent accepts only references to BillingTransaction, whereas referencedEntity above accepts
     * a reference to any BaseEntity subtype.
     */
    private EntityReference<BillingTransaction> parent;
    private EntityReference<? extends BaseProfile> client;
    private EntityReference<? extends BaseProfile> agency;
    private BillingTransactionCategory category;
    private EntityReference<? extends BaseProfile> agent;
    private String cardNumber;
    private String authCode;
    private String finDocNumber;
    private Date finDocDate;
    private ProductType productType;
    /**
     * Null until set; BillingTransactionStatus offers ACTIVE and HOLD as the non-null values.
     */
    private BillingTransactionStatus status;
    /**
     * Primitive boolean: it cannot be null and reads as false until setAutoCreated(true) is
     * called, so an unset value and an explicit false look the same.
     */
    private boolean autoCreated;
    /**
     * Kept as a plain String rather than an EntityReference, so no target type travels with it.
     */
    private String fopUid;

    /**
     * The only constructor, so every index starts with a uid handed unchanged to EntityIndex; Java
     * provides no no-argument constructor once this one is declared.
     */
    public BillingTransactionIndex(String uid) {
        super(uid);
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public BigDecimal getTransactionSum() {
        return transactionSum;
    }

    public void setTransactionSum(BigDecimal transactionSum) {
        this.transactionSum = transactionSum;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public EntityReference<? extends BaseEntity> getReferencedEntity() {
        return referencedEntity;
    }

    public void setReferencedEntity(EntityReference<? extends BaseEntity> referencedEntity) {
        this.referencedEntity = referencedEntity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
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

    public BillingTransactionCategory getCategory() {
        return category;
    }

    public void setCategory(BillingTransactionCategory category) {
        this.category = category;
    }

    public EntityReference<? extends BaseProfile> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<? extends BaseProfile> agent) {
        this.agent = agent;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public BillingTransactionStatus getStatus() {
        return status;
    }

    public void setStatus(BillingTransactionStatus status) {
        this.status = status;
    }

    /**
     * Uses the is prefix because the property is a primitive boolean, the JavaBeans form for such
     * getters.
     */
    public boolean isAutoCreated() {
        return autoCreated;
    }

    public void setAutoCreated(boolean autoCreated) {
        this.autoCreated = autoCreated;
    }

    public String getFopUid() {
        return fopUid;
    }

    public void setFopUid(String fopUid) {
        this.fopUid = fopUid;
    }
}
