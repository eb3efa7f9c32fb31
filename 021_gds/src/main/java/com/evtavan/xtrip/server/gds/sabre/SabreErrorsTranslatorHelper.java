/*
 * Turns raw Sabre error and warning texts into typed exceptions or localized user messages. A
 * static block fills two pattern maps, one from message patterns to exception classes and one from
 * patterns to L10nMessage translations, plus a small set of warning patterns that are handled as
 * errors. The maps are filled once during class initialization and are only read afterwards by the
 * shown methods. parseErrors handles one response: it passes each error text to parseError, which
 * tries the exception map first, then the translation map, and throws on the first whole-string
 * match. If nothing specific matches, parseErrors throws a generic developer Xeption, so a
 * non-empty error list always ends in an exception.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.common.gds.exceptions.MealIsNotAvailableException;
import com.evtavan.xtrip.common.gds.exceptions.PnrNotFoundException;
import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.l10n.Messages;
import com.evtavan.xtrip.common.gds.sabre.core.exceptions.PreviousEntryActivePleaseWaitForResponseException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.AuthCarrierInvldException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.AuthCarrierInvldReferToBspTableException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.CityNotAuthException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.DirectConnectMessageReceivedException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.FormatFareBasisNotAvailableException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.ItineraryChangedException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.ItineraryRequiredToCompleteTransactionException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NeedFormOfPaymentException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NoCombinableFaresForClassUsedException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NoFareForClassUsedException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NoMoreException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NoPnrInAaaException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NotAllowedThisCityException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.PacToVerifyCorrectNbrOfAcctgLinesThenEtToContinueException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.PnrHasBeenUpdatedIgnAndRetryException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.QueueSelectedWasEmptyException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.RepriceNoCorporateNegotiatedFaresExistException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.SchedulesNotYetAvailableForThisCarrierDateException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.SimultaneousChangesToPnrException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.WarningPnrModificationInProgress;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.exception.DepartureOrArrivalAirportDoesNotExistException;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds only static state and static methods, so no instance is ever needed.
 */
public class SabreErrorsTranslatorHelper {

    /**
     * Maps a pattern to the exception class thrown when a message fully matches it. parseError
     * creates each class by reflection, so it needs a public constructor taking a Map or a
     * no-argument one usable by Class.newInstance. This is a HashMap, so patterns are not tried in
     * the order of the put calls below, and a new pattern should not rely on being tried before or
     * after another.
     */
    private static final Map<Pattern, Class<? extends Xeption>> CUSTOM_EXCEPTIONS = new HashMap<>();

    /**
     * Warning patterns that make parseErrors pass a warning through parseError as if it were an
     * error. The field is final with no initializer, so the static block must assign it exactly
     * once.
     */
    private static final HashSet<Pattern> WARNINGS_TO_ERRORS;

    /**
     * сообщения, которые нужно транслировать пользователю, но не рассматривать как особые ошибки
     */
    private static final Map<Pattern, L10nMessage> ERROR_MESSAGE_TRANSLATIONS = new HashMap<>();

