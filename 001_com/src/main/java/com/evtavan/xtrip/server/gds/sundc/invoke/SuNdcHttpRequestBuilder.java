/*
 * Builds the outgoing HTTPS POST for an SU NDC call from the request object and the GDS account,
 * and stores it under HTTP_REQUEST for the HTTP step. Air shopping requests go to the account's
 * search URL and all other request types go to its main URL. The headers carry the NDC XML content
 * type, the account's client id and gzip acceptance. The body is the request marshalled with its
 * own per-class JAXB context.
 */
package com.evtavan.xtrip.server.gds.sundc.invoke;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.Marshaller;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.IATAAirShoppingRQ;

/**
 * Построение запроса, учитывая различие URL поиска и основной
 */
public class SuNdcHttpRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {

        // The account entity is assumed to be an SU NDC account; the cast is unchecked, so a
        // different entity type fails only when getEntity's result is used.
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = (EntityContainer<SuNdcGdsAccount>) ctx
                .getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Object request = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        SuNdcGdsAccount gdsAccountEntity = gdsAccountCtr.getEntity();

        HttpRequest httpRequest = new HttpRequest();
        // Only the air shopping type is tested, so every other request class, including any added
        // later, is sent to the main URL.
        httpRequest.setUrl(request instanceof IATAAirShoppingRQ ? gdsAccountEntity.getSearchUrl()
                : gdsAccountEntity.getMainUrl());
        httpRequest.setUseSsl(true);
        httpRequest.setRequestMethod(RequestMethod.POST);
        httpRequest.getRequestProperties().put("Content-Type", "application/x-iata.ndc.v1+xml");
        httpRequest.getRequestProperties().put("User-Agent", "com.evtavan.xtrip");
        // The client id comes from the account, so each account's calls are sent with its own id.
        httpRequest.getRequestProperties().put("X-IBM-Client-Id", gdsAccountEntity.getClientId());
        httpRequest.getRequestProperties().put("Accept-Encoding", "gzip");

        httpRequest.setBody(marshal(request));

        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
    }

    /**
     * The marshaller is looked up by the request's exact class, so that class must be one
     * registered in SuNdcJaxbContext; a fresh marshaller is created on each call.
     */
    private static byte[] marshal(Object request) throws Exception{
        Marshaller marshaller = SuNdcJaxbContext.getJAXBContext(request.getClass()).createMarshaller();
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            marshaller.marshal(request, stream);
            stream.flush();
            return stream.toByteArray();
        }
    }
}
