/*
 * Converts values between the hotel web-service model (the com.evtavan.hotels.web.ws types) and
 * the internal booking, dictionary, money and date model. Every member is static. The only shared
 * state is a set of lookup maps and two CodeTranslator instances, all built once when the class
 * loads, so the methods can be called in any order. Dictionary codes go through the translators,
 * and enums go through the fixed maps, switch statements or EnumUtil.recodeSafe. Dates move
 * between XMLGregorianCalendar, java.util.Date, java.time and Joda DateTime. Geo locations are
 * sent outward with a code picked by priority.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.ContactType;
import com.evtavan.hotels.web.ws.GeoLocationType;
import com.evtavan.hotels.web.ws.HotelCategory;
import com.evtavan.hotels.web.ws.HotelsCheckInOutOptionType;
import com.evtavan.hotels.web.ws.HotelsCustomOptionType;
import com.evtavan.hotels.web.ws.HotelsDateTime;
import com.evtavan.hotels.web.ws.HotelsExtraBedOptionType;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.HotelsPccFilter;
import com.evtavan.hotels.web.ws.HotelsReference;
import com.evtavan.hotels.web.ws.HotelsServiceOptionStatus;
import com.evtavan.hotels.web.ws.LocalDateTimeWS;
import com.evtavan.hotels.web.ws.OfferOptionType;
import com.evtavan.hotels.web.ws.Provider;
import com.evtavan.hotels.web.ws.ReservationItemStatusInfo;
import com.evtavan.hotels.web.ws.ReservationStatus;
import com.evtavan.hotels.web.ws.ReservationStatusInfo;
import com.evtavan.hotels.web.ws.Title;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.RateType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsPayee;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;

public class HotelsBaseHelper {


    /**
     * Used for inbound lookups (resolveNativeCode, getDictReference, resolveCity) and built with
     * three code systems: IATA, CRT and the hotel aggregator.
     */
    private static final CodeTranslator translator = new CodeTranslator(CodeSystem.IATA.name(), CodeSystem.CRT.name(), CodeSystem.HOTEL_AGGREGATOR.name());
    /**
     * Built with only the HOTEL_AGGREGATOR code system. getNativeCode and convertToHotelsReference
     * use it, so outbound codes are looked up there alone.
     */
    private static final CodeTranslator haTranslator = new CodeTranslator(CodeSystem.HOTEL_AGGREGATOR.name());

    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> dictRef) {
        return haTranslator.getNativeCode(dictRef, false);
    }

    /**
     * May return null when the code cannot be resolved. Use getDictReference when a missing entry
     * must stop the caller.
     */
    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return translator.resolveNativeCode(cls, code, false);
    }

    /**
     * Does the same lookup as resolveNativeCode, but turns a null result into a developer Xeption
     * naming both the code and the dictionary class. It never returns null.
     */
    public static <D extends BaseDictionary> DictionaryReference<D> getDictReference(Class<D> cls, String code) {
        DictionaryReference<D> result = translator.resolveNativeCode(cls, code, false);
        if (result == null) {
            throw Xeption.forDeveloper("can't resolve dict code {0} for {1}", code, cls);
        }
        return result;
    }

    public static DictionaryReference<GeoLocation> resolveCity(String wsCode) {
        // Passes LocationType.CITY to the translator as well, which the generic resolveNativeCode
        // does not do.
        return translator.resolveNativeCode(GeoLocation.class, wsCode, LocationType.CITY, false);
    }

    /**
     * All the maps below are filled once in the static initializer and only read afterwards. A
     * HashMap lookup of a null or absent key yields null, so each convert method backed by a map
     * returns null for such input.
     */
    private static Map<HotelCategory, Integer> hotelCategoryMap = new HashMap<>();
    private static Map<ContactType, CommunicationType> contactTypeMap;
    private static Map<HotelsCheckInOutOptionType, AdditionalServiceType> checkInOutOptionTypeMap;
    private static Map<HotelsExtraBedOptionType, AdditionalServiceType> extraBedOptionTypeMap;
    private static Map<HotelsCustomOptionType, AdditionalServiceType> customOptionTypeMap;
    private static Map<OfferOptionType, AdditionalServiceType> offerOptionTypeMap;
    private static Map<com.evtavan.hotels.web.ws.CodeSystem, CodeSystem> codeSystemMap;

    static {
        // Only the five star levels are mapped, for example THREE gives 3. Any other HotelCategory
        // value gives null.
        hotelCategoryMap.put(HotelCategory.ONE, 1);
        hotelCategoryMap.put(HotelCategory.TWO, 2);
        hotelCategoryMap.put(HotelCategory.THREE, 3);
        hotelCategoryMap.put(HotelCategory.FOUR, 4);
        hotelCategoryMap.put(HotelCategory.FIVE, 5);

        contactTypeMap = new HashMap<>();
        contactTypeMap.put(ContactType.EMAIL, CommunicationType.EMAIL);
        contactTypeMap.put(ContactType.FAX, CommunicationType.FAX);
        contactTypeMap.put(ContactType.MOBILE, CommunicationType.MOBILE);
        // The web-service PHONE contact becomes the internal WORK_PHONE type. No other phone kind
        // is produced from this table.
        contactTypeMap.put(ContactType.PHONE, CommunicationType.WORK_PHONE);
        contactTypeMap.put(ContactType.WEB, CommunicationType.WEB);

        checkInOutOptionTypeMap = new HashMap<>();
        checkInOutOptionTypeMap.put(HotelsCheckInOutOptionType.CHECK_IN, AdditionalServiceType.EARLIER_CHECKIN);
        checkInOutOptionTypeMap.put(HotelsCheckInOutOptionType.CHECK_OUT, AdditionalServiceType.LATER_CHECKOUT);

        extraBedOptionTypeMap = new HashMap<>();
        extraBedOptionTypeMap.put(HotelsExtraBedOptionType.ADULT, AdditionalServiceType.EXTRA_BED_ADULT);
        extraBedOptionTypeMap.put(HotelsExtraBedOptionType.CHILD, AdditionalServiceType.EXTRA_BED_CHILD);
        extraBedOptionTypeMap.put(HotelsExtraBedOptionType.INFANT, AdditionalServiceType.EXTRA_BED_INFANT);

        // This mapping loses detail: EXTRA_BED always becomes the adult extra bed, and every
        // option except bed, meal and check-in/out collapses to OTHER. The original option kind
        // cannot be recovered after conversion.
        customOptionTypeMap = new HashMap<>();
        customOptionTypeMap.put(HotelsCustomOptionType.EXTRA_BED, AdditionalServiceType.EXTRA_BED_ADULT);
        customOptionTypeMap.put(HotelsCustomOptionType.EXTRA_MEAL, AdditionalServiceType.MEAL);
        customOptionTypeMap.put(HotelsCustomOptionType.EARLY_CHECK_IN, AdditionalServiceType.EARLIER_CHECKIN);
        customOptionTypeMap.put(HotelsCustomOptionType.LATE_CHECK_OUT, AdditionalServiceType.LATER_CHECKOUT);
        customOptionTypeMap.put(HotelsCustomOptionType.INTERNET, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.PARKING, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.TAX, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.VISA, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.INSURANCE, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.TRANSFER, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.VEHICLE, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.EXCURSION, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.AVIA, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.TRAIN, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.GUIDE, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.EVENT_TICKET, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.ASSISTANT, AdditionalServiceType.OTHER);
        customOptionTypeMap.put(HotelsCustomOptionType.OTHER, AdditionalServiceType.OTHER);

        offerOptionTypeMap = new HashMap<>();
        // Offer options keep the age group of extra beds, unlike the custom option table above.
        offerOptionTypeMap.put(OfferOptionType.EARLY_CHECKIN, AdditionalServiceType.EARLIER_CHECKIN);
        offerOptionTypeMap.put(OfferOptionType.LATE_CHECKOUT, AdditionalServiceType.LATER_CHECKOUT);
        offerOptionTypeMap.put(OfferOptionType.EXTRA_MEAL, AdditionalServiceType.MEAL);
        offerOptionTypeMap.put(OfferOptionType.EXTRA_BED_ADULT, AdditionalServiceType.EXTRA_BED_ADULT);
        offerOptionTypeMap.put(OfferOptionType.EXTRA_BED_CHILDREN, AdditionalServiceType.EXTRA_BED_CHILD);
        offerOptionTypeMap.put(OfferOptionType.EXTRA_BED_INFANTS, AdditionalServiceType.EXTRA_BED_INFANT);

        codeSystemMap = new HashMap<>();
        codeSystemMap.put(com.evtavan.hotels.web.ws.CodeSystem.IATA, CodeSystem.IATA);
        codeSystemMap.put(com.evtavan.hotels.web.ws.CodeSystem.ISO, CodeSystem.ISO);
        codeSystemMap.put(com.evtavan.hotels.web.ws.CodeSystem.CRT, CodeSystem.CRT);
        // The web-service SYSTEM code system corresponds to the internal HOTEL_AGGREGATOR.
        // convertLocationToGds applies the same pairing in the other direction.
        codeSystemMap.put(com.evtavan.hotels.web.ws.CodeSystem.SYSTEM, CodeSystem.HOTEL_AGGREGATOR);
    }

    /**
     * Returns null for null or unmapped input instead of throwing. Callers must handle a missing
     * category.
     */
    public static Integer convertHotelCategoryFromGds(HotelCategory wsValue) {
        return hotelCategoryMap.get(wsValue);
    }

    public static CommunicationType convertContactTypefromGds(ContactType wsValue) {
        return contactTypeMap.get(wsValue);
    }

    /**
     * These four overloads are chosen by the static type of the argument, and each reads its own
     * table. A value absent from that table yields null.
     */
    public static AdditionalServiceType convertAdditionalServiceType(HotelsCheckInOutOptionType wsValue) {
        return checkInOutOptionTypeMap.get(wsValue);
    }

    public static AdditionalServiceType convertAdditionalServiceType(HotelsExtraBedOptionType wsValue) {
        return extraBedOptionTypeMap.get(wsValue);
    }

    public static AdditionalServiceType convertAdditionalServiceType(HotelsCustomOptionType wsValue) {
        return customOptionTypeMap.get(wsValue);
    }

    public static AdditionalServiceType convertAdditionalServiceType(OfferOptionType wsValue) {
        return offerOptionTypeMap.get(wsValue);
    }

    public static CodeSystem convertCodeSystemFromGds(com.evtavan.hotels.web.ws.CodeSystem codeSystem) {
        return codeSystemMap.get(codeSystem);
    }

    /**
     * MRS and MS both map to FEMALE. Null and every other title give null.
     */
    public static Gender convertGenderFromGds(Title wsValue) {
        if (wsValue == null) {
            return null;
        }
        switch (wsValue) {
            case MR:
                return Gender.MALE;
            case MRS:
            case MS:
                return Gender.FEMALE;
            default:
                return null;
        }
    }

    /**
     * Every non-null gender other than MALE becomes MRS. A round trip is therefore lossy: MS
     * becomes FEMALE, which comes back as MRS.
     */
    public static Title convertTitleFromGender(Gender gender) {
        if (gender == null) {
            return null;
        }
        return gender == Gender.MALE ? Title.MR : Title.MRS;
    }

    /**
     * Both public overloads unwrap the status and delegate to the private switch. A null wrapper
     * gives null before the status is read.
     */
    public static ProductStatus convertToProductStatus(ReservationStatusInfo wsStatusInfo) {
        if (wsStatusInfo == null) {
            return null;
        }
        return convertToProductStatus(wsStatusInfo.getStatus());
    }

    public static ProductStatus convertToProductStatus(ReservationItemStatusInfo wsStatusInfo) {
        if (wsStatusInfo == null) {
            return null;
        }
        return convertToProductStatus(wsStatusInfo.getStatus());
    }

    /**
     * Collapses the detailed reservation status into four product states. The three pending states
     * become REQUEST, CONFIRMED and NOT_IN_DEMAND become SELL, and both cancellation states become
     * REFUND, so CANCELLED_WITH_PENALTY loses its penalty mark. Statuses not listed give null.
     */
    private static ProductStatus convertToProductStatus(ReservationStatus wsStatus) {
        if (wsStatus == null) {
            return null;
        }
        switch (wsStatus) {
            case WAITING_CONFIRMATION:
            case WAITING_CANCELLATION:
            case REQUEST_SENT:
                return ProductStatus.REQUEST;
            case CONFIRMED:
            case NOT_IN_DEMAND:
                return ProductStatus.SELL;
            case CANCELLED:
            case CANCELLED_WITH_PENALTY:
                return ProductStatus.REFUND;
            case REJECTED:
                return ProductStatus.REJECT;
            default:
                return null;
        }
    }


    public static Provider convertProviderToGds(HotelProvider hotelProvider) {
        // The enum pairs from here to convertGeoLocationTypeFromGds are converted through
        // EnumUtil.recodeSafe instead of an explicit table.
        return EnumUtil.recodeSafe(hotelProvider, Provider.class);
    }

    public static HotelProvider convertProviderFromGds(Provider wsValue) {
        return EnumUtil.recodeSafe(wsValue, HotelProvider.class);
    }

    /**
     * Unlike convertToProductStatus, this keeps the full reservation status by recoding
     * ReservationStatus directly into HotelProductStatus.
     */
    public static HotelProductStatus convertToHotelProductStatus(ReservationItemStatusInfo wsStatusInfo) {
        if (wsStatusInfo == null) {
            return null;
        }
        return EnumUtil.recodeSafe(wsStatusInfo.getStatus(), HotelProductStatus.class);
    }

    /**
     * Returns the provider's free-text status, or null when the wrapper itself is null.
     */
    public static String convertToProviderStatusInfo(ReservationItemStatusInfo wsStatusInfo) {
        if (wsStatusInfo == null) {
            return null;
        }
        return wsStatusInfo.getStatusText();
    }

    public static AdditionalServiceStatus convertAdditionalServiceStatus(HotelsServiceOptionStatus wsValue) {
        return EnumUtil.recodeSafe(wsValue, AdditionalServiceStatus.class);
    }

    public static RateType convertRateTypeFromGds(com.evtavan.hotels.web.ws.RateType wsValue) {
        return EnumUtil.recodeSafe(wsValue, RateType.class);
    }

    public static com.evtavan.xtrip.common.model.booking.xtriphotels.OfferOptionType convertOfferOptionTypeFromGds(OfferOptionType wsValue) {
        return EnumUtil.recodeSafe(wsValue, com.evtavan.xtrip.common.model.booking.xtriphotels.OfferOptionType.class);
    }

    public static HotelsPayee convertHotelsPayeeFromGds(com.evtavan.hotels.web.ws.HotelsPayee wsValue) {
        return EnumUtil.recodeSafe(wsValue, HotelsPayee.class);
    }

    public static LocationType convertGeoLocationTypeFromGds(GeoLocationType type) {
        return EnumUtil.recodeSafe(type, LocationType.class);
    }


    /**
     * Only the hotels code is filled. It comes from getNativeCode, so it is the aggregator-system
     * code of the reference.
     */
    public static HotelsReference convertToHotelsReference(DictionaryReference<? extends BaseDictionary> dictRef) {
        if (dictRef == null) {
            return null;
        }
        HotelsReference result = new HotelsReference();
        result.setHotelsCode(getNativeCode(dictRef));
        return result;
    }

    /**
     * A negative value means "not set" and becomes null, while zero and positive values pass
     * through unchanged. For example, -1 gives null and 600 gives 600.
     */
    public static Integer time2Integer(int value) {
        return value < 0 ? null : value;
    }

    //convert minutes since midnight to LocalTime
    public static LocalTime toLocalTime(Integer minutes) {
        if (minutes == null) {
            return null;
        } else {
            // Minutes are turned into seconds of the day, for example 630 minutes gives 37800
            // seconds, which is 10:30. Valid input is 0 to 1439. Values outside that range make
            // ofSecondOfDay throw DateTimeException.
            return LocalTime.ofSecondOfDay(60 * minutes);
        }
    }

    public static Integer localTime2Integer(LocalTime localTime) {
        // This is the inverse of toLocalTime(Integer). Seconds are dropped by integer division, so
        // 10:30:45 gives 37845 / 60 = 630.
        return localTime != null ? localTime.toSecondOfDay() / 60 : null;
    }

    /**
     * Builds one instant from a web-service date part plus an optional time part and offset. A
     * missing date, or a missing wrapper, gives null.
     */
    public static Date toDate(HotelsDateTime wsDateTime) {
        if (wsDateTime != null && wsDateTime.getDate() != null) {
            XMLGregorianCalendar date = wsDateTime.getDate();
            // The work is done on a clone because setTime and setTimezone mutate the calendar, and
            // the caller's object must stay unchanged.
            XMLGregorianCalendar cloneDate = (XMLGregorianCalendar) date.clone();
            XMLGregorianCalendar time = wsDateTime.getTime();
            if (time == null) {
                // With no time part the result is midnight. An undefined timezone makes
                // toGregorianCalendar use the JVM default zone.
                cloneDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
                return cloneDate.toGregorianCalendar().getTime();
            } else {
                // Only the clock fields of the time part are copied onto the date. Any date or
                // zone the time part carries is ignored.
                cloneDate.setTime(time.getHour(), time.getMinute(), time.getSecond(), time.getMillisecond());
                if (wsDateTime.getOffset() == null) {
                    cloneDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
                } else {
                    // The offset is handed to XMLGregorianCalendar.setTimezone, which takes it in
                    // minutes. Without an offset, the default zone applies as in the date-only
                    // case.
                    cloneDate.setTimezone(wsDateTime.getOffset());
                }
                return cloneDate.toGregorianCalendar().getTime();
            }
        }
        return null;
    }

    public static Date toDate(XMLGregorianCalendar cal) {
        if (cal == null) {
            return null;
        }
        XMLGregorianCalendar clone = (XMLGregorianCalendar) cal.clone();
        // Any zone on the input is discarded, so its wall-clock fields are read in the JVM default
        // zone. For example, 10:00+03:00 is read as 10:00 local time.
        clone.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
        return clone.toGregorianCalendar().getTime();
    }

    public static Date toDate(LocalDateTimeWS wsDatetime) {
        if(wsDatetime == null) return null;
        // A null wrapper gives null. Otherwise its date field is handed to the toDate overload
        // that matches its type.
        return toDate(wsDatetime.getDate());
    }

    private static Date toDate(String datetimeStr) {
        // Blank or null strings give null, not a parse error.
        if (TextUtil.isBlank(datetimeStr)) {
            return null;
        }
        java.util.Date result;
        //strings longer than a plain local date-time carry a zone offset
        if (datetimeStr.length() > 19) {
            ZonedDateTime dt = ZonedDateTime.parse(datetimeStr);
            result = DateUtils.toJavaDate(dt);
        } else {
            LocalDateTime dt = LocalDateTime.parse(datetimeStr);
            result = DateUtils.toJavaDate(dt);
        }
        return result;
    }

    public static LocalDate toLocalDate(DateTime dateTime){
        if(dateTime == null) return null;
        // Only the year, month and day in the DateTime's own zone are kept, and the time of day is
        // discarded.
        return LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
    }

    public static LocalDate toLocalDate(XMLGregorianCalendar calendar) {
        if(calendar == null) return null;
        // A calendar that holds only a time has undefined year, month and day fields, and
        // LocalDate.of then throws DateTimeException.
        return LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    public static LocalTime toLocalTime(XMLGregorianCalendar calendar) {
        if(calendar == null) return null;
        // Fractional seconds are dropped.
        return LocalTime.of(calendar.getHour(), calendar.getMinute(), calendar.getSecond());
    }

    public static DateTime toDateTime(LocalDate localDate) {
        return toDateTime(localDate, false);
    }

    public static DateTime toDateTime(LocalDate localDate, boolean toEndOfDay) {
        if(localDate == null) return null;
        // The DateTime starts as "now" in the default zone. Only its date is replaced, and the
        // next line overwrites the time.
        DateTime result = new DateTime().withDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
        // The end of day here ends at 59 milliseconds, whereas toXMLGregorianCalendar mode 2 uses
        // 999.
        return toEndOfDay ? result.withTime(23, 59, 59, 59) : result.withTime(0, 0, 0, 0);
    }

    public static XMLGregorianCalendar toXMLGregorianCalendar(DateTime dateTime){
        return toXMLGregorianCalendar(dateTime, 0);
    }
    //mode: 0 - time as is, 1 - start of day, 2 - end of day
    public static XMLGregorianCalendar toXMLGregorianCalendar(DateTime dateTime, int mode){
        // A null input gives null before the mode is checked.
        if(dateTime == null) return null;
        // The calendar is set from epoch milliseconds in the JVM default zone. The XML calendar
        // built from it carries that zone's offset.
        GregorianCalendar calendar = new GregorianCalendar();
        switch (mode){
            case 0: calendar.setTimeInMillis(dateTime.getMillis());
                break;
            // Modes 1 and 2 move the time within the DateTime's own zone before it is converted to
            // milliseconds.
            case 1: calendar.setTimeInMillis(dateTime.withTime(0,0,0,0).getMillis());
                break;
            case 2: calendar.setTimeInMillis(dateTime.withTime(23,59,59,999).getMillis());
                break;
            // Any mode other than 0, 1 or 2 throws IllegalArgumentException before any factory is
            // created.
            default: throw new IllegalArgumentException("Unsupported mode: " + mode);
        }
        try {
            // A new DatatypeFactory is created on every call. If it cannot be configured, the
            // failure is reported to IncidentsLog and null is returned, so callers may get null
            // even for non-null input.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            IncidentsLog.reportException("Failed to configure data type", e);
            return null;
        }
    }

    public static XMLGregorianCalendar toXMLGregorianCalendar(LocalDate localDate){
        if(localDate == null) return null;
        // Because the DateTime starts as "now" and mode 0 keeps the time as is, the result is the
        // given date combined with the current time of day.
        return toXMLGregorianCalendar(new DateTime().withDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth()), 0);
    }

    public static XMLGregorianCalendar toXMLGregorianCalendar(LocalDate localDate, int mode){
        if(localDate == null) return null;
        return toXMLGregorianCalendar(new DateTime().withDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth()), mode);
    }

    public static XMLGregorianCalendar toXMLGregorianCalendar(Date date){
        if(date == null) return null;
        // Dates enter the Joda path through their epoch milliseconds, so the instant is kept
        // exactly in mode 0.
        return toXMLGregorianCalendar(new DateTime(date.getTime()), 0);
    }

    public static XMLGregorianCalendar toXMLGregorianCalendar(Date date, int mode){
        if(date == null) return null;
        return toXMLGregorianCalendar(new DateTime(date.getTime()), mode);
    }


    /**
     * The two money overloads differ only in the currency getter. Both leave the rest to
     * MoneyHelper.moneyOrNull.
     */
    public static Money convertMoneyFromGds(HotelsMoney wsMoney) {
        if (wsMoney == null) {
            return null;
        }
        return MoneyHelper.moneyOrNull(wsMoney.getAmount(), wsMoney.getCurrency());
    }

    public static Money convertMoneyFromGds(com.evtavan.hotels.web.ws.Money wsMoney) {
        if (wsMoney == null) {
            return null;
        }
        return MoneyHelper.moneyOrNull(wsMoney.getAmount(), wsMoney.getCurrencyCode());
    }

    /**
     * Picks the outbound code from the dictionary item's code variants in priority order: hotel
     * aggregator, then IATA, then CRT. The first variant found wins, and its code system is set to
     * match. For example, an item with IATA and CRT codes but no aggregator code is sent with its
     * IATA code under IATA.
     */
    public static com.evtavan.hotels.web.ws.GeoLocation convertLocationToGds(DictionaryReference<GeoLocation> loc) {
        if (loc == null) {
            return null;
        }
        com.evtavan.hotels.web.ws.GeoLocation result = new com.evtavan.hotels.web.ws.GeoLocation();
        // Returns null when the reference cannot be resolved, which leads to the else branch
        // below.
        GeoLocation dictItem = DictionaryCache.get().resolveReference(loc);
        if (dictItem != null) {
            boolean found = false;
            for(CodeSystem cs : Arrays.asList(CodeSystem.HOTEL_AGGREGATOR, CodeSystem.IATA, CodeSystem.CRT)){
                String code = dictItem.getCodeVariants().get(cs.name());
                if(code != null) {
                    result.setCode(code);
                    switch (cs){
                        case HOTEL_AGGREGATOR:
                            result.setCodeSystem(com.evtavan.hotels.web.ws.CodeSystem.SYSTEM);
                            break;
                        case CRT:
                            result.setCodeSystem(com.evtavan.hotels.web.ws.CodeSystem.CRT);
                            break;
                        // IATA reaches this default branch, so it too is labelled IATA.
                        default:
                            result.setCodeSystem(com.evtavan.hotels.web.ws.CodeSystem.IATA);
                    }
                    found = true;
                    break;
                }
            }
            if(!found){
                // When no variant exists, the reference's own code is sent and labelled IATA.
                result.setCode(loc.getCode());
                result.setCodeSystem(com.evtavan.hotels.web.ws.CodeSystem.IATA);
            }
            // Only these five location types are translated, with STATION sent as RAILWAY_STATION.
            // Any other type leaves the type field unset.
            switch (dictItem.getType()) {
                case CITY:
                    result.setType(GeoLocationType.CITY);
                    break;
                case AIRPORT:
                    result.setType(GeoLocationType.AIRPORT);
                    break;
                case DISTRICT:
                    result.setType(GeoLocationType.DISTRICT);
                    break;
                case STATION:
                    result.setType(GeoLocationType.RAILWAY_STATION);
                    break;
                case REGION:
                    result.setType(GeoLocationType.REGION);
                    break;
            }
            result.setLongitude(dictItem.getLongitude());
            result.setLatitude(dictItem.getLatitude());
            return result;
        } else {
            // When the dictionary item is missing, a city is assumed, and the coordinates are set
            // to 0.0 instead of being left empty.
            result.setCode(loc.getCode());
            result.setCodeSystem(com.evtavan.hotels.web.ws.CodeSystem.IATA);
            result.setType(GeoLocationType.CITY);
            result.setLongitude(0.0);
            result.setLatitude(0.0);
        }
        return result;
    }

    public static boolean isChild(int fullAge) {
        // The cutoff is strict: age 17 gives true and age 18 gives false.
        return fullAge < 18;
    }

    public static HotelsPccFilter buildHotelsPccFilter(List<EntityContainer<HotelsAggregatorGdsAccount>> gdsAccounts) {
        HotelsPccFilter filter = new HotelsPccFilter();
        // Null containers and null PCC values are skipped, and duplicates are not removed. The
        // list itself must be non-null, because stream() is called on it directly.
        gdsAccounts.stream().filter(Objects::nonNull).map(EntityContainer::getEntity).map(HotelsAggregatorGdsAccount::getPcc).filter(Objects::nonNull).forEach(pcc-> filter.getPcc().add(pcc));
        return filter;
    }
}
