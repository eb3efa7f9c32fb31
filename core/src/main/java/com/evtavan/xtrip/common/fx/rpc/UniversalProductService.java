/*
 * Two remote calls for universal products: one computes UniversalProductRecalcFareData for a
 * product, and the other takes data of that same type for a product named by its uid within a
 * referenced booking file.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductRecalcFareData;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The universal products of the desktop client.
 */
public interface UniversalProductService {

    UniversalProductRecalcFareData getUniversalProductRecalcFareData(ServiceInvocationContext ctx, UniversalProduct product) throws ServiceException;

    /**
     * The product is found by uidProduct within the booking file ref, not passed as an object as
     * in the call above.
     */
    void fillingAndSaveProduct(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String uidProduct, UniversalProductRecalcFareData result) throws ServiceException;
}
