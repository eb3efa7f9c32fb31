/*
 * Turns the hotel aggregator's reservation result into an offline Reservation and stores it in the
 * message context under RESERVATION. process reads three mandatory entries that an earlier step
 * must have put there: the GDS account container, the sales context and the aggregator response.
 * It passes them to buildReservation together with the context's addMessage and putObject as
 * callbacks. buildReservation delegates to HotelsHelper.buildReservation and then sets the type to
 * OFFLINE.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.Consumers;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.function.Consumer;

public class HotelReservationBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        ReservationResult response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // Messages and extra context entries produced while building go straight into ctx through
        // these two method references, and only the account's reference, not the container, is
        // passed on.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, buildReservation(accountCtr.toReference(), salesContext, response, (Consumer<Message>) ctx::addMessage, ctx::putObject));
    }

    private Reservation buildReservation(EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef, SalesContext salesContext, ReservationResult response, Consumer<Message> messages, Consumers.CheckedBiConsumer<Enum<?>, Object> putInContext) throws Exception {
        // A null response is rejected with a developer-level Xeption before anything is delegated.
        if (response == null) {
            throw Xeption.forDeveloper("response result is empty");
        }
        Reservation reservation = HotelsHelper.buildReservation(gdsAccountRef, salesContext, response, null, null, messages, putInContext);
        // The type is set after the helper returns, so OFFLINE replaces any type the helper may
        // have assigned.
        reservation.setType(ReservationType.OFFLINE);
        return reservation;
    }
}
