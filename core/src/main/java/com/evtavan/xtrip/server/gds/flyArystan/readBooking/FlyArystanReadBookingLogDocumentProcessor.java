/*
 * Turns the booking-read answer in the message context into an XML log document of type GDS_LOG
 * and stores it under WS_LOG_DOCUMENT. WS_RESPONSE must already be in the context, and its payload
 * must be an AirBookingResponseType. That payload is wrapped in a ReadBookingResponse and
 * marshalled by JAXB under the element name that ObjectFactory supplies.
 */
package com.evtavan.xtrip.server.gds.flyArystan.readBooking;

import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsResponse;
import com.hititcs.crane.ws.main.AirBookingResponseType;
import com.hititcs.crane.ws.main.ObjectFactory;
import com.hititcs.crane.ws.main.ReadBookingResponse;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.xml.bind.JAXBContext;

/**
 * Keeps the booking read (WS_RESPONSE) as the log document of the exchange (WS_LOG_DOCUMENT): the
 * service's answer, its element ReadBookingResponse, which the FlyArystan parser takes as the
 * content of its exchange document.
 */
public class FlyArystanReadBookingLogDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse response = ctx.getMandatoryObject(IBusWsContextKeys.WS_RESPONSE);
        ReadBookingResponse answer = new ReadBookingResponse();
        // A payload of any other type fails here with a ClassCastException.
        answer.setAirBookingResponse((AirBookingResponseType) response.getPayload());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // A new JAXB context is built on every call. The ObjectFactory element factory supplies
        // the root element that the bare response type lacks.
        JAXBContext.newInstance(ObjectFactory.class).createMarshaller().marshal(new ObjectFactory().createReadBookingResponse(answer), content);
        Document document = new Document();
        document.setContent(content.toByteArray());
        document.setContentType(ContentType.XML);
        document.setType(DocumentType.GDS_LOG);
        document.setCreated(new Date());
        ctx.putObject(IBusWsContextKeys.WS_LOG_DOCUMENT, document);
    }
}
