/*
 * Applies one GDSParametersActions to a reservation. It recalculates the time limit from the first
 * segment of the first product and may replace the reservation's limit and warning times. It then
 * sets the subsidized tariff flags on every product.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class ApplyRuleActionsToReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GDSParametersActions actions = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        List<Product> products = GDSHelper.getProducts(reservation);
        if (!products.isEmpty()) {
            // Assumes the first product has at least one segment tariff with at least one segment;
            // that segment's departure location and start date feed the calculation.
            Segment seg0 = products.get(0).getSegmentTariffs().get(0).getSegments().get(0);
            // When the reservation has no reservation date, the current time is used instead.
            Date newCalculatedTimeLimit = FlightHelper.calculateTimeLimit(actions.getTimeLimitType(),
                    actions.getTimeForTimeLimit(),reservation.getPqTimeLimit(),
                    seg0.getDepartureLocation(),
                    seg0.getStartDate(), Optional.ofNullable(reservation.getResDate()).orElse(new Date()));

            Date previousTimeLimit = reservation.getTimeLimit();
            // The limit is only tightened, never loosened: with a previous limit of 18:00, a new
            // 15:00 replaces it and rebuilds the warnings, while a new 20:00 leaves both
            // unchanged. A manual time limit is never touched.
            if (!reservation.isManualTimeLimit() && (previousTimeLimit == null || newCalculatedTimeLimit.before(previousTimeLimit))){
                reservation.setTimeLimit(newCalculatedTimeLimit);
                reservation.getTimeLimitExpiryWarningTime().clear();
                actions.getWarningAboutExpiringTime()
                        .stream()
                        .map(minutes -> FlightHelper.calculateDate(reservation.getTimeLimit(), minutes, false))
                        .filter(Objects::nonNull).forEach(date -> reservation.getTimeLimitExpiryWarningTime().add(FlightHelper.buildExpiryWarningTime(date)));
            }

        }

        // Unlike the time limit, these flags are overwritten on every product every time,
        // including being set to false.
        products.forEach(prod -> {
            prod.setSubsidizedTariff(actions.isSubsidizedTariff());
            prod.setIgnoreContractsForSubsidizedTariffFlag(actions.isSubsidizedTariffFlagSet());
        });

    }
}
