/*
 * Builds the POST request that settles an authorized gateway order. It reads the payment, booking
 * file and gateway settings from the context, resolves the payment's reservations and prices them
 * under the client contract, then chooses the amount to send. The form parameters become the
 * request body and are also stored in the context, together with the operation path.
 */
package com.evtavan.xtrip.server.pg.gateline.confirm;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.LongRecordBuilder;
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

public class ConfirmRequestBuilder extends BaseProcessor {

    /**
     * The payment's gateway id fills the placeholder, so id "A1" gives "order/A1/settle".
     */
    private static final String OPERATION = "order/%s/settle";

    @Override
    public void process(MessageContext ctx) throws Exception {

        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        String operation = String.format(OPERATION, payment.getPgPaymentId());
        Map<String, String> requestParams = new HashMap<>();

        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        GatelinePgSettings settings = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PG_SETTINGS);
        // Narrows the booking file to the reservations linked to this payment before the price is
        // computed.
        Collection<Reservation> reservations = PaymentHelper.getReservations(bookingFile, payment.getReservations());
        BigDecimal totalPrice = calculateTotalPrice(payment, bookingFile, reservations, settings);

        // Split card payments settle only the commission part of the total and send no long
        // record; every other payment type settles the full total.
        if (payment.getPaymentType() == PaymentType.GATELINE_CREDIT_CARD_SPLIT) {
            handleSplitPayment(requestParams, reservations, totalPrice);
        } else {
            handlerCommonPayment(payment, requestParams, totalPrice);
        }
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, createHttpRequest(settings, operation, requestParams));
        ctx.putObject(IBusPGGatelineContextKeys.OPERATION, operation);
        // The same map that produced the body is stored, so later steps see exactly the parameters
        // that were sent.
        ctx.putObject(IBusPGGatelineContextKeys.REQUEST_PARAMETERS, requestParams);
    }

    /**
     * A protected hook whose default asks the helper for the total under ContractType.CLIENT for
     * the selected reservations.
     */
    protected BigDecimal calculateTotalPrice(Payment payment, EntityContainer<BookingFile> bookingFile, Collection<Reservation> reservations, GatelinePgSettings settings) {
        return GatelinePgHelper.getTotalPrice(payment, settings, ContractType.CLIENT, bookingFile, reservations);
    }

    private void handlerCommonPayment(Payment payment, Map<String, String> requestParams, BigDecimal totalPrice) throws Exception {
        String longrecord = buildLongRecord(payment);
        // When the builder returns null the longrecord parameter is left out entirely, and the
        // request then carries only the amount.
        if (longrecord != null){
            requestParams.put("longrecord", longrecord);
        }
        // The amount goes through the helper's shared decimal format, so its scale and separators
        // come from there and not from BigDecimal.toString.
        requestParams.put("amount", GatelinePgHelper.getDecimalFormat().format(totalPrice));
    }

    /**
     * A protected hook whose default creates a new LongRecordBuilder on each call.
     */
    protected String buildLongRecord(Payment payment) throws Exception {
        return new LongRecordBuilder().build(payment);
    }

    private void handleSplitPayment(Map<String, String> requestParams, Collection<Reservation> reservations, BigDecimal totalPrice) {
        // The helper derives the commission share from the reservations and the total, and that
        // share replaces the total as the amount.
        BigDecimal commission = SplitPaymentHelper.getSplitPaymentCommisionPartAmount(reservations, totalPrice);
        requestParams.put("amount", GatelinePgHelper.getDecimalFormat().format(commission));
    }

    private HttpRequest createHttpRequest(GatelinePgSettings settings, String operation, Map<String, String> requestParams) throws UnsupportedEncodingException {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUseTrustfulHostnameVerifier(false);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setRequestMethod(RequestMethod.POST);
        String url = settings.getServiceUrl() + operation;
        httpRequest.setUrl(url);
        // getBytes() with no charset argument encodes the form body in the platform default
        // encoding.
        httpRequest.setBody(GatelinePgHelper.createParamsString(requestParams).toString().getBytes());
        return httpRequest;
    }

}
