/*
 * Wraps every property getter of BillingTransactionIndex so that each read is first reported to
 * the usage handler and then answered by the inherited getter unchanged. Each override calls
 * IndexUsageHandler.get().statRetrieving with the base class name and a fixed property name, then
 * returns super's value, so callers see the same data as from the base index. The class adds no
 * state of its own, and the uid given at construction goes straight to the superclass. Because the
 * report is keyed by BillingTransactionIndex rather than this subclass, statistics are recorded
 * under the base index type's name.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;

/**
 * BillingTransactionIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBillingTransactionIndex extends BillingTransactionIndex {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances of this class unreadable.
     */
    private static final long serialVersionUID = 3974306420251765091L;

    /**
     * Only constructor; the uid is handed to BillingTransactionIndex unchanged and nothing else is
     * initialised here.
     */
    public InstrumentedBillingTransactionIndex(String uid) {
        super(uid);
    }

    @Override
    public ContractType getContractType() {
        // Reporting comes before the read, so a read is counted even if the inherited getter then
        // throws. The property string is a literal, not derived from the method name, so renaming
        // a property in the base index needs the matching string changed here, or reads will be
        // counted under the old name.
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "contractType");
        return super.getContractType();
    }

    @Override
    public Date getTransactionDate() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "transactionDate");
        return super.getTransactionDate();
    }

    @Override
    public BigDecimal getTransactionSum() {
        // Any call through this object counts, including a call the superclass itself makes to
        // getTransactionSum, since dynamic dispatch picks this override.
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "transactionSum");
        return super.getTransactionSum();
    }

    @Override
    public String getTransactionCurrency() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "transactionCurrency");
        return super.getTransactionCurrency();
    }

    @Override
    public String getTransactionCode() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "transactionCode");
        return super.getTransactionCode();
    }

    @Override
    public EntityReference<? extends BaseEntity> getReferencedEntity() {
        // The reported key is the same whatever kind of BaseEntity the returned reference points
        // to.
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "referencedEntity");
        return super.getReferencedEntity();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "description");
        return super.getDescription();
    }

    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "paymentType");
        return super.getPaymentType();
    }

    @Override
    public BillingTransactionType getType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public EntityReference<BillingTransaction> getParent() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "parent");
        return super.getParent();
    }

    @Override
    public EntityReference<? extends BaseProfile> getClient() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "client");
        return super.getClient();
    }

    @Override
    public EntityReference<? extends BaseProfile> getAgency() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public BillingTransactionCategory getCategory() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "category");
        return super.getCategory();
    }

    @Override
    public EntityReference<? extends BaseProfile> getAgent() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public String getCardNumber() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "cardNumber");
        return super.getCardNumber();
    }

    @Override
    public String getAuthCode() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "authCode");
        return super.getAuthCode();
    }

    @Override
    public String getFinDocNumber() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "finDocNumber");
        return super.getFinDocNumber();
    }

    @Override
    public Date getFinDocDate() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "finDocDate");
        return super.getFinDocDate();
    }

    @Override
    public ProductType getProductType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "productType");
        return super.getProductType();
    }

    @Override
    public BillingTransactionStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "status");
        return super.getStatus();
    }

    /**
     * Boolean properties read through an is-prefixed getter are reported without the prefix, as
     * autoCreated, matching the bean property name.
     */
    @Override
    public boolean isAutoCreated() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "autoCreated");
        return super.isAutoCreated();
    }

    @Override
    public String getFopUid() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionIndex.class.getName(), "fopUid");
        return super.getFopUid();
    }
}
