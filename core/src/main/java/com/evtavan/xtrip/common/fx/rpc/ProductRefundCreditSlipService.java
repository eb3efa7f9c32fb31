package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The refund credit slips of products for the desktop client.
 */
public interface ProductRefundCreditSlipService {

    /**
     * Takes the product itself rather than a reference to it.
     */
    ProductRefundCreditSlipResult loadDataForProductRefund(ServiceInvocationContext ctx, BaseProduct product) throws ServiceException;
}
