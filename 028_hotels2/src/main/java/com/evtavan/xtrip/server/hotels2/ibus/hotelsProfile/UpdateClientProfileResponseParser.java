/*
 * Takes the aggregator's reply to updateClientProfile as a plain string and records it as the GDS
 * uid on the account's aggregator data held in the context; nothing else in the reply is read.
 */
package com.evtavan.xtrip.server.hotels2.ibus.hotelsProfile;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorData;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdateClientProfileResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = (String) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        @SuppressWarnings("unchecked")
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = (EntityContainer<HotelsAggregatorGdsAccount>)
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT);

        HotelsAggregatorGdsAccount account = accountCtr.getEntity();
        HotelsAggregatorData hotelsData = account.getHotelsAggregatorData();
        // The account object is changed in place, so a later request built from this context sends
        // this value as the client profile uid.
        hotelsData.setGdsUid(response);
    }
}
