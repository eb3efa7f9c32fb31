/*
 * Merges parsed Express ticket data into a railway product, its reservation and its booking file.
 * Booking-file and reservation fields are only filled where still null, so values already present
 * are kept. Most product fields, money amounts and the segment, seat and tax lists are overwritten
 * by the parsed data. Parsed travellers are matched against the booking file's travellers and
 * merged into them, and the result becomes the product's passenger list. Forms of payment are
 * copied to the contract relations only when the search found no existing product.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class ExpressUpdateRailwayProductCommonProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {

		ExpressRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);

		RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();

		if (log.isDebugEnabled())
			log.debug("railway product parse data -> \n\n" + data);

		// exists comes from the product search and decides in update whether forms of payment are
		// rebuilt.
		final boolean exists = productSearchResult.isExists();
		update(context, product, data, exists);

	}

	private void update(MessageContext context, RailwayProduct product, ExpressRailwayProductData data, boolean exists) throws Exception {

		// Customer profile, agency and create date are set only if missing, so a booking file
		// shared with earlier products keeps its first values.
		BookingFile bookingFile = product.getReservation().getBookingFile();
		if (bookingFile.getCustomerProfile() == null)
			bookingFile.setCustomerProfile(data.getClient());
		if (bookingFile.getAgency() == null)
			bookingFile.setAgency(data.getAgency());
		if (bookingFile.getCreateDate() == null)
			bookingFile.setCreateDate(data.getIssueDate());
		List<Traveller> productTravellers = new ArrayList<>();
		for (Traveller traveller : data.getTravellers()) {

			// A parsed traveller that matches an existing booking-file traveller under
			// TravellerHelper.equals is merged into it, so the product refers to the booking
			// file's instance instead of a duplicate.
			Traveller bookingFileTraveller = CollectionUtil.find(bookingFile.getTravellers(), traveller,
					(o1, o2) -> TravellerHelper.equals(o1, o2));

			if (bookingFileTraveller != null) {
				if (bookingFileTraveller.getName() == null)
					bookingFileTraveller.setName(traveller.getName());
				if (bookingFileTraveller.getCyrillicName() == null)
					bookingFileTraveller.setCyrillicName(traveller.getCyrillicName());
				// Passport fields are merged one by one, only into fields still null and only when
				// both passports exist. When the booking-file traveller has no passport, it takes
				// the parsed one as is, which may itself be null.
				if (bookingFileTraveller.getPassport() != null) {
					if (traveller.getPassport() != null) {
						if (bookingFileTraveller.getPassport().getLastName() == null)
							bookingFileTraveller.getPassport().setLastName(traveller.getPassport().getLastName());
						if (bookingFileTraveller.getPassport().getFirstName() == null)
							bookingFileTraveller.getPassport().setFirstName(traveller.getPassport().getFirstName());
						if (bookingFileTraveller.getPassport().getMiddleName() == null)
							bookingFileTraveller.getPassport().setMiddleName(traveller.getPassport().getMiddleName());
						if (bookingFileTraveller.getPassport().getType() == null)
							bookingFileTraveller.getPassport().setType(traveller.getPassport().getType());
						if (bookingFileTraveller.getPassport().getNumber() == null)
							bookingFileTraveller.getPassport().setNumber(traveller.getPassport().getNumber());
						if (bookingFileTraveller.getPassport().getBirthday() == null)
							bookingFileTraveller.getPassport().setBirthday(traveller.getPassport().getBirthday());
						if (bookingFileTraveller.getPassport().getGender() == null)
							bookingFileTraveller.getPassport().setGender(traveller.getPassport().getGender());
						if (bookingFileTraveller.getPassport().getCitizenship() == null)
							bookingFileTraveller.getPassport().setCitizenship(traveller.getPassport().getCitizenship());
					}
				} else
					bookingFileTraveller.setPassport(traveller.getPassport());

				productTravellers.add(bookingFileTraveller);
			} else {
				// An unmatched traveller is added to the booking file and also used as the product
				// passenger, so both lists hold the same object.
				bookingFile.getTravellers().add(traveller);
				productTravellers.add(traveller);
			}
		}
		Reservation reservation = product.getReservation();
		// The record locator is always set from the parsed GDS, locator type and PNR, unlike the
		// subagency, sales point and agent below, which are filled only when empty.
		CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, data.getGds(), data.getRecordLocatorType(), data.getPnr());
		if (reservation.getSubagency() == null)
			reservation.setSubagency(data.getSubagency());
		if (reservation.getSalesPoint() == null)
			reservation.setSalesPoint(data.getSalesPoint());
		if (reservation.getBookingAgent() == null)
			reservation.setBookingAgent(data.getAgent());

		product.setTicketType(data.getTicketType());
		// A product already VOID keeps that status even when a later document is parsed for it;
		// any other status is replaced by the parsed one.
		if (product.getStatus() != ProductStatus.VOID)
			product.setStatus(data.getStatus());
		product.setBlankOwnerRef(data.getBlankOwner());
		RailwayProductHelper.setSupplier(product, data.getSupplier());
		RailwayProductHelper.setAgency(product, data.getAgency());
		RailwayProductHelper.setSubagency(product, data.getSubagency());
		product.setSalesPoint(data.getSalesPoint());
		product.setCashier(data.getAgent());
		product.setValidatorCode(data.getValidatorCode());
		product.setValidatorRef(data.getValidator());
		product.setBlankType(data.getBlankType());
		product.setIssueDate(data.getIssueDate());
		product.setSystemNumber(data.getSystemNumber());
		product.setPcc(data.getPcc());
		product.setCarrier(data.getCarrier());
		// Passengers are rebuilt from the merged list; passenger types are cleared and not
		// refilled here.
		product.getPassengers().clear();
		product.getPassengers().addAll(productTravellers);
		product.getPassengerTypes().clear();

		product.setEquivalentFare(data.getTariffAmount());
		product.setEquivalentVAT(data.getTariffVatAmount());

		product.setServiceFare(data.getServiceAmount());
		product.setServiceVAT(data.getServiceVatAmount());

		product.setTotalEquivalentFare(data.getTotalAmount());
		product.setTotalEquivalentVAT(data.getTotalVatAmount());

		product.getSegments().clear();
		product.getSegments().addAll(data.getSegments());

		product.getReservedSeats().clear();
		product.getReservedSeats().addAll(data.getReservedSeats());

		product.getTaxes().clear();
		product.getTaxes().addAll(data.getTaxes());

		product.setVendorVatDetalization(data.getVatDetalization());

		// The checked and contract-rules flags are reset and payments rebuilt only for a product
		// that did not exist before, so payment data on a known product is left untouched.
		if (!exists) {
			product.setChecked(false);
			product.setContractRulesApplied(false);
			RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
			RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
			RailwayProductContractRelationData clientContractRelation  = RailwayProductHelper.getClientContractRelation(product);
			if (vendorContractRelation != null)
				vendorContractRelation.getFops().clear();
			if (subagentContractRelation != null)
				subagentContractRelation.getFops().clear();
			if (clientContractRelation != null)
				clientContractRelation.getFops().clear();
			// Agent and operation date are nulled on the parsed payment itself before cloning, so
			// the data object and every clone made from it lack them.
			for (RailwayProductFop fop : data.getFops()) {
				fop.setAgent(null);
				fop.setOperationDate(null);
				if (vendorContractRelation != null) {
					// Each relation gets its own clone rather than a shared instance. A payment
					// adds one entry to each relation that exists, so two payments and three
					// relations give six entries.
					RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
					vendorContractRelation.getFops().add(vendorFop);
				}
				if (subagentContractRelation != null) {
					RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
					subagentContractRelation.getFops().add(subagentFop);
				}
				if (clientContractRelation != null) {
					RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
					clientContractRelation.getFops().add(clientFop);
				}
			}
		}
		// The endorsement is set for new and existing products alike.
		product.setEndorsement(data.getEndorsement());
	}

}
