/*
 * Turns a booking product into index records, one for each form of payment (FOP) listed under each
 * of the product's contract relations. updateData walks the relations and their FOPs. For each
 * pair it builds a record, fills the product-wide fields through updateProductData and the payment
 * fields through updateFopData, then stores the aggregator's text on the record. Product-level
 * lookups, such as the booking file, client, blank owner and travellers, run again for every
 * record. Subclasses pass in the collection to fill and may override the protected steps.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseCommonProductFopIndexHandler
		implements IndexHandler<BookingFile, CommonProductFopIndex> {

	/**
	 * Named after the concrete subclass, because getClass() is evaluated on the instance.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Only adds records to datas and never removes any, so a product with no contract relations,
	 * or with relations that have no FOPs, adds nothing. The status is read once and shared by
	 * every FOP of the product, so all of its amounts get the same sign treatment.
	 */
	protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, BaseProduct product) {
		// One aggregator serves all records of this product. It is reset after each record so that
		// text from one FOP never carries into the next.
		DataAggregator aggregator = new DataAggregator();

		ProductHandler<BaseProduct> handler = GeneralProductHelper.<BaseProduct>getHandler(product);
		ProductStatus status = handler.getStatus(product);

		for (GeneralProductContractRelationData contractRelationData : handler.getUnmodifiableContractRelations(product)) {
			ContractType contractType = GeneralProductHelper.getContractType(contractRelationData.getDescription());

			DictionaryReference<CurrencyInfo> currency = contractRelationData.getGeneralData().getCurrency();
			// A relation without a currency gives null, and every FOP of that relation inherits
			// it.
			String currencyCode = Objects.nonNull(currency)? currency.getCode(): null;

			for (GeneralProductFop fop : contractRelationData.getFops()) {
				CommonProductFopIndexData data = new CommonProductFopIndexData();
				// Attached before any field is set, so whatever the record feeds into the
				// aggregator while it is filled is captured below.
				data.setAggregator(aggregator);

				data.setContractType(contractType);

				updateProductData(data, product, handler);
				updateFopData(data, fop, status, currencyCode);

				// Only client contracts carry the refused flag; for other contract types the
				// record keeps its default value.
				if (contractType == ContractType.CLIENT) {
					data.setRefuse(fop.isRefused());
				}

				// Must run after all setters and before the reset; in the opposite order the
				// record would store an empty text.
				data.setAggregatedData(aggregator.toString());
				aggregator.reset();

				datas.add(data);
			}
		}
	}

	/**
	 * Fills the fields shared by every FOP of the product. product.getReservation() and its
	 * booking file are used without null checks, so both must be present.
	 */
	protected void updateProductData(CommonProductFopIndexData data, BaseProduct product, ProductHandler<BaseProduct> handler) {
		data.setProductUid(product.getUid());

		Reservation reservation = product.getReservation();
		updateBookingFileData(data, reservation.getBookingFile());
		updateReservationData(data, reservation);

		data.setProductType(handler.getProductType(product));

		data.setSupplier(GeneralProductHelper.getSupplier(product));
		data.setAgency(GeneralProductHelper.getAgency(product));

		data.setSubagency(GeneralProductHelper.getSubagency(product));

		updateBlankOwnerData(data, handler.getBlankOwner(product));

		data.setBranch(handler.getBranch(product));
		data.setSalesPoint(handler.findSalesPoint(product));
		data.setAgent(handler.findIssuingAgent(product));

		data.setTicketType(handler.getTicketType(product));
		data.setStatus(handler.getStatus(product));

		data.setSystemNumbers(handler.getProductNumbers(product));

		data.setFirstTravelDate(handler.findFirstTravelDate(product));
		data.setLastTravelDate(handler.findLastTravelDate(product));

		data.setServiceLocationType(handler.getServiceLocationType(product));

		updateTravellersData(data, handler.getTravellers(product));

		// The one issue date feeds both the date field and the date-time field.
		Date issueDate = handler.findIssueDate(product);
		data.setIssueDate(issueDate);
		data.setIssueDateTime(issueDate);

		String routeLine = handler.getRouteLine(product);
		// The route line is passed through the TextUtil helper with a 255-character limit.
		data.setRouteLine(TextUtil.getFieldOrTrimToLength(routeLine, 255));
	}

	private void updateBookingFileData(CommonProductFopIndexData data, BookingFile bookingFile) {
		data.setBookingNumber(TextUtil.buildFullNumber(bookingFile));
		updateClientData(data, bookingFile.getCustomerProfile());
		// True only when the booking file's notes contain non-blank text.
		data.setHasComments(!TextUtil.isBlank(bookingFile.getNotes()));
	}

	private void updateReservationData(CommonProductFopIndexData data, Reservation reservation) {
		IndexBuilderHelper.updateReservationGdsNameInfo(reservation, data, null);
	}

	/**
	 * The client reference is always stored as given. The holding is filled only when the storage
	 * resolves the reference; otherwise it stays unset.
	 */
	private void updateClientData(CommonProductFopIndexData data, EntityReference<Organization> clientRef) {
		data.setClient(clientRef);

		EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(clientRef);
		if (clientCtr != null) {
			data.setHolding(clientCtr.getEntity().getHolding());
		}
	}

	/**
	 * Both derived fields are always written, and they are null when there is no reference, when
	 * the organisation does not resolve, or when lookup fails. Any exception during resolution is
	 * logged and swallowed, so indexing continues, and a value found before the failure is kept.
	 */
	protected void updateBlankOwnerData(CommonProductFopIndexData data, EntityReference<Organization> blankOwnerRef) {
		data.setBlankOwner(blankOwnerRef);

		String blankOwnerCode = null;
		String blankOwnerAirlineNumber = null;

		if (Objects.nonNull(blankOwnerRef)) {
			try {
				EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwnerRef);
				if (blankOwnerCtr != null) {
					// The airline number comes from the dictionary airline linked to the owner
					// organisation. The owner's code is still taken when that airline is missing.
					Airline airline = DictionaryCache.get().resolveReference(blankOwnerCtr.getEntity().getAirline());
					if (airline != null) {
						blankOwnerAirlineNumber = airline.getAirlineNumber();
					}
					blankOwnerCode = blankOwnerCtr.getEntity().getCode();
				}
			} catch (Exception e) {
				log.error("unable to resolve blank owner", e);
			}
		}

		data.setBlankOwnerCode(blankOwnerCode);
		data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
	}

	protected void updateTravellersData(CommonProductFopIndexData data, Collection<Traveller> travellers) {
		// The set drops duplicate names and skips null ones. For example, travellers named A, A
		// and null give {A}. Insertion order is not kept.
		Set<String> travellersNames = new HashSet<>();
		for (Traveller traveller : travellers) {
			if (traveller.getName() != null) {
				travellersNames.add(traveller.getName());
			}
		}
		data.setTravellersNames(travellersNames);
	}

	protected void updateFopData(CommonProductFopIndexData data, GeneralProductFop fop, ProductStatus status, String currencyCode) {
		data.setFopUid(fop.getUid());

		data.setFopType(GeneralProductHelper.getFopType(fop));
		data.setPaymentType(fop.getType());
		data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
		data.setFopAgent(fop.getAgent());
		data.setFopDate(fop.getOperationDate());

		data.setPayer(fop.getPayer());
		data.setPassengerStatus(fop.getPassengerStatus());

		// Refunds and exchanges are stored with a negative sign, so 120.50 becomes -120.50. Other
		// statuses keep the sign, and a missing amount stays null.
		BigDecimal equivalentAmount = fop.getEquivalentAmount();

		if (equivalentAmount != null) {
			if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
				equivalentAmount = equivalentAmount.negate();
			}
		}

		data.setAmount(equivalentAmount);
		data.setCurrency(currencyCode);

		// Card fields are set only when the FOP has a card. The number is masked, and the security
		// code is always cleared rather than copied.
		if (fop.getCard() != null) {
			Card card = fop.getCard();
			data.setCardVendor(card.getVendor());
			data.setCardNumber(maskCardNumber(card.getNumber()));
			data.setCardSecurityCode(null);
		}
	}

	/**
	 * Replaces every character except the last four with an asterisk, so 123456789012 becomes
	 * ********9012. Null, or a string of four characters or fewer, is returned unchanged.
	 */
	protected static String maskCardNumber(String number) {
		if (number == null || number.length() <= 4) {
			return number;
		}
		StringBuilder masked = new StringBuilder();
		for (int i = 0; i < number.length() - 4; i++) {
			masked.append('*');
		}
		return masked.append(number.substring(number.length() - 4)).toString();
	}

}
