/*
 * Turns a seats-not-confirmed failure into a bookability item that carries the recorded GDS
 * exchanges as trace data. It reads the exception from the advice-on-exception callback and picks
 * a message. When the message is blank, the context is left unchanged. Otherwise it builds the
 * item for the flight in the reservation creation parameters and attaches an XML document of every
 * recorded transaction. It then stores a single-item list under the bookability items key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.bookability.GdsBookability;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaGate;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;

public class BookabilitiesBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AdviceOnExceptionCallback callback =(AdviceOnExceptionCallback) ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        Throwable e=callback.getException();
        String msg=null;
        // The message is chosen in order: admin message, then end-user message, then the
        // exception's own message. Any other exception type leaves msg null, so nothing is stored.
        if(e instanceof SeatsNotConfirmedException){
            SeatsNotConfirmedException x=(SeatsNotConfirmedException)e;
            msg=(x.getAdminMessage()!=null)?x.getAdminMessage().toString():null;
            if(msg==null)
                msg=(x.getEndUserMessage()!=null)?x.getEndUserMessage().toString(): x.getMessage();
        }
        // A non-null admin message that is only whitespace is still chosen above and then stops
        // here, so the end-user message is never consulted in that case.
        if(!StringUtils.isBlank(msg)){
            GdsReservationCreationParameters params=(GdsReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
            GdsBookabilityItem bi= GdsBookability.buildBookabilityItem(params.getFlight(), msg);
            List<SirenaGate.GateTransaction> transactions=(List<SirenaGate.GateTransaction>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_TRANSACTIONS);
            Document doc=buildDocument(transactions);
            bi.setTraceData(doc.getContent());
            // The stored list holds exactly one item and is immutable.
            ctx.putObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS, Collections.singletonList(bi));
        }
    }

    /**
     * Writes a pretty-printed ws-transactions element with one ws-transaction per recorded
     * exchange. Each ws-transaction holds a request and a response element containing the raw
     * bytes. The result is wrapped in an XML Document with a checksum.
     */
    private Document buildDocument(List<SirenaGate.GateTransaction> transactions) throws Exception{
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        try {
            XMLStreamWriter xsw = XSUtil.getXMLOutputFactory().createXMLStreamWriter(baos);
            xsw = XSUtil.wrapForPrettyPrinting(xsw);
            try {
                xsw.writeStartElement("ws-transactions");
                for (SirenaGate.GateTransaction transaction : transactions) {
                    // raw request/response data is written straight into the underlying stream
                    xsw.writeStartElement("ws-transaction");
                    xsw.writeStartElement("request");
                    // Flushing the writer pushes its buffered markup into baos so the raw bytes
                    // land after the start tag, not ahead of it.
                    xsw.flush();
                    // The bytes are copied unescaped, so the result is only well-formed XML if
                    // this data is valid element content itself.
                    baos.write(transaction.queryData);
                    baos.flush();
                    xsw.writeEndElement();
                    xsw.writeStartElement("response");
                    xsw.flush();
                    baos.write(transaction.answerData);
                    baos.flush();
                    xsw.writeEndElement();
                    xsw.writeEndElement();
                }
                xsw.writeEndElement();
            } finally {
                xsw.close();
            }
        }finally {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // everything written.
            baos.close();
        }
        Document document=new Document();
        document.setContent(baos.toByteArray());
        // The checksum is the MD5 of the content as a 32-character lowercase hex string, and the
        // creation time is the moment of building.
        document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
        document.setContentType(ContentType.XML);
        document.setCreated(new Date());
        return document;
    }
}