    static {
        // Quoted patterns match literal text only, and because matching uses matches(), the
        // message must equal this string exactly. The same text with a trailing space would not
        // match.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("DIRECT CONNECT MESSAGES RECEIVED - ENTER *A OR *IM")), DirectConnectMessageReceivedException.class);
        // The leading and trailing .* with DOTALL let the code phrase sit anywhere in a multi-line
        // message.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*AUTH CARRIER INVLD-0166.*", Pattern.DOTALL), AuthCarrierInvldException.class);
        // The unescaped dots here match any character: the three after TABLE stand for any three
        // characters, and .{2} stands for any two before the literal *-0166.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*AUTH CARRIER INVLD - REFER TO BSP TABLE...W/BSP.{2}\\*-0166.*", Pattern.DOTALL), AuthCarrierInvldReferToBspTableException.class);
        // Exact text only: "NO MORE" matches, but "NO MORE ITEMS" does not.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("NO MORE")), NoMoreException.class);
        // The optional group allows any prefix that ends in a space, so both the bare phrase and a
        // prefixed form match. Without DOTALL, the prefix must be on the same line.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("(.* )?SIMULTANEOUS CHANGES TO PNR - USE IR TO IGNORE AND RETRIEVE PNR"), SimultaneousChangesToPnrException.class);
        // Second spelling of the same condition, with no spaces around the hyphen and a literal
        // asterisk before it. Both entries throw SimultaneousChangesToPnrException.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*\\* SIMULTANEOUS CHANGES TO PNR-USE IR TO IGNORE AND RETRIEVE PNR"), SimultaneousChangesToPnrException.class);
        // The optional spaces around the escaped hyphen accept both "UPDATED-IGN AND RETRY" and
        // "UPDATED - IGN AND RETRY".
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*PNR HAS BEEN UPDATED ?\\- ?IGN AND RETRY.*"), PnrHasBeenUpdatedIgnAndRetryException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("QUEUE SELECTED WAS EMPTY")), QueueSelectedWasEmptyException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*NO COMBINABLE FARES FOR CLASS USED.*", Pattern.DOTALL), NoCombinableFaresForClassUsedException.class);
        // This entry does not overlap the COMBINABLE entry above, because "NO COMBINABLE FARES FOR
        // CLASS USED" does not contain the text "NO FARE FOR". Each text therefore maps to only
        // one class.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*NO FARE FOR CLASS USED.*", Pattern.DOTALL), NoFareForClassUsedException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("CITY NOT AUTH")), CityNotAuthException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*NOT ALLOWED THIS CITY.*", Pattern.DOTALL), NotAllowedThisCityException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("* WARNING - PNR MODIFICATION IN PROGRESS")), WarningPnrModificationInProgress.class);
        // Exactly two digits are required: "UNABLE 03 AVAILABLE" matches, but "UNABLE 3 AVAILABLE"
        // does not. The exception class comes from the common exceptions package rather than the
        // Sabre one.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("UNABLE [0-9]{2} AVAILABLE"), SeatsNotConfirmedException.class);
        // The broad INVALID ENTRY translation further down also fits this text. This entry still
        // wins, because parseError checks the exception map before any translation, so this text
        // always yields PnrNotFoundException.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*INVALID ENTRY - REENTER WITH WETR\\*T.*"), PnrNotFoundException.class);
        // Anchored at the start: the message must begin with this phrase, though DOTALL lets
        // anything follow, including further lines.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("FORMAT FARE BASIS NOT AVAILABLE.*", Pattern.DOTALL), FormatFareBasisNotAvailableException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("*PAC TO VERIFY CORRECT NBR OF ACCTG LINES - THEN ET TO CONTINUE")), PacToVerifyCorrectNbrOfAcctgLinesThenEtToContinueException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("REPRICE - NO CORPORATE NEGOTIATED FARES EXIST")), RepriceNoCorporateNegotiatedFaresExistException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("ITINERARY REQUIRED TO COMPLETE TRANSACTION")), ItineraryRequiredToCompleteTransactionException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("NEED FORM OF PAYMENT-0174")), NeedFormOfPaymentException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*SCHEDULES NOT YET AVAILABLE FOR THIS CARRIER\\/DATE.*"), SchedulesNotYetAvailableForThisCarrierDateException.class);
        // Matching is case-sensitive, so the mixed case must appear exactly as written.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*No PNR in AAA.*"), NoPnrInAaaException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*ITIN CHANGED - REDISPLAY ITINERARY.*"), ItineraryChangedException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*PREVIOUS ENTRY ACTIVE\\-PLEASE WAIT FOR RESPONSE.*", Pattern.DOTALL), PreviousEntryActivePleaseWaitForResponseException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(".*NO MEAL SERVICE ON THIS FLIGHT.*"), MealIsNotAvailableException.class);
        // The " *" before SEGMENT allows zero or more spaces, so "FOR SEGMENT", "FOR  SEGMENT" and
        // "FORSEGMENT" all match.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("NUMBER OF SEATS DOES NOT EQUAL NUMBER IN PARTY FOR *SEGMENT.*"), NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException.class);
        // Unlike the others, this class comes from the server module's own exception package. The
        // match is whole-message and case-sensitive.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("Departure or Arrival Airport does not exist"), DepartureOrArrivalAirportDoesNotExistException.class);
        // This single assignment satisfies the final field declared without an initializer.
        WARNINGS_TO_ERRORS = new HashSet<>();
        // DOTALL lets the phrase be found anywhere inside a multi-line warning.
        WARNINGS_TO_ERRORS.add(Pattern.compile(".*Unable to end the transaction.*", Pattern.DOTALL));
        // Translations start here. Each L10nMessage is created once and the same instance is
        // reused for every matching error. These entries are consulted only when no pattern in
        // CUSTOM_EXCEPTIONS matched the message.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("COMM_ERR_TIMEOUT")), L10nResourcesManager.createL10nMessage("TIMEOUT_ON_THE_SIDE_OF_GDS"));
        // Matches any message containing this token anywhere, even across lines.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*RA8S.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("GDS_ASKS_REPEAT_REQUEST_AFTER_8_SECONDS"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*NAME DOES NOT MATCH FREQUENT TRAVELER NUMBER OWNER.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("NAME_DOES_NOT_MATCH_FREQUENT_TRAVELER_NUMBER_OWNER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*FREQUENT TRAVELER NUMBER DOES NOT EXIST FOR THIS AIRLINE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("FREQUENT_TRAVELER_NUMBER_DOES_NOT_EXIST_FOR_THIS_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("NEED VAL CARRIER-0166")), L10nResourcesManager.createL10nMessage("MISSING_AIRLINE_CODE_IT_IS_NECESSARY_TO_ATTACH_THE_MASK_TO_THE_GDS"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote(".SSR FOID EXISTS FOR AT LEAST ONE PASSENGER REQUESTED")), L10nResourcesManager.createL10nMessage("IT_IS_NECESSARY_TO_REMOVE_FROM_BOOKING_FOID_ELEMENT"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("EACH PASSENGER MUST HAVE SSR FOID-0052")), L10nResourcesManager.createL10nMessage("EACH_PASSENGER_MUST_HAVE_SSR_FOID"));
        // Without DOTALL, .* cannot cross a line break, so the whole message must be a single line
        // for this entry to match.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*NO REPLY FROM SERVER.*"), L10nResourcesManager.createL10nMessage("NO_REPLY_FROM_SERVER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*TOO MANY FORMS OF PAYMENT-0061.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("TOO_MANY_FORMS_OF_PAYMENT"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("UNABLE TO MODIFY/TICKET-PQ/PQR FLAGGED ITIN CHG-0133")), L10nResourcesManager.createL10nMessage("AMENDED_VIOLATED_CALCULATION_MASK"));
        // The optional space accepts both "WORLDFARE" and "WORLD FARE", and the message must start
        // with the phrase.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("WORLD ?FARE AT PEAK USE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Sending request to the Host failed")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("AIRLINE SYSTEM UNABLE TO PROCESS TRANSACTION AT THIS TIME")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("CARRIER NOT RESPONDING-RETRY LATER")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE_REPEAT_QUERY_OR_CONTACT_THE_CALL_CENTER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Service provider invocation timed out")), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));
        // Example: "MIN CONNX TIME SEG 02 AT ABC 1.30" matches, with two digits, three capital
        // letters, then digits and dots. Nothing may follow the time.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("MIN CONNX TIME SEG [0-9]{2} AT [A-Z]{3} [0-9\\.]+"), L10nResourcesManager.createL10nMessage("TICKET_CAN_NOT_BE_ISSUED_DUE_TO_VIOLATIONS_MIN_CONNECTION_TIME_BETWEEN_FLIGHTS"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("AVAILABILITY SERVICE RETURNED NO BOOKING CODES")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("SYSTEM AT PEAK USE \\- RETRY IN 5 SECS \\- .*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("COMM_ERR_RAGS")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("AUTH TAT CARRIER INVALID-0166")), L10nResourcesManager.createL10nMessage("INCORRECTLY_SET_THE_PRINTER_FOR_THE_TYPE_OF_BLANK_HOLDER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("COMM_ERR_HOST_NOT_AVAIL")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*MAX NBR COMBINATIONS EXCEEDED/USE SEGMENT SELECT.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        // The quoted text contains a real newline followed by a literal dot. The single-line entry
        // for NO REPLY FROM SERVER above cannot match it, because its .* lacks DOTALL, so this
        // two-line form gets its own message.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("NO REPLY FROM SERVER\n.")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("MISSING OR INVALID AIRPORT CHECK-IN IDENTIFICATION - FOID")), L10nResourcesManager.createL10nMessage("MISSING_OR_INVALID_AIRPORT_CHECK_IN_IDENTIFICATION_FOID"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Unable to Find AAA")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("TICKETING IN PROGRESS")), L10nResourcesManager.createL10nMessage("AN_ERROR_OCCURRED_DURING_QUERY_EXECUTION_CONTACT_THE_CALL_CENTER"));
        // Example: "UNABLE TO VERIFY MCT FOR SEG 01 AT ABC" matches, but any text after the three
        // letters prevents the match.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("UNABLE TO VERIFY MCT FOR SEG [0-9]{2} AT [A-Z]{3}"), L10nResourcesManager.createL10nMessage("DISTURBED_MINIMUM_CONNECTING_TIME_BETWEEN_FLIGHTS"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*Error occurred while invoking service DssClientServiceRQ\\:1\\.0\\.0.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("THE_AIRLINE_DOES_NOT_CONFIRM_SEATS_ON_THE_SELECTED_TARIFF"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("SYSTEM UNABLE TO PROCESS")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("NEED COMMISSION PERCENT.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("FOR_BOOKED_CARRIAGE_INVALID_COMMISSION"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("UNKNOWN ERROR DURING PRICING")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Unexpected request processing error")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("PROCESSING ERROR DETECTED - L1004")), L10nResourcesManager.createL10nMessage("AN_ERROR_OCCURRED_DURING_QUERY_EXECUTION_CONTACT_THE_CALL_CENTER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("FLIGHT NOOP FOR THIS FLIGHT/DATE")), L10nResourcesManager.createL10nMessage("ON_THE_DATE_OF_THE_REQUESTED_FLIGHT_MISSING"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("UNKNOWN EXCEPTION")), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("UNABLE TO PROCESS - CORRECT/RETRY - 911")), L10nResourcesManager.createL10nMessage("FAILURE_IN_CONNECTION_WITH_AIRLINE_SEND_REQUEST_TO_THE_CALL_CENTER"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("CONNX SEG [0-9]{2} AT [A-Z]{3} NOT ALLOWED"), L10nResourcesManager.createL10nMessage("DISTURBED_MINIMUM_CONNECTING_TIME_BETWEEN_FLIGHTS"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*PROCESSING ERROR DETECTED-0000.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("DISCONNECTION_AIRLINE"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("PREVIOUS ENTRY IN PROGRESS, PLEASE WAIT")), L10nResourcesManager.createL10nMessage("DISCONNECTING_THE_BOOKING_SYSTEM_IF_YOU_TRIED_TO_ISSUE_OR_CANCEL_TICKET"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("SCHEDULE SERVICE RETURNED NO SCHEDULES")), L10nResourcesManager.createL10nMessage("FAILURE_PRICING"));
        // Only the literal figure 60000 matches; a message naming a different wait time would fall
        // through.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*No response from service provider in time : 60000 millis.*"), L10nResourcesManager.createL10nMessage("SUPPLIER_RESPONSE_TIMEOUT_NEED_NEW_REQUEST"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("Unable to connect to ICE security system.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("SUPPLIER_RESPONSE_TIMEOUT_NEED_NEW_REQUEST"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("PSS MOM messaging error")), L10nResourcesManager.createL10nMessage("DISCONNECTING_THE_BOOKING_SYSTEM_RETRY_IN_SEVERAL_MINUTES"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("AUTH-INTERNAL SYSTEM PROCESSING ERROR-CALL HELP DESK")), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Connection is closed")), L10nResourcesManager.createL10nMessage("DISCONNECTING_THE_BOOKING_SYSTEM_RETRY_IN_SEVERAL_MINUTES"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*RPT-0538.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("TICKETING_IMPOSSIBLE_FLIGHT_CANCELLED"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*SYSTEM UNAVAILABLE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));
        // Exactly four digits must follow the escaped hyphen, so "PROCESSING ERROR DETECTED-0000"
        // fits both this entry and the -0000 entry above.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*PROCESSING ERROR DETECTED\\-[0-9]{4}.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("Unable to load MDR SDSPRCRSVALCXR01")), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("VENDOR PROCESSING ERROR.*"), L10nResourcesManager.createL10nMessage(Messages.DISCONNECTING_THE_BOOKING_SYSTEM));

        // The escaped dot is literal, so the message must begin with a full stop. From here on,
        // several entries pass ready-made Russian sentences to createL10nMessage, where earlier
        // entries pass upper-case identifiers.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("\\.PASSENGER TYPE FUNCTION INACTIVE IN TJR"), L10nResourcesManager.createL10nMessage("Не настроен функционал PASSENGER TYPE в PCC Sabre . Необходимо отправить запрос тех.поддержу системы бронирования для установления функционала"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("\\.ITEM TOO LONG\\.NOT ENT BGNG WITH"), L10nResourcesManager.createL10nMessage("ITEM_TOO_LONG"));
        // [A-Z0-9]{2} accepts any two-character code, e.g. "VALIDATED ON X1-1618", and nothing may
        // follow -1618.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("UNABLE TO TICKET \\- EXCEEDS MAXIMUM ALLOWED VALIDATED ON [A-Z0-9]{2}-1618"), L10nResourcesManager.createL10nMessage("Исчерпан сток бланков для офиса. Необходимо обратиться за пополнением в авиакомпанию"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*UNABLE TO ACCEPT FQTV NUMBERS FOR [A-Z0-9]{2} \\- CALL DIRECT.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Перевозчик не принимает карты часто летающих пассажиров через online . Для внесения карты необходимо обратиться в а/к"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*SYSTEM HOUSKPING.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с системой бронирования. Если Вы пытались выписать билет или аннулировать заказ, то необходимо обратиться в колл-центр для проверки статуса бронирования"));
        // Here the leading dot is unescaped and matches any single character. In the quoted FOID
        // entry above, by contrast, the dot is literal.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".SSR NOT VALID FOR THIS AIRLINE.*"), L10nResourcesManager.createL10nMessage("Авиакомпания не принимает ремарку SSR в указанном формате. Необходимо исправить настройки и повторить бронирование"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("MAXIMUM TICKET/DOCUMENT LIMIT REACHED IN AIRLINE SYSTEM"), L10nResourcesManager.createL10nMessage("Исчерпан лимит для собственного стока. Необходимо обратиться в а/к за пополнением"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("CREDIT CARD AUTH DECLINED - CALL CREDIT CARD COMPANY")), L10nResourcesManager.createL10nMessage("Форма оплаты отклонена а/к. За оформлением авиа билета необходимо обратиться в колл-центр"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(Pattern.quote("OFF QUEUE - QNFM NOW IN PROGRESS")), L10nResourcesManager.createL10nMessage("Технический перерыв в работе системы бронирования. Повторите запрос"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile("NOT VALID FOR CARRIER [A-Z0-9]{2}.*"), L10nResourcesManager.createL10nMessage("Бронирование данного перевозчика невозможно. Обратитесь в колл-центр"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*BRANDING SERVICE IS UNAVAILABLE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с авиакомпанией. Повторите запрос через несколько минут или обратитесь в колл-центр"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*B21\\- PROCESSING ERROR \\- TRY AGAIN.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с системой бронирования. Если Вы пытались выписать билет или аннулировать заказ, то необходимо обратиться в колл-центр для проверки статуса бронирования"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*INVALID BRANDING SERVICE RESPONSE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с системой бронирования а/к . Повторите запрос через несколько минут"));
        // This is the broadest PROCESSING ERROR DETECTED entry and also matches every text caught
        // by the narrower ones above. Because the map is a HashMap, which of several matching
        // translations gets thrown depends on iteration order, not on the order of these lines.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*PROCESSING ERROR DETECTED.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("При выполнении запроса произошла ошибка. Для проверки статуса заказа и оформления операции в системе бронирования авиакомпании необходимо связаться с колл-центром"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*UNABLE TO PROCESS \\- SYSTEM ERROR.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с системой бронирования. Если Вы пытались выписать билет или аннулировать заказ, то необходимо обратиться в колл-центр для проверки статуса бронирования"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*HOST UNAVAILABLE.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Разрыв соединения с системой бронирования. Если Вы пытались выписать билет или аннулировать заказ, то необходимо обратиться в колл-центр для проверки статуса бронирования"));
        // Matches any text containing INVALID ENTRY, on any line. The WETR*T variant still becomes
        // PnrNotFoundException because exception patterns are checked first.
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*INVALID ENTRY.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("Бронирование было изменено в результате ручного редактирования, дальнейшие операции с заказом невозможны, обратитесь в службу поддержки"));
        ERROR_MESSAGE_TRANSLATIONS.put(Pattern.compile(".*INVALID EMAIL CHARACTERS.*", Pattern.DOTALL), L10nResourcesManager.createL10nMessage("INVALID_EMAIL_CHARACTERS"));

    }

    /**
     * With no errors it returns normally and ignores warnings entirely. Otherwise it never
     * returns: either parseError throws a specific exception or the final line throws a generic
     * one. Errors are tried in collection order, and the first one matching any pattern decides
     * the exception, so later errors are not examined.
     */
    public static void parseErrors(Collection<String> errorMessages, Collection<String> warningMessages, MessageContext ctx) throws Exception {
        if (!errorMessages.isEmpty()) {
            for (String msg : errorMessages) {
                parseError(msg, ctx);
            }
            // Reached only when no error text matched. A promoted warning changes the outcome only
            // if its text also fits one of the two maps. Otherwise parseError returns and the scan
            // moves on to the next warning.
            if (!warningMessages.isEmpty()) {
                for (String msg : warningMessages) {
                    // Each warning is tested against every promotion pattern, and one warning
                    // matching several patterns would be passed to parseError once per matching
                    // pattern.
                    for (Pattern pattern : WARNINGS_TO_ERRORS) {
                        if (pattern.matcher(msg).matches()) {
                            parseError(msg, ctx);
                        }
                    }
                }
            }
            // Fallback when nothing specific matched: all error texts, joined by TextUtil.join
            // with a newline separator, go into a developer-facing Xeption. The caller still fails
            // instead of carrying on.
            throw Xeption.forDeveloper(TextUtil.join("\n", errorMessages));
        }
    }

    /**
     * Throws the exception for the first matching pattern and returns normally when no pattern
     * fits, so a normal return means the message was unmatched. Every check uses matches(), which
     * needs the whole message to fit, not just part of it.
     */
    public static void parseError(String message, MessageContext ctx) throws Exception {

        // Exception patterns take priority over translations because this loop runs first.
        for (Map.Entry<Pattern, Class<? extends Xeption>> entry : CUSTOM_EXCEPTIONS.entrySet()) {
            if (entry.getKey().matcher(message).matches()) {
                try {
                    // Looks for a public constructor taking a Map, passes it the context's raw
                    // data, and throws the new instance directly; ctx is dereferenced only on this
                    // path. Without that constructor, the catch falls back to the no-argument
                    // constructor through Class.newInstance. Other reflection failures, such as an
                    // inaccessible or throwing constructor, propagate through the throws Exception
                    // clause instead of the mapped exception.
                    throw entry.getValue().getConstructor(Map.class).newInstance(ctx.getRawData());
                } catch (NoSuchMethodException ex) {
                    // exception class without a raw-data constructor
                    throw entry.getValue().newInstance();
                }
            }
        }

        // Reached only when no exception class matched. A matching message becomes a generic
        // Xeption holding the stored L10nMessage, with the original text passed as the third
        // constructor argument.
        for (Map.Entry<Pattern, L10nMessage> entry : ERROR_MESSAGE_TRANSLATIONS.entrySet()) {
            if (entry.getKey().matcher(message).matches()) {
                throw new Xeption(entry.getValue(), null, message, null);
            }
        }
    }

}
