/*
 * Builds a debit-slip-specific index record for payment documents. The handler is registered for
 * the whole BasePaymentDocument type, so create filters by concrete class and only debit slips
 * produce a record. updateData copies the slip's fields into a DebitSlipIndexData and feeds most
 * of them to a DataAggregator. create then stores the aggregated text on the record and adds the
 * record to the collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipIndex;
import com.evtavan.xtrip.common.model.finance.DebitSlipIndexData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebitSlipIndexHandler implements IndexHandler<BasePaymentDocument, DebitSlipIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BasePaymentDocument, DebitSlipIndex>> getDataClass() {
        return DebitSlipIndexData.class;
    }

    @Override
    public Class<DebitSlipIndex> getIndexClass() {
        return DebitSlipIndex.class;
    }

    @Override
    public Class<BasePaymentDocument> getEntityType() {
        return BasePaymentDocument.class;
    }

    @Override
    public void create(EntityContainer<BasePaymentDocument> etc, Collection<BaseIndexData<BasePaymentDocument, DebitSlipIndex>> indexes) {
        final BasePaymentDocument entity = etc.getEntity();
        // Any other payment document, for example a CreditSlip, adds nothing to the collection.
        if ((entity instanceof DebitSlip)) {
            DebitSlipIndexData data = new DebitSlipIndexData();
            DataAggregator aggregator = new DataAggregator();
            updateData(data, aggregator, (DebitSlip) entity);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }

    /**
     * Unlike the credit slip handler, no content type or owners are recorded. The date and amount
     * are stored but left out of the aggregated text.
     */
    private void updateData(DebitSlipIndexData data, DataAggregator aggregator, DebitSlip entity) {
        data.setNavigationKey(entity.getUid());
        data.setType(entity.getType());
        aggregator.aggregate(entity.getType());

        data.setName(entity.getName());
        aggregator.aggregate(entity.getName());

        data.setNumber(TextUtil.buildFullNumber(entity));
        aggregator.aggregate(TextUtil.buildFullNumber(entity));

        data.setDate(entity.getDate());

        data.setPayer(entity.getPayer());
        aggregator.aggregate(entity.getPayer());

        data.setOrganization(entity.getOrganization());
        aggregator.aggregate(entity.getOrganization());

        data.setPerson(entity.getPerson());
        aggregator.aggregate(entity.getPerson());

        data.setCashier(entity.getCashier());
        aggregator.aggregate(entity.getCashier());

        // Only the numeric value of the total amount is kept, and it becomes null when the slip
        // has no total.
        data.setAmount(entity.getTotalAmount() != null ? entity.getTotalAmount().getValue() : null);
    }


}
