package com.evtavan.xtrip.server.railway.parsers.express;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {

	private void updateProduct(RailwayReferenceMCO mco, ExpressData expressData, List<Message> messages) throws Exception {		
		
		String systemNumber = expressData.getMcoNumber();		
		Date issueDate = expressData.getIssueDate();
		String blankTypeCode = expressData.getMcoBlankTypeCode();		
		TicketType ticketType = expressData.getTicketType();

		DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);		
		// Every MCO processed here is stored with SELL status, whatever the exchange data says.
		ProductStatus productStatus = ProductStatus.SELL;		
		
		mco.setSystemNumber(systemNumber);
		mco.setIssueDate(issueDate);
		mco.setBlankType(blankType);
		mco.setTicketType(ticketType);
		mco.setStatus(productStatus);
	}

	/**
	 * Only the system number and status are set. A fake sell gets the ticket system number, not
	 * the MCO number.
	 */
	private void updateFakeSellProduct(RailwayProduct product, ExpressData expressData, List<Message> messages) throws Exception {
		String systemNumber = expressData.getSystemNumber();
		product.setSystemNumber(systemNumber);
		product.setStatus(ProductStatus.SELL);
		product.setTicketType(TicketType.FAKE);
	}

	private void updateFakeVoidProduct(RailwayProduct product, ExpressData expressData, List<Message> messages) throws Exception {		
		// The fields are filled as for an MCO, and then the ticket type is forced to FAKE after
		// the call, overriding the type taken from the data.
		updateProduct(product, expressData, messages);
		product.setTicketType(TicketType.FAKE);
	}		
	
	@SuppressWarnings("deprecation")
	private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayProduct product, String pnr, List<Message> messages) throws Exception {
		BookingFile bookingFile = bookingFileContainer.getEntity();	
		
		boolean updatedProduct = false;
		// The product counts as already present when any reservation holds a product with the same
		// uid. Only the inner loop is left early.
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {							
				if (basePoduct.getUid().equals(product.getUid())) {
					updatedProduct = true;
					break;
				}				
			}
		}
		
		boolean bookingFileContainsNonFakeSellOrVoid = false;		
		boolean bookingFileContainsNonFakeRefund = false;		
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {
				if (!(basePoduct instanceof BaseTicketProduct))
					continue;
				BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
				// Fake tickets never count as real sales, and the product being processed is
				// skipped when it is already attached, so its own earlier state cannot block it
				// from setting the booking file fields.
				if (baseTicketProduct.getTicketType() == TicketType.FAKE
						|| (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())))
					continue;
				if (baseTicketProduct.getStatus() == ProductStatus.SELL
						|| baseTicketProduct.getStatus() == ProductStatus.VOID)
					bookingFileContainsNonFakeSellOrVoid = true;
				else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
					bookingFileContainsNonFakeRefund = true;				
				// Once both flags are set, the remaining products of this reservation cannot
				// change the outcome, so the inner scan stops.
				if (bookingFileContainsNonFakeSellOrVoid && bookingFileContainsNonFakeRefund)
					break;
			}			
		}
		
		// the product sets agency and create date when no other real sell or void ticket is in the booking file
		if (!bookingFileContainsNonFakeSellOrVoid)
			if (product.getTicketType() != TicketType.FAKE) {
				// A refund sets the agency and create date only if no other real refund exists
				// either, so the first real ticket of any kind wins, with sell and void taking
				// priority over refunds.
				if (product.getStatus() == ProductStatus.SELL
						|| product.getStatus() == ProductStatus.VOID
						|| (!bookingFileContainsNonFakeRefund
								&& product.getStatus() == ProductStatus.REFUND)) {
					bookingFile.setAgency(RailwayProductHelper.getAgency(product));					
					bookingFile.setCreateDate(product.getIssueDate());					
				}			
			}		
		
		for (Reservation reservation : bookingFile.getReservations()) {
			if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.EXPRESS)) {

				boolean reservationContainsNonFakeSellOrVoid = false;
				boolean reservationContainsNonFakeRefund = false;				
				for (BaseProduct basePoduct : reservation.getProducts()) {
					if (!(basePoduct instanceof BaseTicketProduct))
						continue;
					BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
					// These are the same skip rules as for the booking file, applied only to
					// products of the reservation that carries this record locator.
					if (baseTicketProduct.getTicketType() == TicketType.FAKE
							|| (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())))
						continue;
					if (baseTicketProduct.getStatus() == ProductStatus.SELL
							|| baseTicketProduct.getStatus() == ProductStatus.VOID)
						reservationContainsNonFakeSellOrVoid = true;
					else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
						reservationContainsNonFakeRefund = true;					
					if (reservationContainsNonFakeSellOrVoid && reservationContainsNonFakeRefund)
						break;
				}
				
				if (!reservationContainsNonFakeSellOrVoid)
					if (product.getTicketType() != TicketType.FAKE) {
						// This mirrors the booking file rule at reservation level. The booking
						// agent, sales point, subagency and reservation date come from the first
						// real sell or void, or from a refund when the reservation holds no other
						// real refund.
						if (product.getStatus() == ProductStatus.SELL
								|| product.getStatus() == ProductStatus.VOID
								|| (!reservationContainsNonFakeRefund
										&& product.getStatus() == ProductStatus.REFUND)) {
							reservation.setBookingAgent(product.getCashier());
							reservation.setSalesPoint(product.getSalesPoint());								
							reservation.setSubagency(RailwayProductHelper.getSubagency(product));							
							reservation.setResDate(product.getIssueDate());	
						}						
					}
	
				List<Traveller> productTravellers = product.getPassengers();
				List<Traveller> bookingTravellers = bookingFile.getTravellers();
				List<Traveller> updatedProductTravellers = new ArrayList<Traveller>();
				// Product passengers are swapped for matching booking file travellers, so both
				// refer to the same Traveller objects. Unmatched passengers are appended to the
				// booking file's travellers as well.
				for (Traveller productTraveller : productTravellers) {
					boolean contains = false;
					for (Traveller bookingTraveller : bookingTravellers) {
						if (compareTravellers(productTraveller, bookingTraveller)) {
							contains = true;
							updatedProductTravellers.add(bookingTraveller);
							break;
						}
					}
					if (!contains) {
						updatedProductTravellers.add(productTraveller);
						bookingTravellers.add(productTraveller);
					}
				}
				// The list is refilled in place rather than replaced, so any holder of the
				// product's passenger list sees the merged travellers.
				productTravellers.clear();
				productTravellers.addAll(updatedProductTravellers);
				// The product is added only when it is not already in some reservation, which
				// keeps repeated registrations from creating duplicates.
				if (!updatedProduct) {
					product.setReservation(reservation);
					reservation.getProducts().add(product);
				}
				// Only the first reservation with a matching record locator is updated. If none
				// matches, the product is not attached and the travellers are not merged.
				return;
			}
		}		
	}
	
	@SuppressWarnings("deprecation")
	private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayReferenceMCO mco, String pnr, List<Message> messages) throws Exception {
		BookingFile bookingFile = bookingFileContainer.getEntity();
		
		boolean updatedProduct = false;
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {
				if (basePoduct.getUid().equals(mco.getUid())) {
					updatedProduct = true;
					break;
				}				
			}
		}		
		
		// The MCO is attached to the first reservation carrying the record locator, and only if it
		// is not already in the booking file. The loop always stops after that reservation.
		for (Reservation reservation : bookingFile.getReservations()) {
			if (!CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.EXPRESS))
				continue;
			if (!updatedProduct) {
				mco.setReservation(reservation);
				reservation.getProducts().add(mco);						
			}			
			break;
		}				
	}
	
	/**
	 * Both the system number and the status must match, so a sell and a refund of the same ticket
	 * are found separately. The first match in reservation order is returned, or null.
	 */
	private RailwayProduct getProduct(EntityContainer<BookingFile> bookingFileContainer, String systemNumber, ProductStatus status) {
		for (Reservation reservation : bookingFileContainer.getEntity().getReservations())
			for (BaseProduct baseProduct : reservation.getProducts()) {
				if (!(baseProduct instanceof RailwayProduct))
					continue;
				RailwayProduct product = ((RailwayProduct) baseProduct);
				if (TextUtil.isSame(product.getSystemNumber(), systemNumber) && product.getStatus() == status)
					return product;
			}				
		return null;
	}
	
	/**
	 * Two nulls count as equal. Passport full names are compared first, ignoring case, and when
	 * both are non-blank their result is final. Otherwise plain names are compared the same way.
	 * Travellers with no usable name on either side never match.
	 */
	protected boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
		if (traveller01 == null && traveller02 == null)
			return true;
		if (traveller01 == null || traveller02 == null)
			return false;
		if (traveller01.getPassport() != null && traveller02.getPassport() != null) {
			String personName01 = TextUtil.buildFullName(traveller01.getPassport());
			String personName02 = TextUtil.buildFullName(traveller02.getPassport());
			if (!(TextUtil.isBlank(personName01) || TextUtil.isBlank(personName02)))
				return TextUtil.isSame(personName01, personName02, true);
		}
		if (traveller01.getName() != null && traveller02.getName() != null) {
			String personName01 = traveller01.getName();
			String personName02 = traveller02.getName();
			if (!(TextUtil.isBlank(personName01) || TextUtil.isBlank(personName02)))
				return TextUtil.isSame(personName01, personName02, true);
		}
		return false;		
	}
	
	private DictionaryReference<BlankType> findBlankType(String blankTypeCode) {
		// Null is returned when the dictionary cache is not published or the code is unknown,
		// which leaves the blank type unset.
		if (Environment.isPublished(DictionaryCache.class)) {
			BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, blankTypeCode);
			if (blankType != null)
				return blankType.toReference();
		}		
		return null;
	}

	/**
	 * A blank code skips the search. When several blank owners match, the first is used and a
	 * warning is added; when none match, a warning is added and null is returned.
	 */
	private OrganizationIndex findBlankOwner(String blankOwnerCode, List<Message> messages) throws Exception {
		if (TextUtil.isBlank(blankOwnerCode))
			return null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), blankOwnerCode));
		query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()));
		List<OrganizationIndex> blankOwnerIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData(); 
		if (blankOwnerIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineBlankOwner, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_blankOwnerWithCode, blankOwnerCode)));
			return null;
		}
		if (blankOwnerIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_blankOwnerMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneBlankOwner, blankOwnerCode)));
		return blankOwnerIndexes.get(0);
	}

	/**
	 * An empty result gives a warning and null. Several results give a warning, and the first one
	 * is used.
	 */
	private ValidatorIndex findValidator(EntityReference<Organization> blankOwner, String pccCode, Date date, List<Message> messages) throws Exception {
		List<ValidatorIndex> validatorIndexes = ValidatorHelper.getValidatorIndexes(null, blankOwner, pccCode, date);
		if (validatorIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_validatorNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_validatorAppropriateBlankOwner, blankOwner, pccCode)));
			return null;
		}
		if (validatorIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_validatorMayDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneValidator, blankOwner, pccCode)));
		return validatorIndexes.get(0);
	}
	
	private GdsReferenceIndex findGdsReference(String agentCode, Date date, List<Message> messages) throws Exception {
		if (TextUtil.isBlank(agentCode))
			return null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), agentCode));
		// Without a date, every reference with this code matches. With a date, a reference matches
		// when it was opened on or before that date and closed on or after it, with a null bound
		// treated as open-ended.
		if (date != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.or(
					SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), date), 
					SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
			query.getCriteria().getCriterions().add(SearchCriterion.or(
					SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), date),
					SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));										
		}			
		List<GdsReferenceIndex> gdsReferenceIndexes = EntityStorage.get().search(GdsReferenceIndex.class, query).getData(); 
		if (gdsReferenceIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_noAgent, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noAgentWithReference, agentCode)));
			return null;
		}
		if (gdsReferenceIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_agentMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneAgent, agentCode)));
		// The list cannot be empty here, so this always returns the first element.
		return !gdsReferenceIndexes.isEmpty() ? gdsReferenceIndexes.get(0) : null; 
	}		

	@Override
	public ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile) throws Exception {
		log.debug(String.format("registering exchange file %s", exchangeFile.getLocation()));		
		
		ObjectFactory<ExpressData> expressDataFactory = new ObjectFactory<ExpressData>() {

			@Override
			public ExpressData createObject() {
				return new ExpressData();
			}
		};

		// Each new document container is stamped with the type of the exchange file being
		// registered.
		ObjectFactory<EntityContainer<ExpressExchangeDocument>> expressExchangeDocumentFactory = new ObjectFactory<EntityContainer<ExpressExchangeDocument>>() {

			@Override
			public EntityContainer<ExpressExchangeDocument> createObject() {
				EntityContainer<ExpressExchangeDocument> result = new EntityContainer<ExpressExchangeDocument>(ExpressExchangeDocument.class);
				result.getEntity().setType(exchangeFile.getType());
				return result;
			}
		};
		
		return registerExchangeFile(exchangeFile, expressDataFactory, expressExchangeDocumentFactory);
	}
	
}
