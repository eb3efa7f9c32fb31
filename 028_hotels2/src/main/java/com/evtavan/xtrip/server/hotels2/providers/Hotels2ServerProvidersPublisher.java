/*
 * When publish runs, it creates a HotelAggregatorServerProvider and registers it in Environment as
 * the implementation of HotelAggregatorProvider.
 */
package com.evtavan.xtrip.server.hotels2.providers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.aggregator.HotelAggregatorProvider;

public class Hotels2ServerProvidersPublisher implements Publisher {
    @Override
    public void publish() throws Exception {
        HotelAggregatorProvider provider = new HotelAggregatorServerProvider();
        Environment.publish(HotelAggregatorProvider.class, provider);
    }
}
