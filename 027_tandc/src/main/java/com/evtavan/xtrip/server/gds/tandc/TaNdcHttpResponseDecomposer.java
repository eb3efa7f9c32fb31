/*
 * Checks the HTTP response of a TA NDC call, unmarshals its body into the class the operation
 * names and puts the result in the context under the response payload key. A non-200 status ends
 * in a developer Xeption that carries the code, the message and the UTF-8 error body. A parsed
 * response has its error list passed to TaNdcErrorsTranslatorHelper according to its type.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.nio.charset.StandardCharsets;

public class TaNdcHttpResponseDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TaNdcOperation operation = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION);
        HttpResponse httpResponse = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        // The request payload is removed before the status check, so it is gone from the context
        // whether the call succeeded or not.
        ctx.removeObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD);
        // Only exactly 200 counts as success, so any other code, such as 201 or 204, throws. A
        // missing error body is shown as an empty string.
        if (httpResponse.getResponseCode() != 200)
            throw Xeption.forDeveloper("Ошибка системы бронирования {0}: {1}\n{2}", httpResponse.getResponseCode(),
                    httpResponse.getResponseMessage(),
                    httpResponse.getError() == null ? "" : new String(httpResponse.getError(), StandardCharsets.UTF_8));

        // The operation decides the target class, not the payload. The four operations that share
        // OrderViewRS therefore land in the same branch below.
        Object response = JiBXHelper.read(operation.getResponseClass(), httpResponse.getBody());
        // The response is stored before error translation runs, so the parsed response stays in
        // the context even if that step throws.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, response);
        if (response instanceof AirShoppingRS) {
            AirShoppingRS typedResponse = (AirShoppingRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else if (response instanceof ServiceListRS) {
            ServiceListRS typedResponse = (ServiceListRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else if (response instanceof FareRulesRS) {
            FareRulesRS typedResponse = (FareRulesRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else if (response instanceof OrderViewRS) {
            OrderViewRS typedResponse = (OrderViewRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else if (response instanceof OrderCancelRS) {
            OrderCancelRS typedResponse = (OrderCancelRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else if (response instanceof OrderReshopRS) {
            OrderReshopRS typedResponse = (OrderReshopRS) response;
            // Reshop responses go through the separate processErrorsReshop handling instead of
            // processErrors.
            TaNdcErrorsTranslatorHelper.processErrorsReshop(typedResponse.getErrors());
        } else if (response instanceof OfferPriceRS) {
            OfferPriceRS typedResponse = (OfferPriceRS) response;
            TaNdcErrorsTranslatorHelper.processErrors(typedResponse.getErrors());
        } else
            throw Xeption.forDeveloper("unexpected response class " + response.getClass().getName());
    }
}
