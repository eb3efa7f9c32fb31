/*
 * Builds CommonProductIndex search rows for the taxi products of a booking file. create walks
 * every reservation's products, and for each TaxiProduct it resets one shared DataAggregator, lets
 * every registered common index handler fill a fresh CommonProductIndexData, then runs the
 * taxi-specific updateData on the same data and aggregator before storing the aggregator's text on
 * the row. updateData copies booking, party, status, traveller, payment, commission and document
 * details into the row and feeds most of them into the aggregator too. Refund and exchange
 * products get their money amounts negated, while void-type statuses skip the financial section. A
 * failure on one product logs an error and drops only that product's row.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.index.CommonIndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that turns a BookingFile into one CommonProductIndex row per taxi product;
 * products of any other class in the booking are ignored here.
 */
public class TaxiCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

	/**
	 * Instance logger used for every swallowed failure, so a broken product shows up only in the
	 * log and as a missing row.
	 */
	Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * These three getters tell the index framework which row class, index class and entity type
	 * this handler serves; create also uses getIndexClass to find the common handlers.
	 */
	@Override
	public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
		return CommonProductIndexData.class;
	}

	@Override
	public Class<CommonProductIndex> getIndexClass() {
		return CommonProductIndex.class;
	}

	@Override
	public Class<BookingFile> getEntityType() {
		return BookingFile.class;
	}


	@Override
	public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
		// A single aggregator is reused for all products, which is why it is reset at the start of
		// each product below.
		DataAggregator aggregator = new DataAggregator();
		for (Reservation reservation : etc.getEntity().getReservations()) {
			for (BaseProduct baseProduct : reservation.getProducts()) {
				// Only TaxiProduct instances are indexed; the cast in the updateData call further
				// down depends on this filter.
				if (!(baseProduct instanceof TaxiProduct)) {
					continue;
				}
				// Reset clears values left from the previous product, so each row's aggregated
				// text holds only its own product's values.
				aggregator.reset();
				// The whole per-product build sits in its own try, so an exception from a common
				// handler or from updateData skips just this product and the loop goes on with the
				// next.
				try {
					CommonProductIndexData data = new CommonProductIndexData();

					// The common handlers registered for CommonProductIndex run first on the same
					// data and aggregator; updateData runs after them and so has the last word on
					// any field both set.
					List<CommonIndexHandler<BaseProduct,BookingFile,CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
					for(CommonIndexHandler<BaseProduct,BookingFile,CommonProductIndex> handler: handlers){
						handler.updateData(data,aggregator,etc,baseProduct);
					}

					updateData(data, aggregator, etc, (TaxiProduct) baseProduct);
					// The aggregated text is taken only after all handlers and updateData have
					// added their values; moving this line earlier would lose the taxi fields.
					data.setAggregatedData(aggregator.toString());
					indexes.add(data);
				} catch (Exception e) {
					log.error("unable to create index", e);
				}
			}
		}
	}

	/**
	 * Fills the row from the product, its reservation and booking file, resolving organizations,
	 * persons, finance documents and contracts through EntityStorage along the way. Exceptions not
	 * caught inside propagate to create, which then drops the row.
	 */
	protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, TaxiProduct product) throws Exception {
		data.setNavigationKey(product.getUid());
		// A product with no successor gets a null next uid rather than an error.
		data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
		data.setReservationType(product.getReservation().getType());
		data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
		aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));

		data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
		aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());

		// The blank owner reference is stored as is; its code and name are filled in only if it
		// resolves below.
		data.setBlankOwner(product.getBlankOwner());
		aggregator.aggregate(product.getBlankOwner());
		EntityReference<Organization> agency = TaxiHelper.getAgency(product);
		data.setAgency(agency);
		aggregator.aggregate(agency);
		EntityReference<Organization> supplier = TaxiHelper.getSupplier(product);
		data.setSupplier(supplier);
		aggregator.aggregate(supplier);
		data.setTimeLimit(product.getReservation().getTimeLimit());
		aggregator.aggregate(product.getReservation().getTimeLimit());
		// Taxi rows are always marked DOMESTIC, and both agent penalties start at zero; the
		// non-void branch later overwrites the penalties with computed values.
		data.setServiceLocationType(ServiceLocationType.DOMESTIC);
		aggregator.aggregate(ServiceLocationType.DOMESTIC);
		data.setAgentPenaltyForService(BigDecimal.ZERO);
		data.setAgentPenaltyForFees(BigDecimal.ZERO);
		String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
		data.setMilitaryClaimNumber(militaryClaimNumber);
		aggregator.aggregate(militaryClaimNumber);
		// The resolved owner's code is used as both blank owner code and provider code, and the
		// provider name is the reference's toString; a failed resolve is logged and these three
		// fields stay unset.
		if (product.getBlankOwner() != null) {
			try {
				EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
				if (ctr != null) {
					data.setBlankOwnerCode(ctr.getEntity().getCode());
					data.setProviderCode(ctr.getEntity().getCode());
					data.setProviderName(product.getBlankOwner().toString());
				}
			} catch (Exception e) {
				log.error("unable to resolve blank owner", e);
			}
		}
		data.setStatus(product.getStatus());
		aggregator.aggregate(product.getStatus());
		data.setIssueDate(product.getIssueDate());
		aggregator.aggregate(product.getIssueDate());
		data.setIssueDateTime(product.getIssueDate());
		// The list holds at most the one system number of this product, and a blank number leaves
		// it empty, so the first system number is then whatever CollectionUtil.head returns for an
		// empty list.
		List<String> systemNumbers = new ArrayList<>();
		if (!TextUtil.isBlank(product.getSystemNumber())) {
			systemNumbers.add(product.getSystemNumber());
		}
		data.setSystemNumbers(systemNumbers);
		aggregator.aggregate(systemNumbers);
		data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
		// A product without a ticket type is indexed as OWN.
		TicketType ticketType = (product.getTicketType() != null) ? product.getTicketType() : TicketType.OWN;
		data.setTicketType(ticketType);
		aggregator.aggregate(ticketType);
		// The SNC list is always empty for taxi products but is still set and aggregated.
		List<String> scns = new ArrayList<>();
		data.setSncs(scns);
		aggregator.aggregate(scns);
		data.setChecked(product.isChecked());
		data.setCompleted(product.isCompleted());
		data.setAgent(product.getAgent());
		aggregator.aggregate(product.getAgent());
		EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
		data.setMediator(clientRelationMediator);
		aggregator.aggregate(clientRelationMediator);

		data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
		aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
		// Customer lookups are guarded by a Throwable catch, so a missing profile or a metadata
		// value that is not a ProfileGroupReference only logs and leaves the accounting code and
		// client groups unset.
		try {
			EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
			if (client != null) {
				// The accounting code prefers the KEY_ACCOUNTING_SYSTEM_CODE metadata value and
				// falls back to the organization's own code when that metadata is absent.
				String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
				code = (code != null) ? code : client.getEntity().getCode();
				data.setClientAccountingCode(code);
				aggregator.aggregate(code);


				List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
				for (Metadata metadata : client.getEntity().getMetadata()) {
					// Every metadata entry keyed KEY_ORGANIZATION_PROFILE_GROUP with a value adds
					// one group, so duplicates in the metadata become duplicate list entries.
					if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
						clientGroups.add((ProfileGroupReference) metadata.getValue());
					}
				}
				data.setClientGroups(clientGroups);
				aggregator.aggregate(clientGroups);
			}
		} catch (Throwable e) {
			log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
		}
		EntityReference<Organization> subagency = TaxiHelper.getSubagency(product);
		data.setSubagency(subagency);
		aggregator.aggregate(subagency);
		// The customer profile is resolved a second time here, outside any try, so an exception
		// from this resolve propagates out of updateData and create drops the row.
		EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
		if (clientContainer != null) {
			data.setHolding(clientContainer.getEntity().getHolding());
			aggregator.aggregate(clientContainer.getEntity().getHolding());
		}
		data.setSalesPoint(product.getSalesPoint());
		aggregator.aggregate(product.getSalesPoint());
		data.setEticket(false);
		// Finds the earliest operation date among refused client FOPs; for example refused FOPs
		// dated the 5th and the 2nd give the 2nd. With no refused dated FOP the cancellation date
		// stays unset.
		Date refuseDate = null;
		for (GeneralProductFop fop : TaxiHelper.getClientFops(product)) {
			if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
				refuseDate = fop.getOperationDate();
			}
		}
		if (refuseDate != null) {
			data.setCancellationDate(refuseDate);
			aggregator.aggregate(refuseDate);
		}
		// A taxi product has at most one traveller, so each set holds zero or one entry;
		// passengers are stored but not aggregated.
		Set<String> passportNumbers = new HashSet<>();
		Set<String> travellersNames = new HashSet<>();
		Set<EntityReference<Person>> passengers = new HashSet<>();
		Traveller trav = TaxiHelper.getTraveller(product);
		if (trav != null) {
			if (trav.getPassport() != null && trav.getPassport().getNumber() != null) {
				passportNumbers.add(trav.getPassport().getNumber());
			}
			if (trav.getName() != null) {
				travellersNames.add(trav.getName());
			}
			if (trav.getPassenger() != null) {
				passengers.add(trav.getPassenger());
			}
		}
		data.setTravellersPassportsNumbers(passportNumbers);
		data.setTravellersNames(travellersNames);
		data.setPassengers(passengers);
		aggregator.aggregate(passportNumbers);
		aggregator.aggregate(travellersNames);

		// The sorting number starts as the system number and is changed only for refund and
		// exchange cases, where an int is appended to the String, so "700" with + 3 becomes
		// "7003", not 703.
		String sortingNumber = product.getSystemNumber();
		OperationBatch batch = null;
		if (product.getStatus() != null) {
			// Statuses not listed leave the batch null; a null status skips the switch and leaves
			// both batch null and the sorting number as the plain system number.
			switch (product.getStatus()) {
				case BOOKING:
				case VOID:
				// Booking and both void statuses all fall into the VOID batch.
				case VOID_BOOKING: {
					batch = OperationBatch.VOID;
					break;
				}
				case REFUND: {
					batch = OperationBatch.REFUND;
					// A refund sorts as its system number followed by 3, after the plain number of
					// the same ticket.
					sortingNumber = product.getSystemNumber() + 3;
					break;
				}
				case SELL: {
					// A sale that replaced an EXCHANGE product joins the EXCHANGE batch and sorts
					// as its number followed by 4.
					if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
						sortingNumber = product.getSystemNumber() + 4;
						batch = OperationBatch.EXCHANGE;
					} else {
						batch = OperationBatch.SELL;
					}
					break;
				}
				case EXCHANGE: {
					batch = OperationBatch.EXCHANGE;
					// An EXCHANGE followed by a SELL sorts under the new sale's number followed by
					// 3, so with a new sale "800" the exchange gets "8003" and the sale "8004",
					// placing the pair together in string order.
					if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
						sortingNumber = product.getNextProduct().getSystemNumber() + 3;
					}
					break;
				}

			}
		}
		data.setOperationBatch(batch);
		aggregator.aggregate(sortingNumber);
		data.setSortingTicketNumber(sortingNumber);
		aggregator.aggregate(batch);
		data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
		aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
		data.setReservationStatus(product.getReservation().getStatus());
		aggregator.aggregate(product.getReservation().getStatus());
		data.setTravelSubject(TravelSubject.TAXI);
		// Travel subject and product type are both fixed to TAXI, and the description is the enum
		// constant's toString.
		aggregator.aggregate(ProductType.TAXI);
		data.setProductType(ProductType.TAXI);
		data.setDescription(TravelSubject.TAXI.toString());
		// Statuses in ProductStatusHandler's void set skip all money, commission and payment
		// fields and go to the else branch, which marks the row valid with no errors.
		if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
			// EXCHANGE counts as a refund for sign purposes, so every amount negated under refund
			// is also negated for exchanges; exchange additionally suppresses the additional FOP
			// sums below.
			boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
			boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
			// For refunds and exchanges the sell agent and related ticket number come from the
			// previous product; without one these fields stay unset.
			if (refund && product.getPreviousProduct() != null) {
				EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
				data.setSellAgent(sellAgent);
				aggregator.aggregate(sellAgent);
				data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
			}
			String routeLine = TaxiHelper.getRouteLine(product);
			// The stored route line is trimmed and cut to 255 characters, while the aggregator
			// receives the untrimmed original.
			data.setRouteLine(Optional.ofNullable(routeLine).map(item -> item.trim()).map(item -> item.length() > 255 ? item.substring(0, 255) : item).orElse(null));
			aggregator.aggregate(routeLine);
			data.setIncludeVat(true);
			Money equivalentFare = product.getEquivalentFare();
			// A missing fare counts as zero; the aggregator gets the unsigned amount, the row gets
			// it negated for refunds, so 1500 on a REFUND is stored as -1500. Currency is set only
			// when the fare exists.
			BigDecimal equivalentFareAmount = (equivalentFare != null) ? equivalentFare.getValue() : BigDecimal.ZERO;
			aggregator.aggregate(equivalentFareAmount);
			data.setEquivalentFare(refund ? equivalentFareAmount.negate() : equivalentFareAmount);
			if (equivalentFare != null) {
				data.setEquivalentFareCurrency(equivalentFare.getCurrency());
			}
			// Validation flags start as valid with no errors; the loop below can only switch them
			// to true, never back, so one matching message is enough.
			data.setValid(true);
			data.setHasOtherErrors(false);
			data.setHasStockControlErrors(false);
			data.setHasRulesErrors(false);
			data.setHasShipmentErrors(false);
			data.setHasErrors(false);

			// WARNING, USER_ERROR and SHIPMENT_ERROR set their own flags, with USER_ERROR also
			// setting hasErrors; only ERROR severity goes on to the category checks.
			for (ValidationMessage message : product.getValidationMessages()) {
				if (message.getSeverity() == ValidationMessageSeverity.WARNING) {
					data.setHasWarnings(true);
				}
				if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
					data.setHasUserErrors(true);
					data.setHasErrors(true);
				}
				if (message.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
					data.setHasShipmentErrors(true);
				}
				if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
					continue;
				}
				data.setHasErrors(true);
				// Only an ERROR in category OTHER makes the row invalid; stock control and rules
				// errors set their flags but keep valid true.
				if (message.getCategory() == ValidationMessageCategory.OTHER) {
					data.setValid(false);
					data.setHasOtherErrors(true);
				}
				if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
					data.setHasStockControlErrors(true);
				}
				if (message.getCategory() == ValidationMessageCategory.RULES) {
					data.setHasRulesErrors(true);
				}
			}
			aggregator.aggregate(product.getDateStart());
			// Taxi products carry no taxes, so all three tax sums are fixed at zero.
			data.setTaxesSum(BigDecimal.ZERO);
			data.setTaxesForBlankSum(BigDecimal.ZERO);
			data.setOtherTaxesSum(BigDecimal.ZERO);

			// The variable is reused: first the card vendor from client FOPs, then from vendor
			// FOPs.
			CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(TaxiHelper.getClientFops(product));
			data.setClientCardVendor(creditCardVendor);
			aggregator.aggregate(creditCardVendor);
			creditCardVendor = GeneralProductHelper.getCreditCardVendor(TaxiHelper.getVendorFops(product));
			data.setSupplierCardVendor(creditCardVendor);
			aggregator.aggregate(creditCardVendor);

			// Total and VAT figures come from the price under the CLIENT contract.
			VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
			BigDecimal totalSum = price.getTotal();

			data.setTotalSum(totalSum);
			aggregator.aggregate(totalSum);

			data.setVatRate(price.getVat());
			data.setVatValue(price.getVatAmount());

			// For each of the VENDOR, SUBAGENCY and CLIENT contracts, commissions are filtered by
			// property and commission types, summed as equivalent values and signed by the refund
			// flag, while rates use a true flag. One exception here stops all later commission
			// fields, but fields set before it keep their values and the method continues.
			try {
				data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setVendorFeeValue(
						BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
										GeneralProductHelper.feePropertyTypes, null, null)), refund));

				data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
						GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
						GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

				data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
								GeneralProductHelper.feePropertyTypes, null, null)), refund));
				// The hidden fee differs from the plain subagency fee only by passing
				// hiddenCommissionCategories as the category filter.
				data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
								GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
				data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));

				data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
								GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
								GeneralProductHelper.feePropertyTypes, null, null)), refund));
				// Service fee and payment fee values exist only for the client contract and use
				// their own property type sets.
				data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
								GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
				data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
								GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
				data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));

			} catch (Exception e) {
				log.error("failed calculating commissions ", e);
			}


			// Client FOPs are scanned once for the paid amount, the two additional amounts, FOP
			// type sets, the latest payment date with its agent, and whether any FOP is still
			// unpaid.
			Date date = null;
			EntityReference<Person> agent = null;
			boolean hasClientDebt = false;
			Set<PaymentType> clientFopTypes = new HashSet<>();
			Set<PaymentType> clientFeesFopTypes = new HashSet<>();
			BigDecimal clientFOPAmount = null;
			BigDecimal clientFOPAddAmount = null;
			BigDecimal clientFOPTotalAddAmount = null;
			// Additional amounts count only FOPs whose type is outside these six: ticket, voucher,
			// both MTD kinds, credit and credit card.
			Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
			addPaymentTypes.remove(PaymentType.TICKET);
			addPaymentTypes.remove(PaymentType.VOUCHER);
			addPaymentTypes.remove(PaymentType.MTD);
			addPaymentTypes.remove(PaymentType.MTD_AGENCY);
			addPaymentTypes.remove(PaymentType.CREDIT);
			addPaymentTypes.remove(PaymentType.CREDIT_CARD);
			for (GeneralProductFop fop : TaxiHelper.getClientFops(product)) {
				if (fop.getEquivalentAmount() != null) {
					// Sums stay null rather than zero when no FOP has an equivalent amount, so a
					// null amount in the row means nothing to sum.
					clientFOPAmount = (clientFOPAmount != null) ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				// The add amount needs a product FOP type; the total add amount below instead
				// accepts any FOP type that is not a discount one. Both stay null for exchanges.
				if (!exchange && (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop)))) {
					clientFOPAddAmount = (clientFOPAddAmount != null) ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
					clientFOPTotalAddAmount = (clientFOPTotalAddAmount != null) ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}

				// Service FOP types and fee FOP types go to separate sets; FOPs without a type
				// count in the amounts only.
				if (fop.getType() != null) {
					if (GeneralProductHelper.isServiceFop(fop)) {
						clientFopTypes.add(fop.getType());
					} else {
						clientFeesFopTypes.add(fop.getType());
					}
				}
				// A client FOP with no operation date marks client debt and takes no part in the
				// payment date search.
				if (fop.getOperationDate() == null) {
					hasClientDebt = true;
					continue;
				}
				// The latest operation date wins and its FOP's agent becomes the payment agent;
				// for equal dates the first FOP met is kept, since before is strict.
				if (date == null || date.before(fop.getOperationDate())) {
					date = fop.getOperationDate();
					agent = fop.getAgent();
				}
			}
			// Negation happens after summing, so refund rows show negative paid amounts, and null
			// sums stay null.
			if (refund && clientFOPAmount != null) {
				clientFOPAmount = clientFOPAmount.negate();
			}
			data.setClientFopAmount(clientFOPAmount);
			aggregator.aggregate(clientFOPAmount);
			if (refund && clientFOPAddAmount != null) {
				clientFOPAddAmount = clientFOPAddAmount.negate();
			}
			data.setClientFopAddAmount(clientFOPAddAmount);
			aggregator.aggregate(clientFOPAddAmount);
			if (refund && clientFOPTotalAddAmount != null) {
				clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
			}
			data.setClientFopTotalAddAmount(clientFOPTotalAddAmount);
			aggregator.aggregate(clientFOPTotalAddAmount);
			data.setClientFopTypes(clientFopTypes);
			aggregator.aggregate(clientFopTypes);
			data.setClientFeesFopTypes(clientFeesFopTypes);
			aggregator.aggregate(clientFeesFopTypes);
			data.setDateOfClientPayment(date);
			aggregator.aggregate(date);
			data.setClientFopAgent(agent);
			aggregator.aggregate(agent);
			data.setHasClientDebt(hasClientDebt);
			Set<PaymentType> vendorFopTypes = new HashSet<>();
			BigDecimal vendorFOPAmount = null;
			// The date variable is reused for vendor FOPs; undated vendor FOPs are skipped without
			// any debt flag, and the vendor amount follows the same null-or-sum and negation rules
			// as the client one.
			date = null;
			for (GeneralProductFop fop : TaxiHelper.getVendorFops(product)) {
				if (fop.getEquivalentAmount() != null) {
					vendorFOPAmount = (vendorFOPAmount != null) ? vendorFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				if (fop.getType() != null) {
					vendorFopTypes.add(fop.getType());
				}
				if (fop.getOperationDate() != null && (date == null || date.before(fop.getOperationDate()))) {
					date = fop.getOperationDate();
				}
			}
			if (refund && vendorFOPAmount != null) {
				vendorFOPAmount = vendorFOPAmount.negate();
			}
			data.setVendorFopAmount(vendorFOPAmount);
			aggregator.aggregate(vendorFOPAmount);
			data.setDateOfVendorPayment(date);
			aggregator.aggregate(date);
			data.setVendorFopTypes(vendorFopTypes);
			aggregator.aggregate(vendorFopTypes);

			Set<PaymentType> subagentFopTypes = new HashSet<>();
			Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
			// The subagent FOP list may be null, which leaves both subagent type sets empty.
			List<GeneralProductFop> subagentFops = TaxiHelper.getSubagentFops(product, false);
			if (subagentFops != null) {
				for (GeneralProductFop fop : subagentFops) {
					if (fop.getType() != null) {
						if (GeneralProductHelper.isServiceFop(fop)) {
							subagentFopTypes.add(fop.getType());
						} else {
							subagentFeesFopTypes.add(fop.getType());
						}
					}
				}
			}
			data.setSubagentFopTypes(subagentFopTypes);
			data.setSubagentFeesFopTypes(subagentFeesFopTypes);

			// Subagency contract figures are filled only when a subagent contract relation exists;
			// the fare is negated for refunds and exchanges, the penalty is not, and taxes are
			// zero.
			GeneralProductContractRelationData subagentContractRelation = TaxiHelper.getSubagentContractRelation(product, false);
			if (subagentContractRelation != null) {
				BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
				BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
				data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
				data.setSubagencyContractPenalty(subagencyContractPenalty);
				data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
				data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
				data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
			}

			// These overwrite the zero penalties set earlier, so only void-type rows keep zero
			// service and fee penalties; commission penalty is cleared to null.
			data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
			data.setAgentPenaltyForCommissions(null);
			data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
			// Payers are the distinct non-null payers of the client FOPs.
			data.setPayers(GeneralProductHelper.getClientFops(product)
					.stream()
					.filter(fop -> fop.getPayer() != null)
					.map(fop -> fop.getPayer())
					.collect(Collectors.toSet()));
		} else {
			// Void-type rows are marked valid without errors, and the other error flags are left
			// as the common handlers set them.
			data.setValid(true);
			data.setHasOtherErrors(false);
			data.setHasErrors(false);
		}

		// Notes count only when they contain something other than whitespace.
		String notes = product.getReservation().getBookingFile().getNotes();
		data.setHasNotes(notes != null && !notes.trim().isEmpty());

		// Both flags come from IndexBuilderHelper and are set for every product, void or not.
		boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
		data.setInFinanceDocuments(inFinanceDocuments);
		boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
		data.setInDelivery(inDelivery);

		// Non-blank email communications of the booking customer are joined with ", ", so senses
		// "first" and "second" give "first, second"; null entries are skipped.
		StringBuilder email = new StringBuilder();
		if (product.getReservation().getBookingFile() != null && product.getReservation().getBookingFile().getCustomer() != null) {
			for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
				if (c == null) continue;
				if (CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
					email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
				}
			}
		}
		// With no email found the email field stays unset and nothing is aggregated.
		if (!TextUtil.isBlank(email.toString())) {
			data.setEmail(email.toString());
			aggregator.aggregate(email.toString());
		}
		// Shipments are gathered from every FOP component across all detalizations, without
		// duplicates.
		Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream()).filter(item -> item.getShipment() != null).map(item -> item.getShipment()).collect(Collectors.toSet());
		data.setShipments(shipments);
		aggregator.aggregate(shipments);
		data.setShipmentsDate(product.getShipmentsDate());
		data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
		// allMatch is true on an empty stream, so a product with no FOP components counts as all
		// used.
		data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream()).allMatch(item -> item.getShipment() != null));

		// Comments pass through TextUtil.getFieldOrTrimToLength with a limit of 255 before storing
		// and aggregating.
		String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
		data.setComments(comments);
		aggregator.aggregate(comments);

		data.setFirstTravelDate(product.getDateStart());
		data.setLastTravelDate(product.getDateEnd());

		// Each prepayment document is resolved together with its contract; documents or contracts
		// that do not resolve, and contracts of other types, are ignored.
		EntityReference<FinanceDocument> clientPrepaymentDocument = null;
		EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
		for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
			EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
			if (prepaymentDocument != null) {
				EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
				if (contract != null) {
					// When several documents share a contract type, the last one in the list is
					// the one kept.
					if (contract.getEntity().getContractType() == ContractType.CLIENT) {
						clientPrepaymentDocument = prepaymentDocumentReference;
					} else if (contract.getEntity().getContractType() == ContractType.SUBAGENCY) {
						subagentPrepaymentDocument = prepaymentDocumentReference;
					}
				}
			}
		}
		data.setClientPrepaymentDocument(clientPrepaymentDocument);
		data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
		aggregator.aggregate(clientPrepaymentDocument);
		aggregator.aggregate(subagentPrepaymentDocument);

		// Receipts are collected from every FOP component, without duplicates.
		Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt).collect(Collectors.toSet());
		data.setReceipts(receipts);

		// Traveller groups come from the KEY_PERSON_PROFILE_GROUP metadata of each resolvable
		// passenger; unresolvable passengers are dropped.
		Set<DictionaryReference<ProfileGroup>> travellersGroups =  GeneralProductHelper.getHandler(product).getTravellers(product).stream()
				.map(item->EntityStorage.get().resolve(item.getPassenger()))
				.filter(item->item!=null)
				.flatMap(item->item.getEntity().getMetadata().stream())
				.filter(item-> item.getKey()!=null && item.getValue()!=null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
				.map(item->(ProfileGroupReference)item.getValue())
				.collect(Collectors.toSet());
		data.setTravellersGroups(travellersGroups);
		aggregator.aggregate(travellersGroups);

		// Agent groups are read the same way from the issuing agent's metadata; if the agent does
		// not resolve, the Optional yields an empty set.
		Set<DictionaryReference<ProfileGroup>> agentsGroups =   Optional.ofNullable(   EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)) ).map(item->item.getEntity().getMetadata()).orElse(Collections.emptyList()).stream()
				.filter(item-> item.getKey()!=null && item.getValue()!=null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
				.map(item->(ProfileGroupReference)item.getValue())
				.collect(Collectors.toSet());
		data.setAgentsGroups(agentsGroups);
		aggregator.aggregate(agentsGroups);
	}

}
