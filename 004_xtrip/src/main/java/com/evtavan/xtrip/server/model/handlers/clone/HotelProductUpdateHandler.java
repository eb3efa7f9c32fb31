/*
 * Contract for handlers that update a HotelProduct and expose an id.
 */
package com.evtavan.xtrip.server.model.handlers.clone;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;

public interface HotelProductUpdateHandler{
    void update(HotelProduct product);
    String getId();
}
