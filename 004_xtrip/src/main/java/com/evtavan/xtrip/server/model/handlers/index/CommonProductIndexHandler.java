/*
 * Binds the generic index handler to products inside booking files, with CommonProductIndex as the
 * index class, and narrows updateData to the concrete data type.
 */
package com.evtavan.xtrip.server.model.handlers.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public abstract class CommonProductIndexHandler implements CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> {
    @Override
    public Class<CommonProductIndex> getCommonIndexClass() {
        return CommonProductIndex.class;
    }

    @Override
    public void updateData(BaseIndexData<BookingFile, CommonProductIndex> data,
                           DataAggregator aggregator,
                           EntityContainer<BookingFile> etc,
                           BaseProduct entity) throws Exception {
        // The cast lets subclasses work with CommonProductIndexData directly; index data of any
        // other class fails here with ClassCastException before any subclass code runs.
        updateData((CommonProductIndexData) data, aggregator, etc, entity);
    }

    public abstract void updateData(CommonProductIndexData data,
                                    DataAggregator aggregator,
                                    EntityContainer<BookingFile> etc,
                                    BaseProduct entity) throws Exception;
}
