/*
 * Gives the routing key "true" when any base product in the context has MCO category
 * EXCESS_LUGGAGE, and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelAncillaries;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CheckSelectedLuggageProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Collection<Product> products = (Collection) ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        // An empty product collection yields "false"; anyMatch stops at the first matching
        // product.
        return String.valueOf(products.stream().anyMatch(product -> product.getMcoCategory() == MCOCategory.EXCESS_LUGGAGE));
    }

}
