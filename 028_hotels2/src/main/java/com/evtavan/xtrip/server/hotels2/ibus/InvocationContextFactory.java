/*
 * Builds the web-service InvocationContext for an offer search from the HOTELS_PROVIDER_PRIORITY
 * map already in the message context, turning each entry into a ProviderPriority with the provider
 * converted to its GDS form. When the map is absent or empty, the context carries no priorities.
 * The factory holds only the message context passed to its constructor.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.ProviderPriority;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class InvocationContextFactory {

    private final MessageContext ibusCtx;

    public InvocationContextFactory(MessageContext ibusCtx) {
        this.ibusCtx = ibusCtx;
    }

    public InvocationContext createSearchOffersContext() {
        InvocationContext result = new InvocationContext();
        Map<HotelProvider, Integer> providerPriorityMap = (Map<HotelProvider, Integer>) ibusCtx.getObject(IBusHotelsContextKeys.HOTELS_PROVIDER_PRIORITY);
        if (CollectionUtil.isNotEmptyMap(providerPriorityMap)) {
            providerPriorityMap.forEach((provider, priority) -> {
                ProviderPriority pp = new ProviderPriority();
                pp.setProvider(HotelsBaseHelper.convertProviderToGds(provider));
                pp.setPriority(priority);
                result.getProviderPriorities().add(pp);
            });
        }
        return result;
    }
}
