/*
 * Routes on the name of the product's MCO category enum constant; a null category makes name()
 * throw NullPointerException.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ProductMcoCategoryProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Product product=(Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
		return product.getMcoCategory().name();
	}

}
