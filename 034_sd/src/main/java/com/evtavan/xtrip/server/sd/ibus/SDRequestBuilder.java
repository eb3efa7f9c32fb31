/*
 * Turns the SDParameters in the context into an HTTP request for the service desk. URL and method
 * are copied, and any payload is serialized as UTF-8 JSON. Fixed headers and Basic authentication
 * built from the settings are then added, and the request goes under HTTP_REQUEST.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.SDParameters;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class SDRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        SDParameters parameters =context.getMandatoryObject(IbusSDContextKeys.REQUEST_PARAMETERS);
        SDSettings settings= context.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        HttpRequest request=new HttpRequest();
        request.setUrl(parameters.getUrl());
        // With no payload the body stays unset, as for the get-ticket request.
        if(parameters.getPayload()!=null) {
            request.setBody(buildContent(parameters.getPayload()));
        }
        request.setRequestMethod(parameters.getMethod());
        request.getRequestProperties().put("Content-Type","application/json");
        request.getRequestProperties().put("X-USED-EXTERNAL","1");
        // Each credential passes through nonBlankStr, then the two are joined as login:password
        // and Base64-encoded; for example, login a and password b give "Basic YTpi".
        request.getRequestProperties().put("Authorization", "Basic "+ Base64.encodeBase64String((TextUtil.nonBlankStr(settings.getLogin())
                + ":" +TextUtil.nonBlankStr(settings.getPassword())).getBytes()));
        context.putObject(IBusHttpContextKeys.HTTP_REQUEST,request);
    }

    private byte[] buildContent(Object request) throws Exception {
        String content = SDHelper.MAPPER.writeValueAsString(request);
        return content.getBytes(StandardCharsets.UTF_8);
    }

}
