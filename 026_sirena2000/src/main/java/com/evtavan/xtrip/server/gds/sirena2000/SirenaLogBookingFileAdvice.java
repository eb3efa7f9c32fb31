/*
 * Flags the context so that a Sirena log document gets built, and once the wrapped steps finish,
 * names that document, links it to the booking file and adds it to the booking file's documents.
 * before only sets the flag. after acts only when some step stored a document under
 * SIRENA_LOG_DOCUMENT. The file name and title come from the doc-name configuration parameter.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class SirenaLogBookingFileAdvice extends BaseAdvice {

    private String docName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        // If the parameter is absent this is null, and string concatenation then yields "null.xml"
        // and "null transactions".
        docName = params.get("doc-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_LOG_BOOKING_FILE_ADVICE_BUILD_DOCUMENT, Boolean.TRUE);
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_LOG_DOCUMENT);
        if(doc != null) {
            // With doc-name "booking" the name becomes "booking.xml" and the title starts as
            // "booking transactions".
            doc.setName(docName + ".xml");
            doc.setTitle(docName + " transactions");
            EntityContainer<BookingFile> bfCtr = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);
            if(bfCtr != null) {
                doc.setOwner(bfCtr.toReference());
            }
            EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            if(gdsAccountCtr != null) {
                // Appends the account name in parentheses, e.g. "booking transactions (ACC1)";
                // with no account in the context it appends "(SIRENA)" instead.
                doc.setTitle(doc.getTitle() + String.format(" (%s)", gdsAccountCtr.getEntity().getName()));
            } else {
                doc.setTitle(doc.getTitle() + String.format(" (%s)", GdsName.SIRENA.name()));
            }
            Collection<BaseFileDocument> documents =  ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            // Creates and stores the collection when absent, so later readers of
            // BOOKING_FILE_DOCUMENTS see this document; as a HashSet, an equal document is not
            // added twice.
            if(documents == null) {
                documents = new HashSet<>();
                ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
            }
            documents.add(doc);
        }
    }
}
