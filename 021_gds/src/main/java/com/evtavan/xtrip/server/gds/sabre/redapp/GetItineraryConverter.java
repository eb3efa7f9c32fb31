/*
 * Converts two kinds of reservation read responses, a GetReservationRSType and a
 * TravelItineraryReadRS, into one Itinerary model. That model holds passengers, air, hotel and
 * rail segments, price quotes, ticketing, accounting lines, remarks, phones, forms of payment and
 * travel-document data. Each entry point creates an Itinerary and hands it to helper converters
 * that both read it and add to it. Passengers and air segments are filled first, because price
 * quotes, accounting lines and special-service texts find travellers by normalized name number and
 * link to segments by number. Slash-separated special-service texts are parsed by position through
 * static Mapper tables built once in the static initializer.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.xtrip.common.model.redapp.Tax;
import com.evtavan.xtrip.common.model.redapp.sws.AccountingLine;
import com.evtavan.xtrip.common.model.redapp.sws.Address;
import com.evtavan.xtrip.common.model.redapp.sws.AddressType;
import com.evtavan.xtrip.common.model.redapp.sws.AirAccountingLine;
import com.evtavan.xtrip.common.model.redapp.sws.AirDocument;
import com.evtavan.xtrip.common.model.redapp.sws.AirSegment;
import com.evtavan.xtrip.common.model.redapp.sws.AppliedDiscount;
import com.evtavan.xtrip.common.model.redapp.sws.Baggage;
import com.evtavan.xtrip.common.model.redapp.sws.CommonAccountingLine;
import com.evtavan.xtrip.common.model.redapp.sws.Doca;
import com.evtavan.xtrip.common.model.redapp.sws.Doco;
import com.evtavan.xtrip.common.model.redapp.sws.Docs;
import com.evtavan.xtrip.common.model.redapp.sws.Email;
import com.evtavan.xtrip.common.model.redapp.sws.EmailType;
import com.evtavan.xtrip.common.model.redapp.sws.Endorsement;
import com.evtavan.xtrip.common.model.redapp.sws.EndorsementType;
import com.evtavan.xtrip.common.model.redapp.sws.ExchangeInfo;
import com.evtavan.xtrip.common.model.redapp.sws.FOP;
import com.evtavan.xtrip.common.model.redapp.sws.FormOfPayment;
import com.evtavan.xtrip.common.model.redapp.sws.Gender;
import com.evtavan.xtrip.common.model.redapp.sws.HotelSegment;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.PassengerType;
import com.evtavan.xtrip.common.model.redapp.sws.Passport;
import com.evtavan.xtrip.common.model.redapp.sws.PassportType;
import com.evtavan.xtrip.common.model.redapp.sws.Phone;
import com.evtavan.xtrip.common.model.redapp.sws.PhoneType;
import com.evtavan.xtrip.common.model.redapp.sws.PriceQuote;
import com.evtavan.xtrip.common.model.redapp.sws.Pricing;
import com.evtavan.xtrip.common.model.redapp.sws.PricingStatus;
import com.evtavan.xtrip.common.model.redapp.sws.ProfileIndex;
import com.evtavan.xtrip.common.model.redapp.sws.ProfileIndexType;
import com.evtavan.xtrip.common.model.redapp.sws.RailwaySegment;
import com.evtavan.xtrip.common.model.redapp.sws.Remark;
import com.evtavan.xtrip.common.model.redapp.sws.RemarkType;
import com.evtavan.xtrip.common.model.redapp.sws.SWSModelHelper;
import com.evtavan.xtrip.common.model.redapp.sws.SpecialFare;
import com.evtavan.xtrip.common.model.redapp.sws.SpecialService;
import com.evtavan.xtrip.common.model.redapp.sws.TariffIndicator;
import com.evtavan.xtrip.common.model.redapp.sws.TechnicalStop;
import com.evtavan.xtrip.common.model.redapp.sws.Ticketing;
import com.evtavan.xtrip.common.model.redapp.sws.Traveller;
import com.evtavan.xtrip.common.model.redapp.sws.Visa;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.zendanix.ns.ticketing.pqs.MessageTextType;
import com.zendanix.ns.ticketing.pqs.NameAssociationAttributes;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetailsFareComponent;
import com.zendanix.services.res.or.v114.OpenReservationElementType;
import com.zendanix.services.res.or.v114.ServiceRequestType;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRS;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;
import com.zendanix.webservices.pnrbuilder.v119.ProfilesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReservationPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SegmentTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.SourceTypePNRB;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Has only static members, so nothing is carried between calls except the Mapper tables and
 * patterns; each conversion keeps its working data in the Itinerary it passes from method to
 * method.
 */
class GetItineraryConverter {
    
    /**
     * The whole line must match: three characters that are uppercase letters or whitespace, then
     * at least 13 uppercase letters or digits captured as ticketNumber, then anything. For example
     * "ABC1234567890123/X" yields "1234567890123", and "AB 1234567890123" also matches because the
     * space counts as one of the three leading characters.
     */
    private static final Pattern ETICKET_PATTERN = Pattern.compile("[A-Z\\s]{3}(?<ticketNumber>[A-Z0-9]{13,}).*");
    /**
     * Three uppercase letters followed by two digits, such as "ABC12". createDiscount needs a full
     * match to choose qualifier I; a code like "ABC123" or "12ABC" gets AC instead.
     */
    private static final Pattern CORPORATE_ID_FORMAT = Pattern.compile("[A-Z]{3}[0-9]{2}");

    private static Logger LOG = LoggerFactory.getLogger(GetItineraryConverter.class);

    /**
     * Minute-precision date-time with a four-digit year, a literal 'T' and no seconds.
     * convertSWS2LocalDateTime puts the current year in front of month-day texts so that they fit
     * this pattern.
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    /**
     * Reads a DOCS text split on '/'. Positions 1 to 9 and position 11 fill the passport: type,
     * citizenship, number, origin, birth date, gender, expiry, last name, given names and holder
     * flag. convertSSR2Passport uses it for every DOCS text whose position 1 is not DB.
     */
    private static final Mapper<Passport> DOCS_FIELDS_MAPPER = new Mapper<>();
    /**
     * Takes only gender and the name fields (positions 6, 8, 9 and 10) from a DOCS text into a
     * temporary Traveller, which addDocs uses to find the passenger the document names.
     */
    private static final Mapper<Traveller> DOCS_REF_FIELDS_MAPPER = new Mapper<>();

    /**
     * Shorter DOCS layout, chosen when position 1 equals the DB constant name. Birth date, gender
     * and names sit at positions 2 to 5, and the holder flag is at 6.
     */
    private static final Mapper<Passport> DOCS_DB_FIELDS_MAPPER = new Mapper<>();

    /**
     * Fills a Visa from a DOCO text. The infant flag it sets decides whether addDoco files the
     * visa under the referenced passenger or under the infant linked to them.
     */
    private static final Mapper<Visa> DOCO_FIELDS_MAPPER = new Mapper<>();

    /**
     * Fills an Address from a DOCA text. Its infant flag at position 6 routes the address to the
     * accompanied infant in addDoca.
     */
    private static final Mapper<Address> DOCA_FIELDS_MAPPER = new Mapper<>();

    /**
     * Reads last name, first given-name word and birth date from an INFT text.
     * convertReferencedSSRInftPassenger uses the result to find the infant passenger by name.
     */
    private static final Mapper<Traveller> INFT_REF_FIELDS_MAPPER = new Mapper<>();

    /**
     * Reads only a birth date, at position 1, from a CHLD text.
     */
    private static final Mapper<Traveller> CHLD_REF_FIELDS_MAPPER = new Mapper<>();

    private static final Mapper<Email> CONTACT_NUMBER_MAPPER = new Mapper<>();

    /**
     * Union of the prefixes of every Gender constant. A given-name token found here is treated as
     * a title rather than a name: it is left out of first and middle names and is used to derive
     * the gender.
     */
    private static final Set<String> PREFIXES = Stream.of(Gender.values())
            .flatMap(v -> v.getPrefixes().stream())
            .collect(Collectors.toSet());

    /**
     * Up to three digit runs, each optionally followed by one hyphen, then trailing uppercase
     * letters in group 4. With find() on "123-456-789-H", groups 1 to 3 are "123", "456" and
     * "789", and group 4 is "H", which convertSWSToPhone uses as the phone type.
     */
    private static final Pattern CONTACT_NUMBER_PATTERN = Pattern.compile("([0-9]*)-{0,1}([0-9]*)-{0,1}([0-9]*)-{0,1}([A-Z]*)");

    /**
     * Every part is optional: an emailType group of letters, then '@' with a language group, then
     * a remainder starting with '/'. An empty comment therefore also matches, and all groups are
     * then null.
     */
    private static final Pattern EMAIL_COMMENT_PATTERN = Pattern.compile("(?<emailType>[A-Z]{1,2}{2})?(@(?<language>[A-Z]{1,2}))?(?<otherData>/.*)?");

    /**
     * Prefix of a price-quote message or endorsement whose last space-separated word is the
     * corporate ID or account code that was applied.
     */
    private static final String CORP_ACCOUNT_LINE = "CORP ID/ACCNT CODE USED:";

    // Applies registered setters to slash-separated SSR fields by their position
    private static class Mapper<T> {
        /**
         * Maps a field position to its setter. Registering an index that already exists replaces
         * the earlier setter, and positions with no setter are skipped.
         */
        protected Map<Integer, BiConsumer<T, String>> mappedFields = new HashMap<Integer, BiConsumer<T, String>>();

        void addMapping(int index, BiConsumer<T, String> fieldMapping) {
            mappedFields.put(index, fieldMapping);
        }

        /**
         * String.split drops trailing empty fields, so "A/B//" yields two fields and positions 2
         * and 3 are never visited. Empty fields between slashes are passed on as "", and
         * valueOf-based setters reject "" with IllegalArgumentException.
         */
        void map(T model, String ssr) {
            String[] texts = ssr.split("/");
            map(model, texts);
        }

        /**
         * Visits positions 0 to texts.length - 1 in order and gives each raw field to the setter
         * registered for that position. An exception from a setter stops the walk and reaches the
         * caller, leaving the model partly filled.
         */
        void map(T model, String[] texts) {
            IntStream.iterate(0, i -> i + 1).limit(texts.length).forEach(i -> Optional.ofNullable(mappedFields.get(i))
                    .ifPresent(bc -> bc.accept(model, texts[i])));
        }
    }

    static {
        // Position 0 has no setter, so the text before the first slash is ignored.
        // PassportType.valueOf and Gender.valueOf throw IllegalArgumentException unless the field
        // is an exact constant name.
        DOCS_FIELDS_MAPPER.addMapping(1, (p, s) -> {
            p.setType(PassportType.valueOf(s));
        });
        DOCS_FIELDS_MAPPER.addMapping(2, (p, s) -> {
            p.setCitizenship(s);
        });
        DOCS_FIELDS_MAPPER.addMapping(3, (p, s) -> {
            p.setNumber(s);
        });
        DOCS_FIELDS_MAPPER.addMapping(4, (p, s) -> {
            p.setOrigin(s);
        });
        DOCS_FIELDS_MAPPER.addMapping(5, (p, s) -> {
            p.setBirthDate(convertSWS2LocalDate(s));
        });
        DOCS_FIELDS_MAPPER.addMapping(6, (p, s) -> {
            p.setGender(Gender.valueOf(s));
        });
        DOCS_FIELDS_MAPPER.addMapping(7, (p, s) -> {
            p.setExpiredDate(convertSWS2LocalDate(s));
        });
        DOCS_FIELDS_MAPPER.addMapping(8, (p, s) -> {
            p.setLastName(s);
        });
        // The first space-separated word becomes the first name and everything after the first
        // space becomes the middle name. "ANN MARIE LOU" gives first "ANN" and middle "MARIE LOU";
        // a single word leaves the middle name unset.
        DOCS_FIELDS_MAPPER.addMapping(9, (p, s) -> {
            String[] tokens = s.split(" ");
            p.setFirstName(tokens[0]);
            if (tokens.length >= 2) {
                p.setMiddleName(s.substring(s.indexOf(" ") + 1));
            }
        });
        // Position 10 is not read. The holder flag is true only for the exact text "H"; any other
        // value at position 11 sets it false.
        DOCS_FIELDS_MAPPER.addMapping(11, (p, s) -> {
            p.setHolder("H".equals(s));
        });

        // Unlike the full DOCS mapper, position 9 is kept whole as the first name and position 10
        // becomes the middle name; these feed the name comparison in isSamePassenger.
        DOCS_REF_FIELDS_MAPPER.addMapping(6, (p, s) -> {
            p.setGender(Gender.valueOf(s));
        });

        DOCS_REF_FIELDS_MAPPER.addMapping(8, (p, s) -> {
            p.setLastName(s);
        });
        DOCS_REF_FIELDS_MAPPER.addMapping(9, (p, s) -> {
            p.setFirstName(s);
        });
        DOCS_REF_FIELDS_MAPPER.addMapping(10, (p, s) -> {
            p.setMiddleName(s);
        });

        // Positions: 1 place of birth, 3 number, 4 place of issue, 5 issue date, 6 applicable
        // country, 7 infant flag, which is true only for "I". Position 2 is not read.
        DOCO_FIELDS_MAPPER.addMapping(1, (v, s) -> {
            v.setPlaceOfBirth(s);
        });
        DOCO_FIELDS_MAPPER.addMapping(3, (v, s) -> {
            v.setNumber(s);
        });
        DOCO_FIELDS_MAPPER.addMapping(4, (v, s) -> {
            v.setPlaceOfIssue(s);
        });
        DOCO_FIELDS_MAPPER.addMapping(5, (v, s) -> {
            v.setIssuedDate(convertSWS2LocalDate(s));
        });
        DOCO_FIELDS_MAPPER.addMapping(6, (v, s) -> {
            v.setApplicableCountry(s);
        });
        DOCO_FIELDS_MAPPER.addMapping(6, (v, s) -> {
            v.setApplicableCountry(s);
        });
        DOCO_FIELDS_MAPPER.addMapping(7, (v, s) -> {
            v.setInfant("I".equals(s));
        });

        // Positions: 1 address type through AddressType.valueOf, 2 country, 3 street, 4 city, 5
        // state, 6 infant flag, which is true only for "I".
        DOCA_FIELDS_MAPPER.addMapping(1, (a, s) -> {
            a.setType(AddressType.valueOf(s));
        });
        DOCA_FIELDS_MAPPER.addMapping(2, (a, s) -> {
            a.setCountry(s);
        });
        DOCA_FIELDS_MAPPER.addMapping(3, (a, s) -> {
            a.setStreet(s);
        });
        DOCA_FIELDS_MAPPER.addMapping(4, (a, s) -> {
            a.setCity(s);
        });
        DOCA_FIELDS_MAPPER.addMapping(5, (a, s) -> {
            a.setState(s);
        });
        DOCA_FIELDS_MAPPER.addMapping(6, (a, s) -> {
            a.setInfant("I".equals(s));
        });

        INFT_REF_FIELDS_MAPPER.addMapping(1, (p, s) -> {
            p.setLastName(s);
        });

        // Only the first word of position 2 is kept, so "ANN MARIE" matches an infant whose stored
        // first name is "ANN".
        INFT_REF_FIELDS_MAPPER.addMapping(2, (p, s) -> {
            p.setFirstName(s.split(" ")[0]);
        });

        INFT_REF_FIELDS_MAPPER.addMapping(3, (p, s) -> {
            p.setBirthDate(convertSWS2LocalDate(s));
        });

        CHLD_REF_FIELDS_MAPPER.addMapping(1, (p, s) -> {
            p.setBirthDate(convertSWS2LocalDate(s));
        });

        CONTACT_NUMBER_MAPPER.addMapping(0, (p, s) -> {
            p.setEmailType(EmailType.valueOf(s));
        });

        CONTACT_NUMBER_MAPPER.addMapping(1, (p, s) -> {
            p.setLanguageOverride(s.substring(1));
        });

        // DB layout: 1 type, 2 birth date, 3 gender, 4 last name, 5 given names split as in the
        // full layout, 6 holder flag. For example "X/DB/<date>/F/LAST/ANN MARIE/H" fills all six,
        // with middle name "MARIE".
        DOCS_DB_FIELDS_MAPPER.addMapping(1, (p, s) -> p.setType(PassportType.valueOf(s)));
        DOCS_DB_FIELDS_MAPPER.addMapping(2, (p, s) -> p.setBirthDate(convertSWS2LocalDate(s)));
        DOCS_DB_FIELDS_MAPPER.addMapping(3, (p, s) -> p.setGender(Gender.valueOf(s)));
        DOCS_DB_FIELDS_MAPPER.addMapping(4, (p, s) -> p.setLastName(s));
        DOCS_DB_FIELDS_MAPPER.addMapping(5, (p, s) -> {
            String[] tokens = s.split(" ");
            p.setFirstName(tokens[0]);
            if (tokens.length >= 2) {
                p.setMiddleName(s.substring(s.indexOf(" ") + 1));
            }
        });
        DOCS_DB_FIELDS_MAPPER.addMapping(6, (p, s) -> {
            p.setHolder("H".equals(s));
        });

    }

