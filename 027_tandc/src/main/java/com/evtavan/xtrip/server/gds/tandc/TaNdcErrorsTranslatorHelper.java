/*
 * Turns the error list of an aggregator response into exceptions: an error whose short text or
 * code starts with a known message is mapped to a prepared Xeption, and unmatched errors end in
 * one developer-facing Xeption. Two prefix maps are held, the general one and a reshop one that
 * extends it with one extra entry. The public entry points differ only in which map they pass to
 * the shared private method. That method returns no value; it either returns normally or throws.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.ObjectTrace;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.tandc.exceptions.NoAvailableServicesException;
import com.evtavan.xtrip.server.gds.tandc.exceptions.RefundProhibitedForExchangedTripException;
import com.evtavan.xtrip.server.gds.tandc.exceptions.RefundProhibitedForFarePrefixException;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ErrorType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ErrorsType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Хелпер перевода ошибок агрегатора на понятный пользователю вид.
 *
 */
public class TaNdcErrorsTranslatorHelper {

    /**
     * Keys are matched as prefixes, not whole strings, so text that continues past a key, such as
     * the refund fare key ending in a colon, still matches.
     */
    private static final Map<String, Xeption> XEPTION_MAP = new HashMap<>();
    static {
        XEPTION_MAP.put("Параметры поиска устарели, пожалуйста, повторите поиск", Xeption.forEndUser("OLD_SEARCH_RESULT"));
        XEPTION_MAP.put("Сервис временно недоступен", Xeption.forEndUser("DISCONNECTING_THE_BOOKING_SYSTEM_IF_YOU_TRIED_TO_ISSUE_OR_CANCEL_TICKET"));
        XEPTION_MAP.put("Unable to process - system error", Xeption.forEndUser("DISCONNECTING_THE_BOOKING_SYSTEM_IF_YOU_TRIED_TO_ISSUE_OR_CANCEL_TICKET"));
        XEPTION_MAP.put("Duplicate Name/PassengerNamesNotUnique: Совпадение фамилии и имени у пассажиров недопустимо",
                        Xeption.forEndUser("SAME_LASTNAME_AND_FIRSTNAME"));
        XEPTION_MAP.put("Уважаемый клиент, Вы ввели одинаковые имена у пассажиров. Система бронирования не разрешает ввод одинаковых имен. Если это не ошибка и у пассажиров одинаковые имена и фамилии, то просим Вас ввести в графу Имя также отчество пассажира через пробел",
                        Xeption.forEndUser("SAME_LASTNAME_AND_FIRSTNAME"));
        XEPTION_MAP.put("Duplicate names not allowed",
                        Xeption.forEndUser("SAME_LASTNAME_AND_FIRSTNAME"));
        XEPTION_MAP.put("Unable to process - system error/SabreUnknownDataException: К сожалению, произошла техническая ошибка и ваш запрос не может быть обработан",
                        Xeption.forEndUser("DISCONNECTING_THE_BOOKING_SYSTEM_RETRY_IN_SEVERAL_MINUTES"));
        XEPTION_MAP.put("There are no available services",
                        new NoAvailableServicesException());
        XEPTION_MAP.put("Refund (full or partial) not allowed/RefundProhibitedForFarePrefixException: Возврат не разрешен для выбранного тарифа:",
                        new RefundProhibitedForFarePrefixException());
        XEPTION_MAP.put("Refund (full or partial) not allowed/RefundProhibitedForExchangedTripException: Возврат запрещен для бронирования, в котором ранее заменялись билеты",
                        new RefundProhibitedForExchangedTripException());
        XEPTION_MAP.put("System Unable to Process/ FlightsNotFound: message_text='No appropriate flights found",
                        new SeatsNotConfirmedException());
        XEPTION_MAP.put("К сожалению, авиакомпания не подтвердила наличие мест за данную стоимость, билеты не могут быть забронированы",
                        new SeatsNotConfirmedException());
        XEPTION_MAP.put("КОД БРОНИРОВАНИЯ ЗАКРЫТ ИЛИ НЕТ МЕСТ",
                        new SeatsNotConfirmedException());
        XEPTION_MAP.put("Booking is forbidden.",
                new SeatsNotConfirmedException());
        XEPTION_MAP.put("Отсутствует Vendor locator, необходима ручная обработка заказа", Xeption.forEndUser("VENDOR_LOCATOR_MISSING"));

        // This key contains the literal characters {0}, so it matches only text in which that
        // placeholder was left unformatted.
        XEPTION_MAP.put("Adult age can not younger than {0} | RESERVATION_AIRTRAVELER_VALIDATE | 15", Xeption.forEndUser("INVALID_ADULT_PASSENGER_AGE"));
        XEPTION_MAP.put("Invalid passenger selection/PassengerProhibited:", Xeption.forEndUser("INVALID_ADULT_PASSENGER_AGE"));
        XEPTION_MAP.put("There must be at least one adult passenger with age greater than 18 years old", Xeption.forEndUser("INVALID_ADULT_PASSENGER_AGE"));

        XEPTION_MAP.put("Loyalty number could not be verified", Xeption.forEndUser("LOYALTY_NUMBER_COULD_NOT_BE_VERIFIED"));

        XEPTION_MAP.put("Поставщик не подтвердил доп.  услугу", Xeption.forEndUser("ADDITIONAL_SERVICE_NOT_CONFIRMED_BY_SUPPLIER") );
    }

