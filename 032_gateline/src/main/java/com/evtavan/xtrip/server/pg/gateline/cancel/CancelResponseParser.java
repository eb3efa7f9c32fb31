/*
 * Checks the XML answer to a cancel request and throws an admin-level error unless the operation
 * status reads success.
 */
package com.evtavan.xtrip.server.pg.gateline.cancel;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;

import org.w3c.dom.Element;

/**
 * Обрабатывает ответ на запрос отмены оплаты
 */
public class CancelResponseParser extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE.name());
        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        // The element to read depends on the payment amount: any non-null amount reads
        // /operation/refund/status, and a null amount reads /operation/reversal/status.
        String operation = payment.getAmount() != null ? "refund" : "reversal";
        Element element = XUtil.fromBytes(response.getBody());
        String status = XmlUtil.getValue(XmlUtil.getElement(element, String.format("/operation/%s/status", operation)));
        // Any status other than success, including null, raises the error.
        if (!"success".equals(status))
            throw Xeption.forAdmin("Incorrect status");
    }
}
