package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;

/**
 * Copies the segments of an air ticket to its EMD products for the desktop client.
 */
public interface CopySegmentsForEmdProductService {

    /**
     * This declares a plain Exception, so callers must handle any checked failure, not only
     * ServiceException.
     */
    void populateSegments(Product emdProduct, EntityContainer<BookingFile> bookingFileEntityContainer) throws Exception;
}
