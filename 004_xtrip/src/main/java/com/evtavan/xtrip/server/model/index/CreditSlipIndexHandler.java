/*
 * Builds a credit-slip-specific index record for payment documents. The handler is registered for
 * the whole BasePaymentDocument type, so create checks the concrete class and adds nothing for
 * other documents. For a credit slip, updateData copies its fields into a CreditSlipIndexData and
 * feeds most of them to a DataAggregator. create then stores the aggregator's text on the record
 * and adds the record to the collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.CreditSlipIndex;
import com.evtavan.xtrip.common.model.finance.CreditSlipIndexData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreditSlipIndexHandler implements IndexHandler<BasePaymentDocument, CreditSlipIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BasePaymentDocument, CreditSlipIndex>> getDataClass() {
        return CreditSlipIndexData.class;
    }

    @Override
    public Class<CreditSlipIndex> getIndexClass() {
        return CreditSlipIndex.class;
    }

    @Override
    public Class<BasePaymentDocument> getEntityType() {
        return BasePaymentDocument.class;
    }

    @Override
    public void create(EntityContainer<BasePaymentDocument> etc, Collection<BaseIndexData<BasePaymentDocument, CreditSlipIndex>> indexes) {
        final BasePaymentDocument entity = etc.getEntity();
        // Every payment document reaches this handler, and anything other than a credit slip, such
        // as a DebitSlip, leaves the collection unchanged.
        if ((entity instanceof CreditSlip)) {
            CreditSlipIndexData data = new CreditSlipIndexData();
            DataAggregator aggregator = new DataAggregator();
            updateData(data, aggregator, (CreditSlip) entity);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }


    /**
     * Date and amount are stored on the record but never aggregated, so a search on the aggregated
     * text will not match them.
     */
    private void updateData(CreditSlipIndexData data, DataAggregator aggregator, CreditSlip entity) {
        data.setNavigationKey(entity.getUid());
        data.setType(entity.getType());
        aggregator.aggregate(entity.getType());

        data.setName(entity.getName());
        aggregator.aggregate(entity.getName());

        // The same full number from TextUtil serves both as the stored number and as searchable
        // text.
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

        // Content is optional, and when it is absent the content type is left unset and not
        // aggregated.
        if (entity.getContent() != null) {
            data.setContentType(entity.getContent().getContentType());
            aggregator.aggregate(entity.getContent().getContentType());
        }
        data.setOwners(entity.getOwners());
        aggregator.aggregate(entity.getOwners());

        // Only the numeric value of the total amount is kept, and it becomes null when there is no
        // total.
        data.setAmount(entity.getTotalAmount() != null ? entity.getTotalAmount().getValue() : null);
    }


}
