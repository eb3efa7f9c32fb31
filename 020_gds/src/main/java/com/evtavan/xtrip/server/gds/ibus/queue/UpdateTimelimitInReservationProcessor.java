/*
 * Recalculates the reservation timelimit from the GDS parameters, the supplier pq timelimit and
 * the first segment, and applies it only when the result is earlier than the current one.
 * TIMELIMIT_UPDATED is reset to false first and set to true only after an applied change, so later
 * steps can branch on it. An applied change also rebuilds the expiry warning times.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

public class UpdateTimelimitInReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsQueueContextKeys.TIMELIMIT_UPDATED, false);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Any product not in BOOKING status blocks the recalculation, and a message is logged
        // saying so.
        if (AirProductHelper.getProducts(reservation).stream().anyMatch(p -> p.getStatus() != ProductStatus.BOOKING)) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "Тайм-лимит не обновлен, так как есть продукты со статусом != Бронь"));
            return;
        }
        GDSParameters params = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        // Assumes at least one air product with a tariff and a segment; the first segment of the
        // first tariff drives the calculation.
        Product product = AirProductHelper.getAirProductsList(reservation).get(0);
        Segment seg0 = product.getSegmentTariffs().get(0).getSegments().get(0);
        Date newCalculatedTimeLimit = FlightHelper.calculateTimeLimit(
                params.getTimeLimitType(),
                params.getTimeForTimeLimit(),
                reservation.getPqTimeLimit(),
                seg0.getDepartureLocation(),
                seg0.getStartDate(),
                Optional.ofNullable(reservation.getResDate()).orElse(new Date())
        );
        Date previousTimeLimit = reservation.getTimeLimit();
        // The recalculation is skipped for a manual timelimit, or when the new value is not
        // earlier than the existing one. For example, with an existing 18:00, a new 20:00 keeps
        // 18:00 while a new 16:00 replaces it. When there is no existing value, the new one
        // applies unless the timelimit is manual.
        if (reservation.isManualTimeLimit() || previousTimeLimit != null && !newCalculatedTimeLimit.before(previousTimeLimit)) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "Тайм-лимит не обновлен, так как новый рассчитанный тайм-лимит {0} (ТЛ от поставщика {1}) позже текущего рассчитанного {2} (ТЛ от поставщика {3})",
                    newCalculatedTimeLimit, reservation.getPqTimeLimit(), previousTimeLimit, reservation.getPqTimeLimit()));
            return;
        }
        reservation.setTimeLimit(newCalculatedTimeLimit);
        // Old warning times are cleared first so none of them refer to the previous timelimit.
        reservation.getTimeLimitExpiryWarningTime().clear();
        // Each configured minutes value gives a warning date computed from the new timelimit; null
        // results are skipped.
        params.getWarningAboutExpiringTime().stream().map(minutes -> FlightHelper.calculateDate(reservation.getTimeLimit(), minutes, false)).filter(Objects::nonNull).forEach(date -> {
            reservation.getTimeLimitExpiryWarningTime().add(FlightHelper.buildExpiryWarningTime(date));
        });
        ctx.putObject(IBusGdsQueueContextKeys.TIMELIMIT_UPDATED, true);
    }
}