    /**
     * Expects a non-null given name. Returns its first space-separated word, or null when that
     * word is itself a gender prefix, so a given name made only of a prefix yields no first name.
     */
    private static String convertSWSGivenNameToFirstName(String givenName) {
        String firstName = givenName.split(" ")[0];
        return PREFIXES.contains(firstName) ? null : firstName;
    }

    /**
     * Joins the words after the first with single spaces, dropping any that are gender prefixes.
     * With P a prefix, "ANN MARIE P" gives "MARIE" and "ANN P" gives an empty join, which becomes
     * null.
     */
    private static String convertSWSGivenNameToMiddleName(String givenName) {
        String middleName = Stream.of(givenName.split(" ")).skip(1)
                .filter(s -> !PREFIXES.contains(s)).collect(Collectors.joining(" "));
        return middleName.isEmpty() ? null : middleName;
    }

    /**
     * Needs at least two words, because only positions 1 and later are checked. The first word
     * that is a prefix gives the gender through Gender.ofPrefix, which correctGender then aligns
     * with the passenger type. With P a prefix for F, "ANN P" gives F for an adult and FI for an
     * infant type.
     */
    private static Gender convertSWSGivenNameToGender(PassengerType passengerType, String givenName) {
        String[] splittedGivenName = givenName.split(" ");
        if (splittedGivenName.length >= 2) {
            boolean isAdultType = !SWSModelHelper.isInfantType(passengerType);
            return Stream.iterate(1, i -> i+1).limit(splittedGivenName.length-1)
                    .filter(i -> PREFIXES.contains(splittedGivenName[i]))
                    .findFirst()
                    .map(i -> correctGender(isAdultType, Gender.ofPrefix(splittedGivenName[i])))
                    .orElse(null);
        } else {
            return null;
        }
    }

    /**
     * For adult types the infant genders MI and FI become M and F; for infant types M and F become
     * MI and FI. Any other value, including null, is returned unchanged.
     */
    private static Gender correctGender (boolean isAdultType, Gender calculatedGender) {
        if (isAdultType) {
            if (calculatedGender == Gender.MI) {
                return Gender.M;
            } else if (calculatedGender == Gender.FI) {
                return Gender.F;
            } else {
                return calculatedGender;
            }
        } else {
            if (calculatedGender == Gender.M) {
                return Gender.MI;
            } else if (calculatedGender == Gender.F) {
                return Gender.FI;
            } else {
                return calculatedGender;
            }
        }
    }

    /**
     * Returns null when the response has no reservation; the TIR entry point returns an empty
     * Itinerary in that case instead. Price quotes are converted after convertReservation so that
     * travellers and air segments already exist for them to link to, and only details with status
     * "A" are kept.
     */
    static Itinerary convertSWS2Itinerary(GetReservationRSType getReservationRSType) {
        if (getReservationRSType.getReservation() == null) {
            return null;
        }
        Itinerary result = convertReservation(getReservationRSType.getReservation());
        if (getReservationRSType.getPriceQuote() != null
                && getReservationRSType.getPriceQuote().getPriceQuoteInfo() != null
                && getReservationRSType.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG() != null) {

            getReservationRSType
                    .getPriceQuote()
                    .getPriceQuoteInfo()
                    .getGetResultsChoiceCG()
                    .getDetailList()
                    .stream()
                    .filter(pq -> "A".equals(pq.getStatus()))
                    .map(p -> convertSWS2PriceQuote(result, p))
                    .collect(Collectors.toCollection(result::getPriceQuotes));
        }
        return result;
    }

    static Itinerary convertReservation(ReservationPNRB reservation) {
        Itinerary result = new Itinerary();
        // POS, source and booking details are read without null checks, so a reservation without
        // them throws NullPointerException.
        SourceTypePNRB source = reservation.getPOS().getSource();
        result.setPnr(reservation.getBookingDetails().getRecordLocator());
        result.setAAA_PCC(source.getBookingSource());
        result.setHOME_PCC(source.getHomePseudoCityCode());
        result.setPCC(source.getPseudoCityCode());

        // Only the first DK number is kept, and a present but empty list throws
        // IndexOutOfBoundsException.
        if (reservation.getDKNumbers() != null) {
            result.setDkNumber(reservation.getDKNumbers().getDKNumberList().get(0));
        }
        if (reservation.getProfiles() != null) {
            setProfiles(reservation.getProfiles(), result);
        }
        if (reservation.getReservationChoiceGroup() != null
                && reservation.getReservationChoiceGroup().getPassengerReservation() != null) {
            if (reservation.getReservationChoiceGroup().getPassengerReservation().getSegments() != null) {
                // Segments come before passengers here, but nothing in this method links the two;
                // price quotes that need both are attached afterwards by the caller.
                result.getAirSegments().addAll(
                        reservation
                                .getReservationChoiceGroup()
                                .getPassengerReservation()
                                .getSegments()
                                .getSegmentList()
                                .stream()
                                .map(GetItineraryConverter::convertAirSegment)
                                .collect(Collectors.toList()));
            }
            if (reservation.getReservationChoiceGroup().getPassengerReservation().getPassengers() != null) {
                // convertPassenger also adds travel-agency and corporate profile indexes to the
                // itinerary as a side effect, so those lists grow here too.
                result.getPassengers().addAll(
                        reservation.getReservationChoiceGroup().getPassengerReservation()
                                .getPassengers().getPassengerList().stream()
                                .map(p -> convertPassenger(p, result))
                                .collect(Collectors.toList()));
                // Each passenger-level remark is tagged with a PersonName built as last name, '/',
                // first name, together with the passenger's name id, so callers can tell which
                // traveller it belongs to.
                result.getRemarks().addAll(
                        reservation
                                .getReservationChoiceGroup()
                                .getPassengerReservation()
                                .getPassengers()
                                .getPassengerList()
                                .stream()
                                .filter(p -> p.getRemarks() != null)
                                .flatMap(p -> p.getRemarks().getRemarkList().stream().map(GetItineraryConverter::convertSWSToRemark)
                                        .peek(r -> r.getPersonsList().add(new Remark.PersonName(p.getLastName() + "/" + p.getFirstName(), p.getNameId()))))
                                .collect(Collectors.toList()));
            }
        }
        // Reservation-level remarks are appended after the passenger-level ones, and keep their
        // source order.
        if (reservation.getRemarks() != null) {
            reservation.getRemarks().getRemarkList().stream().map(GetItineraryConverter::convertSWSToRemark).collect(Collectors.toCollection(result::getRemarks));
        }
        if (reservation.getOpenReservationElements() != null) {
            // Three separate passes over the open elements collect forms of payment, OSI requests
            // and SSR requests into their own lists, each in source order. An element that is
            // neither a form of payment nor a matching service request is ignored.
            reservation.getOpenReservationElements().getOpenReservationElementList().stream().filter(OpenReservationElementType::ifFormOfPayment).map(e -> convertSWSToFop(e.getFormOfPayment())).collect(Collectors.toCollection(result::getFops));
            reservation.getOpenReservationElements().getOpenReservationElementList().stream().filter(e -> e.getServiceRequest() != null && "OSI".equals(e.getServiceRequest().getServiceType())).map(e -> convertSWSToSS(e.getServiceRequest())).collect(Collectors.toCollection(result::getOsis));
            reservation.getOpenReservationElements().getOpenReservationElementList().stream().filter(e -> e.getServiceRequest() != null && "SSR".equals(e.getServiceRequest().getServiceType())).map(e -> convertSWSToSS(e.getServiceRequest())).collect(Collectors.toCollection(result::getSsrs));
        }
        return result;
    }

