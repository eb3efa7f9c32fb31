/*
 * Adds one passenger entry to the pricing query for each seat preference from the context. Each
 * entry's passenger type becomes a Sirena code, an age and optional document fields. The request
 * must already be stored under SIRENA_REQUEST. Entries are appended, so running this twice on the
 * same request duplicates the passengers.
 */
package com.evtavan.xtrip.server.gds.sirena2000.pricing;

import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class PricingAddPassengersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        SirenaRequest<AbstractPricingQuery> request = (SirenaRequest<AbstractPricingQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        List<SeatPreferences> seats = IBusGdsHelper.getSeats(ctx);
        for (SeatPreferences entry : seats) {
            // Both types are resolved through the dictionary cache. If the original type resolves,
            // its Sirena age is used even when the current passenger type differs; only if it
            // resolves to null does the current type supply the age.
            PassengerType originalPassengerType = DictionaryCache.get().resolveReference(entry.getOriginalPassengerType());
            PassengerType passengerType = DictionaryCache.get().resolveReference(entry.getPassengerType());
            AbstractPricingQuery.Passenger passenger = new AbstractPricingQuery.Passenger();
            passenger.setCode(SirenaHelper.getNativeCode(entry.getPassengerType()));
            passenger.setCount(entry.getCount());
            passenger.setAge(originalPassengerType != null ? originalPassengerType.getSirenaAge() : passengerType.getSirenaAge());
            PassengerTypeValue ptv = DictHelper.getPassengerTypeValue(entry.getPassengerType());
            // Only youth passengers get the first document code; all other types leave doc unset.
            if (ptv == PassengerTypeValue.YOUTH) {
                passenger.setDoc("ПС");
            }
            // The discount code is copied into doc2 for every entry, null included.
            passenger.setDoc2(entry.getDiscountCode());
            request.getQuery().getPassengers().add(passenger);
        }
    }
}
