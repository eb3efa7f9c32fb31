/*
 * Reads the reservation and a string list from the message context and resolves the reservation's
 * online GDS account. It then writes the account and a HotelsAggregatorRequestData for the
 * "tidyUpAfterPricing" method back into the same context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tidyUpAfterPricing;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class TidyUpAfterPricingRequestBuilder extends BaseProcessor {

    /**
     * The method name carried by the request data built at the end of process.
     */
    private static final String METHOD = "tidyUpAfterPricing";

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<? extends BaseGdsAccount> gdsAccount = EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());
        List<String> tidyUpList = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_TIDY_UP_DATA);

        InvocationContext context = new InvocationContext();
        // The list order, a fresh InvocationContext first and the tidy-up list second, is the
        // argument order handed to HotelsAggregatorRequestData; the same context object is also
        // passed on its own.
        List<Object> objects = new ArrayList<>(); // get objects
        objects.add(context);
        objects.add(tidyUpList);

        // Both results go into ctx rather than being returned, so any later step reads them under
        // these keys.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
                new HotelsAggregatorRequestData(objects, METHOD, context));
    }
}
