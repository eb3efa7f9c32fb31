/*
 * A hotel product update handler that nulls the product's city provider data; it is identified by
 * the fixed id "HOTELS2_UPDATE_HANDLER".
 */
package com.evtavan.xtrip.server.hotels2.handlers;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.model.handlers.clone.HotelProductUpdateHandler;

public class Hotels2UpdateHandler implements HotelProductUpdateHandler{

    @Override
    public void update(HotelProduct product) {
        product.setCityProviderData(null);
    }
    
    @Override
    public String getId(){
        return "HOTELS2_UPDATE_HANDLER";
    }
}
