/*
 * Validates the hotel aggregator web-service payload taken from the message context and stores it
 * under HOTELS_AGGREGATOR_RESPONSE only when no check throws. process hands the payload to
 * checkResponse, which walks collections recursively and sends each known result type to
 * overloaded checks on status, error lists and reservation results. Rate-unavailable and
 * unknown-hotel codes become a localized RateIsUnavailableException, two order error types become
 * end-user NotSaveImportedBookingException, and other failures become developer Xeptions. The
 * class keeps no state between calls.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.hotels.web.ws.GetHotelFolderInfoResponse;
import com.evtavan.hotels.web.ws.HotelsResponse;
import com.evtavan.hotels.web.ws.Message;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResult;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.ReservationPricing;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.hotels.web.ws.ReservationStatus;
import com.evtavan.hotels.web.ws.ResponseWithErrorWS;
import com.evtavan.hotels.web.ws.Status;
import com.evtavan.xtrip.common.hotels2.exception.NotSaveImportedBookingException;
import com.evtavan.xtrip.common.hotels2.exception.RateIsUnavailableException;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsResponse;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class HotelsAggregatorWsResponseParser extends BaseProcessor {
    /**
     * Codes compared with exact equals against Message codes and ReservationResult error types;
     * the first two lead to RateIsUnavailableException, the last two to
     * NotSaveImportedBookingException.
     */
    private static final String RATE_IS_UNAVAILABLE = "RATE_IS_UNAVAILABLE";
    private static final String UNKNOWN_HOTEL_CODE = "UNKNOWN_HOTEL_CODE";
    private static final String ORDER_NOT_FOUND = "ORDER_NOT_FOUND";
    private static final String ORDER_ACCESS_DENIED = "ORDER_ACCESS_DENIED";

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse response = ctx.getMandatoryObject(IBusWsContextKeys.WS_RESPONSE);
        // Validation runs before storage, so a payload that fails any check is never put into the
        // context and the exception leaves process.
        checkResponse(response.getPayload());
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE, response.getPayload());
    }

    /**
     * Dispatches on runtime type; an object matching several branches is handled only by the
     * first, and null or unlisted types pass unchecked. Collections recurse at any depth, and the
     * first failing element stops the walk.
     */
    private void checkResponse(Object response) {
        if (response instanceof Collection) {
            Collection<Object> items = (Collection<Object>) response;
            items.forEach(this::checkResponse);
        } else if (response instanceof PricingResult) {
            PricingResult pr = (PricingResult) response;
            checkPricingErrors(pr.getErrors());
            checkHotelsResponse(pr);
            for (PricingResultItem pricingResultItem : pr.getPricingResultItem()) {
                for (PricingItem pricingItem : pricingResultItem.getPricingItem()) {
                    // Rate codes are tested before the generic error check, so an item whose only
                    // error has code RATE_IS_UNAVAILABLE yields RateIsUnavailableException rather
                    // than a developer Xeption.
                    if (pricingItem.getErrors() != null) {
                        checkPricingErrors(pricingItem.getErrors());
                        checkHotelsResponse(pricingItem.getErrors());
                    }
                }
                checkReservationResultResponse(pricingResultItem.getReservationResult());
            }
        } else if (response instanceof ReservationPricing) {
            ReservationPricing pricingResultItem = (ReservationPricing) response;
            checkHotelsResponse(pricingResultItem);
            checkReservationResultResponse(pricingResultItem.getReservationResult());
        } else if (response instanceof HotelsResponse) {
            checkHotelsResponse((GetHotelFolderInfoResponse) response);
        } else if (response instanceof ResponseWithErrorWS) {
            checkHotelsResponse((ResponseWithErrorWS) response);
        } else if (response instanceof ReservationResult) {
            checkReservationResultResponse((ReservationResult) response);
        }
    }

    private void checkHotelsResponse(HotelsResponse response) {
        if (response == null) {
            return;
        }
        if (response.getStatus() != Status.SUCCESS) {
            throw Xeption.forDeveloper("Invalid status: {0}\n{1}", response.getStatus().name(), toText(response.getErrors()));
        }
    }

    /**
     * Checks run in a fixed order so specific failures win: ORDER_NOT_FOUND and
     * ORDER_ACCESS_DENIED first, then rate codes, then any non-blank error field, and a status of
     * ERROR last. A null result is accepted.
     */
    private void checkReservationResultResponse(ReservationResult rr) {
        if (null == rr) {
            return;
        }

        if (ORDER_NOT_FOUND.equals(rr.getErrorType())) {
            throw NotSaveImportedBookingException.forEndUser("Заказ не найден в отельном агрегаторе.");
        }
        if (ORDER_ACCESS_DENIED.equals(rr.getErrorType())) {
            throw NotSaveImportedBookingException.forEndUser("Получен ответ от поставщика \"Действие запрещено\".");
        }
        checkPricingError(rr.getErrorType());
        if (TextUtil.nonBlank(rr.getErrorTextToDisplay()) || TextUtil.nonBlank(rr.getErrorType()) || TextUtil.nonBlank(rr.getErrorText())) {
            throw Xeption.forDeveloper("Invalid response: \n{0}: {1}", rr.getErrorType(), MiscUtil.guarded(rr.getErrorTextToDisplay(), rr.getErrorText()));
        }
        if (rr.getStatusInfo() != null && rr.getStatusInfo().getStatus() == ReservationStatus.ERROR) {
            throw Xeption.forDeveloper("Invalid response: status == ERROR");
        }
    }

    /**
     * A missing Errors wrapper or an empty inner list counts as success; only a non-empty list
     * throws.
     */
    private void checkHotelsResponse(ResponseWithErrorWS response) {
        if (response == null || response.getErrors() == null) {
            return;
        }
        if (CollectionUtil.isNotEmpty(response.getErrors().getErrors())) {
            throw Xeption.forDeveloper("Invalid response: \n{0}", toText(response.getErrors().getErrors()));
        }
    }

    private void checkHotelsResponse(PricingItem.Errors errors) {
        if (errors == null) {
            return;
        }
        if (CollectionUtil.isNotEmpty(errors.getError())) {
            throw Xeption.forDeveloper("Invalid response: \n{0}", toText(errors.getError()));
        }
    }

    /**
     * Every message code is tested, so a rate code anywhere in the list throws even when other
     * errors come before it.
     */
    private void checkPricingErrors(PricingItem.Errors errors) {
        if (errors != null && CollectionUtil.isNotEmpty(errors.getError())) {
            errors.getError().stream().map(Message::getCode).forEach(this::checkPricingError);
            checkPricingError(toText(errors.getError()));
        }
    }

    private void checkPricingErrors(ResponseWithErrorWS.Errors errors) {
        if (errors != null && CollectionUtil.isNotEmpty(errors.getErrors())) {
            errors.getErrors().stream().map(Message::getCode).forEach(this::checkPricingError);
            checkPricingError(toText(errors.getErrors()));
        }
    }

    /**
     * Null-safe; both codes map to the same localized HOTELS2_RATE_IS_UNAVAILABLE message, and any
     * other value returns quietly.
     */
    private void checkPricingError(String error) {
        if (error != null && (RATE_IS_UNAVAILABLE.equals(error) || UNKNOWN_HOTEL_CODE.equals(error))) {
            throw RateIsUnavailableException.forEndUser(L10nResourcesManager.getStr("HOTELS2_RATE_IS_UNAVAILABLE"));
        }
    }

    /**
     * Returns null for a missing or empty list, otherwise one "code: message" line per non-null
     * entry, e.g. entries (E1, bad) and (E2, late) give "E1: bad" and "E2: late" joined by a
     * newline.
     */
    private String toText(HotelsResponse.Errors errors) {
        if (errors == null || CollectionUtil.isEmpty(errors.getError())) {
            return null;
        }
        return errors.getError().stream()
                .filter(Objects::nonNull)
                .map(err -> err.getCode() + ": " + err.getMessage())
                .collect(Collectors.joining("\n"));
    }

    /**
     * Same formatting without the null and empty guard; callers check the list is non-empty first.
     */
    private String toText(List<Message> errors) {
        return errors.stream()
                .filter(Objects::nonNull)
                .map(err -> err.getCode() + ": " + err.getMessage())
                .collect(Collectors.joining("\n"));
    }

}
