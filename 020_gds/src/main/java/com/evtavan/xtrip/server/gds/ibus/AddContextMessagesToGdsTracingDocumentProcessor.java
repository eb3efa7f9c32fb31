/*
 * Joins every message held in the message context into one text block and adds it to the context's
 * tracing document as a part named "context-messages". It then empties the context's message list.
 * When the context has no tracing document, nothing is written and the messages stay in place.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

/**
 * Добавляет в документ-трассировщик ах генерации (PNR или ТМ) все контекстные сообщения и очищает после этого список сообщений.
 * Входящие необязательные объекты:
 * <ul>
 *     <li>GDS_TRACING_DOCUMENT - сам документ-трассировщик - {@link GdsTracingDocument}</li>
 * </ul>
 */
public class AddContextMessagesToGdsTracingDocumentProcessor extends BaseProcessor {
    @Override
    public void process(final MessageContext ctx) throws Exception {
        GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        if (document != null) {
            StringBuilder sb = new StringBuilder();
            for (final Message msg : ctx.getMessagesReadOnly()) {
                // A separator goes before every entry except the first, so the text has no leading
                // CRLF; two messages give "TYPE1 text1\r\nTYPE2 text2".
                if (sb.length() > 0) {
                    sb.append("\r\n");
                }
                sb.append(msg.getType());
                sb.append(' ');
                sb.append(msg.getMessage());
                // Details go on their own line only when they are not null, empty or whitespace.
                if (!StringUtils.isBlank(msg.getDetails())) {
                    sb.append("\r\n");
                    sb.append(msg.getDetails());
                }
            }
            // A part is added even when there are no messages, and then its text is empty.
            GdsTracingDocumentPart part = new GdsTracingDocumentPart();
            part.setName("context-messages");
            GdsTracingHelper.setGlobalData(part, sb.toString());
            document.getParts().add(part);
            // Clearing only after the part is stored means a later run of this processor on the
            // same context does not copy the same messages again.
            ctx.clearMessages();
        }
    }
}
