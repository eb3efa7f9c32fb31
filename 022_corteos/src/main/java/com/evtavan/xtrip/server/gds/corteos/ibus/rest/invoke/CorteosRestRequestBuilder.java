/*
 * Turns the request parameters and service address held in the message context into a GET
 * HttpRequest. It stores that request back in the context under the HTTP request key. process
 * reads both inputs and hands URL assembly to createUrl; sending is left to later processors that
 * read that key.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.invoke;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestRequestParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.util.Map;

/**
 * Наполняет объект HttpRequest для отправки GET-запроса
 */
public class CorteosRestRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var parameters = (CorteosRestRequestParameters) ctx.getMandatoryObject(IbusCorteosContextKeys.REQUEST_PARAMETERS);
        var serverAddress = (String) ctx.getMandatoryObject(IbusCorteosContextKeys.REST_SERVICE_ADDRESS);
        var request = new HttpRequest();
        request.setRequestMethod(RequestMethod.GET);
        request.setUrl(createUrl(parameters, serverAddress));
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, request);
    }

    /**
     * Builds address + "/" + endpoint + "/", then appends each parameter as key=value in the map's
     * iteration order, the first prefixed by "?" and the rest by "&". For address "base", endpoint
     * "orders" and parameters a=1, b=2 the result is "base/orders/?a=1&b=2". An empty map leaves
     * the URL ending in "/".
     */
    private String createUrl(CorteosRestRequestParameters parameters, String serverAddress) {
        TextUtil.requireNonBlank(serverAddress, "Server address is missing");
        var sb = new StringBuilder(serverAddress.trim());
        if (!sb.toString().endsWith("/"))
            sb.append("/");
        sb.append(parameters.getEndpoint().getEndpoint());
        sb.append("/");
        var isFirst = true;
        for (Map.Entry<String, String> parameterEntry : parameters.getParameters().entrySet()) {
            if (isFirst) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(parameterEntry.getKey());
            sb.append("=");
            sb.append(parameterEntry.getValue());
            isFirst = false;
        }
        return sb.toString();
    }
}
