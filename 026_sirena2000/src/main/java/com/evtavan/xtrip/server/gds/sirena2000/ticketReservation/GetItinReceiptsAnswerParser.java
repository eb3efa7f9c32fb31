/*
 * Turns a Sirena itinerary-receipt answer into a PDF document for the booking file. The Base64
 * receipts text is decoded to bytes and wrapped in a Document. The Document's name and title
 * depend on the number of travellers and on whether the reservation has any MCO product. The
 * document is added to the BOOKING_FILE_DOCUMENTS collection in the context, which is created and
 * stored there when no earlier step put one.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class GetItinReceiptsAnswerParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		EntityContainer<BookingFile> bfCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
		GetItinReceiptsAnswer answer = (GetItinReceiptsAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		
		byte[] pdfContent = Base64.decode(answer.getReceipts());
        Document doc = new Document();
        doc.setType(DocumentType.SPECIAL_TRAVELDOCUMENT);
        doc.setContent(pdfContent);
        doc.setContentType(ContentType.PDF);
        doc.setCreated(new Date());
        // More than one traveller on the booking file selects the plural, all-passengers name,
        // while one or zero travellers give the singular name.
        boolean isSeveralTravellers = bfCtr.getEntity().getTravellers().size() > 1 ? true : false;
        // Any MCO product in the reservation adds the EMD part to the name.
        boolean isContainingEMD = GDSHelper.getMcoProductsStream(reservation.getProducts()).findAny().isPresent();
        setNameAndTitle(doc, isSeveralTravellers, isContainingEMD);
        doc.setNavigationKey(reservation.getUid());
        doc.setOwner(bfCtr.toReference());
        Collection<BaseFileDocument> documents = (Collection) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        // The new set is put into the context before the document is added, so the context holds
        // the same set that receives this document.
        if (documents == null) {
        	documents = new HashSet<>();
        	ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
        }
        documents.add(doc);	
	}

	/**
	 * Title and name always get the same string, built from the fixed parts below. For example,
	 * two travellers with an MCO product give "Маршрутные квитанции и ЭМД для всех
	 * пассажиров.pdf", and one traveller without one gives "Маршрутная квитанция.pdf".
	 */
	private void setNameAndTitle(Document doc, boolean isSeveralTravellers, boolean isContainingEMD) {
		String travelDoc = "Маршрутная квитанция";
		String travelDocs = "Маршрутные квитанции";
		String emd = " и ЭМД";
		String forAllPassengers = " для всех пассажиров";
		String pdf = ".pdf";
		if (isSeveralTravellers) {
			if (isContainingEMD) {
				doc.setTitle(travelDocs + emd + forAllPassengers + pdf);
				doc.setName(travelDocs + emd + forAllPassengers + pdf);
			} else {
				doc.setTitle(travelDocs + forAllPassengers + pdf);
				doc.setName(travelDocs + forAllPassengers + pdf);
			}
			
			
		}else {
			if (isContainingEMD) {
				doc.setTitle(travelDoc + emd + pdf);
				doc.setName(travelDoc + emd + pdf);
			} else {
				doc.setTitle(travelDoc + pdf);
				doc.setName(travelDoc + pdf);
			}
		}
	}

}
