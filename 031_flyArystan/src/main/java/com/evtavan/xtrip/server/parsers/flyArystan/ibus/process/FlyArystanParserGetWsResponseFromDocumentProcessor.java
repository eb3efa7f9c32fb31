/*
 * Turns the raw bytes of the exchange document into the air booking response from the web service
 * schema and stores it in the context under the web service response key. JAXB is given the whole
 * generated package of ReadBookingResponse. The document is read through a StAX stream reader so
 * that the parser settings below apply.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingResponseType;
import com.hititcs.crane.ws.main.ReadBookingResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class FlyArystanParserGetWsResponseFromDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlyArystanExchangeDocument doc = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        // The context is created anew for each message, from the package name rather than from a
        // single class.
        JAXBContext jaxbContext = JAXBContext.newInstance(ReadBookingResponse.class.getPackage().getName());
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        Reader rdr = new InputStreamReader(new ByteArrayInputStream(doc.getContent()));
        // no DTDs or external entities in the incoming document
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr = xif.createXMLStreamReader(rdr);
        // The root element unmarshals as a JAXBElement wrapping ReadBookingResponse, and only its
        // inner AirBookingResponse is kept; a document with another root type fails with a
        // ClassCastException on the cast.
        AirBookingResponseType rb = ((JAXBElement<ReadBookingResponse>) unmarshaller.unmarshal(xsr)).getValue().getAirBookingResponse();
        ctx.putObject(IBusFlyArystanParserContextKeys.WS_RESPONSE, rb);
    }
}
