/*
 * Contract for per-product validators: getProductClass names the product type handled, and
 * validate records findings for one product using the shared context.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BaseProduct;

public interface ProductValidationHandler<P extends BaseProduct> {

    Class<P> getProductClass();

    void validate(P product, ProductValidationContext ctx) throws Exception;


}
