/*
 * Builds one traveller from the first passenger of the Corteos avia mask and attaches it to the
 * booking file and the product. process reads the reserve, itinerary, mask, booking file and
 * product from the message context, joins the Latin and Cyrillic names, and fills a Passport. When
 * the reserve pax points at the same document, it adds more passport data from Sirena native XML
 * or from DOCS SSR remarks, chosen by the GDS name in the context. The traveller is then merged
 * into a matching booking-file traveller or added as a new one. The traveller-to-pax map is always
 * stored under PASSENGERS_MAPPING. GDS_NAME must be in the context beforehand, or only the
 * document number is filled.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestPassenger;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestSsr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

public class CorteosRestAviaCreateTravellerProcessor extends BaseProcessor {

    /**
     * Matches a first name of exactly two whitespace-separated tokens, e.g. "ANNA MARIA" gives
     * groups ANNA and MARIA; one or three tokens do not match, because matches() needs the whole
     * string.
     */
    private static final Pattern FIRST_NAME_PATTERN = Pattern.compile("(\\S+)\\s+(\\S+)");
    // Longer codes come before their prefixes, so the first match wins
    private static final Map<PassportType, List<String>> PASSPORT_CODES = new LinkedHashMap<>();

    static {
        // Each type lists Cyrillic and Latin spellings, compared as prefixes of the trimmed,
        // upper-cased Sirena doccode; a doccode "PSP1" therefore resolves to FOREIGN before
        // INTERNAL's "PS" is tried.
        PASSPORT_CODES.put(PassportType.FOREIGN, Arrays.asList("ПСП", "PSP"));
        PASSPORT_CODES.put(PassportType.FOREIGN_NATIONAL_PASSPORT, Arrays.asList("ЗА", "ZA"));
        PASSPORT_CODES.put(PassportType.MILITARYID, Arrays.asList("УДЛ", "UDL", "ВБ", "VB"));
        PASSPORT_CODES.put(PassportType.CERTIFICATEOFRELEASE, Arrays.asList("СПО", "SPO", "ВУЛ", "VUL"));
        PASSPORT_CODES.put(PassportType.BORDERCROSSINGCARD, Arrays.asList("СВВ", "CVV"));
        PASSPORT_CODES.put(PassportType.INTERNAL, Arrays.asList("ПС", "PS"));
        PASSPORT_CODES.put(PassportType.DIPLOMATIC, Arrays.asList("ДП", "DP"));
        PASSPORT_CODES.put(PassportType.OTHER, Arrays.asList("СП", "SP", "УД", "UD", "СПУ", "SPU"));
        PASSPORT_CODES.put(PassportType.SEAMANSID, Arrays.asList("ПМ", "PM"));
        PASSPORT_CODES.put(PassportType.BIRTHDAY_NOTIFICATION, Arrays.asList("СР", "SR"));
        PASSPORT_CODES.put(PassportType.PASSPORT, Arrays.asList("НП", "NP"));
        PASSPORT_CODES.put(PassportType.RESIDENCEPERMIT, Arrays.asList("ВЖ", "VV"));
    }

    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        CorteosRestMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        Map<Traveller, CorteosRestPax> passengersMapping = new HashMap<>();
        // Only the first mask passenger is handled; with no passenger an empty mapping is still
        // put into the context.
        CorteosRestPassenger passenger = CollectionUtil.head(mask.getPassengers());
        if (passenger != null) {
            // pax may be null; then no Cyrillic name or document data is set and the mapping value
            // for the traveller is null.
            CorteosRestPax pax = CorteosRestHelper.findPax(simpleReserve, passenger);

            Traveller traveller = new Traveller();
            // Blank parts are filtered out before joining, so a missing middle name leaves no
            // double space, and an all-blank result leaves the name unset.
            String latinName = Stream.of(passenger.getLastName(), passenger.getFirstName(), passenger.getMiddleName())
                    .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
            if (TextUtil.nonBlank(latinName)) {
                traveller.setName(latinName);
            }

            if (pax != null) {
                String russianName = Stream.of(pax.getLastName(), pax.getFirstName(), pax.getSurName())
                        .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(russianName)) {
                    traveller.setCyrillicName(russianName);
                }
            }

            Passport passport = new Passport();
            passport.setLastName(passenger.getLastName());
            passport.setFirstName(passenger.getFirstName());
            passport.setMiddleName(passenger.getMiddleName());
            // With no middle name, a two-token first name is split into first and middle name; a
            // three-token first name stays as it is.
            if (TextUtil.isBlank(passport.getMiddleName()) && passport.getFirstName() != null) {
                Matcher matcher = FIRST_NAME_PATTERN.matcher(passport.getFirstName());
                if (matcher.matches()) {
                    passport.setFirstName(matcher.group(1));
                    passport.setMiddleName(matcher.group(2));
                }
            }

            if (pax != null) {
                // Document data is filled only when the pax and the mask passenger refer to the
                // same Corteos document. The number is set before enrichment because
                // calculatePassportType reads it.
                if (pax.getIdDocument() != null && pax.getIdDocument().equals(passenger.getCorteosDocumentId())) {
                    passport.setNumber(pax.getDocumentNumber());
                    // Other GDS names, including null, get only the document number.
                    if (gdsName == GdsName.SIRENA) {
                        fillSirenaPassport(passport, itinerary, pax.getDocumentNumber());
                    } else if (gdsName == GdsName.AMADEUS || gdsName == GdsName.SABRE) {
                        fillPassportFromSsr(passport, itinerary, pax.getDocumentNumber());
                    }
                    // Gender and birthday reach the traveller only through the enrichment above.
                    traveller.setGender(passport.getGender());
                    traveller.setBirthday(passport.getBirthday());
                }
            }
            traveller.setPassport(passport);

            // Null and zero person ids both mean no linked person.
            if (passenger.getCorteosPersonId() != null && passenger.getCorteosPersonId() != 0) {
                traveller.setPassenger(CorteosHelper.findPersonByCorteosId(passenger.getCorteosPersonId().toString()));
            }

            // An existing booking-file traveller wins. The new data is merged into it, and that
            // instance is used as the mapping key and set on the product, so the booking file gets
            // no duplicate.
            Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
            if (bfTraveller != null) {
                CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
                passengersMapping.put(bfTraveller, pax);
                ProductHandler.of(product).setOrReplaceTraveller(product, bfTraveller);
            } else {
                passengersMapping.put(traveller, pax);
                ProductHandler.of(product).setOrReplaceTraveller(product, traveller);
                bookingFile.getEntity().getTravellers().add(traveller);
            }
        }
        // Runs even when no passenger was found, so later steps can read the key.
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

    /**
     * Scans every sirena/passenger node in the native XML whose doc equals the document number.
     * Each match overwrites the fields present in it, so with several matches the last non-blank
     * values win.
     */
    private void fillSirenaPassport(Passport passport, CorteosRestItinerary itinerary, String documentNumber) throws Exception {
        if (itinerary.getNativeData() != null) {
            for (Element sirenaElement : XmlUtil.getElements(itinerary.getNativeData(), "sirena_container/sirena")) {
                for (Element passengerElement : XmlUtil.getElements(sirenaElement,
                        "answer/order/pnr/passengers/passenger")) {
                    if (documentNumber.equals(XHelper.readString(passengerElement, "doc"))) {
                        // A non-blank birthdate or pspexpire in another layout makes parse throw,
                        // and the ParseException leaves process.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        String genderString = XHelper.readString(passengerElement, "sex");
                        // Gender is set only for male or female in any case; other values leave it
                        // unchanged.
                        if ("male".equalsIgnoreCase(genderString)) {
                            passport.setGender(Gender.MALE);
                        } else if ("female".equalsIgnoreCase(genderString)) {
                            passport.setGender(Gender.FEMALE);
                        }
                        String birthDateString = XHelper.readString(passengerElement, "birthdate");
                        if (TextUtil.nonBlank(birthDateString)) {
                            passport.setBirthday(dateFormat.parse(birthDateString));
                        }
                        String expireDateString = XHelper.readString(passengerElement, "pspexpire");
                        if (TextUtil.nonBlank(expireDateString)) {
                            passport.setExpired(dateFormat.parse(expireDateString));
                        }
                        // Only the first country found for the code is used. An unknown code
                        // leaves citizenship or origin country unchanged.
                        DictHelper.findCountryByCode(XHelper.readString(passengerElement, "nationality"))
                                .stream()
                                .map(Country::toReference)
                                .findFirst().ifPresent(passport::setCitizenship);
                        DictHelper.findCountryByCode(XHelper.readString(passengerElement, "doc_country"))
                                .stream()
                                .map(Country::toReference)
                                .findFirst().ifPresent(passport::setOriginCountry);
                        String docCodeString = XHelper.readString(passengerElement, "doccode");
                        if (TextUtil.nonBlank(docCodeString)) {
                            codesLoop:
                            for (Map.Entry<PassportType, List<String>> entry : PASSPORT_CODES.entrySet()) {
                                for (String code : entry.getValue()) {
                                    // Matching stops at the first prefix hit across all types; a
                                    // doccode matching no prefix leaves the type unset.
                                    if (docCodeString.trim().toUpperCase().startsWith(code)) {
                                        passport.setType(entry.getKey());
                                        break codesLoop;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads every DOCS SSR remark that contains the document number and fills the passport from
     * the slash-separated fields. A later matching remark overwrites the values of an earlier one.
     */
    private void fillPassportFromSsr(Passport passport, CorteosRestItinerary itinerary, String documentNumber) {
        for (CorteosRestSsr ssr : itinerary.getSsrs()) {
            if ("DOCS".equals(ssr.getRemarkType())
                    && ssr.getRemarkText() != null
                    && ssr.getRemarkText().contains(documentNumber)) {
                // Groups: 1 document type, 2 citizenship country, 3 number, 4 origin country, 5
                // birth date, 6 gender, 7 expiry, 8 the rest; find() allows text before group 1.
                Matcher matcher = createSsrPattern(documentNumber).matcher(ssr.getRemarkText());
                if (matcher.find()) {
                    if (matcher.group(2) != null) {
                        DictHelper.findCountryByCode(matcher.group(2))
                                .stream()
                                .map(Country::toReference)
                                .findFirst().ifPresent(passport::setCitizenship);
                    }
                    if (matcher.group(4) != null) {
                        DictHelper.findCountryByCode(matcher.group(4))
                                .stream()
                                .map(Country::toReference)
                                .findFirst().ifPresent(passport::setOriginCountry);
                    }
                    if (matcher.group(5) != null) {
                        passport.setBirthday(parseDate(matcher.group(5), false));
                    }
                    if (matcher.group(6) != null) {
                        // M or MI gives MALE and F or FI gives FEMALE; other codes leave the
                        // gender unchanged.
                        if (matcher.group(6).matches("M[I]?")) {
                            passport.setGender(Gender.MALE);
                        } else if (matcher.group(6).matches("F[I]?")) {
                            passport.setGender(Gender.FEMALE);
                        }
                    }
                    // Type is resolved after group 2 has set the citizenship, because
                    // calculatePassportType reads it for the generic PASSPORT code.
                    if (matcher.group(1) != null) {
                        PassportType type = ProfileSynchronizationUtil.fromSabreDocumentType(matcher.group(1));
                        if (type == PassportType.PASSPORT) {
                            type = calculatePassportType(passport);
                        }
                        passport.setType(type);
                    }
                    // Expiry comes last because it depends on type and birthday. An INTERNAL
                    // passport of a traveller older than 45 gets no expiry, while an unknown age
                    // keeps it.
                    if (matcher.group(7) != null) {
                        Integer travellerAge = getAge(passport.getBirthday());
                        boolean expiredDateActual = passport.getType() != PassportType.INTERNAL || travellerAge == null
                                || travellerAge <= 45;
                        if (expiredDateActual) {
                            passport.setExpired(parseDate(matcher.group(7), true));
                        }
                    }
                }
            }
        }
    }

    /**
     * Refines a generic passport by citizenship and number. RU with 9 digits gives FOREIGN, RU
     * with 10 digits gives INTERNAL, and RU with any other length, letters or no number gives
     * null. Any other or missing citizenship gives PASSPORT.
     */
    private PassportType calculatePassportType(Passport passport) {
        if (passport.getCitizenship() != null && "RU".equals(passport.getCitizenship().getCode())) {
            if (passport.getNumber() != null && passport.getNumber().matches("\\d+")) {
                switch (passport.getNumber().length()) {
                    case 9:
                        return PassportType.FOREIGN;
                    case 10:
                        return PassportType.INTERNAL;
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } else {
            return PassportType.PASSPORT;
        }
    }

    /**
     * Counts calendar years only. A birth year 45 years back gives 45 even if the birthday has not
     * come yet this year, so the 45 limit above can be crossed up to a year early.
     */
    private static Integer getAge(Date birthday) {
        if (birthday == null) {
            return null;
        }
        int currentYear = MiscUtil.getYear(new Date());
        int birthdayYear = MiscUtil.getYear(birthday);
        return currentYear - birthdayYear;
    }

    /**
     * Parses DOCS dates such as "15MAR85". Two-digit years are first read as 2000–2099. For birth
     * dates (thisCentury false), a result later than now is moved back 100 years. If the short
     * pattern fails, a four-digit-year pattern is tried, and null is returned if both fail.
     */
    private Date parseDate(String date, boolean thisCentury) {
        try {
            SimpleDateFormat shortDate = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
            Calendar cal20Century = Calendar.getInstance();
            cal20Century.clear();
            cal20Century.set(Calendar.YEAR, 2000);
            shortDate.set2DigitYearStart(cal20Century.getTime());
            Date result = shortDate.parse(date);
            // E.g. "15MAR85" first parses to 2085, which is after now, so a birth date becomes
            // 1985; an expiry "01JAN30" stays 2030.
            if (!thisCentury && result.after(new Date())) {
                result = MiscUtil.addYearsToDate(result, -100);
            }
            return result;
        } catch (ParseException e) {
            try {
                DateFormat fullDate = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
                return fullDate.parse(date);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    /**
     * The document number is put into the pattern as is, so it must match literally at the third
     * position.
     */
    private Pattern createSsrPattern(String documentNumber) {
        return Pattern.compile("([A-Z]{1,2})/([A-Z]{2,3})/(" + documentNumber + ")/([A-Z]{2,3})/([A-Z0-9]*)/([A-Z]{1,2})/([A-Z0-9]*)/(.*)");
    }
}
