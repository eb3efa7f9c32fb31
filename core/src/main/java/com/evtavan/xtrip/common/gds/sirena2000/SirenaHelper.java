package com.evtavan.xtrip.common.gds.sirena2000;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The forms Sirena 2000 takes the model's data in: its own (CRT) codes of the dictionaries, else
 * their IATA codes; the PNR's regnum and the surname it is read by; passengers' names and
 * documents; codes of documents, cards, forms of payment, classes and statuses.
 */
public final class SirenaHelper {

    /**
     * One translator is shared by every method here. CRT is the native code system and IATA the
     * other one.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.CRT.name(), CodeSystem.IATA.name());

    private SirenaHelper() {
    }

    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref, false);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code, boolean createIfMissing, boolean ignoreCase) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code, createIfMissing, ignoreCase);
    }

    public static DictionaryReference<GeoLocation> resolveNativeCode(Class<GeoLocation> cls, String code, LocationType type) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code, type, false);
    }

    /**
     * The regnum of the reservation's PNR (its Cyrillic record locator in Sirena).
     */
    public static String getRecordLocator(Reservation reservation) {
        // Only the Cyrillic Sirena locator is taken, not any other locator type the reservation
        // may hold.
        return CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, GdsName.SIRENA, RecordLocatorType.SIRENA_CYRILLIC);
    }

    /**
     * The surname a PNR is read by: that of the traveller of the reservation's first air product.
     */
    public static String getSurname(Reservation reservation) {
        // Products without a traveller are skipped. The result is null when no product has one or
        // there are no air products.
        Product product = AirProductHelper.getAirProductsStream(reservation).filter(item -> item.getTraveller() != null).findFirst().orElse(null);
        return product == null ? null : buildSurname(product.getTraveller());
    }

    /**
     * The passenger's surname as booked: the last name of the passport, upper case.
     */
    public static String buildSurname(Traveller traveller) {
        // A traveller without a passport throws NullPointerException.
        return MiscUtil.guarded(traveller.getPassport().getLastName()).trim().toUpperCase();
    }

    /**
     * The passenger's names as booked: first and middle name, upper case; the passengers of one
     * name after the first of them (index in their group) get its number after the names, so
     * Sirena tells them apart.
     */
    public static String buildName(Traveller traveller, int index) {
        String result = TextUtil.concatWithDelimeter(" ", MiscUtil.guarded(traveller.getPassport().getFirstName()).trim(),
                MiscUtil.guarded(traveller.getPassport().getMiddleName()).trim()).toUpperCase();
        // The index is zero-based: index 0 gives "ANNA MARIA", index 1 gives "ANNA MARIA 2" and
        // index 2 gives "ANNA MARIA 3".
        return index == 0 ? result : result + " " + (index + 1);
    }

    /**
     * Surname and names of the traveller: travellers of one such name are booked as namesakes.
     */
    public static String getUniqueTravellerName(Traveller traveller) {
        // The index is always 0, so namesakes share one key, such as "SMITH/ANNA MARIA", whatever
        // their index in the group.
        return buildSurname(traveller) + "/" + buildName(traveller, 0);
    }

    /**
     * The number of a document as a PNR holds it: letters and digits only, upper case.
     */
    public static String fixDocNumberForPNR(String number) {
        // Only Unicode letters and digits are kept, so "45 06 123-456" gives "4506123456" and
        // Cyrillic letters stay. Null gives null.
        return number == null ? null : number.replaceAll("[^\\p{L}\\p{N}]", "").toUpperCase();
    }

    /**
     * Sirena's code of the kind of an identity document.
     */
    public static String idCardType2str(PassportType type) {
        // Null gives null, but any type not listed gets the catch-all code.
        if (type == null) {
            return null;
        }
        switch (type) {
            case INTERNAL:
                return "ПН";
            case FOREIGN:
                return "ЗП";
            case PASSPORT:
            case FOREIGN_NATIONAL_PASSPORT:
                return "ЗЗ";
            case SERVICE_PASSPORT:
                return "СП";
            case DIPLOMATIC:
                return "ДП";
            case BIRTHDAY_NOTIFICATION:
                return "СР";
            case MILITARYID:
                return "ВБ";
            case MILITARYCERTIFICATE:
                return "УВ";
            case IDENTITYCARD:
                return "БГ";
            case RESIDENCEPERMIT:
                return "ВЖ";
            case PASSPORTLOSSCERTIFICATE:
                return "СУ";
            case BACKTOUSSRCERTIFICATE:
                return "СВ";
            case SEAMANSID:
                return "ПМ";
            case CERTIFICATEOFRELEASE:
                return "СО";
            default:
                return "ПС";
        }
    }

    /**
     * The code of a payment card's vendor.
     */
    public static String cardVendor2str(CardVendor vendor) {
        // Null gives null, but any vendor not listed gets the catch-all code.
        if (vendor == null) {
            return null;
        }
        switch (vendor) {
            case VISA:
                return "VI";
            case MASTERCARD:
                return "CA";
            case JCB:
                return "JC";
            case AMEX:
                return "AX";
            case DINERS_CLUB:
                return "DC";
            case AIR_TRAVEL_CARD:
                return "TP";
            default:
                return "MR";
        }
    }

    /**
     * Sirena's form of payment of a payment type: cash, a card (or the code the account sends for
     * a card), credit, voucher; a bill is paid as cash in BSP sales and by offset otherwise.
     */
    public static String paymentType2str(SirenaGdsAccount account, PaymentType type, boolean bsp) {
        // A null type throws NullPointerException. The account is read only for card types.
        switch (type) {
            case CREDIT_CARD:
            case CREDIT_CARD_AGENCY:
            case CREDIT_CARD_TCH:
            case GATELINE_CREDIT_CARD:
            case GATELINE_CREDIT_CARD_AGENCY:
            case GATELINE_CREDIT_CARD_SUPPLIER:
            case GATELINE_CREDIT_CARD_SPLIT:
                // A blank replacement code on the account falls back to Sirena's own card code.
                return TextUtil.isBlank(account.getFopCCreplacementCode()) ? "ПК" : account.getFopCCreplacementCode();
            case CREDIT:
                return "КР";
            case VOUCHER:
                return "ВТ";
            case INVOICE:
                // The result depends on bsp, which a caller can take from isBsp.
                return bsp ? "НАЛ" : "ВЗ";
            default:
                return "НАЛ";
        }
    }

    /**
     * True when the reservation's tickets are sold on airlines' blanks (settled through BSP).
     */
    public static boolean isBsp(Reservation reservation) {
        // True if any one air product has a BSP ticket, not only when all do. False when there are
        // no air products.
        return AirProductHelper.getAirProductsStream(reservation).anyMatch(AirProductHelper::isBSPTicket);
    }

    /**
     * A phone number as one string of digits: +country code, city code and number.
     */
    public static String buildFullPhoneNumber(Communication phone) {
        StringBuilder result = new StringBuilder();
        // The plus sign comes only with a country code. The parts "1", "212" and "5550100" give
        // "+12125550100"; without the country code they give "2125550100".
        if (!TextUtil.isBlank(phone.getCountryCode())) {
            result.append('+').append(ProfileHelper.normalizeCommunicationPart(phone.getCountryCode()));
        }
        result.append(ProfileHelper.normalizeCommunicationPart(phone.getCityCode()));
        result.append(ProfileHelper.normalizeCommunicationPart(phone.getSense()));
        return result.toString();
    }

    /**
     * Sirena's type of a contact: the kind of the communication (mobile, home, work...).
     */
    public static String native2CommunicationType(Communication communication) {
        // A type named MOBILE_PHONE gives "mobile". A null type throws NullPointerException.
        return communication.getType().name().replace("_PHONE", "").toLowerCase();
    }

    /**
     * Sirena's base class of a class of service: economy, business or first.
     */
    public static String serviceClassToString(ClassOfService serviceClass) {
        // Null gives null, and every class not listed below maps to economy.
        if (serviceClass == null) {
            return null;
        }
        switch (serviceClass) {
            case BUSINESS:
            case PREMIUM_BUSINESS:
                return "Б";
            case FIRST:
            case PREMIUM_FIRST:
                return "П";
            default:
                return "Э";
        }
    }

    /**
     * The class of service of Sirena's base class, Cyrillic or Latin; null for another one.
     */
    public static ClassOfService parseClassOfService(String baseClass) {
        if (baseClass == null) {
            return null;
        }
        // The code is trimmed and upper-cased, so " y " reads as economy. Each class is named by
        // both a Cyrillic and a Latin letter.
        switch (baseClass.trim().toUpperCase()) {
            case "Э":
            case "Y":
                return ClassOfService.ECONOMY;
            case "Б":
            case "C":
                return ClassOfService.BUSINESS;
            case "П":
            case "F":
                return ClassOfService.FIRST;
            default:
                return null;
        }
    }

    /**
     * The passenger status as Sirena's MTD forms of payment name it.
     */
    public static String convertPassengerStatusToCrt(PassengerStatus status) {
        // A null status throws NullPointerException, and every status not listed maps to the last
        // code.
        switch (status) {
            case VS_MO:
                return "МО";
            case VS_VV:
                return "ВВ";
            case VS_OVD_KSK:
                return "КСК";
            case VS_OVD:
                return "ОВД";
            case VS_MVD:
                return "МВД";
            case VS_FSB:
                return "ФСБ";
            default:
                return "МЧС";
        }
    }

    /**
     * The passenger status in Latin letters.
     */
    public static String convertPassengerStatusToIata(PassengerStatus status) {
        // VS_OVD_KSK gives "OVDKSK" and VS_MO gives "MO". A null status throws
        // NullPointerException.
        return status.name().replace("VS_", "").replace("_", "");
    }

    /**
     * Sirena's code of a currency (its CRT code, e.g. РУБ), else its own code.
     */
    public static String currency2native(String currency) {
        // Codes the dictionary does not know pass through unchanged.
        CurrencyInfo info = DictHelper.getCurrencyInfoByAnyCode(currency);
        return info == null ? currency : getNativeCode(info.toReference());
    }

    /**
     * An amount as Sirena takes it: two decimals after a point.
     */
    public static String formatPrice(BigDecimal value) {
        // Rounds HALF_UP, so 10.005 gives "10.01" and 7 gives "7.00". The result is a plain
        // string, never exponent notation, and a null value throws.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The flight's segment the booked segment was made of: the same airline, flight number,
     * departure point and date.
     */
    public static FlightSegment findMatchingSegment(Flight flight, Segment segment) {
        // The first match wins, and the result is null if none matches. Dates are compared by day
        // only, and the arrival point is not compared.
        return FlightHelper.getSegments(flight).stream()
                .filter(item -> MiscUtil.equals(item.getAirline(), segment.getAirline())
                        && MiscUtil.equals(item.getFlightNumber(), segment.getFlightNo())
                        && MiscUtil.equals(item.getLocationBegin(), segment.getDepartureLocation())
                        && MiscUtil.isSameDaySafe(item.getDateBegin(), segment.getStartDate()))
                .findFirst().orElse(null);
    }
}
