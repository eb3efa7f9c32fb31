/*
 * Reads Gateline's reply to the checkout/pay request and puts the redirect URL into the payment
 * initiation result. Any status other than HTTP 200 raises an admin-level Xeption. Otherwise the
 * body is parsed as XML and the text of /checkout/pay/redirect becomes the URL of the output
 * result's redirect form.
 */
package com.evtavan.xtrip.server.pg.gateline.initiate;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.pg.model.PaymentInitiationResult;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.IBusPgContextKeys;

import java.net.HttpURLConnection;

import org.w3c.dom.Element;

public class InitiateResponseParser extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE.name());
        if (response.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw Xeption.forAdmin("Invalid response code " + response.getResponseCode());

        Element element = XUtil.fromBytes(response.getBody());
        // The XPath mirrors the operation path, so the reply's root element must be checkout.
        String redirectUrl = XmlUtil.getValue(XmlUtil.getElement(element, "/checkout/pay/redirect"));
        PaymentInitiationResult resultParams = ctx.getMandatoryObject(IBusPgContextKeys.OUTPUT_PAYMENT_PARAMETERS);
        // The OUTPUT_PAYMENT_PARAMETERS result must already be in the context with a redirect form
        // for this call to work.
        resultParams.getRedirectForm().setUrl(redirectUrl);
    }
}
