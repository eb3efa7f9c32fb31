/*
 * Checks the HTTP status of an SU NDC reply, unmarshals its body and stores the response object
 * under SU_NDC_RESPONSE once its error elements have been checked.
 */
package com.evtavan.xtrip.server.gds.sundc.invoke;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.io.ByteArrayInputStream;

import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

public class SuNdcHttpResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse httpResponse = (HttpResponse) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        int responseCode = httpResponse.getResponseCode();
        // Any status other than 200 stops here before the body is read; 504 becomes a message for
        // the end user about the booking system timing out, and any other code becomes a developer
        // error naming the code.
        if (responseCode != 200) {
            if (responseCode == 504) {
                // GatewayTimeOut
                throw Xeption.forEndUser("Истекло время ожидания ответа от системы бронирования");
            }
            throw Xeption.forDeveloper("response code " + responseCode);
        }
        Object response = unmarshal(httpResponse.getBody());
        // The error check runs before storing, so SU_NDC_RESPONSE is set only for responses that
        // report no errors.
        SuNdcCheckErrors.checkErrors(response);
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE, response);
    }

    private static Object unmarshal(byte[] data) throws Exception {
        // The combined response context is used because the root element of the XML, not a class
        // known in advance, decides which response type is returned.
        Unmarshaller unmarshaller = SuNdcJaxbContext.get().createUnmarshaller();
        // no DTDs or external entities in responses
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        try (ByteArrayInputStream input = new ByteArrayInputStream(data)) {
            // Reading through a stream reader from this factory applies the two settings above to
            // the parse.
            return unmarshaller.unmarshal(xif.createXMLStreamReader(input));
        }
    }

}