    /**
     * Static initializers run in source order, so XEPTION_MAP is already filled when this copy is
     * taken; entries added to XEPTION_MAP after this point would not reach the reshop map.
     */
    private static final Map<String, Xeption> XEPTION_MAP_RESHOP = new HashMap<>(XEPTION_MAP);
    static {
        XEPTION_MAP_RESHOP.put("PCC not authorized to process AutoRefund: Разрыв соединения с системой бронирования. Повторите запрос через несколько минут.",
                Xeption.forEndUser("PCC_NOT_AUTHORIZED_TO_PROCESS_AUTO_REFUND"));
    }

    public static void processErrors(ErrorsType errors) throws Exception {
        processErrors(errors, XEPTION_MAP);
    }

    public static void processErrorsReshop(ErrorsType errors) throws Exception {
        processErrors(errors, XEPTION_MAP_RESHOP);
    }

    /**
     * A null errors object or a null list makes this return without throwing, and an empty list
     * leaves the builder empty so it returns as well.
     */
    private static void processErrors(ErrorsType errors, Map<String, Xeption> xeptionMap) throws Exception {
        if(errors != null && errors.getErrorList() != null) {
            StringBuilder sb = new StringBuilder();

            for (ErrorType error : errors.getErrorList()) {
                // The short text is checked before the code, so a match on the short text is
                // thrown even if the code would map to something else.
                for (String text : Arrays.asList(error.getErrorWarningAttributeGroup().getShortText(),
                        error.getErrorWarningAttributeGroup().getCode())) {
                    // Blank entries are skipped before any prefix matching is tried.
                    if(!TextUtil.nonBlank(text)){
                        continue;
                    }
                    // Scans the map entries and takes the first one found whose key the text
                    // starts with; for example, short text "Booking is forbidden. Retry later"
                    // starts with the key "Booking is forbidden.", so a SeatsNotConfirmedException
                    // is thrown.
                    Xeption xeption = xeptionMap.entrySet().stream()
                            .filter(map -> text.startsWith(map.getKey()))
                            .map(Map.Entry::getValue)
                            .findFirst()
                            .orElse(null);
                    if (xeption != null) {
                        // Throwing here ends the whole loop, so errors later in the list are
                        // neither matched nor traced.
                        throw xeption;
                    }
                }
                // Reached only when neither text of this error matched, so the builder collects
                // just the unmatched errors.
                ObjectTrace.trace(sb, error);
            }
            // When anything was traced, the unmatched errors surface together as one
            // developer-facing Xeption instead of one exception per error.
            if(sb.length() > 0){
                throw Xeption.forDeveloper(sb.toString());
            }
        }
    }

}