    static Itinerary convertSWS2Itinerary(TravelItineraryReadRS itineraryReadRS) {
        // Uses a fresh TIRConverterConfig with its default switches.
        return convertSWS2Itinerary(itineraryReadRS, new TIRConverterConfig());
    }
    static Itinerary convertSWS2Itinerary(TravelItineraryReadRS itineraryReadRS, TIRConverterConfig config) {
        Itinerary result = new Itinerary();

        // With no TravelItinerary the caller gets an empty Itinerary rather than null.
        if (itineraryReadRS.getTravelItinerary() == null) {
            return result;
        }

        TravelItineraryReadRS.TravelItinerary.ItineraryRef.Source source = itineraryReadRS
                .getTravelItinerary()
                .getItineraryRef()
                .getSource();
        result.setPnr(itineraryReadRS.getTravelItinerary().getItineraryRef().getID());
        result.setAAA_PCC(source.getAAAPseudoCityCode());
        result.setHOME_PCC(source.getHomePseudoCityCode());
        result.setPCC(source.getPseudoCityCode());
        result.setDkNumber(itineraryReadRS
                .getTravelItinerary()
                .getItineraryRef()
                .getCustomerIdentifier());

        // Each reservation item becomes an air segment if it has any flight segment, otherwise a
        // hotel, otherwise a rail segment; other items are dropped. RPH is parsed as an int, so a
        // non-numeric RPH throws NumberFormatException.
        if (itineraryReadRS.getTravelItinerary().getItineraryInfo().getReservationItems().getItemList()  != null) {
            itineraryReadRS
                    .getTravelItinerary()
                    .getItineraryInfo()
                    .getReservationItems()
                    .getItemList()
                    .forEach(item -> {
                        if (item.getFlightSegmentList() != null && !item.getFlightSegmentList().isEmpty()) {
                            result.getAirSegments().add(convertAirSegment(item.getFlightSegmentList(), Integer.parseInt(item.getRPH())));
                        } else if (item.getHotel() != null) {
                            result.getHotelSegments().add(convertHotelSegment(item.getHotel(), Integer.parseInt(item.getRPH())));
                        } else if (item.getRail() != null) {
                            result.getRailwaySegments().add(convertRailSegment(item.getRail(), Integer.parseInt(item.getRPH())));
                        }
                    });
        }
        // Entries carrying GroupInfo are skipped. Passengers must be in place before accounting
        // lines, price quotes and special-service texts are read, because all of these find
        // travellers by normalized name number.
        if (!config.isPassengerParsingExcluded()) {
            Optional.ofNullable(itineraryReadRS.getTravelItinerary().getCustomerInfo().getPersonNameList())
                    .ifPresent(pnl -> pnl.forEach(pn -> {
                        if (pn.getGroupInfo() == null) {
                            result.getPassengers().add(convertPassenger(pn, result));
                        }
                    }));
        }
        if (!config.isAccountingLinesParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getAccountingInfoList() != null) {
                // The list position becomes the accounting line RPH after adding one, so the first
                // entry gets RPH 1.
                for (int i = 0; i < itineraryReadRS.getTravelItinerary().getAccountingInfoList().size(); i++) {
                    result.getAccountingLines().add(convertAccountingLine(itineraryReadRS.getTravelItinerary().getAccountingInfoList().get(i), result, i));
                }
            }
        }
        if (!config.isPriceQuotesParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getItineraryInfo().getItineraryPricing() != null) {
                itineraryReadRS
                        .getTravelItinerary()
                        .getItineraryInfo()
                        .getItineraryPricing()
                        .getPriceQuoteList()
                        .stream()
                        .filter(pq -> Stream.of(pq.getMiscInformation())
                                .filter(Objects::nonNull)
                                .map(mf -> mf.getSignatureLineList())
                                .map(sl -> sl.get(0))
                                .map(sl -> sl.getStatus())
                                .anyMatch(st -> "ACTIVE".equals(st)))
                        .map(p -> convertSWS2PriceQuote(result, p))
                        .collect(Collectors.toCollection(result::getPriceQuotes));
            }
        }
        if (!config.isTicketingParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getItineraryInfo().getTicketingList() != null) {
                itineraryReadRS
                        .getTravelItinerary()
                        .getItineraryInfo()
                        .getTicketingList()
                        .stream()
                        .filter(t -> t.getETicketNumber() != null)
                        .map(t -> convertSWS2Ticketing(t))
                        .collect(Collectors.toCollection(result::getTicketing));
            }
        }

        if (!config.isDocsParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList() != null) {
                // This first pass resolves INFT texts of type AFX and CHLD texts. It has to come
                // before the DOCS, DOCO and DOCA pass, because infant-flagged documents are routed
                // through findAccompainied, which relies on the parent links set here.
                itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList().stream()
                        .filter(SSR_FILTER)
                        .forEach(ssr -> {
                            if ("INFT".equals(ssr.getService().getSSRType()) && "AFX".equals(ssr.getType())) {
                                resolveInfants(result, ssr);
                            }
                            if ("CHLD".equals(ssr.getService().getSSRType())) {
                                resolveChld(result, ssr);
                            }
                        });
            }
            if (itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList() != null) {
                itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList().stream()
                        .filter(SSR_FILTER)
                        .forEach(ssr -> {
                            // A switch on a String throws NullPointerException when the SSR type
                            // is null; SSR types other than the three listed are ignored.
                            switch (ssr.getService().getSSRType()) {
                                case "DOCS":
                                    addDocs(result, ssr);
                                    break;
                                case "DOCO":
                                    addDoco(result, ssr);
                                    break;
                                case "DOCA":
                                    addDoca(result, ssr);
                            }
                        });
                itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList().stream()
                        .filter(OSI_FILTER)
                        .forEach(ssr -> addOsi(result, ssr));
            }

            if (itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList() != null) {
                // FOID texts are handled after DOCS because addFoid attaches them to an existing
                // Docs entry by passport number.
                itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList().stream()
                        .filter(SSR_FILTER)
                        .filter(ssr -> "FOID".equals(ssr.getService().getSSRType()))
                        .forEach(ssr -> addFoid(result, ssr));
                itineraryReadRS.getTravelItinerary().getSpecialServiceInfoList().stream()
                        .filter(OSI_FILTER)
                        .forEach(ssr -> addOsi(result, ssr));
            }
        }
        // Runs after the special-service passes so that birth dates set from INFT and CHLD texts
        // can decide the type of a passenger that still has none.
        result.getPassengers().forEach(GetItineraryConverter::determineType);
        if (!config.isContactsParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getCustomerInfo().getContactNumbers() != null) {
                    // Every contact number becomes a Phone whose type is taken from its trailing
                    // letters.
                    itineraryReadRS.getTravelItinerary().getCustomerInfo().getContactNumbers().getContactNumberList().stream().map(GetItineraryConverter::convertSWSToPhone)
                            .collect(Collectors.toCollection(result::getPhones));
            }
        }
        if (!config.isRemarksParsingExcluded()) {
            if (itineraryReadRS.getTravelItinerary().getRemarkInfo() != null) {
                if (itineraryReadRS.getTravelItinerary().getRemarkInfo().getRemarkList() != null) {
                    itineraryReadRS.getTravelItinerary().getRemarkInfo().getRemarkList().stream().map(GetItineraryConverter::convertSWSToRemark).collect(Collectors.toCollection(result::getRemarks));
                }
            }
        }
        // Runs regardless of config and must come after the price quotes are built, since it
        // rewrites their endorsement texts; with no quotes it does nothing.
        setLastPricingParameters(result, itineraryReadRS);
        return result;
    }

    /**
     * Set during class initialization, before any converter can run, so it being declared after
     * the method that uses it has no effect. Selects entries whose SSR code is "SSR".
     */
    private static final Predicate<? super TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo> SSR_FILTER = ssr -> "SSR".equals(ssr.getService().getSSRCode());

    private static final Predicate<? super TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo> OSI_FILTER = ssr -> "OSI".equals(ssr.getService().getSSRCode());

    /**
     * For each price quote, PRICING_PARAMETER endorsements take the raw PricingParameters text and
     * ENDORSEMENT_OVERRIDE_ED endorsements take the manual remark text, both looked up by the
     * quote RPH. A missing or empty lookup leaves the text unchanged. The raw XML is searched
     * again for each such endorsement.
     */
    private static void setLastPricingParameters(Itinerary result, TravelItineraryReadRS itineraryReadRS) {

        for (final PriceQuote pq : result.getPriceQuotes()) {
            final List<Endorsement> endorsements = pq.getEndorsements();

            for (final Endorsement end : endorsements) {

                if (end.getType() == EndorsementType.PRICING_PARAMETER) {
                    final String inputEntry = getPricingParameter(itineraryReadRS, pq.getRph());

                    // A value of exactly "PQ" is also ignored, so the endorsement keeps the text
                    // it was built with.
                    if (!StringUtils.isEmpty(inputEntry) && !inputEntry.equals("PQ")) {
                        end.setText(inputEntry);
                    }
                }

                if (end.getType() == EndorsementType.ENDORSEMENT_OVERRIDE_ED) {
                    final String manualPqEndorsement = getManualPqEndorsment(itineraryReadRS, pq.getRph());

                    if (!StringUtils.isEmpty(manualPqEndorsement)) {
                        end.setText(manualPqEndorsement);
                    }
                }
            }
        }
    }

    /**
     * Walks every Details element of the raw price-quote content and keeps the last one whose
     * number attribute equals pqNumber, so a later match overwrites an earlier one. A non-numeric
     * number attribute throws inside the try; the exception is logged, the remaining elements are
     * not scanned, and the value found so far is returned.
     */
    private static String getManualPqEndorsment(TravelItineraryReadRS itineraryReadRS, final int pqNumber) {
        String result = null;
        try {
            for (Element elm: XmlUtil.getElements(itineraryReadRS.getPriceQuote().getAny(), "Details")) {

                if (elm != null) {
                    String elmNumber = XmlUtil.getAttributes(elm).get("number");

                    if (!StringUtils.isEmpty(elmNumber) && Integer.parseInt(elmNumber) == pqNumber) {
                        Element mesInfRemarks = XmlUtil.getElement(elm, "MessageInfo/Remarks");

                        if (mesInfRemarks != null) {
                            Map<String, String> attributes = XmlUtil.getAttributes(mesInfRemarks);

                            // Only a Remarks element whose type attribute is exactly "EOD" counts.
                            if (!attributes.isEmpty() && !StringUtils.isEmpty(attributes.get("type")) && attributes.get("type").equals("EOD")) {
                                result = XmlUtil.getValue(mesInfRemarks);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.warn(String.format("Exception during search 'Remarks' for manual PQ %s. ", pqNumber), e);
        }

        return result;
    }

    /**
     * Same search as getManualPqEndorsment but reads MessageInfo/PricingParameters and has no type
     * check. The last matching Details wins, and on any exception the value found so far is
     * returned after a warning.
     */
    private static String getPricingParameter(TravelItineraryReadRS itineraryReadRS, final int pqNumber) {
        String result = null;
        try {
            for (Element elm: XmlUtil.getElements(itineraryReadRS.getPriceQuote().getAny(), "Details")) {

                if (elm != null) {
                    String elmNumber = XmlUtil.getAttributes(elm).get("number");

                    if (!StringUtils.isEmpty(elmNumber) && Integer.parseInt(elmNumber) == pqNumber) {
                        Element mesInfPricingParams = XmlUtil.getElement(elm, "MessageInfo/PricingParameters");

                        if (mesInfPricingParams != null) {
                            result = XmlUtil.getValue(mesInfPricingParams);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.warn(String.format("Exception during search 'PricingParameter' in PQ %s. ", pqNumber), e);
        }

        return result;
    }

    /**
     * RPH is set only when present; the ticket number is null when the e-ticket line does not fit
     * ETICKET_PATTERN.
     */
    private static Ticketing convertSWS2Ticketing(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.Ticketing source) {
        Ticketing result = new Ticketing();
        if (source.getRPH() != null) {
            result.setRph(Integer.parseInt(source.getRPH()));
        }
        result.setTicketNumber(retrieveTicketNumber(source.getETicketNumber()));
        Optional.ofNullable(source.getPersonName())
                .map(p -> p.getNameNumber())
                .ifPresent(result::setTravelerNameNumber);
        return result;
    }

    /**
     * Uses matches(), so the pattern must cover the whole line. A failure is logged at error level
     * and null is returned.
     */
    private static String retrieveTicketNumber(String eTicketLine) {
        Matcher matcher = ETICKET_PATTERN.matcher(eTicketLine);
        if (matcher.matches()) {
            return matcher.group("ticketNumber");
        }
        LOG.error(String.format("Cannot find ticket number in [ %s ]", eTicketLine));
        return null;
    }

    /**
     * Builds a quote from a GetReservation price-quote detail. Travellers and air segments are
     * linked to objects already in the itinerary, and baggage is written onto the itinerary's own
     * segments, so the itinerary must already hold its passengers and segments.
     */
    private static PriceQuote convertSWS2PriceQuote(Itinerary itinerary, PriceQuoteDetails source) {
        PriceQuote result = new PriceQuote();
        Optional.ofNullable(source.getMiscellaneousInfo()).ifPresent(mi -> {
            // The refund flag is true only for itinerary type "Y"; without MiscellaneousInfo it is
            // left at the model default.
            boolean isRefundPq = "Y".equals(mi.getItineraryType());
            result.setForRefund(isRefundPq);
        });
        if (source.getNumber() != null) {
            result.setRph(source.getNumber().intValue());
        }

        // Name numbers are normalized before comparison; numbers matching no passenger are
        // dropped.
        source.getNameAssociationInfoList().stream()
                .map(NameAssociationAttributes::getNameNumber)
                .map(data -> findTravelerByNumber(itinerary, data))
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(result::getTravelers));

        Optional.ofNullable(source.getPricingType()).ifPresent(s -> {
            // Only A, S and D map to a status; any other code leaves the pricing status unset.
            switch (s) {
                case "A":
                    result.setPricingStatus(PricingStatus.AGENT);
                    break;
                case "S":
                    result.setPricingStatus(PricingStatus.SYSTEM);
                    break;
                case "D":
                    result.setPricingStatus(PricingStatus.AMENDED);
                    break;
            }
        });

        Optional.ofNullable(source.getMiscellaneousInfo())
                .flatMap(m -> m.getValidatingCarrierList().stream().findFirst())
                .ifPresent(result::setValidatingCarrier);

        Optional.ofNullable(source.getFareInfo()).ifPresent(fi -> {
            Optional.ofNullable(fi.getTaxInfo()).ifPresent(i -> {
                i.getTaxList().stream()
                        .filter(t -> t.getAmount() != null)
                        .map(t -> {
                            Tax tax = new Tax();
                            tax.setAmount(t.getAmount().getDecimal());
                            tax.setCurrency(t.getAmount().getCurrencyCode());
                            tax.setCode(t.getCode());
                            return tax;
                        })
                        .collect(Collectors.toCollection(result::getTaxes));
            });
            // The equivalent fare takes priority over the base fare, and either is used only when
            // its string is present; a malformed amount throws NumberFormatException from
            // BigDecimal.
            if (fi.getEquivalentFare() != null) {
                Optional.ofNullable(fi.getEquivalentFare().getString()).ifPresent(s -> {
                    Money money = new Money();
                    money.setCurrency(fi.getEquivalentFare().getCurrencyCode());
                    money.setValue(new BigDecimal(s));
                    result.setFare(money);
                });
            } else if (fi.getBaseFare() != null) {
                Optional.ofNullable(fi.getBaseFare().getString()).ifPresent(s -> {
                    Money money = new Money();
                    money.setCurrency(fi.getBaseFare().getCurrencyCode());
                    money.setValue(new BigDecimal(s));
                    result.setFare(money);
                });
            }
            if (fi.getTotalFare() != null) {
                Optional.ofNullable(fi.getTotalFare().getString()).ifPresent(s -> {
                    Money money = new Money();
                    money.setCurrency(fi.getTotalFare().getCurrencyCode());
                    money.setValue(new BigDecimal(s));
                    result.setTotalFare(money);
                });
            }

            // A SpecialFare is attached only when fare indicators exist. Its account codes collect
            // each fare component's corporate ID or account code, skipping nulls.
            if (fi.getFareIndicators() != null) {
                final SpecialFare specialFare = new SpecialFare();
                result.setSpecialFare(specialFare);
                specialFare.setPrywatny(fi.getFareIndicators().getNegotiatedFare());
                fi.getFareComponentList().stream()
                .map(PriceQuoteDetailsFareComponent::getCorpIdOrAcctCd)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(specialFare::getAccountCodes));
            }
        });

        result.setPassengerType(source.getPassengerType());
        Optional.ofNullable(source.getMessageInfo()).ifPresent(mi -> {
            mi.getMessageList().stream()
                    .map(GetItineraryConverter::convertSWS2Endorsement)
                    .collect(Collectors.toCollection(result::getEndorsements));

            // Only the first message starting with CORP_ACCOUNT_LINE counts; the word after its
            // last space is the code. For example "CORP ID/ACCNT CODE USED: ABC12" gives "ABC12",
            // qualifier I.
            mi.getMessageList().stream()
                .filter(m -> m.getString().startsWith(CORP_ACCOUNT_LINE))
                .map(m -> m.getString().substring(m.getString().lastIndexOf(" ") + 1))
                .map(GetItineraryConverter::createDiscount)
                .findFirst()
                    .ifPresent(result::setAppliedDiscount);
        });

        // Itinerary segment numbers lose leading zeros before being compared, so segment "02"
        // matches SegNumber "2". The quote holds the same AirSegment objects as the itinerary, not
        // copies.
        itinerary.getAirSegments().stream()
                .filter(as -> source.getSegmentInfoList().stream().anyMatch(si -> si.getSegNumber() != null && si.getSegNumber().equals(as.getSegmentNumber().replaceFirst("^0+",""))))
                .collect(Collectors.toCollection(result::getAirSegments));

        // Baggage is stored on the itinerary's own segment, so it is visible through the itinerary
        // and through every quote linked to that segment; when several quotes carry baggage for
        // one segment, the last quote converted wins.
        source.getSegmentInfoList().stream()
                .filter(si -> si.getSegNumber() != null && si.getBaggage() != null)
                .forEach(si -> {
                    final AirSegment segment = itinerary.getAirSegments().stream()
                            .filter(as -> si.getSegNumber().equals(as.getSegmentNumber().replaceFirst("^0+","")))
                            .findFirst()
                            .orElse(null);
                    if (segment != null) {
                        Baggage baggage = new Baggage();
                        baggage.setAllowance(si.getBaggage().getAllowance());
                        baggage.setType(si.getBaggage().getType());

                        segment.setBaggage(baggage);
                    }
                });

        return result;
    }

    /**
     * Builds a quote from a TravelItineraryReadRS price quote, reading only the first priced
     * itinerary and, within it, the first total fare, first passenger type and first PTC
     * breakdown. Travellers and segments are linked to objects already in the itinerary.
     */
    private static PriceQuote convertSWS2PriceQuote(Itinerary itinerary,
                                                    TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote source) {
        PriceQuote result = new PriceQuote();

        Optional.ofNullable(source.getMiscInformation()).ifPresent(mi -> {
            // True when any signature line has PQR indicator "Y".
            boolean isRefundPq = mi.getSignatureLineList().stream()
                    .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.MiscInformation.SignatureLine::getPQRInd)
                    .anyMatch("Y"::equals);
            result.setForRefund(isRefundPq);
        });


        source.getPricedItineraryList().stream()
                .findFirst()
                .ifPresent(pq -> result.setRph(Integer.parseInt(pq.getRPH())));
        Optional.ofNullable(source.getPriceQuotePlus())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus::getPassengerInfo)
                .ifPresent(info -> {
                    info.getPassengerDataList().stream()
                            .map(data -> findTravelerByNumber(itinerary, data))
                            .filter(Objects::nonNull)
                            .collect(Collectors.toCollection(result::getTravelers));
                });
        Optional.ofNullable(source.getPriceQuotePlus())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus::getPricingStatus)
                .ifPresent(s -> {
                    // Only A, S and D map to a status; any other code leaves it unset.
                    if ("A".equals(s)) {
                        result.setPricingStatus(PricingStatus.AGENT);
                    }
                    else if ("S".equals(s)) {
                        result.setPricingStatus(PricingStatus.SYSTEM);
                    }
                    else if ("D".equals(s)) {
                        result.setPricingStatus(PricingStatus.AMENDED);
                    }
                });
        source.getPricedItineraryList().stream().findFirst().ifPresent(pricedItin -> {
            result.setValidatingCarrier(pricedItin.getValidatingCarrier());
            Optional.ofNullable(pricedItin.getAirItineraryPricingInfo())
                    .map(i -> i.getItinTotalFareList().stream()
                            .findFirst()
                            .orElse(null))
                    .ifPresent(i -> {
                        if (i.getTaxes() != null) {
                            Optional.ofNullable(i.getTaxes().getTaxBreakdownCodeList())
                                    .ifPresent(l -> {
                                        l.stream().map(GetItineraryConverter::convertTaxBreakdownCode2Tax).collect(Collectors.toCollection(result::getTaxes));
                                    });
                        }
                        // The equivalent fare is preferred over the base fare.
                        // getFareForPriceQuote keeps the currency even when the amount is null,
                        // giving a Money with no value.
                        if (i.getEquivFare() != null) {
                            result.setFare(getFareForPriceQuote(i.getEquivFare().getAmount(), i.getEquivFare().getCurrencyCode()));
                        } else if (i.getBaseFare() != null) {
                            result.setFare(getFareForPriceQuote(i.getBaseFare().getAmount(), i.getBaseFare().getCurrencyCode()));
                        }
                    });
            if (pricedItin.getAirItineraryPricingInfo() != null) {
                String passengerType = pricedItin.getAirItineraryPricingInfo().getPassengerTypeQuantityList().stream()
                        .findFirst()
                        .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PassengerTypeQuantity::getCode)
                        .orElse(null);
                result.setPassengerType(passengerType);
                pricedItin.getAirItineraryPricingInfo().getPTCFareBreakdownList().stream().findFirst().ifPresent(ptc -> {
                    Optional.ofNullable(ptc.getEndorsements()).ifPresent(e -> {
                        e.getEndorsementList().stream()
                                .map(GetItineraryConverter::convertSWS2Endorsement)
                                .collect(Collectors.toCollection(result::getEndorsements));
                    });
                    // Keys are segment numbers without leading zeros. Collectors.toMap throws
                    // IllegalStateException on a duplicate key, so segments numbered "01" and "1"
                    // in one itinerary would both map to "1" and fail here.
                    Map<String, AirSegment> segmentsMap = itinerary.getAirSegments().stream().collect(Collectors.toMap(s -> s.getSegmentNumber().replaceFirst("^0+", ""), Function.identity()));
                    // PTC segment numbers are looked up exactly as given, with no zero stripping;
                    // blank numbers and numbers not in the map are dropped.
                    ptc.getFlightSegmentList().stream()
                            .filter(s -> TextUtil.nonBlank(s.getSegmentNumber()))
                            .map(c -> segmentsMap.get(c.getSegmentNumber()))
                            .filter(Objects::nonNull)
                            .collect(Collectors.toCollection(result::getAirSegments));

                    if (ptc.getTourCode() != null) {
                        String tourCode = ptc.getTourCode().getText();
                        if (TextUtil.nonBlank(tourCode)) {
                            result.setTourCode(tourCode);
                        }
                    }

                    if (ptc.getEndorsements() != null) {
                        // The first endorsement starting with CORP_ACCOUNT_LINE gives the applied
                        // discount, the same way message texts do in the other quote converter.
                        ptc.getEndorsements().getEndorsementList().stream()
                                .filter(e -> e.getText().startsWith(CORP_ACCOUNT_LINE))
                                .map(e -> e.getText().substring(e.getText().lastIndexOf(" ") + 1))
                                .map(accountCode -> createDiscount(accountCode))
                                .findFirst()
                                .ifPresent(result::setAppliedDiscount);
                    }
                });
            }
        });
        return result;
    }

    private static AppliedDiscount createDiscount(String discountCode) {
        final AppliedDiscount discount = new AppliedDiscount();
        discount.setCode(discountCode);

        if (CORPORATE_ID_FORMAT.matcher(discountCode).matches()) {
            discount.setQualifier(AppliedDiscount.DiscountQualifier.I);
        } else {
            discount.setQualifier(AppliedDiscount.DiscountQualifier.AC);
        }

        return discount;
    }

    private static Endorsement convertSWS2Endorsement(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.Endorsements.Endorsement source) {
        return convertSWS2Endorsement(source.getText(), source.getType());
    }

    private static Endorsement convertSWS2Endorsement(MessageTextType source) {
        return convertSWS2Endorsement(source.getString(), source.getType());
    }

    /**
     * Maps the type text to an EndorsementType; "SYSTEM_ENDORSEMENT" becomes SYSTEM, and an
     * unknown or null type leaves the type unset while still keeping the text.
     */
    private static Endorsement convertSWS2Endorsement(String text, String type) {
        Endorsement result = new Endorsement();
        result.setText(text);

        if ("PRICING_PARAMETER".equals(type)) {
            result.setType(EndorsementType.PRICING_PARAMETER);
        } else if ("WARNING".equals(type)) {
            result.setType(EndorsementType.WARNING);
        } else if ("SYSTEM_ENDORSEMENT".equals(type)) {
            result.setType(EndorsementType.SYSTEM);
        } else if ("ENDORSEMENT_OVERRIDE".equals(type)) {
            result.setType(EndorsementType.ENDORSEMENT_OVERRIDE);
        } else if ("ENDORSEMENT_OVERRIDE_ED".equals(type)) {
            result.setType(EndorsementType.ENDORSEMENT_OVERRIDE_ED);
        } else if ("ENDORSEMENT_OVERRIDE_1".equals(type)) {
            result.setType(EndorsementType.ENDORSEMENT_OVERRIDE_1);
        } else if ("ENDORSEMENT_OVERRIDE_2".equals(type)) {
            result.setType(EndorsementType.ENDORSEMENT_OVERRIDE_2);
        }
        return result;
    }

    /**
     * A null amount gives a Money with null value but the given currency; a non-numeric amount
     * throws NumberFormatException.
     */
    private static Money getFareForPriceQuote(String amount, String currency) {
        Money fare = new Money();
        fare.setValue(Optional.ofNullable(amount).map(BigDecimal::new).orElse(null));
        fare.setCurrency(currency);
        return fare;
    }

    /**
     * Splits one breakdown text into amount and code by character class. "12.34XT" gives amount
     * 12.34 and code "XT". A text with no digits or dots leaves the amount unset, and several dots
     * make BigDecimal throw.
     */
    private static Tax convertTaxBreakdownCode2Tax(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.TaxBreakdownCode source) {
        Tax result = new Tax();
        Optional.of(source.getString()).map(s -> s.replaceAll("[^0-9.]", "")).map(tb -> TextUtil.nonBlank(tb) ? new BigDecimal(tb) : null).ifPresent(result::setAmount);
        Optional.of(source.getString()).map(s -> s.replaceAll("[0-9.]", "")).ifPresent(result::setCode);
        return result;
    }

    /**
     * Passenger name numbers were normalized when the passengers were created, so only the
     * incoming number is normalized here. If several passengers share a number, findAny does not
     * fix which one is returned; null means no match.
     */
    public static Traveller findTravelerByNumber(Itinerary itinerary,
                                                 TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus.PassengerInfo.PassengerData data) {
        return itinerary.getPassengers().stream()
                .filter(t -> t.getSabreNameNumber().equals(normalizeNameNumber(data.getNameNumber())))
                .findAny()
                .orElse(null);
    }

    public static Traveller findTravelerByNumber(Itinerary itinerary, String number) {
        return itinerary.getPassengers().stream()
                .filter(t -> t.getSabreNameNumber().equals(normalizeNameNumber(number)))
                .findAny()
                .orElse(null);
    }

    /**
     * An accounting entry with an airline becomes an air line, any other a common line. The RPH is
     * the zero-based list position plus one. Fare application ONE, ALL or PER sets the mode, and
     * any other value leaves it unset.
     */
    private static AccountingLine convertAccountingLine(TravelItineraryReadRS.TravelItinerary.AccountingInfo accountingInfo, Itinerary itinerary, int accountingLineNumber) {
        AccountingLine accountingLine = null;
        if (accountingInfo.getAirline() != null) {
            accountingLine = retrieveAirAccountingLine(accountingInfo, itinerary);
        } else {
            accountingLine = retrieveCommonAccountingLine(accountingInfo, itinerary);
        }
        accountingLine.setRph(accountingLineNumber + 1);

        String mode = accountingInfo.getFareApplication();
        if ("ONE".equals(mode)) {
            accountingLine.setApplicableMode(AccountingLine.ApplicableMode.ONE);
        }
        if ("ALL".equals(mode)) {
            accountingLine.setApplicableMode(AccountingLine.ApplicableMode.ALL);
        }
        if ("PER".equals(mode)) {
            accountingLine.setApplicableMode(AccountingLine.ApplicableMode.PER);
        }
        accountingLine.setPricing(getPricingData(accountingInfo));
        return accountingLine;
    }

    private static CommonAccountingLine retrieveCommonAccountingLine(TravelItineraryReadRS.TravelItinerary.AccountingInfo accountingInfo, Itinerary itinerary) {
        CommonAccountingLine result = new CommonAccountingLine();
        result.setLinkCode(accountingInfo.getLinkCode());
        result.setChargeCategory(accountingInfo.getChargeCategory());
        result.setAccountVendor(Optional.ofNullable(accountingInfo.getAccountVendor()).map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.AccountVendor::getCode).orElse(null));
        // Free text is preferred; without it the non-empty conjuncted count string becomes the
        // additional text.
        if (accountingInfo.getText() != null) {
            result.setAdditionalText(accountingInfo.getText());
        } else {
            Optional.ofNullable(accountingInfo.getTicketingInfo())
                    .map(t -> t.getTicketing())
                    .map(t -> t.getConjunctedCount())
                    .filter(s -> !StringUtils.isEmpty(s))
                    .ifPresent(result::setAdditionalText);
        }
        // Only the first character of the conjuncted count is parsed: "3" gives 3 and "12" gives
        // 1. A non-digit first character throws NumberFormatException.
        Optional.ofNullable(accountingInfo.getTicketingInfo())
                .map(t -> t.getTicketing())
                .map(t -> t.getConjunctedCount())
                .filter(s -> !StringUtils.isEmpty(s))
                .map(s -> Integer.parseInt(s.substring(0, 1)))
                .ifPresent(result::setDocumentsCount);

        return result;
    }

    private static AirAccountingLine retrieveAirAccountingLine(TravelItineraryReadRS.TravelItinerary.AccountingInfo accountingInfo, Itinerary itinerary) {
        AirAccountingLine result = new AirAccountingLine();
        result.setAirlineCode(accountingInfo.getAirline().getCode());
        // A traveller is chosen only when both the normalized name number and the last name match;
        // the surname is the first space-separated word of the person-name text. The loop stops at
        // the first match, and with no person name no traveller is set.
        for (Traveller person: itinerary.getPassengers()) {
            String sabreNameNumber = person.getSabreNameNumber();
            if (accountingInfo.getPersonName() == null) {
                continue;
            }
            String accountingInfoSurname = accountingInfo.getPersonName().getString().split(" ")[0];
            if  (sabreNameNumber.equals(normalizeNameNumber(accountingInfo.getPersonName().getNameNumber())) && person.getLastName().equals(accountingInfoSurname)) {
                result.setTraveller(person);
                break;
            }
        }
        AirDocument document = new AirDocument();
        TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo docInfo = accountingInfo.getDocumentInfo();
        if ((docInfo != null) && (docInfo.getDocument() != null)) {
            document.setNumber(docInfo.getDocument().getNumber());
        }

        TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo ticketingInfo = accountingInfo.getTicketingInfo();
        if (ticketingInfo != null) {
            // Tariff basis "D" means domestic and "F" foreign; any other value leaves the
            // indicator unset.
            if ("D".equals(ticketingInfo.getTariffBasis())) {
                document.setTariffIndicator(TariffIndicator.DOMESTIC);
            } else if ("F".equals(ticketingInfo.getTariffBasis())) {
                document.setTariffIndicator(TariffIndicator.FOREIGN);
            }
            // The conjunction count is set only when the string is all digits: "2" gives 2, while
            // "2A" is skipped.
            Optional.ofNullable(ticketingInfo.getTicketing())
                    .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Ticketing::getConjunctedCount)
                            .filter(s -> !StringUtils.isEmpty(s))
                            .filter(s -> s.matches("[0-9]+"))
                            .ifPresent(s -> document.setTicketConjunction(Integer.parseInt(s)));
        }
        if (ticketingInfo != null) {
            Optional.ofNullable(ticketingInfo.getETicket())
                    .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.ETicket::getInd)
                    .ifPresent(ind -> document.setEticket(ind));

            TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Exchange exchange = ticketingInfo.getExchange();
            // A null exchange indicator counts as false, so no ExchangeInfo is built.
            if (exchange != null && exchange.getInd() != null && exchange.getInd()) {
                result.setExchangeInfo(extractExchangeInfo(ticketingInfo));
            }
        }

        result.setDocument(document);
        return result;
    }

    /**
     * Strips leading zeros, then every run of zeros that follows a dot, so "01.01" becomes "1.1"
     * and "10.01" becomes "10.1". Null returns null. Every name-number comparison in this class
     * goes through this method so that the two forms compare equal.
     */
    public static String normalizeNameNumber(String sabreNameNumber) {
        if (sabreNameNumber == null) {
            return null;
        }
        return sabreNameNumber.replaceFirst("^0+", "")
                .replaceAll("\\.0+", ".");
    }

    private static ExchangeInfo extractExchangeInfo(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo ticketingInfo) {
        ExchangeInfo exDocument = new ExchangeInfo();
        exDocument.setExchangeLocation(ticketingInfo.getIssueLocation());
        exDocument.setInvoiceNumber(ticketingInfo.getOriginalInvoiceNumber());
        ticketingInfo.getOriginalTicketNumberList().stream()
                .findFirst()
                .ifPresent(exDocument::setPreviousTicketNumber);
        // convertShortDateSWS2LocalDate never returns a past date, because it moves one forward a
        // year. This step moves a future result back a year, so the exchange date lands on or
        // before today. If today is mid-June, a March issue date first becomes next March and then
        // goes back to this March.
        Optional.ofNullable(ticketingInfo.getIssueDate())
                .map(GetItineraryConverter::convertShortDateSWS2LocalDate)
                .ifPresent(d -> exDocument.setExchangeDate(d.isAfter(LocalDate.now()) ? d.withYear(d.getYear() - 1) : d));
        Optional.ofNullable(ticketingInfo.getTicketing())
                .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Ticketing::getCouponCount)
                .ifPresent(exDocument::setExchangedCoupons);
        return exDocument;
    }

    private static Pricing getPricingData(TravelItineraryReadRS.TravelItinerary.AccountingInfo accountingInfo) {
        Pricing pricing = new Pricing();
        TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo paymentInfo = accountingInfo.getPaymentInfo();
        if (paymentInfo != null && paymentInfo.getPayment() != null) {
            // CA, CK, CC and CX map to cash, check, credit card and suppressed credit card; any
            // other form leaves the form of payment unset.
            String formOfPayment = paymentInfo.getPayment().getForm();
            if ("CA".equals(formOfPayment)) {
                pricing.setFormOfPayment(FormOfPayment.CASH);
            }
            if ("CK".equals(formOfPayment)) {
                pricing.setFormOfPayment(FormOfPayment.CHECK);
            }
            if ("CC".equals(formOfPayment)) {
                pricing.setFormOfPayment(FormOfPayment.CREDIT_CARD);
            }
            if ("CX".equals(formOfPayment)) {
                pricing.setFormOfPayment(FormOfPayment.CREDIT_CARD_SUPPRESSED);
            }
        }
        // The fare value is set only for a non-empty amount, but the currency is always copied
        // when a base fare exists.
        if (accountingInfo.getBaseFare() != null) {
            Money fare = new Money();
            if (!StringUtils.isEmpty(accountingInfo.getBaseFare().getAmount())) {
                fare.setValue(new BigDecimal(accountingInfo.getBaseFare().getAmount()));
            }
            fare.setCurrency(accountingInfo.getBaseFare().getCurrencyCode());
            pricing.setFare(fare);
        }
        TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo.Commission swsCommission = paymentInfo != null ? paymentInfo.getCommission() : null;

        if (swsCommission != null) {
            // An explicit amount takes priority over a percentage. A percentage is applied to the
            // fare set above, so this step depends on the fare being read first. A fare of 200
            // with percent 10 gives 200 × (10 / 100) = 20.0.
            BigDecimal commission = null;
            if (!StringUtils.isEmpty(swsCommission.getAmount())) {
                commission = new BigDecimal(swsCommission.getAmount());
            } else if (!StringUtils.isEmpty(swsCommission.getPercent())) {
                BigDecimal percent = new BigDecimal(swsCommission.getPercent());
                commission = pricing.getFare().getValue().multiply(percent.divide(new BigDecimal(100)));
            }
            pricing.setCommission(commission);
        }
        TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes taxes = accountingInfo.getTaxes();
        // Up to three taxes are added in a fixed order: the main tax, then GST1, then QST1, each
        // with its amount only when non-empty.
        if (taxes != null) {
            TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.Tax swsTax = taxes.getTax();
            if (swsTax != null) {
                Tax tax = new Tax();
                if (!StringUtils.isEmpty(swsTax.getAmount())) {
                    tax.setAmount(new BigDecimal(swsTax.getAmount()));
                }
                tax.setCode(swsTax.getTaxCode());
                pricing.getTaxes().add(tax);
            }
            if (taxes.getGST1() != null) {
                Tax gst = new Tax();
                if (!StringUtils.isEmpty(taxes.getGST1().getAmount())) {
                    gst.setAmount(new BigDecimal(taxes.getGST1().getAmount()));
                }
                gst.setCode(taxes.getGST1().getCurrencyCode());
                pricing.getTaxes().add(gst);
            }
            if (taxes.getQST1() != null) {
                Tax qst = new Tax();
                if (!StringUtils.isEmpty(taxes.getQST1().getAmount())) {
                    qst.setAmount(new BigDecimal(taxes.getQST1().getAmount()));
                }
                qst.setCode(taxes.getQST1().getTaxCode());
                pricing.getTaxes().add(qst);
            }
        }
        return pricing;
    }

    /**
     * Finds the first passenger whose name number matches any name number on the text. It then
     * finds that passenger's first Docs whose passport number appears anywhere in the FOID text,
     * and records the RPH on both and marks the Docs. If no passenger or no such Docs is found,
     * nothing changes.
     */
    private static void addFoid(Itinerary itinerary, TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        String ssrText = ssr.getService().getTextList().stream().findAny().orElse("");
        Optional<Traveller> optTrav = itinerary.getPassengers().stream()
                .filter(t -> ssr.getService().getPersonNameList().stream()
                            .map(pn -> pn.getNameNumber())
                            .filter(Objects::nonNull)
                            .anyMatch(nn -> t.getSabreNameNumber().equals(normalizeNameNumber(nn))))
                .findFirst();
        optTrav.ifPresent(trav -> {
            Optional<Docs> optDocs = trav.getDocs().stream()
                    .filter(docs -> docs.getPassport().getNumber() != null && ssrText.contains(docs.getPassport().getNumber()))
                    .findFirst();
            optDocs.ifPresent(docs -> {
                // A non-numeric RPH throws NumberFormatException here.
                trav.getSsrs3().add(Integer.parseInt(ssr.getRPH()));
                docs.addSabreRPH(ssr.getRPH());
                docs.setHasFoid(true);
            });
        });

    }

    /**
     * Check, cash and card are tested in that order. A card gets CARD_VENDOR when
     * generate-approval-at-ticketing is true and CARD_AGENCY when it is false or null, plus its
     * code and number; any other payment kind leaves the type unset.
     */
    private static FOP convertSWSToFop(com.zendanix.services.res.or.v114.FormOfPayment fop) {
        FOP result = new FOP();
        if (fop.ifCheck()) {
            result.setType(FOP.Type.CHECK);
        } else if (fop.ifCash()) {
            result.setType(FOP.Type.CASH);
        } else if (fop.ifPaymentCard()) {
            if (BooleanUtil.nullAsFalse(fop.getPaymentCard().getGenerateApprovalAtTicketing())) {
                result.setType(FOP.Type.CARD_VENDOR);
            } else {
                result.setType(FOP.Type.CARD_AGENCY);
            }
            FOP.Card card = new FOP.Card();
            result.setCard(card);
            card.setCode(fop.getPaymentCard().getCardCode());
            card.setNumber(fop.getPaymentCard().getCardNumberString());
        }
        return result;
    }

    private static Remark convertSWSToRemark(RemarkPNRB remark) {
        Remark result = new Remark();
        result.setCode(remark.getCode());
        // Lines are joined with newlines. In each line "//" becomes "@" and ".UN." becomes "_", so
        // "A//B.UN.C" reads "A@B_C".
        if (remark.getRemarkLines() != null && !remark.getRemarkLines().getRemarkLineList().isEmpty()) {
            result.setText(remark.getRemarkLines().getRemarkLineList().stream()
                    .map(RemarkLinePNRB::getText)
                    .map(r -> r.replaceAll("//", "@").replaceAll("\\.UN\\.", "_"))
                    .collect(Collectors.joining("\n")));
        }
        result.setType(convertRemarkType(remark.getType()));
        // The remark index must be present, since toString is called on it without a null check.
        result.setRph(remark.getIndex().toString());
        result.setSegmentNumber(remark.getSegmentNumber());
        return result;
    }

    private static Remark convertSWSToRemark(TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark remark) {
        Remark result = new Remark();
        result.setCode(remark.getCode());
        // Applies the same "//" and ".UN." replacements as the other remark converter, then copies
        // the person names, skipping null entries.
        if (remark.getText() != null) {
            result.setText(remark.getText().replaceAll("//", "@").replaceAll("\\.UN\\.", "_"));
        }
        result.setType(RemarkType.ofCode(remark.getType()));
        result.setRph(remark.getRPH());
        result.setSegmentNumber(remark.getSegmentNumber());
        if (remark.getPersonNameList() != null && !remark.getPersonNameList().isEmpty()) {
            result.getPersonsList().addAll(remark.getPersonNameList().stream()
                    .filter(Objects::nonNull)
                    .map(pn -> new Remark.PersonName(pn.getString(), pn.getNameNumber()))
                    .collect(Collectors.toList()));
        }
        return result;
    }

    /**
     * The number keeps its digits and hyphens but loses any hyphen-plus-letters part, so
     * "123-456-H" is stored as "123-456". The letters, if any, become the phone type; a failure
     * there is logged and the phone is kept without a type.
     */
    private static Phone convertSWSToPhone(TravelItineraryReadRS.TravelItinerary.CustomerInfo.ContactNumbers.ContactNumber contactNumber) {
        Phone result = new Phone();
        result.setRph(contactNumber.getRPH());
        Matcher matcher = CONTACT_NUMBER_PATTERN.matcher(contactNumber.getPhone());

        result.setNumber(contactNumber.getPhone().replaceAll("-[A-Z]+", ""));
        if (matcher.find()) {
            try {
                final String phoneType = matcher.group(4);
                if (!StringUtils.isEmpty(phoneType)) {
                    result.setPhoneType(PhoneType.safeValueOf(phoneType));
                }
            } catch (Exception e) {
                LOG.error(String.format("Invalid phone format [%s]", contactNumber.getPhone()), e);
            }
        }
        return result;
    }

    /**
     * For each name on an INFT text, the referring passenger is found by name number; get() throws
     * NoSuchElementException when none matches. Every text must resolve to a passenger of infant
     * type, which gets the referrer as parent; otherwise IllegalStateException stops the whole
     * conversion.
     */
    private static void resolveInfants(Itinerary itinerary,
                                       TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        ssr.getService().getPersonNameList().stream()
        .forEach(pnl -> {
            Traveller referer = itinerary.getPassengers().stream()
                    .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                    .findFirst().get();
            ssr.getService().getTextList().stream().forEach(t -> {
                Traveller referenced = convertReferencedSSRInftPassenger(t, referer, itinerary.getPassengers());
                if (SWSModelHelper.isInfantType(referenced.getPassengerType())) {
                    referenced.setParent(referer);
                } else {
                    throw new IllegalStateException(String.format("Illegal passenger type [%s]", referenced.getPassengerType()));
                }
            });
        });
    }

    /**
     * A document type is copied only when the request's choice is a travel document.
     */
    private static SpecialService convertSWSToSS(ServiceRequestType srt) {
        SpecialService ss = new SpecialService();
        ss.setAirlineCode(srt.getAirlineCode());
        ss.setFreeText(srt.getFreeText());
        ss.setFullText(srt.getFullText());
        ss.setCode(srt.getCode());
        if (srt.getChoice() != null && srt.getChoice().ifTravelDocument()) {
            ss.setDocType(srt.getChoice().getTravelDocument().getType());
        }
        return ss;
    }

    /**
     * Only texts starting with "PSPT" are recorded. The RPH goes to ssrs3 for type GFX and to
     * ssrs4 for any other type. A name number matching no passenger throws NoSuchElementException.
     */
    private static void addOsi(Itinerary itinerary,
                                 TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        Optional.ofNullable(ssr.getService().getPersonNameList())
                .ifPresent(personNameList -> personNameList.forEach(pnl -> {
                    Traveller referencedPassenger = itinerary.getPassengers().stream()
                            .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                            .findFirst().get();
                    ssr.getService().getTextList().stream().forEach(t -> {
                        if (t.startsWith("PSPT")){
                            if ("GFX".equals(ssr.getType())) {
                                referencedPassenger.getSsrs3().add(Integer.parseInt(ssr.getRPH()));
                            } else {
                                referencedPassenger.getSsrs4().add(Integer.parseInt(ssr.getRPH()));
                            }
                        }
                    });
                }));
    }

    /**
     * For every name and text pair a new Doca is added, with no check for duplicates. An
     * infant-flagged address goes to the passenger whose parent is the referenced one, and
     * findAccompainied throws when no such infant exists.
     */
    private static void addDoca(Itinerary itinerary,
                                TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        ssr.getService().getPersonNameList().stream()
                .forEach(pnl -> {
                    Traveller referencedPassenger = itinerary.getPassengers().stream()
                            .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                            .findFirst().get();
                    ssr.getService().getTextList().stream().forEach(t -> {
                        Address address = convertSSR2Address(t);
                        Traveller ssrPassenger;
                        if (address.isInfant()) {
                            ssrPassenger = findAccompainied(itinerary.getPassengers(), referencedPassenger);
                        } else {
                            ssrPassenger = referencedPassenger;
                        }
                        Doca doca = new Doca();
                        doca.setSabreRPH(ssr.getRPH());

                        if ("GFX".equals(ssr.getType())) {
                            ssrPassenger.getSsrs3().add(doca.getSabreRPH());
                        } else {
                            ssrPassenger.getSsrs4().add(doca.getSabreRPH());
                        }

                        doca.setAddress(address);
                        ssrPassenger.getDoca().add(doca);
                    });
                });
    }

    /**
     * Like addDoca, but a visa equal to one the passenger already has reuses that Doco, and only a
     * newly created Doco records the RPH. Either way the segments named in the text are added to
     * its applicable set and the RPH is listed by GFX or other type.
     */
    private static void addDoco(Itinerary itinerary,
                                TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        ssr.getService().getPersonNameList().stream()
                .forEach(pnl -> {
                    Traveller referencedPassenger = itinerary.getPassengers().stream()
                            .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                            .findFirst().get();
                    ssr.getService().getTextList().stream().forEach(t -> {
                        Visa visa = convertSSR2Visa(t);
                        Traveller ssrPassenger;
                        if (visa.isInfant()) {
                            ssrPassenger = findAccompainied(itinerary.getPassengers(), referencedPassenger);
                        } else {
                            ssrPassenger = referencedPassenger;
                        }
                        Doco doco = ssrPassenger.getDoco().stream()
                                .filter(ds -> Objects.equals(ds.getVisa(), visa))
                                .findFirst()
                                .orElseGet(() -> {
                                    Doco o = new Doco();
                                    o.addSabreRPH(ssr.getRPH());
                                    o.setVisa(visa);
                                    ssrPassenger.getDoco().add(o);
                                    return o;
                                });

                        if ("GFX".equals(ssr.getType())) {
                            ssrPassenger.getSsrs3().add(Integer.parseInt(ssr.getRPH()));
                        } else {
                            ssrPassenger.getSsrs4().add(Integer.parseInt(ssr.getRPH()));
                        }
                        // getSSRSerments gives "A" when the text names no segment, or the RPH of
                        // the matching air segment, which can be null when none matches.
                        doco.getApplicableSegmentsRPH().addAll(getSSRSerments(t, itinerary.getAirSegments()));
                    });
                });
    }

    /**
     * Every passenger named on a CHLD text is retyped CHILD. A birth date in the text fills a
     * missing one; a different non-null date throws IllegalStateException.
     */
    private static void resolveChld(Itinerary itinerary,
                                    TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        ssr.getService().getPersonNameList().stream()
        .forEach(pnl -> {
            Traveller referencedPassenger = itinerary.getPassengers().stream()
                    .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                    .findFirst().get();
            referencedPassenger.setPassengerType(PassengerType.CHILD);
            ssr.getService().getTextList().stream().forEach(t -> {
                Traveller referencedChld = new Traveller();
                CHLD_REF_FIELDS_MAPPER.map(referencedChld, t);
                LocalDate dob = referencedChld.getBirthDate();
                if (referencedPassenger.getBirthDate() == null) {
                    referencedPassenger.setBirthDate(dob);
                } else if (dob != null && !dob.equals(referencedPassenger.getBirthDate())) {
                    throw new IllegalStateException(String.format("CHLD ssr of passenger %s %s has different birthdates %s and %s",
                            referencedPassenger.getLastName(), referencedPassenger.getFirstName(), referencedPassenger.getBirthDate(),
                            referencedChld.getBirthDate()));
                }
            });
        });
    }

    /**
     * Returns the first passenger whose parent equals the given one; resolveInfants must already
     * have set parents, or this throws IllegalArgumentException.
     */
    private static Traveller findAccompainied(List<Traveller> passengers, Traveller accompainying) {
        return passengers.stream()
                .filter(p -> accompainying.equals(p.getParent()))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(String.format("Cannot find accompainied for passenger [%s %s]", accompainying.getLastName(), accompainying.getFirstName())));
    }

    /**
     * Every DOCS text is first matched to a passenger by the names inside it, falling back to the
     * passenger referenced by name number. A text naming a different passenger is used only when
     * that passenger is not an adult, which lets a parent's DOCS line carry an infant's document.
     * Equal passports are merged into one Docs, which gathers segment RPHs.
     */
    private static void addDocs(Itinerary itinerary,
                                TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo ssr) {
        ssr.getService().getPersonNameList().stream()
                .forEach(pnl -> {
                    Traveller referencedPassenger = itinerary.getPassengers().stream()
                            .filter(p -> p.getSabreNameNumber().equals(normalizeNameNumber(pnl.getNameNumber())))
                            .findFirst().get();
                    ssr.getService().getTextList().stream().forEach(t -> {
                        Traveller ssrPassenger = findPassenger(getDocsPassenger(t), itinerary.getPassengers());
                        if (ssrPassenger == null) {
                            LOG.info(String.format("Docs ssr [%s] has passenger [%s] with the different first/last names", t, referencedPassenger));
                            ssrPassenger = referencedPassenger;
                        }
                        if (!referencedPassenger.equals(ssrPassenger)) {
                            LOG.info(String.format("Docs ssr [%s] has passenger [%s][%s] different from referenced [%s]",
                                    t,
                                    ssrPassenger,
                                    ssrPassenger.getPassengerType(),
                                    referencedPassenger));
                            if (SWSModelHelper.isAdultTraveller(ssrPassenger)) {
                                LOG.info(String.format("Infants expected for ssr [%s], [%s] found",
                                        t,
                                        ssrPassenger.getPassengerType()));
                                // Returning from the lambda only skips this text; the loop
                                // continues with the next text and the next name.
                                return;
                            }
                        }

                        Passport passport = convertSSR2Passport(t);
                        // Gender from the passport fills a missing value but never overrides one
                        // already taken from the given name.
                        if (ssrPassenger.getGender() == null) {
                            ssrPassenger.setGender(passport.getGender());
                        }
                        // The RPH is recorded only when a new Docs is created; a repeated equal
                        // passport adds its segments to the existing entry.
                        Docs docs = ssrPassenger.getDocs().stream().filter(ds -> Objects.equals(ds.getPassport(), passport)).findFirst().orElse(null);
                        if (docs == null) {
                            docs = new Docs();
                            docs.addSabreRPH(ssr.getRPH());
                            docs.setDocument(passport);
                            ssrPassenger.getDocs().add(docs);
                        }

                        if ("GFX".equals(ssr.getType())) {
                            ssrPassenger.getSsrs3().add(Integer.parseInt(ssr.getRPH()));
                        } else {
                            ssrPassenger.getSsrs4().add(Integer.parseInt(ssr.getRPH()));
                        }


                        docs.getApplicableSegmentsRPH().addAll(getSSRSerments(t, itinerary.getAirSegments()));
                    });
                });
    }

    private static Traveller getDocsPassenger(String ssr) {
        Traveller passenger = new Traveller();
        DOCS_REF_FIELDS_MAPPER.map(passenger, ssr);
        return passenger;
    }

    private static Traveller findPassenger(Traveller passenger, List<Traveller> passengers) {
        return passengers.stream().filter(p -> isSamePassenger(p, passenger)).findFirst().orElse(null);
    }

    /**
     * First and last names compare ignoring case; middle names count only when both are non-empty,
     * so a missing middle name on either side still matches. A null first or last name on the
     * stored passenger throws NullPointerException.
     */
    private static boolean isSamePassenger(Traveller p1, Traveller p2) {
        if (!p1.getFirstName().equalsIgnoreCase(p2.getFirstName())) {
            return false;
        }
        if (!p1.getLastName().equalsIgnoreCase(p2.getLastName())) {
            return false;
        }
        if (!safeEquals(p1.getMiddleName(), p2.getMiddleName())) {
            return false;
        }
        return true;
    }

    private static boolean safeEquals(String s1, String s2) {
        if (StringUtils.isEmpty(s1) || StringUtils.isEmpty(s2)) {
            return true;
        }
        return s1.equalsIgnoreCase(s2);
    }

    /**
     * Only agency and corporate profiles are added to the itinerary. Collectors.toMap throws
     * IllegalStateException when two profiles have the same type.
     */
    private static void setProfiles(ProfilesPNRB p, Itinerary itinerary) {
        if (p != null) {
            Map<ProfileIndexType, ProfileIndex> profilesIndexes = p.getProfileList().stream()
                    .map(ProfilesPNRB.Profile::getProfilesDataGroupPNRB)
                    .filter(Objects::nonNull)
                    .map(dg -> new ProfileIndex(ProfileIndexType.ofCode(dg.getProfileType()), dg.getProfileID()))
                    .collect(Collectors.toMap(ProfileIndex::getType, UnaryOperator.identity()));
            if (profilesIndexes.containsKey(ProfileIndexType.TAGENCY)) {
                itinerary.getAgencies().add(profilesIndexes.get(ProfileIndexType.TAGENCY));
            }
            if (profilesIndexes.containsKey(ProfileIndexType.CORPID)) {
                itinerary.getCorporants().add(profilesIndexes.get(ProfileIndexType.CORPID));
            }
        }
    }

    private static Traveller convertPassenger(PassengerPNRB pn, Itinerary itinerary) {
        Traveller passenger = new Traveller();
        // Name numbers are normalized once here, so later lookups only need to normalize the side
        // they read from the response.
        String nameNumber = normalizeNameNumber(pn.getNameId());
        passenger.setSabreNameNumber(nameNumber);

        passenger.setPassengerType(PassengerType.ofCode(pn.getPassengerType()));
        // A name flagged with an infant is typed INFANT, replacing the code-derived type before
        // gender is computed.
        if (BooleanUtil.nullAsFalse(pn.getWithInfant())) {
            passenger.setPassengerType(PassengerType.INFANT);
        }
        passenger.setLastName(pn.getLastName());
        passenger.setFirstName(convertSWSGivenNameToFirstName(pn.getFirstName()));
        passenger.setMiddleName(convertSWSGivenNameToMiddleName(pn.getFirstName()));
        // Gender is derived after the type is final, because correctGender depends on whether the
        // type counts as infant.
        passenger.setGender(convertSWSGivenNameToGender(passenger.getPassengerType(), pn.getFirstName()));

        if (pn.getProfiles() != null) {
            Map<ProfileIndexType, ProfileIndex> profilesIndexes = pn.getProfiles().getProfileList().stream()
                    .map(ProfilesPNRB.Profile::getProfilesDataGroupPNRB)
                    .filter(Objects::nonNull)
                    .map(dg -> new ProfileIndex(ProfileIndexType.ofCode(dg.getProfileType()), dg.getProfileID()))
                    .collect(Collectors.toMap(ProfileIndex::getType, UnaryOperator.identity()));
            // The traveller profile is kept on the passenger, while agency and corporate profiles
            // go to the itinerary; duplicate profile types make toMap throw IllegalStateException.
            passenger.setSabreProfileIndex(profilesIndexes.get(ProfileIndexType.TRAVELER));
            if (profilesIndexes.containsKey(ProfileIndexType.TAGENCY)) {
                itinerary.getAgencies().add(profilesIndexes.get(ProfileIndexType.TAGENCY));
            }
            if (profilesIndexes.containsKey(ProfileIndexType.CORPID)) {
                itinerary.getCorporants().add(profilesIndexes.get(ProfileIndexType.CORPID));
            }
        }
        return passenger;
    }

    private static Traveller convertPassenger(TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName pn, Itinerary itinerary) {
        Traveller passenger = new Traveller();
        String nameNumber = normalizeNameNumber(pn.getNameNumber());
        passenger.setSabreNameNumber(nameNumber);
        passenger.setPassengerType(PassengerType.ofCode(pn.getPassengerType()));
        // Boolean.parseBoolean is true only for "true" in any case, so null or other text keeps
        // the code-derived type.
        if (Boolean.parseBoolean(pn.getWithInfant())) {
            passenger.setPassengerType(PassengerType.INFANT);
        }
        if (pn.getNameReference() != null && pn.getNameReference().startsWith("CHD")) {
        }
        passenger.setLastName(pn.getSurname());
        passenger.setFirstName(convertSWSGivenNameToFirstName(pn.getGivenName()));
        passenger.setMiddleName(convertSWSGivenNameToMiddleName(pn.getGivenName()));
        passenger.setGender(convertSWSGivenNameToGender(passenger.getPassengerType(), pn.getGivenName()));
        if (pn.getProfileIndexList() != null) {
            // Each profile id has the form TYPE/ID and is parsed by convertToProfileIndex; empty
            // ids are dropped, and duplicate types make toMap throw IllegalStateException.
            Map<ProfileIndexType, ProfileIndex> profilesIndexes = pn.getProfileIndexList().stream()
                    .map(pi -> pi.getId())
                    .map(GetItineraryConverter::convertToProfileIndex)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toMap(ProfileIndex::getType, UnaryOperator.identity()));
            passenger.setSabreProfileIndex(profilesIndexes.get(ProfileIndexType.TRAVELER));
            if (profilesIndexes.containsKey(ProfileIndexType.TAGENCY)) {
                itinerary.getAgencies().add(profilesIndexes.get(ProfileIndexType.TAGENCY));
            }
            if (profilesIndexes.containsKey(ProfileIndexType.CORPID)) {
                itinerary.getCorporants().add(profilesIndexes.get(ProfileIndexType.CORPID));
            }
        }
        if (pn.getEmailList() != null && !pn.getEmailList().isEmpty()) {
            passenger.getEmails().addAll(pn.getEmailList().stream()
                    .map(email -> convertSWSToEmail(email, passenger))
                    .collect(Collectors.toList()));
        }
        return passenger;
    }

    /**
     * The comment groups fill email type and language only when the whole comment matches
     * EMAIL_COMMENT_PATTERN. The owner's name number is copied unless the owner is INFANT, so
     * addresses of infant-typed passengers carry no name number.
     */
    private static Email convertSWSToEmail(TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName.Email email,
                                           Traveller owner) {
        Email result = new Email();
        result.setAddress(email.getName());
        if (email.getComment() != null) {
            Matcher matcher = EMAIL_COMMENT_PATTERN.matcher(email.getComment());
            if (matcher.matches()) {
                result.setEmailType(EmailType.lookUpValue(matcher.group("emailType")));
                result.setLanguageOverride(matcher.group("language"));
            }
        }
        if (!PassengerType.INFANT.equals(owner.getPassengerType())) {
            result.setNameNumber(owner.getSabreNameNumber());
        }
        return result;
    }

    /**
     * Several legs are merged into one segment that takes identity fields and departure from the
     * earliest leg and arrival from the latest. One technical stop is added between each pair of
     * consecutive legs, and the legs are kept as sub-segments. One leg is returned as is, and an
     * empty list gives null.
     */
    private static AirSegment convertAirSegment(List<SegmentTypePNRB.Segment> ss) {
        if (ss == null || ss.size() == 0) {
            return null;
        }
        if (ss.size() == 1) {
            return convertAirSegment(ss.get(0));
        }
        List<AirSegment> sorted = ss.stream().map(GetItineraryConverter::convertAirSegment)
                .sorted(Comparator.comparing(AirSegment::getDepartureDateTime))
                .collect(Collectors.toList());
        AirSegment first = sorted.get(0);
        AirSegment last = sorted.get(sorted.size() - 1);
        AirSegment segment = new AirSegment();
        segment.setRph(first.getRph());
        segment.setSeatsNumber(first.getSeatsNumber());
        segment.setClassOfServiceCode(first.getClassOfServiceCode());
        segment.setStatus(first.getStatus());
        segment.setSegmentNumber(first.getSegmentNumber());
        segment.setDepartureDateTime(first.getDepartureDateTime());
        segment.setDepartureLocation(first.getDepartureLocation());
        segment.setFlightNumber(first.getFlightNumber());
        // Stop quantity comes from the first leg in the input order, not the sorted order.
        segment.setStopQuantity(Integer.parseInt(ss.get(0).getAir().getStopQuantity()));
        segment.setArrivalDateTime(last.getArrivalDateTime());
        segment.setArrivalLocation(last.getArrivalLocation());
        segment.setMarketingAirline(first.getMarketingAirline());
        segment.setOperatingAirline(first.getOperatingAirline());
        for (int i = 0; i < sorted.size() - 1; i++) {
            AirSegment prev = sorted.get(i);
            AirSegment next = sorted.get(i + 1);
            TechnicalStop stop = new TechnicalStop();
            stop.setArrivalDateTime(prev.getArrivalDateTime());
            stop.setArrivalLocation(prev.getArrivalLocation());
            stop.setDepartureDateTime(next.getDepartureDateTime());
            stop.setDepartureLocation(next.getDepartureLocation());
            segment.getTechnicalStops().add(stop);
        }
        segment.getSubSegments().addAll(sorted);
        return segment;
    }

    /**
     * Segment number and RPH both come from the sequence. The operating airline is the pricing
     * code if present, else the operating code, else the marketing code. A flight number of "OPEN"
     * leaves departure, arrival and duration unset.
     */
    private static AirSegment convertAirSegment(SegmentTypePNRB.Segment s) {
        AirSegment segment = new AirSegment();
        segment.setRph(s.getSequence().shortValue());
        segment.setSeatsNumber(s.getAir().getNumberInParty().intValue());
        segment.setClassOfServiceCode(s.getAir().getResBookDesigCode());
        segment.setStatus(s.getAir().getActionCode());
        segment.setSegmentNumber(String.valueOf(s.getSequence()));
        segment.setFlightNumber(s.getAir().getFlightNumber());
        segment.setDepartureLocation(s.getAir().getDepartureAirport());
        segment.setArrivalLocation(s.getAir().getArrivalAirport());
        segment.setMarketingAirline(s.getAir().getMarketingAirlineCode());
        if (s.getAir().getOperatingAirlinePricing() != null) {
            segment.setOperatingAirline(s.getAir().getOperatingAirlinePricing().getCode());
        } else if (s.getAir().getOperatingAirlineCode() != null) {
            segment.setOperatingAirline(s.getAir().getOperatingAirlineCode());
        } else {
            segment.setOperatingAirline(s.getAir().getMarketingAirlineCode());
        }

        segment.setOpen("OPEN".equals(s.getAir().getFlightNumber()));
        if (!segment.isOpen()) {
            // Departure is parsed as a full ISO date-time. Arrival uses the plain ISO parse of
            // convertSWS2LocalDateTime and is moved a year forward if already past.
            segment.setDepartureDateTime(LocalDateTime.parse(s.getAir().getDepartureDateTime()));
            segment.setArrivalDateTime(convertSWS2LocalDateTime(s.getAir().getArrivalDateTime(), false));
            if (TextUtil.nonBlank(s.getAir().getElapsedTime())) {
                try {
                    // Elapsed time is hours, a dot, then minutes: "2.45" gives 2 × 60 + 45 = 165
                    // minutes, and "2.05" gives 125. A malformed value is logged and the duration
                    // stays unset.
                    String[] time = s.getAir().getElapsedTime().split("\\.");
                    segment.setFlightDurationInMinutes(Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]));
                } catch (Exception e) {
                    LOG.error(String.format("Cannot parse flight duration [%s]", s.getAir().getElapsedTime()), e);
                }
            }
        }

        return segment;
    }

    /**
     * Same merge as the GetReservation variant, but every leg and the merged segment get the item
     * RPH passed in.
     */
    private static AirSegment convertAirSegment(List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment> fs, int rph) {
        if (fs == null || fs.size() == 0) {
            return null;
        }
        if (fs.size() == 1) {
            return convertAirSegment(fs.get(0), rph);
        }
        List<AirSegment> sorted = fs.stream()
                .map(fss -> convertAirSegment(fss, rph))
                .sorted((s, other) -> s.getDepartureDateTime().compareTo(other.getDepartureDateTime()))
                .collect(Collectors.toList());
        AirSegment first = sorted.get(0);
        AirSegment last = sorted.get(sorted.size() - 1);
        AirSegment segment = new AirSegment();
        segment.setRph(rph);
        segment.setSeatsNumber(first.getSeatsNumber());
        segment.setClassOfServiceCode(first.getClassOfServiceCode());
        segment.setStatus(first.getStatus());
        segment.setSegmentNumber(first.getSegmentNumber());
        segment.setDepartureDateTime(first.getDepartureDateTime());
        segment.setDepartureLocation(first.getDepartureLocation());
        segment.setFlightNumber(first.getFlightNumber());
        segment.setStopQuantity(Integer.parseInt(fs.get(0).getStopQuantity()));
        segment.setArrivalDateTime(last.getArrivalDateTime());
        segment.setArrivalLocation(last.getArrivalLocation());
        segment.setMarketingAirline(first.getMarketingAirline());
        segment.setOperatingAirline(first.getOperatingAirline());
        for (int i = 0; i < sorted.size() - 1; i++) {
            AirSegment prev = sorted.get(i);
            AirSegment next = sorted.get(i + 1);
            TechnicalStop stop = new TechnicalStop();
            stop.setArrivalDateTime(prev.getArrivalDateTime());
            stop.setArrivalLocation(prev.getArrivalLocation());
            stop.setDepartureDateTime(next.getDepartureDateTime());
            stop.setDepartureLocation(next.getDepartureLocation());
            segment.getTechnicalStops().add(stop);
        }
        segment.getSubSegments().addAll(sorted);
        return segment;
    }

    /**
     * The operating airline is the pricing record if present, else the first operating airline,
     * else the marketing carrier. Open segments get no times.
     */
    private static AirSegment convertAirSegment(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment s, int rph) {
        AirSegment segment = new AirSegment();
        segment.setRph(rph);
        segment.setSeatsNumber(Integer.parseInt(s.getNumberInParty()));
        segment.setClassOfServiceCode(s.getResBookDesigCode());
        segment.setStatus(s.getStatus());
        segment.setSegmentNumber(s.getSegmentNumber());
        segment.setFlightNumber(s.getFlightNumber());
        segment.setDepartureLocation(s.getOriginLocation().getLocationCode());
        segment.setArrivalLocation(s.getDestinationLocation().getLocationCode());
        segment.setMarketingAirline(s.getMarketingAirline().getCode());
        if (s.getOperatingAirlineRecord() != null) {
            segment.setOperatingAirlineRecord(s.getOperatingAirlineRecord().getID());
        }
        if (s.getOperatingAirlinePricing() != null) {
            segment.setOperatingAirline(s.getOperatingAirlinePricing().getCode());
        } else if (s.getOperatingAirlineList().size() > 0) {
            segment.setOperatingAirline(s.getOperatingAirlineList().get(0).getCode());
        } else {
            segment.setOperatingAirline(s.getMarketingAirline().getCode());
        }
        segment.setOpen("OPEN".equals(s.getFlightNumber()));
        if (!segment.isOpen()) {
            // Departure text carries its own year; arrival is month-day-time, so the current year
            // is added and the result is moved forward a year when already past.
            segment.setDepartureDateTime(LocalDateTime.parse(s.getDepartureDateTime(), DATE_TIME_FORMATTER));
            segment.setArrivalDateTime(convertSWS2LocalDateTime(s.getArrivalDateTime()));
        }

        return segment;
    }

    /**
     * Counts default to 0 when absent. Check-in and check-out are month-day texts placed in the
     * current or next year. The hotel city prefers the service city name over the city code.
     */
    private static HotelSegment convertHotelSegment(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel hotel, int rph) {
        HotelSegment result = new HotelSegment();
        result.setRph(rph);
        result.setLinkCode(hotel.getLinkCode());
        result.setTypeCode(hotel.getType());
        result.setStatus(hotel.getStatus());
        result.setLateCheckInGuaranteed("G".equals(hotel.getGuarantee()));
        result.setSegmentNumber(Optional.ofNullable(hotel.getSegmentNumber()).map(Integer::parseInt).orElse(0));
        result.setRoomCount(Optional.ofNullable(hotel.getNumberOfUnits()).map(Integer::parseInt).orElse(0));
        result.setCheckInDate(Optional.ofNullable(hotel.getTimeSpan())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.TimeSpan::getStart)
                .map(GetItineraryConverter::convertShortDateSWS2LocalDate)
                .orElse(null));
        result.setCheckOutDate(Optional.ofNullable(hotel.getTimeSpan())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.TimeSpan::getEnd)
                .map(GetItineraryConverter::convertShortDateSWS2LocalDate)
                .orElse(null));
        result.setRateAmount(Optional.ofNullable(hotel.getRoomRates())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates::getRate)
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates.Rate::getAmount)
                .orElse(null));
        result.setRateCurrency(Optional.ofNullable(hotel.getRoomRates())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates::getRate)
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates.Rate::getCurrencyCode)
                .orElse(null));
        result.setRoomType(Optional.ofNullable(hotel.getRoomRates())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates::getRate)
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates.Rate::getRoomTypeCode)
                .orElse(null));

        Optional.ofNullable(hotel.getBasicPropertyInfo()).ifPresent(info -> {
            result.setHotelChainCode(info.getChainCode());
            result.setHotelName(info.getHotelName());
            result.setHotelCity(Optional.ofNullable(info.getServiceCityName()).orElse(info.getHotelCityCode()));
            // The first confirmation number with any trailing hyphen removed; a null confirmation
            // list throws NullPointerException inside Stream.of.
            result.setConfirmationNumber(Stream.of(info.getConfirmationNumberList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).findAny().map(GetItineraryConverter::trimConfirmation).orElse(null));
            result.setHotelPhone(getHotelPhone(info));
            result.getHotelAddress().addAll(getAddress(info));
        });

        result.getNotes().addAll(
                Optional.ofNullable(hotel.getSpecialPrefs())
                        .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.SpecialPrefs::getTextList)
                        .orElse(Collections.emptyList()));
        return result;
    }

    /**
     * Removes one trailing hyphen: "ABC123-" becomes "ABC123", and other text is returned
     * unchanged.
     */
    private static String trimConfirmation(String confirmation) {
        String result = new String(confirmation);
        if (result.endsWith("-")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }


    private static String getHotelPhone(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo info) {
        return Optional.ofNullable(info.getContactNumbers())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers::getContactNumberList)
                .filter(l -> !l.isEmpty())
                .map(l -> l.get(0))
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers.ContactNumber::getPhone)
                .orElse(null);
    }

    private static List<String> getAddress(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo info) {
        return Optional.ofNullable(info.getAddress())
                .map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.Address::getAddressLineList)
                .orElse(Collections.emptyList());
    }

    /**
     * Every list field takes only its first entry. The departure location prefers the first
     * location name over the code, and dates and times fall back to null when parsing fails.
     */
    private static RailwaySegment convertRailSegment(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail rail, int rph) {
        RailwaySegment result = new RailwaySegment();
        result.setRph(rph);
        result.setLinkCode(rail.getLinkCode());
        result.setTypeCode(rail.getType());
        result.setDeparturePoint(Optional.ofNullable(rail.getOriginLocation()).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.OriginLocation::getPointList).filter(l -> !l.isEmpty()).map(l -> l.get(0)).orElse(null));
        result.setDepartureLocation(Optional.ofNullable(rail.getOriginLocation()).map(o -> o.getLocationNameList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).orElse(Optional.ofNullable(rail.getOriginLocation()).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.OriginLocation::getLocationCode).orElse(null)));
        result.setDepartureDate(Optional.ofNullable(rail.getOriginLocation()).map(o -> o.getDepartureDate()).map(GetItineraryConverter::convertShortDateSWS2LocalDate).orElse(null));
        result.setDepartureTime(Optional.ofNullable(rail.getOriginLocation()).map(o -> o.getDepartureTimeList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).map(GetItineraryConverter::convertSWS2LocalTime).orElse(null));
        result.setArrivalPoint(Optional.ofNullable(rail.getDestinationLocation()).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.DestinationLocation::getPointList).filter(l -> !l.isEmpty()).map(l -> l.get(0)).orElse(null));
        result.setArrivalLocation(Optional.ofNullable(rail.getDestinationLocation()).map(o -> o.getLocationName()).orElse(Optional.ofNullable(rail.getDestinationLocation()).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.DestinationLocation::getLocationCode).orElse(null)));
        result.setArrivalDate(Optional.ofNullable(rail.getDestinationLocation()).map(o -> o.getArrivalDateList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).map(GetItineraryConverter::convertShortDateSWS2LocalDate).orElse(null));
        result.setArrivalTime(Optional.ofNullable(rail.getDestinationLocation()).map(o -> o.getArrivalTimeList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).map(GetItineraryConverter::convertSWS2LocalTime).orElse(null));
        result.setTrain(Optional.ofNullable(rail.getTrainList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Train::getNumber).orElse(null));
        result.setSegmentNumber(rail.getSegmentNumber());
        result.setStatus(rail.getStatus());
        result.setVendor(Optional.ofNullable(rail.getVendor()).map(TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Vendor::getCode).orElse(null));
        // A null confirmation list throws NullPointerException.
        result.setConfirmationNumber(rail.getConfirmationNumberList().stream().findFirst().map(GetItineraryConverter::trimConfirmation).orElse(null));

        Optional.ofNullable(rail.getSpaceReservedList()).filter(l -> !l.isEmpty()).map(l -> l.get(0)).ifPresent(s -> {
            // Expects "COACH <coach>,SEAT <seat>": "COACH 5,SEAT 12A" gives coach "5" and seat
            // "12A"; other text leaves both unset.
            Matcher matcher = Pattern.compile("(COACH)\\s+([^,]+),(SEAT)\\s+(.*)").matcher(s);
            if (matcher.find()) {
                result.setCoach(matcher.group(2));
                result.setSeat(matcher.group(4));
            }
        });
        return result;
    }

    /**
     * A text ending in "/OS" retypes the referrer INFANT_WITH_SEAT and fills a missing birth date
     * from field 1, returning the referrer itself. Any other text is matched by exact first and
     * last name to an INFANT passenger, throwing when none exists or when birth dates differ.
     */
    private static Traveller convertReferencedSSRInftPassenger(String ssr, Traveller referer,
                                                               List<Traveller> passengers) {
    if (ssr.endsWith("/OS")) {
        referer.setPassengerType(PassengerType.INFANT_WITH_SEAT);
        if (referer.getBirthDate() == null) {
            String[] arr = ssr.split("/");
            if (arr.length>1 && arr[1] != null) {
                LocalDate dob = convertSWS2LocalDate(arr[1]);
                referer.setBirthDate(dob);
            }
        }
        return referer;
    }
    Traveller referencedInft = new Traveller();
    INFT_REF_FIELDS_MAPPER.map(referencedInft, ssr);
    Traveller infant = passengers
            .stream()
            .filter(p -> p.getFirstName().equals(referencedInft.getFirstName())
                    && p.getLastName().equals(referencedInft.getLastName())
                    && PassengerType.INFANT.equals(p.getPassengerType()))
            .findFirst().orElseThrow(() -> new IllegalStateException(String.format("Unable to find passenger from ssr [%s]", ssr)));
        if (infant.getBirthDate() == null) {
            infant.setBirthDate(referencedInft.getBirthDate());
        } else if (!infant.getBirthDate().equals(referencedInft.getBirthDate())) {
            throw new IllegalStateException(String.format("INFT ssr of passenger %s %s has different birthdates %s and %s",
                    infant.getLastName(), infant.getFirstName(), infant.getBirthDate(), referencedInft.getBirthDate()));
        }
        return infant;
    }

    /**
     * Only fills a missing type, and only when a birth date is known. Whole years decide: 12 or
     * more gives ADULT, 2 to 11 gives CHILD, under 2 gives INFANT, so someone aged 11 years 11
     * months is still CHILD.
     */
    private static void determineType(Traveller passenger) {
        if (passenger.getPassengerType() != null) {
            return;
        }
        if (passenger.getBirthDate() == null) {
            return;
        }
        Period period = Period.between(passenger.getBirthDate(), LocalDate.now());
        if (period.getYears() >= 12) {
            passenger.setPassengerType(PassengerType.ADULT);
        }
        if (period.getYears() >= 2 && period.getYears() < 12) {
            passenger.setPassengerType(PassengerType.CHILD);
        }
        if (period.getYears() < 2) {
            passenger.setPassengerType(PassengerType.INFANT);
        }

    }

    /**
     * Expects "TYPE/ID", such as "TRAVELER/123". An unknown type throws IllegalArgumentException,
     * a text with no slash throws ArrayIndexOutOfBoundsException, and an empty text gives null.
     */
    private static ProfileIndex convertToProfileIndex(String profileIndex) {
        if (StringUtils.isEmpty(profileIndex)) {
            return null;
        }
        String[] data = profileIndex.split("/");
        ProfileIndex result = new ProfileIndex();
        result.setType(ProfileIndexType.valueOf(data[0]));
        result.setUniqueId(data[1]);
        return result;
    }

    private static Passport convertSSR2Passport(String ssr) {
        Passport result = new Passport();
        String[] texts = ssr.split("/");
        // Field 1 chooses the layout; a text with no slash throws ArrayIndexOutOfBoundsException.
        if (texts[1].equals(PassportType.DB.name())) {
            DOCS_DB_FIELDS_MAPPER.map(result, texts);
        } else {
            DOCS_FIELDS_MAPPER.map(result, texts);
        }
        return result;
    }

    private static Visa convertSSR2Visa(String ssr) {
        Visa result = new Visa();
        DOCO_FIELDS_MAPPER.map(result, ssr);
        return result;
    }

    private static Address convertSSR2Address(String ssr) {
        Address result = new Address();
        DOCA_FIELDS_MAPPER.map(result, ssr);
        return result;
    }

    private static LocalDateTime convertSWS2LocalDateTime(String date) {
        return convertSWS2LocalDateTime(date, true);
    }

    /**
     * The current year goes in front of a month-day text parsed with DATE_TIME_FORMATTER, so
     * "03-15T10:30" is read in this year. With withFormatter false the input must be a full ISO
     * date-time. Either way a result earlier than now is moved forward one year.
     */
    private static LocalDateTime convertSWS2LocalDateTime(String date, boolean withFormatter) {
        LocalDateTime now = LocalDateTime.now();
        String arrivalDateTime = now.getYear() + "-" + date;
        LocalDateTime arrivalDateTimeParsed = withFormatter ? LocalDateTime.parse(arrivalDateTime, DATE_TIME_FORMATTER) : LocalDateTime.parse(date);
        if (now.isAfter(arrivalDateTimeParsed)) {
            return arrivalDateTimeParsed.plusYears(1);
        } else {
            return arrivalDateTimeParsed;
        }
    }

    /**
     * Reads day, English three-letter month and two-digit year; SimpleDateFormat places the
     * two-digit year within 80 years before and 20 after now. Parsing and conversion both use the
     * default time zone, so the calendar date is kept. Failure is logged and returns null.
     */
    private static LocalDate convertSWS2LocalDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
        try {
            return simpleDateFormat.parse(date).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            LOG.error(String.format("Cannot parse a date [%s]", date), e);
        }
        return null;
    }

    private static LocalTime convertSWS2LocalTime(String time) {
        // Expects a two-digit hour and minute such as "09:05"; failure is logged and gives null.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        try {
            return LocalTime.parse(time, formatter);
        } catch (Exception e) {
            LOG.error(String.format("Cannot parse a time [%s]", time), e);
        }
        return null;
    }

    /**
     * Expects month-day such as "03-15" and places it in the current year, or the next year when
     * already past, so the result is never before today; failure is logged and gives null.
     */
    private static LocalDate convertShortDateSWS2LocalDate(String departureDate) {
        String fullDate = LocalDate.now().getYear() + "-" + departureDate;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        try {
            LocalDate date = LocalDate.parse(fullDate, formatter);
            if (date.isBefore(LocalDate.now())) {
                return date.plusYears(1);
            }
            return date;
        } catch (Exception e) {
            LOG.error(String.format("Cannot parse a date [%s]", departureDate), e);
        }
        return null;
    }


    private static Set<String> getSSRSerments(String ssr, List<AirSegment> segments) {
        Set<String> result = new HashSet<>();
        // Finds the first run of two three-letter codes, four digits, one letter, then a day and
        // month, as in "AAABBB0123Y15MAR". The two codes are departure and arrival.
        Pattern p = Pattern.compile("([A-Z]{3})([A-Z]{3})([0-9]{4})([A-Z])([0-3][0-9][A-Z]{3})");
        Matcher m = p.matcher(ssr);
        if (!m.find()) {
            // "A" marks a document that names no segment.
            result.add("A");
        } else {
            String departure = m.group(1);
            String arrival = m.group(2);
            AirSegment s = new AirSegment();
            s.setDepartureLocation(departure);
            s.setArrivalLocation(arrival);
            result.add(findSameSegment(s, segments));
        }
        return result;
    }

    /**
     * Returns the RPH of the first segment with the same departure and arrival, or null when none
     * matches.
     */
    private static String findSameSegment(AirSegment s, List<AirSegment> segments) {
        for (int i = 0; i < segments.size(); i++) {
            AirSegment existed = segments.get(i);
            if (s.getArrivalLocation().equals(existed.getArrivalLocation())
                    && s.getDepartureLocation().equals(existed.getDepartureLocation())) {
                return String.valueOf(existed.getRph());
            }
        }
        return null;
    }


    private static RemarkType convertRemarkType(RemarkTypePNRB typePNRB) {
        // A switch on an enum throws NullPointerException for a null type; any constant not listed
        // returns null.
        switch (typePNRB) {
            case ITINERARY:
                return RemarkType.Itinerary;
            case ITINSEGASSOC:
                return RemarkType.ItinerarySegAssoc;
            case INVOICE:
                return RemarkType.Invoice;
            case CODED:
                return RemarkType.AlphaCoded;
            case FOP:
                return RemarkType.Fop;
            case REG:
                return RemarkType.General;
            case HS:
                return RemarkType.Historical;
            case HD:
                return RemarkType.Hidden;
            case QQ:
                return RemarkType.QueuePlace;
            case CLIADR:
                return RemarkType.ClientAddress;
            case DELADR:
                return RemarkType.DeliveryAddress;
            case INVSEGASSOC:
                return RemarkType.InvoiceSegAssoc;
            case INTERFACE:
                return RemarkType.Interface;
            case FILLER:
                return RemarkType.Filler;
            case PRTONTKT:
                return RemarkType.PrintOnTicket;
            case CORPORATE:
                return RemarkType.Corporate;
            default:
                return null;
        }
    }


}
