/*
 * Builds the HTTP POST that starts a Gateline "checkout/pay" payment from objects already in the
 * message context. process reads the PG settings, creates the request, stores it and the operation
 * name in the context, then hands off to fillParams. fillParams sets the payment id from the
 * booking file number, computes the client total, and fills the form fields: order id, amount,
 * description and return URLs. For the split credit-card payment type it also calls fillGdsField
 * to add a JSON "extended" field. The fields are then encoded into the request body, and the same
 * map is stored in the context.
 */
package com.evtavan.xtrip.server.pg.gateline.initiate;

import com.evtavan.bof.midoffice.helper.MidofficeHelper;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.AirlineCard;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationParameters;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;
import com.evtavan.xtrip.server.pg.PGException;
import com.evtavan.xtrip.server.pg.PaymentHelper;
import com.evtavan.xtrip.server.pg.gateline.GatelinePgHelper;
import com.evtavan.xtrip.server.pg.gateline.IBusPGGatelineContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;
import com.evtavan.xtrip.server.pg.split.SplitPaymentHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class InitiateRequestBuilder extends BaseProcessor {
    /**
     * Appended directly to the service URL with no separator, so the configured service URL has to
     * end with "/".
     */
    private static final String OPERATION = "checkout/pay";

    public void process(MessageContext ctx) throws Exception {
        GatelinePgSettings settings = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PG_SETTINGS);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUseTrustfulHostnameVerifier(false);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setRequestMethod(RequestMethod.POST);
        httpRequest.setUrl(settings.getServiceUrl() + OPERATION);
        // The request goes into the context before its body is filled; fillParams sets the body on
        // this same object.
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
        ctx.putObject(IBusPGGatelineContextKeys.OPERATION, OPERATION);
        fillParams(ctx, httpRequest);
    }

    private void fillParams(MessageContext ctx, HttpRequest httpRequest) throws PGException, UnsupportedEncodingException {
        PaymentInitiationParameters params = ctx.getMandatoryObject(IBusPgContextKeys.INPUT_PAYMENT_PARAMETERS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Map<String, String> requestParams = new HashMap<>();
        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        // The payment id is overwritten with the booking file number first, because the next line
        // sends that id as merchant_order_id.
        payment.setPaymentId(bookingFile.getEntity().getNumber());
        requestParams.put("merchant_order_id", payment.getPaymentId());
        GatelinePgSettings settings = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PG_SETTINGS);
        // The reservations are resolved from the booking file and the payment's own reservation
        // list. A null result means the booking file's base product reservation is used below.
        Collection<Reservation> reservations = PaymentHelper.getReservations(bookingFile, payment.getReservations());
        // The total is the CLIENT contract price; it is formatted for "amount" and also passed on
        // to fillGdsField for the split.
        BigDecimal totalPrice = GatelinePgHelper.getTotalPrice(params.getPayment(), settings, ContractType.CLIENT, bookingFile, reservations);
        requestParams.put("amount", GatelinePgHelper.getDecimalFormat().format(totalPrice));
        if (reservations != null) {
            // The text switches between singular and plural by count. For reservations with
            // locators ABC123 and DEF456 the description becomes the plural form followed by
            // "ABC123, DEF456".
            requestParams.put("description", "Оплата " + (reservations.size() == 1 ? "заказа " : "заказов ") +
                    reservations.stream().map(CommonReservationGdsNameInfoHelper::getDisplayedRecordLocator).collect(Collectors.joining(", ")));
        } else {
            Reservation baseProductReservation = BookingHelper.getBaseProductReservation(bookingFile.getEntity());
            requestParams.put("description", "Оплата заказа " + CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(baseProductReservation));
        }
        requestParams.put("mobile", "no");
        // Both return URLs are appended with "&", so the return URL must already contain a query
        // string; the status tells the return page a success (1) from a failure (0).
        requestParams.put("return_success_url", params.getReturnUrl() + "&status=1");
        requestParams.put("return_failure_url", params.getReturnUrl() + "&status=0");
        if (params.getPayment().getPaymentType() == PaymentType.GATELINE_CREDIT_CARD_SPLIT) {
            fillGdsField(bookingFile.getEntity(), reservations, requestParams, totalPrice);
        }
        // The body is the encoded parameter string built by GatelinePgHelper.createParamsString.
        httpRequest.setBody(GatelinePgHelper.createParamsString(requestParams).toString().getBytes());
        // Stored under REQUEST_PARAMETERS in addition to being encoded into the body.
        ctx.putObject(IBusPGGatelineContextKeys.REQUEST_PARAMETERS, requestParams);
    }

    // Split payment: passes the GDS part of the amount and the accepted airline cards in the "extended" parameter
    private void fillGdsField(BookingFile bookingFile, Collection<Reservation> reservations, Map<String, String> requestParams, BigDecimal totalPrice) throws PGException {
        Reservation baseProductReservation;
        Traveller mainTraveller;
        if (reservations != null) {
            // The first reservation and the first traveller of its split product are used; an
            // empty collection makes next() throw NoSuchElementException.
            baseProductReservation = reservations.iterator().next();
            Product product = PaymentHelper.getSplitProduct(baseProductReservation);
            Collection<Traveller> travellers = GeneralProductHelper.getHandler(product).getTravellers(product);
            mainTraveller = travellers.iterator().next();
        } else {
            baseProductReservation = BookingHelper.getBaseProductReservation(bookingFile);
            // Without explicit reservations, the booking file's first traveller supplies the last
            // name; get(0) throws if that list is empty.
            mainTraveller = bookingFile.getTravellers().get(0);
        }
        JSONObject extendedParams = new JSONObject();
        JSONObject gdsParams = new JSONObject();
        extendedParams.put("gds", gdsParams);
        // The commission part is taken out of the total so that only the ticket part is charged
        // through the GDS. For a total of 10000.00 and a commission part of 300.00, the gds
        // "amount" is 9700.00.
        BigDecimal splitPaymentCommisionPartAmount = SplitPaymentHelper.getSplitPaymentCommisionPartAmount(
                MidofficeHelper.getReservations(bookingFile, reservations), totalPrice);
        BigDecimal ticketsPrice = totalPrice.subtract(splitPaymentCommisionPartAmount);
        GdsName gdsName = CommonReservationGdsNameInfoHelper.getDisplayedGdsName(baseProductReservation);
        gdsParams.put("amount", GatelinePgHelper.getDecimalFormat().format(ticketsPrice));
        // If no displayed GDS name is found, the provider is put as null.
        gdsParams.put("provider", gdsName != null ? gdsName.toString().toUpperCase() : null);
        gdsParams.put("name", mainTraveller.getPassport().getLastName());
        gdsParams.put("pnr", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(baseProductReservation));
        Collection<AirlineCard> acceptableCards = reservations != null
                ? PaymentHelper.getAcceptedCards(reservations)
                : PaymentHelper.getAcceptedCards(bookingFile);

        Map<String, String> map = new HashMap<>();
        // Only VISA, MASTERCARD, AMEX and JCB cards with a non-blank code are kept, one entry per
        // vendor. If two VISA cards appear, the later code replaces the earlier one.
        for (AirlineCard airlineCard : acceptableCards) {
            String code = airlineCard.getCode();
            CardVendor vendor = airlineCard.getVendor();
            if (vendor != null && !TextUtil.isBlank(code)) {
                if (vendor == CardVendor.VISA) {
                    map.put("visa", code);
                }
                if (vendor == CardVendor.MASTERCARD) {
                    map.put("mastercard", code);
                }
                if (vendor == CardVendor.AMEX) {
                    map.put("amex", code);
                }
                if (vendor == CardVendor.JCB) {
                    map.put("jcb", code);
                }
            }
        }
        // The request fails if no card survives the filter.
        if (map.size() == 0) {
            throw new PGException("acceptable_cards empty");
        }
        JSONObject acceptable_cards = new JSONObject();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            acceptable_cards.put(entry.getKey(), entry.getValue());
        }
        gdsParams.put("acceptable_cards", acceptable_cards);
        // The whole nested object, {"gds": {amount, provider, name, pnr, acceptable_cards}}, is
        // sent as one JSON string field.
        requestParams.put("extended", extendedParams.toString());
    }
}
