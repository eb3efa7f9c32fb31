/*
 * Turns the stored select-flight trace of the context's flight into a booking-file document. It
 * parses the stored bytes as a tracing document and looks for the part named "gds-transactions".
 * If that part exists, its global data becomes an XML GDS log document, which is owned by the
 * booking file and added to the context's shared document collection. The temporary trace object
 * is deleted whether or not the part was found.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Optional;

public class BindSelectFlightTraceToBookingProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        TemporalObject to = AssetsStorage.get()
        		.load(TemporalObject.class, GDSHelper.getSelectFlightTraceTemporalObjectUid(flight));
        // If the object is missing or holds no data, the method returns before deleting anything.
        // Empty data therefore stays in storage.
        if (to == null || to.getData() == null) {
        	return;
        }
        
        GdsTracingDocument document = new GdsTracingDocument();
        XUtil.fromBytes(to.getData(), document);
        // The stream uses findAny, so if several parts share this name, any one of them may be
        // used, and only that one.
        Optional<GdsTracingDocumentPart> opt = document.getParts().stream()
        	.filter(p -> "gds-transactions".equals(p.getName())).findAny();
        opt.ifPresent(part -> {
        		Document doc = new Document();
        		// The content is the part's global data from the tracing helper, not the whole
        		// stored trace.
        		doc.setContent(GdsTracingHelper.getGlobalData(part));
        		doc.setContentType(ContentType.XML);
        		doc.setCreated(new Date());
        		doc.setDescription(String.format("select-flight transactions"));
        		doc.setName("select-flight.xml");
        		doc.setOwner(bfCtr.toReference());
        		doc.setNavigationKey(bfCtr.getEntity().getUid());
        		doc.setType(DocumentType.GDS_LOG);
        		doc.setTitle(doc.getDescription());
            	// The shared collection is created lazily and registered in the context, so
            	// documents from other processors and from this one build up in one set.
            	@SuppressWarnings("unchecked")
				Collection<Object> documents = (Collection<Object>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            	if(documents == null) {
            		documents = new HashSet<>();
            		ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
            	}
            	documents.add(doc);
        	});
    	// This line sits outside ifPresent, so a trace without a transactions part is still
    	// deleted and produces no document.
    	AssetsStorage.get().delete(to);
	}
}
