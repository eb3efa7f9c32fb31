/*
 * Builds a single index record for a billing transaction change, copying its amounts, parties and
 * change details into a BillingTransactionChangeIndexData and appending it to the caller's
 * collection. The three getters tell the index framework which data, index and entity classes this
 * handler pairs. create reads the entity once from the container and fills the typed fields. It
 * then feeds a subset of the same values to a DataAggregator, whose text becomes the record's
 * aggregated data. Nothing is kept on the handler between calls, so one instance can serve any
 * number of entities.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.BillingTransactionChange;
import com.evtavan.xtrip.common.model.system.BillingTransactionChangeIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionChangeIndexData;
import com.evtavan.xtrip.common.model.system.CardTransactionDetails;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class BillingTransactionChangeIndexHandler implements IndexHandler<BillingTransactionChange, BillingTransactionChangeIndex> {

    @Override
    public Class<? extends BaseIndexData<BillingTransactionChange, BillingTransactionChangeIndex>> getDataClass() {
        return BillingTransactionChangeIndexData.class;
    }

    @Override
    public Class<BillingTransactionChangeIndex> getIndexClass() {
        return BillingTransactionChangeIndex.class;
    }

    @Override
    public Class<BillingTransactionChange> getEntityType() {
        return BillingTransactionChange.class;
    }

    @Override
    public void create(EntityContainer<BillingTransactionChange> etc, Collection<BaseIndexData<BillingTransactionChange, BillingTransactionChangeIndex>> indexes) {
        BillingTransactionChangeIndexData data = new BillingTransactionChangeIndexData();
        BillingTransactionChange entity = etc.getEntity();
        data.setContractType(entity.getContractType());
        // Sum is optional; when it is null both the currency here and the value below stay null
        // instead of throwing.
        data.setTransactionCurrency(entity.getSum() != null ? entity.getSum().getCurrency() : null);
        data.setTransactionDate(entity.getDate());
        data.setDescription(entity.getDescription());
        data.setReferencedEntity(entity.getEntity());
        data.setNavigationKey(entity.getUid());
        data.setPaymentType(entity.getPaymentType());
        data.setTransactionSum(entity.getSum() != null ? entity.getSum().getValue() : null);
        // The transaction code comes from the optional details object and is null when there are
        // no details.
        data.setTransactionCode(entity.getDetails() != null ? entity.getDetails().getTransactionCode() : null);
        data.setCategory(entity.getCategory());
        data.setType(entity.getType());

        data.setParent(entity.getParent());
        data.setClient(entity.getClient());
        data.setAgency(entity.getAgency());
        data.setAgent(entity.getAgent());

        data.setProductType(entity.getProductType());
        data.setChangeDate(entity.getChangeDate());
        data.setChangeType(entity.getChangeType());

        // Only CardTransactionDetails expose the card fields; any other details type, or none,
        // leaves them unset.
        if (entity.getDetails() != null && entity.getDetails() instanceof CardTransactionDetails) {
            CardTransactionDetails details = (CardTransactionDetails) entity.getDetails();
            data.setCardNumber(details.getNumber());
            data.setAuthCode(details.getSecurityCode());
        }

        // The aggregated text covers fewer values than the typed fields. Contract type, date, uid,
        // sum value, product type, change date, change type and card fields are not passed in, so
        // they exist only as typed fields.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getSum() != null ? entity.getSum().getCurrency() : null);
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getPaymentType());
        aggregator.aggregate(entity.getDetails() != null ? entity.getDetails().getTransactionCode() : null);
        aggregator.aggregate(entity.getCategory());
        aggregator.aggregate(entity.getType());

        aggregator.aggregate(entity.getParent());
        aggregator.aggregate(entity.getClient());
        aggregator.aggregate(entity.getAgency());
        aggregator.aggregate(entity.getAgent());
        aggregator.aggregate(entity.getEntity());
        data.setAggregatedData(aggregator.toString());
        // The record goes into the caller-owned collection; nothing is returned.
        indexes.add(data);
    }


}
