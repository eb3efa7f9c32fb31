/*
 * Selects the flight segments that still need a CO2 figure. Nothing is selected unless the
 * customer organization of the first reservation's booking file lists CO2 emissions among its AFS
 * settings. Otherwise every air product of every reservation is expanded into its segments. Each
 * segment without a CO2 value is paired with its product when the passenger takes no seat, or when
 * the airports, airline and board all have IATA codes.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.bof.midoffice.ibus.complementBooking.ComplementBookingData;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;

import java.util.stream.Stream;

class CarbonEmissionsHelper {
    static Stream<MiscUtil.Pair<Segment, Product>> getApplicableSegments(ComplementBookingData complementData) {
        if (!isAfsIncluded(complementData)) {
            return Stream.empty();
        }
        return complementData.getReservations().stream().flatMap(AirProductHelper::getAirProductsStream)
                .flatMap(product -> {
                    // A null passenger type counts as taking a seat, so segments for that product
                    // must pass the IATA code check.
                    boolean isWithoutSeat = product.getPassengerType() != null && GdsDictHelper.isWithoutSeat(product.getPassengerType());
                    return AirProductHelper.getSegments(product.getSegmentTariffs())
                            .stream()
                            .filter(segment -> isApplicable(segment, isWithoutSeat))
                            .map(segment -> new MiscUtil.Pair<>(segment, product));
                });
    }

    private static boolean isAfsIncluded(ComplementBookingData complementData) {
        if (complementData.getReservations().isEmpty()) {
            return false;
        }
        // Only the first reservation's customer decides for the whole batch.
        var customerRef = complementData.getReservations().get(0).getBookingFile().getCustomerProfile();
        EntityContainer<Organization> customerCtr = EntityStorage.get().resolve(customerRef);
        // An unresolved customer turns the feature off instead of raising an error.
        if (customerCtr == null) {
            return false;
        }
        String afsSettings = customerCtr.getEntity().getAfsSettings();
        return StatisticsHelper.getAfsTypesFromString(afsSettings).contains(AFSType.CO2_EMISSIONS);
    }

    private static boolean isApplicable(Segment segment, boolean isWithoutSeat) {
        // Seatless passengers skip the code check because CarbonEmissionsProcessor sets their
        // value to 0 without sending a request.
        return segment.getCo2EmissionsKg() == null && (isWithoutSeat || hasIataCodes(segment));
    }

    private static boolean hasIataCodes(Segment segment) {
        return SabreServerHelper.hasIataCode(segment.getDepartureLocation()) && SabreServerHelper.hasIataCode(segment.getArriveLocation())
                && SabreServerHelper.hasIataCode(segment.getAirline()) && SabreServerHelper.hasIataCode(segment.getBoard());
    }
}
