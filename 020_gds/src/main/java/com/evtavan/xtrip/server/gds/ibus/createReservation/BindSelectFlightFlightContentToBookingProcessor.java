/*
 * Loads the stored flight-content bytes for the context's flight and attaches them to the booking
 * file as an XML GDS log document. The document is appended to the booking-file document
 * collection shared in the context. The temporary stored object is then deleted.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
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

public class BindSelectFlightFlightContentToBookingProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        TemporalObject to = AssetsStorage.get()
        		.load(TemporalObject.class, GDSHelper.getFlightContentTemporalObjectUid(flight));
        // If nothing is stored under the flight's content uid, no document is added and nothing is
        // deleted.
        if (to == null) {
        	return;
        }
        
        @SuppressWarnings("unused")
        Flight document = new Flight();
        XUtil.fromBytes(to.getData(), document);
        
    	// The document holds the raw stored bytes unchanged. The booking file's reference makes it
    	// the owner, and the booking file's uid becomes the navigation key.
    	Document doc = new Document();
    	doc.setContent(to.getData());
    	doc.setContentType(ContentType.XML);
    	doc.setCreated(new Date());
    	doc.setDescription("flight-trace");
    	doc.setName("select-flight.xml");
    	doc.setOwner(bfCtr.toReference());
    	doc.setNavigationKey(bfCtr.getEntity().getUid());
    	doc.setType(DocumentType.GDS_LOG);
    	doc.setTitle(doc.getDescription());
    	// Other processors may have already put documents under this key. The collection is
    	// created only when absent and is put back into the context, so later steps append to the
    	// same set. As a set, it merges documents that are equal under their equals method.
    	@SuppressWarnings("unchecked")
        Collection<Object> documents = (Collection<Object>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
    	if(documents == null) {
    		documents = new HashSet<>();
    		ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
    	}
    	documents.add(doc);
        
    	// The temporary object is deleted only after the document is queued. A second run then
    	// finds nothing and returns early.
    	AssetsStorage.get().delete(to);
	}
}
