/*
 * Prepares the HTTP request that cancels a Gateline payment: a POST to the configured service URL
 * plus the order cancel path for the payment's gateway id. A positive amount turns the cancel into
 * a partial return, and that amount is sent as a form-encoded body. The request and the operation
 * path are left in the context for the following steps, along with the parameter map when an
 * amount is sent.
 */
package com.evtavan.xtrip.server.pg.gateline.cancel;

import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.gateline.GatelinePgHelper;
import com.evtavan.xtrip.server.pg.gateline.IBusPGGatelineContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Операция отменяет платеж, а если передается сумма, то возвращает указанную часть.
 * Сумма (параметр amount) - это дробное число с разделительной точкой.
 */
public class CancelRequestBuilder extends BaseProcessor {

    /**
     * Адрес операции в удалённой системе, подставляется идентификатор платежа
     */
    private static final String OPERATION = "order/%s/cancel";

    public void process(MessageContext ctx) throws Exception {
        GatelinePgSettings result = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PG_SETTINGS);
        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        // For gateway id 12345 the path is order/12345/cancel; it is appended straight onto the
        // service URL, so that URL must end with a slash, as the default one does.
        String operation = String.format(OPERATION, payment.getPgPaymentId());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUseTrustfulHostnameVerifier(false);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setRequestMethod(RequestMethod.POST);
        httpRequest.setUrl(result.getServiceUrl() + operation);
        // A zero or negative amount sets no body and sends no amount, so the whole payment is
        // cancelled.
        if (MiscUtil.compare(payment.getAmount(), BigDecimal.ZERO) > 0) {
            Map<String, String> requestParams = new HashMap<>();
            // An amount of 150.5 is formatted as 150.50 and sent as amount=150.50.
            requestParams.put("amount", GatelinePgHelper.getDecimalFormat().format(payment.getAmount()));
            httpRequest.setBody(GatelinePgHelper.createParamsString(requestParams).toString().getBytes());
            ctx.putObject(IBusPGGatelineContextKeys.REQUEST_PARAMETERS, requestParams);
        }
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
        ctx.putObject(IBusPGGatelineContextKeys.OPERATION, operation);
    }
}
