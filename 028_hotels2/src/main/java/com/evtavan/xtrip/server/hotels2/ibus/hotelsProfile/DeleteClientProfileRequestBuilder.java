/*
 * Pipeline step that turns the hotels GDS account in the message context into a request to delete
 * its client profile at the hotels aggregator. The request data is left in the context under
 * HOTELS_AGGREGATOR_REQUEST_DATA for later steps.
 */
package com.evtavan.xtrip.server.hotels2.ibus.hotelsProfile;

import com.evtavan.hotels.web.ws.DeleteProfileParams;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorData;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class DeleteClientProfileRequestBuilder extends BaseProcessor {
    private static final String METHOD = "deleteClientProfile";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The account must already be in the context under HOTELS_GDS_ACCOUNT.
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = (EntityContainer<HotelsAggregatorGdsAccount>) ctx
                .getMandatoryObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(accountCtr));
    }

    private HotelsAggregatorRequestData buildRequestData(EntityContainer<HotelsAggregatorGdsAccount> accountCtr) {
        HotelsAggregatorGdsAccount account = accountCtr.getEntity();
        HotelsAggregatorData hotelsData = account.getHotelsAggregatorData();
        InvocationContext context = new InvocationContext();
        DeleteProfileParams params = new DeleteProfileParams();
        // The profile is identified only by the account's GDS uid.
        params.setUid(hotelsData.getGdsUid());
        // The invocation context goes first in the argument list and is also passed separately, so
        // both refer to the same object.
        List<Object> objects = new ArrayList<Object>();
        objects.add(context);
        objects.add(params);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
