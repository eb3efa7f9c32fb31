/*
 * Turns on HTTP logging unconditionally and then files the captured log as a document of the
 * booking file. before sets ENABLE_LOG_DOCUMENT. after takes HTTP_LOG_DOCUMENT, names it from the
 * configured doc-name, links it to the booking file and adds the GDS account name to its title. It
 * then appends it to the BOOKING_FILE_DOCUMENTS collection in the context, creating that
 * collection on first use. A document exists only if a logging advice produced one between the two
 * calls.
 */
package com.evtavan.xtrip.server.gds.ibus.http;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * Advice для HTTP, включающий логирование и добавляющий полученный HTTP-лог
 * в документы бронирования.
 */
public class HttpLogBookingFileAdvice extends BaseAdvice {
    /**
     * Base for both the document name and title. For example, doc-name "pnr" gives the name
     * "pnr.xml" and the title "pnr transactions". If the parameter is absent, the string "null" is
     * concatenated instead.
     */
    private String docName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        docName = params.get("doc-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusHttpContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusHttpContextKeys.HTTP_LOG_DOCUMENT);
        if (null != doc) {
            doc.setName(docName + ".xml");
            doc.setTitle(docName + " transactions");
            EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);
            if (null != bfCtr) {
                // Without a booking file in the context, the document keeps whatever owner it
                // already had.
                doc.setOwner(bfCtr.toReference());
            }
            EntityContainer<BaseGdsAccount> gdsAccountCtr = (EntityContainer<BaseGdsAccount>) ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            if (null != gdsAccountCtr) {
                // For example, the title "pnr transactions" with an account named "Main" becomes
                // "pnr transactions (Main)".
                doc.setTitle(doc.getTitle() + String.format(" (%s)", gdsAccountCtr.getEntity().getName()));
            }
            Collection<BaseFileDocument> documents = (Collection<BaseFileDocument>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            // A new collection is put back into the context, so later steps see the same instance
            // and further logs accumulate in it. Because it is a HashSet, documents that are equal
            // by equals are kept once.
            if (null == documents) {
                documents = new HashSet<>();
                ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
            }
            documents.add(doc);
        }
    }
}
