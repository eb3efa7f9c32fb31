/*
 * Builds the HTTP POST for one Mixvel call from context values: the GDS account, the request
 * object, the endpoint path and, for anything but Auth, a bearer token. process wraps the request
 * in an envelope with a fresh message id and send time. It marshals the envelope through the
 * shared MixvelJaxbContext and stores the result under HTTP_REQUEST for the step that sends it.
 * MixvelHttpResponseParser later reads the reply from HTTP_RESPONSE.
 */
package com.evtavan.xtrip.server.gds.mixvel.invoke;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.UUIDUtil;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.model.Auth;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.Envelope;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelAppData;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelBodyCType;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelHeaderCType;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelMessageInfoCType;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.Marshaller;

public class MixvelHttpRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<MixvelGdsAccount> ctr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Object request = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST);

        String method = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT);

        Envelope envelope = buildEnvelope(request);
        HttpRequest httpRequest = new HttpRequest();
        // The endpoint value is appended to the account URL with no separator, so one of the two
        // must supply any slash.
        httpRequest.setUrl(ctr.getEntity().getEndpointUrl().concat(method));
        httpRequest.setUseSsl(true);
        httpRequest.setRequestMethod(RequestMethod.POST);

        // the auth request itself is sent without a bearer token
        if (!(request instanceof Auth)) {
            // A token must already be in the context for every non-Auth request, or
            // getMandatoryObject fails here.
            String token = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_TOKEN);
            httpRequest.getRequestProperties().put("Authorization", "Bearer ".concat(token));
        }
        httpRequest.getRequestProperties().put("Content-Type", "application/xml");
        httpRequest.setBody(marshal(envelope));
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
    }

    /**
     * The request object goes into AppData's any slot. Its class must be registered in
     * MixvelJaxbContext or marshalling fails. The header is left empty.
     */
    private static Envelope buildEnvelope(Object any) {
        Envelope envelope = new Envelope();
        envelope.setHeader(new MixvelHeaderCType());
        MixvelBodyCType body = new MixvelBodyCType();
        MixvelMessageInfoCType mi = new MixvelMessageInfoCType();
        // Each call gets a new random message id, so resending the same request object produces a
        // distinct message.
        mi.setMessageId(UUIDUtil.toString(UUID.randomUUID()));
        mi.setTimeSent(JaxWsHelper.toGregorianDate(new Date()));
        body.setMessageInfo(mi);
        MixvelAppData appData = new MixvelAppData();
        appData.setAny(any);
        body.setAppData(appData);
        envelope.setBody(body);
        return envelope;
    }

    private static byte[] marshal(Envelope envelope) throws Exception {
        // A Marshaller is created per call, while the JAXBContext it comes from is shared.
        Marshaller marshaller = MixvelJaxbContext.get().createMarshaller();
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            marshaller.marshal(envelope, baos);
            baos.flush();
            return baos.toByteArray();
        }
    }


}
