/*
 * Shared static routines for the airline parser. They build and split the combined PNR, map web
 * service travellers onto booking-file travellers without duplicating them, and translate title,
 * gender and payment codes. They also extract ticket numbers and create fake sell products. getPnr
 * and setRecordLocator work as a pair: the first joins the two booking reference parts with a
 * slash and the second splits them apart again.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.hititcs.crane.ws.main.AirBookingType;
import com.hititcs.crane.ws.main.AirTravelerType;
import com.hititcs.crane.ws.main.BookingReferenceIDType;
import com.hititcs.crane.ws.main.ConjunctiveTicketType;
import com.hititcs.crane.ws.main.PaymentTypeCodesType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.util.Date;
import java.util.List;

public final class FlyArystanParserHelper {
    /**
     * Only the first entry of the booking reference list is used; for ID ABC123 and reference ID
     * 456 the result is ABC123/456.
     */
    public static String getPnr(AirBookingType booking) {
        BookingReferenceIDType bookingReference = booking.getAirReservation().getBookingReferenceIDList().get(0);
        return String.format("%s/%s", bookingReference.getID(), bookingReference.getReferenceID());
    }

    /**
     * Traveller data comes from the booking node's traveller entry with the same reference ID,
     * falling back to the given node. An existing booking-file traveller is then matched by
     * passport number, then by the composed name. Only if both fail is a new traveller with a
     * passport created and appended to the booking file.
     */
    public static Traveller getOrCreateTraveller(AirTravelerType airTraveler, AirBookingType bookingNode, BookingFile bookingFile) {
        String travelerReferenceID = airTraveler.getTravelerReferenceID();
        AirTravelerType travellerType = bookingNode.getAirReservation().getAirTravelerList().stream()
                .filter(it -> travelerReferenceID.equals(it.getTravelerReferenceID())).findFirst().orElse(null);
        String surName;
        String middleName;
        String firstName;
        String passportNumber;
        Date birthDate;
        Gender gender;
        Country country;
        PersonTitle travellerTitle;
        if (travellerType != null) {
            surName = travellerType.getPersonName().getSurname();
            middleName = travellerType.getPersonName().getMiddleName();
            firstName = travellerType.getPersonName().getGivenName();
            passportNumber = travellerType.getPassportNumber();
            birthDate = MiscUtil.toDateWithoutTimeZone(travellerType.getBirthDate());
            gender = getGender(travellerType.getGender());
            country = travellerType.getNationality() == null ? null
                    : DictHelper.findCountry(travellerType.getNationality().getLocationCode());
            travellerTitle = getTravellerTitle(travellerType.getPersonName().getNameTitle());
        } else {
            surName = airTraveler.getPersonName().getSurname();
            middleName = airTraveler.getPersonName().getMiddleName();
            firstName = airTraveler.getPersonName().getGivenName();
            passportNumber = airTraveler.getPassportNumber();
            birthDate = MiscUtil.toDateWithoutTimeZone(airTraveler.getBirthDate());
            gender = getGender(airTraveler.getGender());
            country = airTraveler.getNationality() == null ? null
                    : DictHelper.findCountry(airTraveler.getNationality().getLocationCode());
            travellerTitle = getTravellerTitle(airTraveler.getPersonName().getNameTitle());
        }
        // Passport matching never succeeds when the passport number is null, since equals with
        // null is false, so such travellers fall through to name matching.
        Traveller traveller = bookingFile.getTravellers().stream()
                .filter(it -> it.getPassport() != null && it.getPassport().getNumber() != null && it.getPassport().getNumber().equals(passportNumber))
                .findFirst().orElse(null);
        if (traveller != null) {
            return traveller;
        }
        // The name puts the surname first, and first and middle names are only appended after a
        // non-empty surname: IVANOV with PETR and no middle name gives IVANOV PETR, while a null
        // surname gives an empty name.
        StringBuilder sb = new StringBuilder();
        if (surName != null) {
            sb.append(surName);
        }
        if (firstName != null && sb.length() > 0) {
            sb.append(" ").append(firstName);
        }
        if (middleName != null && sb.length() > 0) {
            sb.append(" ").append(middleName);
        }
        String gdsName = sb.toString();
        traveller = bookingFile.getTravellers().stream()
                .filter(it -> it.getName() != null && it.getName().equals(gdsName))
                .findFirst().orElse(null);
        if (traveller != null) {
            return traveller;
        }
        traveller = new Traveller();
        Passport passport = new Passport();
        traveller.setPassport(passport);
        bookingFile.getTravellers().add(traveller);
        // Birthday and gender are read back from the traveller, so the passport and the traveller
        // hold the same values.
        traveller.setBirthday(birthDate);
        passport.setBirthday(traveller.getBirthday());
        traveller.setGender(gender);
        passport.setGender(traveller.getGender());
        traveller.setName(gdsName);
        traveller.setNameInGds(gdsName);
        passport.setFirstName(firstName);
        passport.setMiddleName(middleName);
        passport.setLastName(surName);
        // Citizenship stays unset when the nationality was missing or was not found in the country
        // dictionary.
        if (country != null) {
            passport.setCitizenship(country.toReference());
        }
        passport.setNumber(passportNumber);
        traveller.setTitle(travellerTitle);
        return traveller;
    }

    /**
     * Only the exact code MR is mapped; blank, null and every other title give null.
     */
    private static PersonTitle getTravellerTitle(String nameTitle) {
        if (TextUtil.isBlank(nameTitle)) {
            return null;
        }
        switch (nameTitle) {
            case "MR":
                return PersonTitle.MR;
        }
        return null;
    }

    /**
     * Anything other than exactly M, including null or an empty string, is treated as female.
     */
    private static Gender getGender(String gender) {
        return "M".equals(gender) ? Gender.MALE : Gender.FEMALE;
    }

    private FlyArystanParserHelper() {
    }

    /**
     * Null and every code except credit card fall back to cash.
     */
    public static PaymentType getPaymentType(PaymentTypeCodesType paymentType) {
        if (paymentType == null) {
            return PaymentType.CASH;
        }
        switch (paymentType) {
            case CREDIT_CARD:
                return PaymentType.CREDIT_CARD;
            default:
                return PaymentType.CASH;
        }
    }

    public static String getTicketNumber(TicketItemType ticketNode) {
        // Uses only the first conjunctive ticket and drops its first three characters, so
        // 0123456789012 becomes 3456789012; the number must have at least three characters.
        String ticketNumber = ticketNode.getConjunctiveTicketList().get(0).getTicketNumber();
        return ticketNumber.substring(3);
    }

    /**
     * The first ticket number becomes the system number and the rest count as conjunctive tickets,
     * so three numbers give conjCount 2; an empty list throws on get(0).
     */
    public static Product createFakeSell(List<String> sellTicketNumbers, MCOCategory mcoCategory, Traveller traveller,
                                         DictionaryReference<PassengerType> passengerType, Reservation res) {
        Product sell = new Product();
        sell.setSystemNumber(sellTicketNumbers.get(0));
        sell.setConjCount(sellTicketNumbers.size() - 1);
        sell.setStatus(ProductStatus.SELL);
        // A non-null MCO category makes the product an MCO; otherwise it is an air product.
        sell.setProductCategory(mcoCategory == null ? ProductCategory.AIR : ProductCategory.MCO);
        sell.setMcoCategory(mcoCategory);
        sell.setTicketType(TicketType.FAKE);
        sell.setTraveller(traveller);
        sell.setPassengerType(passengerType);
        // The carrier is looked up by the code KC; if the dictionary has no match, carrier and
        // carrier number stay unset.
        Airline airline = DictHelper.findAirlineByAnyCode("KC");
        if (airline != null) {
            sell.setCarrier(airline.toReference());
            sell.setCarrierNumber(airline.getAirlineNumber());
        }
        sell.setReservation(res);
        // The product is added to the reservation here, so callers must not add it again.
        res.getProducts().add(sell);
        return sell;
    }

    public static void setRecordLocator(Reservation reservation, String recordLocator) {
        // Blank locators are ignored. The split happens at the first slash only when that slash is
        // not the first character: ABC/123 stores ABC as ID and 123 as reference ID. A string with
        // no slash, or one starting with a slash, is stored whole as the ID.
        if (TextUtil.nonBlank(recordLocator)) {
            int idx = recordLocator.indexOf('/');
            if (idx > 0) {
                String idPart = recordLocator.substring(0, idx);
                String referenceIdPart = recordLocator.substring(idx + 1);
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.FLY_ARYSTAN,
                        RecordLocatorType.FLY_ARYSTAN_ID, idPart);
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.FLY_ARYSTAN,
                        RecordLocatorType.FLY_ARYSTAN_REFERENCE_ID, referenceIdPart);
            } else {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.FLY_ARYSTAN,
                        RecordLocatorType.FLY_ARYSTAN_ID, recordLocator);
            }
        }
    }
}
