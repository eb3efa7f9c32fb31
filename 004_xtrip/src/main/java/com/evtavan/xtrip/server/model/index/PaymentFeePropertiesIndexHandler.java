/*
 * Maps each payment fee properties entity to exactly one index row and adds it to the caller's
 * collection. The row copies payment type, display name, type, rate flag, rounding settings,
 * basis, return cases and disabled flag, plus an aggregated search string. The getters tell the
 * indexing framework which entity, index and data classes this handler pairs.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class PaymentFeePropertiesIndexHandler implements IndexHandler<PaymentFeeProperties, PaymentFeePropertiesIndex> {

    @Override
    public Class<? extends BaseIndexData<PaymentFeeProperties, PaymentFeePropertiesIndex>> getDataClass() {
        return PaymentFeePropertiesIndexData.class;
    }

    @Override
    public Class<PaymentFeePropertiesIndex> getIndexClass() {
        return PaymentFeePropertiesIndex.class;
    }

    @Override
    public Class<PaymentFeeProperties> getEntityType() {
        return PaymentFeeProperties.class;
    }

    @Override
    public void create(EntityContainer<PaymentFeeProperties> etc, Collection<BaseIndexData<PaymentFeeProperties, PaymentFeePropertiesIndex>> indexes) {
        PaymentFeePropertiesIndexData data = new PaymentFeePropertiesIndexData();
        PaymentFeeProperties entity = etc.getEntity();
        data.setPaymentType(entity.getPaymentType());
        data.setDisplayName(entity.getDisplayName());
        data.setType(entity.getType());
        data.setRate(entity.isRate());
        data.setRoundingMode(entity.getRoundingMode());
        data.setRoundingValue(entity.getRoundingValue());
        data.setBasis(entity.getBasis());
        data.setReturnCases(entity.getReturnCases());
        // The navigation key is the entity uid, so the row leads back to this fee properties
        // entity.
        data.setNavigationKey(entity.getUid());
        data.setDisabled(entity.isDisabled());
        // The search text covers most copied fields but not the rate and disabled flags, which can
        // be matched only through their own fields.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getType());
        aggregator.aggregate(entity.getDisplayName());
        aggregator.aggregate(entity.getRoundingMode());
        aggregator.aggregate(entity.getRoundingValue());
        aggregator.aggregate(entity.getBasis());
        aggregator.aggregate(entity.getReturnCases());
        aggregator.aggregate(entity.getPaymentType());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }


}
