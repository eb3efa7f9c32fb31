/*
 * Turns Mixvel error content from an unmarshalled envelope into exceptions. handleBodyError covers
 * the envelope-level error. handleResponse takes the error field of each known response type and
 * passes it to handleResponseError. That method checks a single description text against
 * CUSTOM_EXCEPTIONS first, then MESSAGES, and otherwise throws a developer error carrying a dump
 * of the whole error. Both maps are filled once in the static initializer and only read
 * afterwards, and each method returns normally only when there is no error.
 */
package com.evtavan.xtrip.server.gds.mixvel.invoke;

import com.evtavan.xtrip.common.gds.exceptions.ReservationChangedInGdsException;
import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.mixvel.exceptions.NeedOrderRetrieveException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.ObjectTrace;
import com.evtavan.xtrip.server.gds.mixvel.model.AuthResponse;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ErrorType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01.MixvelAirlineProfileRS;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelErrorCType;
import https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00.MixvelOfferPriceRS;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00.MixvelOrderCancelRS;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.MixvelOrderReshopRS;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.MixvelOrderRulesRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MixvelErrorsTranslatorHelper {

    /**
     * Keys are patterns that must match the whole description text. Values are end-user message
     * codes handed to Xeption.forEndUser; for example, both offer-related patterns yield
     * "OFFER_IS_NOT_VALID".
     */
    private static final Map<Pattern, String> MESSAGES;
    /**
     * Values are created reflectively with newInstance, so each listed exception class needs an
     * accessible no-argument constructor.
     */
    private static final Map<Pattern, Class<? extends Exception>> CUSTOM_EXCEPTIONS;

    static {
        MESSAGES = new HashMap<>();
        MESSAGES.put(Pattern.compile("Запрашиваемые рейсы для OfferId [a-f\\d\\-]+ неактуальны\\. Попробуйте выбрать другое предложение\\."), "OFFER_IS_NOT_VALID");
        MESSAGES.put(Pattern.compile("Сервис временно недоступен. Повторите попытку через \\d+ секунд"), "GENERAL_ERROR");
        MESSAGES.put(Pattern.compile("Мультикорзина содержит неподтверждённые SSR запросы.*"), "UNCONFIRMED_SSRS");
        MESSAGES.put(Pattern.compile("Указанные предложения уже забронированы: [a-f\\d\\-]+"), "OFFER_IS_NOT_VALID");

        CUSTOM_EXCEPTIONS = new HashMap<>();
        CUSTOM_EXCEPTIONS.put(Pattern.compile("Не удалось зарезервировать места на рейсе [A-Z0-9]{2}-\\d+. Попробуйте выбрать другой рейс \\(Предложение\\(-я\\): .*"), SeatsNotConfirmedException.class);
        // DOTALL lets ".*" span line breaks, so a multi-line description can still match as a
        // whole.
        CUSTOM_EXCEPTIONS.put(Pattern.compile("[A-Z0-9]{2}: ПРОДАЖА ЗАПРЕЩЕНА.*\\(Предложение\\(-я\\): .*", Pattern.DOTALL), SeatsNotConfirmedException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile("Предложения \\([a-f\\d\\-]+\\) не найдены или срок действия истек"), SeatsNotConfirmedException.class);
        // Pattern.quote treats the whole sentence literally, so its dots and commas need no
        // escaping, but the text must match exactly.
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("Заказ был изменен, воспользуетесь методом OrderRetrieve и повторите запрос в случае необходимости")), NeedOrderRetrieveException.class);
        CUSTOM_EXCEPTIONS.put(Pattern.compile(Pattern.quote("Данный заказ недоступен. Пожалуйста, обратитесь в поддержку, чтобы проверить доступ")), ReservationChangedInGdsException.class);
    }

    /**
     * A null envelope error means success. Any other value becomes a developer-facing exception
     * holding the full object dump, with no pattern matching.
     */
    public static void handleBodyError(MixvelErrorCType error) throws Exception {
        if (error == null)
            return;
        throw Xeption.forDeveloper(ObjectTrace.toString(error));
    }

    /**
     * Each listed type has its own getError returning ErrorType. Any other class is rejected as a
     * developer error, so a new response type must be added here before the parser can accept it.
     */
    public static void handleResponse(Object response) throws Exception {
        if (response instanceof AuthResponse)
            handleResponseError(((AuthResponse) response).getError());
        else if (response instanceof MixvelAirShoppingRS)
            handleResponseError(((MixvelAirShoppingRS) response).getError());
        else if (response instanceof MixvelOfferPriceRS)
            handleResponseError(((MixvelOfferPriceRS) response).getError());
        else if (response instanceof MixvelOrderViewRS)
            handleResponseError(((MixvelOrderViewRS) response).getError());
        else if (response instanceof MixvelOrderRulesRS)
            handleResponseError(((MixvelOrderRulesRS) response).getError());
        else if (response instanceof MixvelOrderCancelRS)
            handleResponseError(((MixvelOrderCancelRS) response).getError());
        else if (response instanceof MixvelAirlineProfileRS)
            handleResponseError(((MixvelAirlineProfileRS) response).getError());
        else if (response instanceof MixvelOrderReshopRS)
            handleResponseError(((MixvelOrderReshopRS) response).getError());
        else
            throw Xeption.forDeveloper("unexpected response class {0}", response.getClass().getName());
    }

    /**
     * Only an error with exactly one description text is translated. With zero or several texts
     * the method goes straight to the generic developer error.
     */
    private static void handleResponseError(ErrorType error) throws Exception {
        if (error == null)
            return;
        if (error.getDescText().size() == 1) {
            String message = error.getDescText().get(0);
            // Exception classes are tried before message codes, so a text that fits a pattern in
            // both maps raises the exception class.
            for (Map.Entry<Pattern, Class<? extends Exception>> entry : CUSTOM_EXCEPTIONS.entrySet()) {
                if (error.getDescText().size() == 1 && entry.getKey().matcher(message).matches())
                    throw entry.getValue().newInstance();
            }
            for (Map.Entry<Pattern, String> entry : MESSAGES.entrySet()) {
                if (error.getDescText().size() == 1 && entry.getKey().matcher(message).matches())
                    throw Xeption.forEndUser(entry.getValue());
            }
        }
        // Reached when there is no single text or no pattern matched it.
        throw Xeption.forDeveloper(ObjectTrace.toString(error));
    }
}
