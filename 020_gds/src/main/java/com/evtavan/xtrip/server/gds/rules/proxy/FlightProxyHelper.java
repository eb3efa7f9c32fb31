/*
 * Provides static helpers for flight rule proxies: summing a passenger type's equivalent fare, and
 * classifying a flight, or a pair of locations, as domestic or international. Classification
 * resolves each location's country through the dictionary cache. A location or country that cannot
 * be resolved is treated as unknown and never makes the result international.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;

/**
 * Miscellaneous helper methods
 */
public final class FlightProxyHelper {
    /**
     * Sums the equivalent amounts of fares whose passenger type matches, then optionally adds
     * matching taxes, skipping null amounts. For example, with fares 100 for adults and 50 for
     * children and an adult tax of 20, the adult total is 120 with taxes and 100 without. The
     * result is zero when nothing matches.
     */
    public static BigDecimal calculateEquivalentFare(Flight flight, DictionaryReference<PassengerType> passengerType, boolean includeTaxes) {
        BigDecimal result = BigDecimal.ZERO;
        for (FlightFare fare : flight.getFares()) {
            BigDecimal amount = fare.getEquivalentAmount();
            if (amount != null && BigDecimal.ZERO.compareTo(amount) != 0 && MiscUtil.equals(fare.getPassengerType(), passengerType)) {
                result = result.add(amount);
            }
        }
        if (!includeTaxes)
            return result;
        for (FlightTax tax : flight.getTaxes()) {
            BigDecimal amount = tax.getEquivalentAmount();
            if (amount != null && BigDecimal.ZERO.compareTo(amount) != 0 && MiscUtil.equals(tax.getPassengerType(), passengerType)) {
                result = result.add(amount);
            }
        }
        return result;
    }

    /**
     * Scans every segment of every segment tariff and returns INTERNATIONAL at the first begin or
     * end location whose country is known to be non-domestic. If no such location exists, the
     * flight is DOMESTIC.
     */
    static TransportationType calculateTransportationType(Flight flight) {
        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            for (FlightSegment seg : st.getSegments()) {
                Boolean domestic = isDomestic(seg.getLocationBegin());
                if (domestic != null && !domestic) {
                    return TransportationType.INTERNATIONAL;
                }
                domestic = isDomestic(seg.getLocationEnd());
                if (domestic != null && !domestic) {
                    return TransportationType.INTERNATIONAL;
                }
            }
        }
        return TransportationType.DOMESTIC;
    }

    /**
     * Same rule for a single pair of locations. If either location is null or unresolved, only the
     * other one decides.
     */
    static TransportationType calculateTransportationType(DictionaryReference<GeoLocation> locBegin, DictionaryReference<GeoLocation> locEnd) {
        Boolean domestic = isDomestic(locBegin);
        if (domestic != null && !domestic) {
            return TransportationType.INTERNATIONAL;
        }
        domestic = isDomestic(locEnd);
        if (domestic != null && !domestic) {
            return TransportationType.INTERNATIONAL;
        }
        return TransportationType.DOMESTIC;
    }

    /**
     * Tri-state result: null when the reference is null or its country does not resolve, otherwise
     * the country's domestic flag.
     */
    private static Boolean isDomestic(DictionaryReference<GeoLocation> ref) {
        if (ref == null)
            return null;
        DictionaryReference<Country> countryRef = DictHelper.getCountry(ref);
        Country country = DictionaryCache.get().resolveReference(countryRef);
        if (country == null)
            return null;
        return country.isDomestic();
    }

    /**
     * No instances are created; only the static methods are used.
     */
    private FlightProxyHelper() {
    }
}
