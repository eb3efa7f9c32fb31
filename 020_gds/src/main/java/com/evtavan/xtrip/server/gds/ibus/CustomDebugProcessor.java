/*
 * Sends a diagnostic email for selected bookings at a configured processing step. configure stores
 * the step label, which goes into both the subject and the body. process checks the flight and
 * sales context against two fixed caption filters. On a match, it mails a short text with time,
 * agency and step, plus XML dumps of the flight and the sales context. The message context itself
 * is not changed.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.mail.MailSender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Пользовательский сервис для отладочных целей.
 */
public class CustomDebugProcessor extends BaseProcessor {

    /**
     * Label of the step this instance is configured for. It is null when the "step" parameter is
     * absent, and then the text "null" appears in the subject and body.
     */
    private String step;

    @Override
    public void configure(Map<String, String> params) {
        step = params.get("step");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        boolean accept = false;
        SalesContext sc = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        String subject = null;
        EntityReference<Organization> subagency = sc.getSubagency();
        // First filter: the flight's GDS enum name contains SABRE and the subagency caption,
        // lowercased, contains a fixed word. Each reference and caption is null-checked first, so
        // missing data simply means no match.
        if (flight.getGds() != null && flight.getGds().name().contains("SABRE") && subagency != null && subagency.getCaption() != null && subagency.getCaption().toLowerCase().contains("альфатур")) {
            accept = true;
            subject = "Отладочные данные, АЛЬФАТУР: ";
        } else if (sc.getAgent() != null && sc.getAgent().getCaption() != null && sc.getAgent().getCaption().toLowerCase().contains("иванова")) {
            accept = true;
            subject = "Отладочные данные, Агент ИВАНОВА: ";
        }
        if (accept) {
            MailDocument mailDoc = new MailDocument();
            MailAddress fromAddress = new MailAddress();
            fromAddress.setAddress("support@mail.example");
            mailDoc.setFrom(fromAddress);
            MailAddress toAddress = new MailAddress();
            toAddress.setAddress("debug@mail.example");
            mailDoc.getTo().addAll(Arrays.asList(toAddress));
            mailDoc.setSubject(subject + step);

            MailPart mailPart = new MailPart();
            mailPart.setContentType(ContentType.TEXT);
            StringBuilder buf = new StringBuilder();
            // In this pattern hh is the hour on a 12-hour clock (01–12), and no AM/PM marker is
            // added.
            buf.append("Дата и время: " + new SimpleDateFormat("dd.MM.yyyy hh:mm:ss").format(new Date()) + "; ");
            // The agency is optional: it is read with getObject, and the agency entry is left out
            // when it is null.
            EntityReference<Organization> agency = ctx.getObject(IBusGdsContextKeys.AGENCY);
            if (agency != null) {
                buf.append("Агентство: " + agency.toString() + "; ");
            }
            buf.append("Операция: " + step + "; ");
            // The text part is stored as UTF-8 bytes.
            mailPart.setData(buf.toString().getBytes("utf-8"));
            mailDoc.setBody(mailPart);
            // The flight and the sales context are attached as two separate XML files.
            mailDoc.getAttachments().add(buildAttachment("flight.xml", flight));
            mailDoc.getAttachments().add(buildAttachment("salesContext.xml", sc));
            // The mail sender is looked up from the environment each time a message is sent.
            MailSender sender = Environment.getPublished(MailSender.class);
            sender.send(mailDoc);
        }
    }

    /**
     * Serializes an entity into an XML mail part: the entity writes itself into a fresh "entity"
     * element, which is transformed into bytes. Any transform failure is rethrown as an
     * IOException carrying the original exception's text, and the byte stream is closed in every
     * case.
     */
    private MailPart buildAttachment(String name, BaseEntity entity) throws Exception {
        MailPart res = new MailPart();
        res.setContentType(ContentType.XML);
        res.setName(name);
        Document doc = DocumentBuilderHelper.newDocument();
        Element el = doc.createElement("entity");
        entity.toXML(el);
        ByteArrayOutputStream strm = new ByteArrayOutputStream();
        try {
            XUtil.newTransformer().transform(new DOMSource(el), new StreamResult(strm));
            res.setData(strm.toByteArray());
        } catch (Exception e) {
            throw new IOException("failed serializing element, error - " + e);
        } finally {
            IOUtils.closeQuietly(strm);
        }
        return res;
    }
}
