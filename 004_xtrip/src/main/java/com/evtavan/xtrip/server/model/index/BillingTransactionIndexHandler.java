/*
 * Turns a billing transaction into one index record. create makes a fresh
 * BillingTransactionIndexData, has fillData copy the entity's fields into it, and appends it to
 * the caller's collection. fillData writes the typed fields first, including status, financial
 * document number and date, and the auto-created flag. It then builds the aggregated text from a
 * subset of those values with a fresh DataAggregator. No state is held on the handler between
 * calls.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndexData;
import com.evtavan.xtrip.common.model.system.CardTransactionDetails;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public  class BillingTransactionIndexHandler implements IndexHandler<BillingTransaction, BillingTransactionIndex> {

    @Override
    public Class<? extends BaseIndexData<BillingTransaction, BillingTransactionIndex>> getDataClass() {
        return BillingTransactionIndexData.class;
    }

    @Override
    public Class<BillingTransactionIndex> getIndexClass() {
        return BillingTransactionIndex.class;
    }

    @Override
    public Class<BillingTransaction> getEntityType() {
        return BillingTransaction.class;
    }

    @Override
    public void create(EntityContainer<BillingTransaction> etc, Collection<BaseIndexData<BillingTransaction, BillingTransactionIndex>> indexes) {
        BillingTransactionIndexData data = new BillingTransactionIndexData();
        // Only the unwrapped entity is passed, so fillData never sees the container itself.
        fillData(data, etc.getEntity());
        indexes.add(data);
    }

    /**
     * bi must be non-null because every line dereferences it; data is changed in place and is not
     * added to any collection here.
     */
    protected void fillData(BillingTransactionIndexData data, BillingTransaction bi) {
        data.setFopUid(bi.getFopUid());
        data.setContractType(bi.getContractType());
        // A null sum leaves both the currency and the sum value null instead of failing.
        data.setTransactionCurrency(bi.getSum() != null ? bi.getSum().getCurrency() : null);
        data.setTransactionDate(bi.getDate());
        data.setDescription(bi.getDescription());
        data.setReferencedEntity(bi.getEntity());
        data.setNavigationKey(bi.getUid());
        data.setPaymentType(bi.getPaymentType());
        data.setTransactionSum(bi.getSum() != null ? bi.getSum().getValue() : null);
        data.setTransactionCode(bi.getDetails() != null ? bi.getDetails().getTransactionCode() : null);
        data.setCategory(bi.getCategory());
        data.setType(bi.getType());
        data.setStatus(bi.getStatus());

        data.setParent(bi.getParent());
        data.setClient(bi.getClient());
        data.setAgency(bi.getAgency());
        data.setAgent(bi.getAgent());

        data.setFinDocNumber(bi.getFinDocNumber());
        data.setFinDocDate(bi.getFinDocDate());
        data.setProductType(bi.getProductType());

        // Card number and code are set only when details is a CardTransactionDetails; otherwise
        // those fields keep their defaults.
        if (bi.getDetails() != null && bi.getDetails() instanceof CardTransactionDetails) {
            CardTransactionDetails details = (CardTransactionDetails) bi.getDetails();
            data.setCardNumber(details.getNumber());
            data.setAuthCode(details.getSecurityCode());
        }

        data.setAutoCreated(bi.isAutoCreated());

        // Status is included in the aggregated text. Fop uid, contract type, dates, financial
        // document fields, product type, sum value, card fields and the auto-created flag are left
        // out, so they exist only as typed fields.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(bi.getSum() != null ? bi.getSum().getCurrency() : null);
        aggregator.aggregate(bi.getDescription());
        aggregator.aggregate(bi.getPaymentType());
        aggregator.aggregate(bi.getDetails() != null ? bi.getDetails().getTransactionCode() : null);
        aggregator.aggregate(bi.getCategory());
        aggregator.aggregate(bi.getType());
        aggregator.aggregate(bi.getStatus());

        aggregator.aggregate(bi.getParent());
        aggregator.aggregate(bi.getClient());
        aggregator.aggregate(bi.getAgency());
        aggregator.aggregate(bi.getAgent());
        aggregator.aggregate(bi.getEntity());
        data.setAggregatedData(aggregator.toString());
    }


}
