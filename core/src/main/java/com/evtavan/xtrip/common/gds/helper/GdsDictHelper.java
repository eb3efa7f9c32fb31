package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescriptionItem;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.dict.Airline;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dictionary data of the GDS parts: passenger types without a seat, the types of ancillary fees
 * and their descriptions, travel durations between the time zones of two locations.
 */
public final class GdsDictHelper {

    private static final Logger log = LoggerFactory.getLogger(GdsDictHelper.class);

    private GdsDictHelper() {
    }

    /**
     * Whether the passenger type takes no seat (an infant on a lap); a type missing in the
     * dictionary counts as without a seat when it is the infant type.
     */
    public static boolean isWithoutSeat(DictionaryReference<PassengerType> passengerType) {
        // A type missing from the dictionary that is not the infant type counts as taking a seat.
        PassengerType type = DictionaryCache.get().resolveReference(passengerType);
        return type != null ? type.isWithoutSeat() : DictHelper.isInfantPassengerType(passengerType);
    }

    /**
     * The category of the MCO an ancillary fee of the type is sold as.
     */
    public static MCOCategory convertToMcoCategory(AncillaryFeeType type) {
        // A null type gives null, not ADDITIONAL_SERVICES.
        if (type == null) {
            return null;
        }
        switch (type) {
            case BAGGAGE:
                return MCOCategory.EXCESS_LUGGAGE;
            case MEALS:
                return MCOCategory.SPECIAL_FOOD;
            case PREFERRED_SEATING:
                return MCOCategory.SEAT_RESERVATION;
            case FLIGHT_INSURANCE:
                return MCOCategory.FLIGHT_INSURANCE;
            // Every other type, including any added to the enum later, is sold as additional
            // services.
            default:
                return MCOCategory.ADDITIONAL_SERVICES;
        }
    }

    /**
     * Logs a warning for an unknown group.
     */
    public static AncillaryFeeType parseAncillaryFeeType(String groupCode) {
        return parseAncillaryFeeType(groupCode, false);
    }

    /**
     * The type of the ancillary fee group code of the GDS (BG baggage, ML meals, SA seats, or the
     * name of the type); null for other groups, which are logged unless silent.
     */
    public static AncillaryFeeType parseAncillaryFeeType(String groupCode, boolean silent) {
        if (groupCode == null) {
            return null;
        }
        // The code is trimmed and upper-cased, so " bg" and "Bg" both give BAGGAGE.
        switch (groupCode.trim().toUpperCase()) {
            case "BG":
                return AncillaryFeeType.BAGGAGE;
            case "ML":
                return AncillaryFeeType.MEALS;
            case "SA":
                return AncillaryFeeType.PREFERRED_SEATING;
            default:
                for (AncillaryFeeType type : AncillaryFeeType.values()) {
                    // The trimmed code is also compared with the type names, ignoring case, so
                    // "meals" gives MEALS.
                    if (type.name().equalsIgnoreCase(groupCode.trim())) {
                        return type;
                    }
                }
                if (!silent) {
                    log.warn("unknown ancillary fee group {}", groupCode);
                }
                return null;
        }
    }

    /**
     * The description of the type whose item of the GDS and airline (or of any airline) has the
     * service code, else the service name (ignoring case).
     */
    public static AncillaryFeeDescription findAncillaryFeeDescription(AncillaryFeeType type, DictionaryReference<Airline> airline, String serviceCode,
            String serviceName, GdsName gds) {
        // An item without an airline matches any airline. With a null airline, only such items
        // match. The code is compared exactly and the name ignoring case; either one matching is
        // enough.
        return findAncillaryFeeDescription(type, gds, item -> (item.getAirline() == null || item.getAirline().equals(airline))
                && (serviceCode != null && serviceCode.equals(item.getServiceCode()) || serviceName != null && serviceName.equalsIgnoreCase(item.getServiceName())));
    }

    /**
     * The description of the type whose item of the GDS has the service name (ignoring case).
     */
    public static AncillaryFeeDescription findAncillaryFeeDescriptionByServiceName(AncillaryFeeType type, String serviceName, GdsName gds) {
        return serviceName == null ? null : findAncillaryFeeDescription(type, gds, item -> serviceName.equalsIgnoreCase(item.getServiceName()));
    }

    /**
     * The description of the type whose item of the GDS has the service code.
     */
    public static AncillaryFeeDescription findAncillaryFeeDescriptionByServiceCode(AncillaryFeeType type, String serviceCode, GdsName gds) {
        return serviceCode == null ? null : findAncillaryFeeDescription(type, gds, item -> serviceCode.equals(item.getServiceCode()));
    }

    /**
     * Minutes from the departure, the wall time at the first location, to the arrival, the wall time
     * at the second; null when a time or a location's time zone is missing.
     */
    public static Integer getTravelDuration(DictionaryReference<GeoLocation> locationBegin, DictionaryReference<GeoLocation> locationEnd,
            LocalDateTime dateBegin, LocalDateTime dateEnd) {
        // Each wall time is placed in its location's zone before subtracting. For zones at +03:00
        // and +05:00, 10:00 to 12:00 gives 0 minutes.
        return duration(DictHelper.getZonedDateTime(dateBegin, locationBegin), DictHelper.getZonedDateTime(dateEnd, locationEnd));
    }

    public static Integer getTravelDuration(DictionaryReference<GeoLocation> locationBegin, DictionaryReference<GeoLocation> locationEnd,
            Date dateBegin, Date dateEnd) {
        return duration(DictHelper.getZonedDateTime(dateBegin, locationBegin), DictHelper.getZonedDateTime(dateEnd, locationEnd));
    }

    private static Integer duration(ZonedDateTime begin, ZonedDateTime end) {
        // toMinutes truncates, so 90 seconds gives 1. The result is negative when the arrival
        // instant precedes the departure.
        return begin == null || end == null ? null : (int) Duration.between(begin, end).toMinutes();
    }

    private static AncillaryFeeDescription findAncillaryFeeDescription(AncillaryFeeType type, GdsName gds, Predicate<AncillaryFeeDescriptionItem> filter) {
        // The first matching description in the order of the dictionary's values is returned. When
        // several match, that order decides which one comes back.
        for (AncillaryFeeDescription description : DictionaryCache.get().getAll(AncillaryFeeDescription.class).values()) {
            // A null type searches the descriptions of every type.
            if (type != null && type != description.getType()) {
                continue;
            }
            for (AncillaryFeeDescriptionItem item : description.getDescriptionItems()) {
                // A null GDS, or an item without a GDS, matches any GDS.
                if ((gds == null || item.getGds() == null || gds == item.getGds()) && filter.test(item)) {
                    return description;
                }
            }
        }
        return null;
    }
}
