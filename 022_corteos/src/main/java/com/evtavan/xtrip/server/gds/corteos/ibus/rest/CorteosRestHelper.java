package com.evtavan.xtrip.server.gds.corteos.ibus.rest;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestPassenger;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;

import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Lookups of the orders read from the Corteos REST service, as CorteosOrderHelper does for those of
 * its SOAP service: the client who pays, the passenger of the order a traveller, ticket passenger or
 * blank stands for, and the places of flights.
 */
public class CorteosRestHelper {

    /**
     * The organization paying the order, by its id in Corteos; null without a payer.
     */
    public static EntityReference<Organization> findClient(CorteosRestReserve simpleReserve) {
        // A missing payer, a missing id and id 0 all mean no client. Id 0 is treated as unset, so
        // no organization is looked up for it.
        if (simpleReserve.getPayer() == null || simpleReserve.getPayer().getId() == null || simpleReserve.getPayer().getId() == 0) {
            return null;
        }
        return CorteosHelper.findOrganizationByCorteosId(simpleReserve.getPayer().getId());
    }

    /**
     * The passenger of the order of the ticket passenger: the one of the same person in Corteos,
     * else the one of the same Cyrillic names, else of the same Latin names; null where none.
     */
    public static CorteosRestPax findPax(CorteosRestReserve simpleReserve, CorteosRestPassenger passenger) {
        // A Corteos person id of 0 counts as absent, just like null. Such passengers go straight
        // to name matching.
        if (passenger.getCorteosPersonId() != null && passenger.getCorteosPersonId() != 0) {
            CorteosRestPax result = find(simpleReserve, pax -> passenger.getCorteosPersonId().equals(pax.getIdPerson()));
            // If the id matches no passenger of the order, matching goes on by names rather than
            // returning null.
            if (result != null) {
                return result;
            }
        }
        // Cyrillic names are tried before Latin ones. The first passenger in getPaxes order wins,
        // so of two passengers with equal names the earlier one is taken.
        CorteosRestPax result = find(simpleReserve, pax -> sameNames(pax.getLastName(), pax.getFirstName(), passenger.getLastName(), passenger.getFirstName()));
        return result != null ? result
                : find(simpleReserve, pax -> sameNames(pax.getLastNameLatin(), pax.getFirstNameLatin(), passenger.getLastNameLatin(), passenger.getFirstNameLatin()));
    }

    /**
     * The passenger of the order of the railway blank: the one of its names, Cyrillic or Latin (the
     * middle name compared where both have one); null where none.
     */
    public static CorteosRestPax findPax(CorteosRestReserve simpleReserve, CorteosRestBlank blank) {
        // The middle name only decides when both sides have one. A blank one on either side does
        // not block the match.
        CorteosRestPax result = find(simpleReserve, pax -> sameNames(pax.getLastName(), pax.getFirstName(), blank.getLastName(), blank.getFirstName())
                && (TextUtil.isBlank(pax.getSurName()) || TextUtil.isBlank(blank.getMiddleName()) || TextUtil.isSame(pax.getSurName(), blank.getMiddleName(), true)));
        return result != null ? result
                : find(simpleReserve, pax -> sameNames(pax.getLastNameLatin(), pax.getFirstNameLatin(), blank.getLastName(), blank.getFirstName()));
    }

    /**
     * The passenger of the order of the traveller: the one of its Cyrillic name, else the one of the
     * names of its passport, Cyrillic or Latin; null where none.
     */
    public static CorteosRestPax findPax(CorteosRestReserve simpleReserve, Traveller traveller) {
        // The traveller's Cyrillic name is compared with last, first and middle name joined by
        // single spaces, blanks skipped. For example, PETROV, IVAN and a blank middle name give
        // "PETROV IVAN".
        CorteosRestPax result = find(simpleReserve, pax -> TextUtil.isSame(traveller.getCyrillicName(),
                Stream.of(pax.getLastName(), pax.getFirstName(), pax.getSurName()).filter(TextUtil::nonBlank).collect(Collectors.joining(" ")), true));
        // The search stops here when a passenger was found, when the traveller has no passport, or
        // when the passport has neither name.
        if (result != null || traveller.getPassport() == null
                || TextUtil.isBlank(traveller.getPassport().getLastName()) && TextUtil.isBlank(traveller.getPassport().getFirstName())) {
            return result;
        }
        String lastName = traveller.getPassport().getLastName();
        String firstName = traveller.getPassport().getFirstName();
        // Passport names are compared with both the Cyrillic and the Latin names in one pass. The
        // first passenger matching either is taken.
        return find(simpleReserve, pax -> sameNames(pax.getLastName(), pax.getFirstName(), lastName, firstName)
                || sameNames(pax.getLastNameLatin(), pax.getFirstNameLatin(), lastName, firstName));
    }

    /**
     * The airport of the name in the city of the code, else the airport or city of the code.
     */
    public static GeoLocation getAirportOrCity(String cityCode, String airportName) {
        GeoLocation city = CorteosIbusHelper.getAirportOrCity(cityCode);
        // Without a city or place for the code, no name search is made and null is returned.
        if (city != null && TextUtil.nonBlank(airportName)) {
            GeoLocation airport = DictHelper.findGeoLocationByName(airportName, LocationType.AIRPORT, null);
            // The airport found by name is taken only when its parent has the code's city code.
            // Otherwise the place of the code is kept.
            if (airport != null && airport.getParent() != null && airport.getParent().getCode().equals(city.getCode())) {
                return airport;
            }
        }
        return city;
    }

    private static CorteosRestPax find(CorteosRestReserve simpleReserve, Predicate<CorteosRestPax> condition) {
        // Returns the first match in the order getPaxes gives, or null when none matches or there
        // are no passengers.
        return simpleReserve.getPaxes().stream().filter(condition).findFirst().orElse(null);
    }

    private static boolean sameNames(String lastName, String firstName, String otherLastName, String otherFirstName) {
        // Two pairs of blank names never match each other: at least one name of the first pair
        // must be non-blank.
        return (TextUtil.nonBlank(lastName) || TextUtil.nonBlank(firstName))
                && TextUtil.isSame(lastName, otherLastName, true) && TextUtil.isSame(firstName, otherFirstName, true);
    }
}
