package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.xtrip.common.hotels2.HotelAggregatorSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Gives "YES" as the routing key when hotel aggregator settings exist and are enabled. It gives
 * "NO" otherwise, including when no settings exist.
 */
public class IsHotelAggregatorEnabledKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<HotelAggregatorSettings> settingsCtr = HotelsHelper.getHotelAggregatorSettings();
        return settingsCtr != null && settingsCtr.getEntity().isEnabled() ? "YES" : "NO";
    }
}
