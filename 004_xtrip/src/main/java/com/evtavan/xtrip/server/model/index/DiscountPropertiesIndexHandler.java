/*
 * Turns each DiscountProperties entity into exactly one index record. The record copies the
 * entity's category, display name, type, rate flag, rounding, calculation settings and disabled
 * flag. Only the category and display name are fed to the DataAggregator, so they alone make up
 * the aggregated text. The three get*Class methods name the data, index and entity classes the
 * index framework should use.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.commission.DiscountType;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class DiscountPropertiesIndexHandler implements IndexHandler<DiscountProperties, DiscountPropertiesIndex> {

    @Override
    public Class<? extends BaseIndexData<DiscountProperties, DiscountPropertiesIndex>> getDataClass() {
        return DiscountPropertiesIndexData.class;
    }

    @Override
    public Class<DiscountPropertiesIndex> getIndexClass() {
        return DiscountPropertiesIndex.class;
    }

    @Override
    public Class<DiscountProperties> getEntityType() {
        return DiscountProperties.class;
    }

    @Override
    public void create(EntityContainer<DiscountProperties> etc, Collection<BaseIndexData<DiscountProperties, DiscountPropertiesIndex>> indexes) {
        DiscountPropertiesIndexData data = new DiscountPropertiesIndexData();
        DiscountProperties e = etc.getEntity();
        data.setCategory(e.getCategory());
        data.setDisplayName(e.getDisplayName());
        // The minimum flag is derived from the type rather than copied. It is true only when the
        // type is MINIMUM, so it always agrees with the type stored on the next line.
        data.setMinimum(e.getType() == DiscountType.MINIMUM);
        data.setType(e.getType());
        data.setRate(e.isRate());
        data.setRoundingMode(e.getRoundingMode());
        data.setRoundingValue(e.getRoundingValue());
        data.setCalculationBasis(e.getCalculationBasis());
        data.setCalculationType(e.getCalculationType());
        data.setDisabled(e.isDisabled());
        // Searching by the aggregated text can only match the category or display name, because no
        // other field is added here.
        DataAggregator a = new DataAggregator();
        a.aggregate(e.getCategory());
        a.aggregate(e.getDisplayName());

        data.setAggregatedData(a.toString());
        indexes.add(data);
    }
}
