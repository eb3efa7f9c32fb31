/*
 * Provides static helpers for two jobs: pricing a booked air product from its stored equivalent
 * fare and taxes, and deciding whether a shopped flight offers every booked product the same
 * segments, brand or fare basis, and booking classes. flightAndFareMatches uses getBrandId and
 * clearFareBasis to bring brand and fare basis into a common form on both sides.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class AfsHelper {

    public static BigDecimal getProductPrice(Product product, boolean includeTaxes) {

        BigDecimal value = AirProductHelper.getEquivalentFare(product);
        // A missing fare counts as zero, so the result is zero or the taxes alone, instead of an
        // error on add.
        if (value == null) {
            value = BigDecimal.ZERO;
        }

        if (includeTaxes) {
            value = value.add(AirProductTaxHelper.getEquivalentTaxesAmount(product));
        }
        return value;
    }

    /**
     * Returns empty when fareDetails, its pricing parameters or the brand id is null.
     */
    public static Optional<String> getBrandId(FareDetails fareDetails) {
        return Optional.ofNullable(fareDetails).map(FareDetails::getPricingParameters).map(FarePricingParameters::getBrandId);
    }

    /**
     * Cuts the string at the first slash: "YOW/CH" becomes "YOW", and a string with no slash is
     * returned unchanged. fareBasis must not be null.
     */
    private static String clearFareBasis(String fareBasis) { // FB. modifiers follow slash
        int slashIndex = fareBasis.indexOf('/');
        return slashIndex >= 0 ? fareBasis.substring(0, slashIndex) : fareBasis;
    }

    public static boolean flightAndFareMatches(Flight flight, Collection<Product> products) {

        // Reduces each flight segment to airline, flight number and departure date. The date is
        // taken in the server's default time zone, so the time of day does not matter.
        List<List<Serializable>> actualFlights = FlightHelper.getSegments(flight).stream()
            .map(fs -> Arrays.<Serializable>asList(fs.getAirline(), fs.getFlightNumber(), fs.getDateBegin().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()))
            .collect(Collectors.toList());

        for (Product product : products) {

            // Builds the same triple from the product's segments. List equality also checks length
            // and order, so a different segment count or sequence fails the match.
            List<List<Serializable>> requiredFlights = AirProductHelper.getSegments(product.getSegmentTariffs()).stream()
                .map(s -> Arrays.<Serializable>asList(s.getAirline(), s.getFlightNo(), s.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()))
                .collect(Collectors.toList());

            // A single mismatching product rejects the whole flight, because every product must
            // match.
            if (!requiredFlights.equals(actualFlights)) {
                return false;
            }

            // Uses the brand id when one exists, otherwise the fare basis without its slash
            // suffix. For example, a segment with no brand and fare basis "YOW/CH" yields "YOW".
            List<String> requiredBrandIds = AirProductHelper.getProductSegmentsStream(product)
                .map(seg -> getBrandId(seg.getFareDetails()).orElse(clearFareBasis(seg.getFareBasis())))
                .collect(Collectors.toList());
            // Fare info is looked up for this product's passenger type, so each passenger type is
            // checked against its own fare on the flight.
            List<String> actualBrandIds = FlightHelper.getSegments(flight).stream()
                .map(fs -> FlightHelper.getFareInfo(fs, product.getPassengerType()))
                .map(fi -> getBrandId(fi.getFareDetails()).orElse(clearFareBasis(fi.getFareBasis())))
                .collect(Collectors.toList());

            if (!requiredBrandIds.equals(actualBrandIds)) {
                return false;
            }

            // Booking classes are compared position by position against the flight segments'
            // classes.
            List<String> requiredRbds = AirProductHelper.getProductSegmentsStream(product)
                .map(Segment::getClassOfSvcCode)
                .collect(Collectors.toList());
            List<String> actualRbds = FlightHelper.getSegments(flight).stream().map(FlightSegment::getBookingClass).collect(Collectors.toList());
            if (!requiredRbds.equals(actualRbds)) {
                return false;
            }
        }

        // This is also reached when products is empty, so an empty collection matches any flight.
        return true;
    }
}
