/*
 * Collects Sirena gate transactions during message handling and afterwards turns them into one XML
 * trace document. before puts an empty transaction list into the context, unconditionally or, when
 * tracing settings are to be checked, only if tracing with search traces is active. after reads
 * that list back and builds the document only when the list exists and either the context asks for
 * the log document or tracing is active. It then stores the document in the context, passes it to
 * the tracing item builder, or both.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;

/**
 Логгирование файла букинга и трейсинга
 */
public class LoggingAdvice extends BaseAdvice {

	@Override
	public void before(MessageContext ctx) throws Exception {
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx
				.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		// Anything other than Boolean.TRUE, including null, means the settings are not checked,
		// and the list is created regardless of tracing.
		boolean checkTracingSettings = Boolean.TRUE.equals(ctx.getObject(IBusGdsContextKeys.CHECK_TRACING_SETTINGS));
		if (checkTracingSettings) {
			if ((null != gdsTracingSettings) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
				ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_TRANSACTIONS, new ArrayList<Object>());
			}
		} else {
			ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_TRANSACTIONS, new ArrayList<Object>());
		}
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		List<SirenaGate.GateTransaction> transactions = (List<SirenaGate.GateTransaction>) ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_TRANSACTIONS);
		// No list in the context means collection was not enabled in before, so nothing is built.
		if (null == transactions) {
			return;
		}
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx
				.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		boolean doBuildDocument = Boolean.TRUE.equals(ctx
				.getObject(IBusGdsSirenaContextKeys.SIRENA_LOG_BOOKING_FILE_ADVICE_BUILD_DOCUMENT));
		boolean doTrace = (gdsTracingSettings != null) && gdsTracingSettings.isActive()
				&& gdsTracingSettings.isSaveSearchTraces();
		if (doBuildDocument || doTrace) {
			EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx
					.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
			// The document is built once and shared by both uses below.
			Document doc = buildDocument(transactions, accountCtr.getEntity());
			if (doBuildDocument) {
				ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_LOG_DOCUMENT, doc);
			}
			if (doTrace) {
				GdsTracingItemBuilder builder = (GdsTracingItemBuilder) ctx
						.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
				if (builder != null) {
					// Decodes as UTF-8, the encoding the document is written in.
					builder.traceGlobalLogic(new String(doc.getContent(), StandardCharsets.UTF_8));
				}
			}
		}
	}

	private static final byte[] XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes();

	/**
	 * Streams a ws-transactions element with one ws-transaction per entry, each holding a request
	 * and a response with header and data. Returns the bytes wrapped as a Document carrying an MD5
	 * checksum, the XML content type and the creation time.
	 */
	private Document buildDocument(List<SirenaGate.GateTransaction> transactions, SirenaGdsAccount account) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			XMLStreamWriter xsw = XSUtil.wrapForPrettyPrinting(XSUtil.getXMLOutputFactory().createXMLStreamWriter(baos));
			try {
				xsw.writeStartElement("ws-transactions");
				for (SirenaGate.GateTransaction transaction : transactions) {
					xsw.writeStartElement("ws-transaction");
					// A null ip is written as the text "null"; the date attribute is left out when
					// absent.
					xsw.writeAttribute("ip", (transaction.ip != null) ? transaction.ip : "null");
					if (transaction.date != null) {
						xsw.writeAttribute("date", transaction.date.toString());
					}
					xsw.writeAttribute("timing", Long.toString(transaction.timing));
					xsw.writeAttribute("appId", transaction.appId);
					xsw.writeStartElement("request");
					xsw.writeStartElement("header");
					if (transaction.queryHeader != null) {
						transaction.queryHeader.toXML(xsw);
					} else {
						xsw.writeCharacters("[null]");
					}
					xsw.writeEndElement();
					xsw.writeStartElement("data");
					// Empty characters force the data start tag to be closed, so raw bytes written
					// straight into baos land inside the element rather than inside the tag.
					xsw.writeCharacters("");
					if (transaction.queryData != null) {
						// Flushing pushes pending writer output into baos first, so the raw
						// request bytes follow it in order; they are copied without escaping.
						xsw.flush();
						baos.write(transaction.queryData);
						baos.flush();
					} else {
						xsw.writeCharacters("[null]");
					}
					xsw.writeEndElement();
					xsw.writeEndElement();
					xsw.writeStartElement("response");
					xsw.writeStartElement("header");
					if (transaction.answerHeader != null) {
						transaction.answerHeader.toXML(xsw);
					} else {
						xsw.writeCharacters("[null]");
					}
					xsw.writeEndElement();
					xsw.writeStartElement("data");
					xsw.writeCharacters("");
					if (transaction.answerData != null) {
						xsw.flush();
						// Response bytes are inserted the same way, but through
						// MiscUtil.writeBytesWithoutXmlHeader rather than copied as they are.
						MiscUtil.writeBytesWithoutXmlHeader(baos, transaction.answerData);
						baos.flush();
					} else {
						xsw.writeCharacters("[null]");
					}
					xsw.writeEndElement();
					xsw.writeEndElement();
					// The three end tags above close data, response and ws-transaction, in that
					// order.
					xsw.writeEndElement();
				}
				xsw.writeEndElement();
			} finally {
				xsw.close();
			}
		} finally {
			baos.close();
		}
		Document document = new Document();
		// Content is read only after the writer and stream are closed in the finally blocks;
		// ByteArrayOutputStream keeps its bytes after close.
		document.setContent(baos.toByteArray());
		document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
		document.setContentType(ContentType.XML);
		document.setCreated(new Date());
		return document;
	}
}
