/*
 * Builds search-index rows (CommonProductIndexData) for every agency memo product in a booking
 * file, skipping all other product kinds. A product with related product groups yields one row per
 * group, and a product without groups yields one row. Each row is filled in a fixed order: first
 * the common handlers from ServerHandlersRegistry, then updateProductData for product-level
 * values, then, for group rows, updateRelatedProductGroupData, whose setters run last. One
 * DataAggregator is shared across rows and reset before each; it gathers the searchable values
 * that end up in the row's aggregated text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductRelatedProductGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.helpers.AgencyMemoProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.index.CommonIndexHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers as the index handler that turns a BookingFile entity into CommonProductIndex rows; the
 * three getters below tell the storage layer which entity, index and data classes it works with.
 */
public class AgencyMemoCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

	/**
	 * Used only to log failures; a row whose building throws is logged and not added, while the
	 * other rows are still produced.
	 */
	Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Names the concrete data class that create fills; it must match the instances added to the
	 * indexes collection.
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

	/**
	 * Appends rows to the caller's collection rather than returning them. For example, a booking
	 * with one memo product that has three related groups and one memo product with none adds four
	 * rows.
	 */
	@Override
	public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
		// Shared by all rows; each row resets it first, so values aggregated for one row never
		// leak into the next row's text.
		DataAggregator aggregator = new DataAggregator();

		for (Reservation reservation : etc.getEntity().getReservations()) {
			for (BaseProduct baseProduct : reservation.getProducts()) {
				if (!(baseProduct instanceof AgencyMemoProduct)) {
					continue;
				}

				AgencyMemoProduct product = (AgencyMemoProduct) baseProduct;
				// With groups, each group gets its own row, built from the product plus that
				// group's own amounts and parties.
				if (product.getRelatedProductGroups().size() > 0) {
					for (AgencyMemoProductRelatedProductGroup relatedProductGroup : product.getRelatedProductGroups()) {
						// Reset inside the group loop because the aggregator is reused for every
						// group of the same product.
						aggregator.reset();
						try {
							CommonProductIndexData data = new CommonProductIndexData();
							// The common handlers receive the product, not the group, so they only
							// see product-level data.
							List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
							for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
								handler.updateData(data, aggregator, etc, product);
							}
							updateProductData(data, aggregator, etc, product);
							// Runs after updateProductData, so the client, mediator, subagency,
							// sums and contract-specific amounts it passes to the setters replace
							// the product-level ones for this row.
							updateRelatedProductGroupData(data, aggregator, etc, relatedProductGroup, product);
							// Read only after every filler has added its values, so the stored
							// text covers handler, product and group values.
							data.setAggregatedData(aggregator.toString());
							// Added last, so a row that failed midway is never added half filled.
							indexes.add(data);
						} catch (Exception e) {
							log.error("unable to create index", e);
						}
					}
				} else {
					// Without groups, the row carries only product-level values: client, sums and
					// contract amounts come from updateProductData.
					aggregator.reset();
					try {
						CommonProductIndexData data = new CommonProductIndexData();
						List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
						for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
							handler.updateData(data, aggregator, etc, product);
						}
						updateProductData(data, aggregator, etc, product);
						data.setAggregatedData(aggregator.toString());
						indexes.add(data);
					} catch (Exception e) {
						log.error("unable to create index", e);
					}
				}
			}
		}

	}

	/**
	 * Fills the product-level part of a row, most values written both to the row and to the
	 * aggregator so they are searchable. Some values, such as product type, description, dates and
	 * receipts, are set but not aggregated. It is protected, and for group rows its results are
	 * partly replaced by updateRelatedProductGroupData.
	 */
	protected void updateProductData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, AgencyMemoProduct product) {
		data.setNavigationKey(product.getUid());
		data.setReservationType(product.getReservation().getType());
		data.setReservationStatus(product.getReservation().getStatus());
		aggregator.aggregate(product.getReservation().getStatus());
		// The row status is always SELL for memo products, whatever the reservation status
		// recorded above.
		data.setStatus(ProductStatus.SELL);
		aggregator.aggregate(ProductStatus.SELL);
		data.setTicketType(product.getTicketType());
		aggregator.aggregate(product.getTicketType());
		data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
		aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
		data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
		aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
		data.setTimeLimit(product.getReservation().getTimeLimit());
		aggregator.aggregate(product.getReservation().getTimeLimit());
		data.setProductType(ProductType.AGENCY_MEMO_PRODUCT);
		data.setDescription(ProductType.AGENCY_MEMO_PRODUCT.toString());
		data.setTravelSubject(TravelSubject.OTHER);
		// The mediator comes from the product's client relation; the group step recomputes it from
		// the same product.
		EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
		data.setMediator(clientRelationMediator);
		aggregator.aggregate(clientRelationMediator);
		// The client is set before resolution is tried, so a failure while resolving keeps the
		// client but leaves client groups unset.
		if (product.getReservation().getBookingFile().getCustomerProfile() != null) {
			data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
			aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
			try {
				EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
				if (clientContainer != null) {
					Organization client = clientContainer.getEntity();
					List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
					for (Metadata metadata : client.getMetadata()) {
						// Only metadata stored under the organization profile group key counts,
						// and entries with a null value are skipped.
						if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
							if (metadata.getValue() != null) {
								clientGroups.add((ProfileGroupReference) metadata.getValue());
							}
						}
					}
					data.setClientGroups(clientGroups);
					aggregator.aggregate(clientGroups);
				}
			} catch (Throwable e) {
				log.error("unable to resolve client", e);
			}
		}
		data.setBlankOwner(product.getBlankOwner());
		aggregator.aggregate(product.getBlankOwner());
		// Both blank owner code and provider code take the resolved organization's code; the
		// airline number is set only when the dictionary resolves the owner's airline.
		if (product.getBlankOwner() != null) {
			try {
				EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwner());
				if (blankOwnerContainer != null) {
					Organization blankOwner = blankOwnerContainer.getEntity();
					Airline airline = DictionaryCache.get().resolveReference(blankOwner.getAirline());
					if (airline != null) {
						data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
					}
					data.setBlankOwnerCode(blankOwner.getCode());
					data.setProviderCode(blankOwner.getCode());
					aggregator.aggregate(blankOwner.getCode());
				}
			} catch (Exception e) {
				log.error("unable to resolve blank owner", e);
			}
			// Outside the try, so the provider name is set from the reference even when resolving
			// the owner failed.
			data.setProviderName(product.getBlankOwner().toString());
		}
		data.setAgency(product.getAgency());
		aggregator.aggregate(product.getAgency());
		// When any subagent form of payment exists, the product's agency is also used as
		// subagency; the SUBAGENCY contract branch and the group step may set it again.
		List<GeneralProductFop> subagentFops = GeneralProductHelper.getSubagentFops(product);
		if (!subagentFops.isEmpty()) {
			data.setSubagency(product.getAgency());
		}
		data.setSupplier(product.getSupplier());
		aggregator.aggregate(product.getSupplier());
		// Issue date and issue time both come from the target report date, and unhold values are
		// always cleared.
		data.setIssueDate(product.getTargetReportDate());
		data.setIssueDateTime(product.getTargetReportDate());
		data.setUnholdDate(null);
		data.setUnholdDateTime(null);
		// Holds at most one entry: the product's system number when it is not blank, otherwise
		// nothing.
		List<String> systemNumbers = new ArrayList<>();
		if (!TextUtil.isBlank(product.getSystemNumber())) {
			systemNumbers.add(product.getSystemNumber());
		}
		data.setSystemNumbers(systemNumbers);
		aggregator.aggregate(systemNumbers);
		data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
		data.setSystemNumberPrefix(product.getAirlineCode());
		aggregator.aggregate(product.getAirlineCode());
		data.setChecked(product.isChecked());
		data.setCompleted(product.isCompleted());
		String notes = product.getReservation().getBookingFile().getNotes();
		// True only when the booking notes contain characters other than whitespace.
		data.setHasNotes(notes != null && !notes.trim().isEmpty());

		// Joins the customer's non-blank email addresses with ", ", for example "a@x" then "b@y"
		// gives "a@x, b@y".
		StringBuilder email = new StringBuilder();
		if(product.getReservation().getBookingFile() != null && product.getReservation().getBookingFile().getCustomer() != null) {
			for(Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
				if(c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
					email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
				}
			}
		}

		if(!TextUtil.isBlank(email.toString())) {
			// The stored value goes through adjustStringToLimit with a 255 limit and the same
			// separator, while the aggregator receives the full joined string.
			data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
			aggregator.aggregate(email.toString());
		}
		// Shipments of every FOP component in every detalization, with nulls dropped and
		// duplicates merged by the set.
		Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
				.flatMap(item -> item.getComponents().stream())
				.map(FopComponent::getShipment)
				.filter(Objects::nonNull)
				.collect(Collectors.toSet());
		data.setShipments(shipments);
		aggregator.aggregate(shipments);

		data.setShipmentsDate(product.getShipmentsDate());
		data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

		// True when every component has a shipment; with no components at all, allMatch gives
		// true.
		data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
				.flatMap(item -> item.getComponents().stream())
				.allMatch(item -> item.getShipment()!=null));

		// Comments are cut to at most 255 characters before being stored and aggregated.
		String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
		data.setComments(comments);
		aggregator.aggregate(comments);

		// set client & subagent prepayment document & receipts
		EntityReference<FinanceDocument> clientPrepaymentDocument = null;
		EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
		// Each prepayment document's contract type decides its slot: CLIENT or SUBAGENCY.
		// Unresolved documents or contracts and other types are ignored, and when two share a type
		// the later one in the list wins.
		for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
			EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
			if (prepaymentDocument != null) {
				EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
				if (contract != null) {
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

		// Receipts of every FOP component, merged by the set; they are stored but not aggregated.
		Set<EntityReference<Receipt>> receipts = product.getFopDetalizations()
				.values()
				.stream()
				.flatMap(fopDetalization -> fopDetalization.getComponents().stream())
				.map(FopComponent::getReceipt)
				.collect(Collectors.toSet());
		data.setReceipts(receipts);

		OperationBatch batch = BookingHelper.getOperationBatch(product);
		data.setOperationBatch(batch);
		aggregator.aggregate(batch);

		AgencyMemoProductType type = product.getType();
		// Totals cover every entry type except commission, fee and bonus.
		Set<AgencyMemoProductEntryType> totalEntryTypes = new HashSet<>(Arrays.asList(AgencyMemoProductEntryType.values()));
		totalEntryTypes.remove(AgencyMemoProductEntryType.COMMISSION);
		totalEntryTypes.remove(AgencyMemoProductEntryType.FEE);
		totalEntryTypes.remove(AgencyMemoProductEntryType.BONUS);
		BigDecimal totalSum = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), totalEntryTypes));
		BigDecimal equivalentFare = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.tariffEntryTypes));
		BigDecimal taxesSum = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.taxEntryTypes));
		BigDecimal penalty = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.penaltyEntryTypes));
		BigDecimal contractPenaltyValue = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.contractPenaltyEntryTypes));
		// Commission is negated once here, so the sign flip below negates it a second time for
		// non-ADM memos.
		BigDecimal commissionValue = MiscUtil.negate(AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.commissionEntryTypes)));
		BigDecimal feeValue = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), AgencyMemoProductHelper.feeEntryTypes));
		// For non-ADM types every amount changes sign. Example: total item groups 1000 and
		// commission item groups 50 give total 1000 and commission -50 for ADM, but total -1000
		// and commission 50 otherwise.
		if (type != AgencyMemoProductType.ADM) {
			totalSum = MiscUtil.negate(totalSum);
			equivalentFare = MiscUtil.negate(equivalentFare);
			taxesSum = MiscUtil.negate(taxesSum);
			penalty = MiscUtil.negate(penalty);
			contractPenaltyValue = MiscUtil.negate(contractPenaltyValue);
			commissionValue = MiscUtil.negate(commissionValue);
			feeValue = MiscUtil.negate(feeValue);
		}
		// Defaults to CLIENT when the product's contract cannot be resolved or has no type; the
		// type picks which column set receives commission, fee and contract penalty, and any other
		// type fills none of them.
		ContractType contractType = ContractType.CLIENT;
		EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(product.getContract());
		if (contractContainer != null && contractContainer.getEntity().getContractType() != null) {
			contractType = contractContainer.getEntity().getContractType();
		}
		if (contractType == ContractType.VENDOR) {
			data.setVendorCommissionValue(commissionValue);
			data.setVendorFeeValue(feeValue);
			data.setVendorContractPenaltyValue(contractPenaltyValue);
		} else if (contractType == ContractType.SUBAGENCY) {
			data.setSubagencyCommissionValue(commissionValue);
			data.setSubagencyFeeValue(feeValue);
			data.setSubagencyContractPenaltyValue(contractPenaltyValue);
			data.setSubagency(product.getAgency());
			data.setSubagencyContractFare(equivalentFare);
			data.setSubagencyContractPenalty(penalty);
			data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
			data.setSubagencyContractOtherTaxesSum(taxesSum);
			data.setSubagencyContractTotalSum(totalSum);
		} else if (contractType == ContractType.CLIENT) {
			data.setClientCommissionValue(commissionValue);
			data.setClientFeeValue(feeValue);
			data.setClientContractPenaltyValue(contractPenaltyValue);
		}

		// These general sums are set for every contract type, after the contract-specific columns.
		data.setTotalSum(totalSum);
		data.setEquivalentFare(equivalentFare);
		data.setOtherTaxesSum(taxesSum);
		data.setPenalty(penalty);

		// The rate is computed only from the product's SUBAGENCY commissions, filtered to the
		// standard commission property and commission types.
		data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble((GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), true));

		//groups
		Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
				.map(item -> EntityStorage.get().resolve(item.getPassenger()))
				.filter(item -> item != null)
				.flatMap(item -> item.getEntity().getMetadata().stream())
				.filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
				.map(item -> ((ProfileGroupReference) item.getValue()))
				.collect(Collectors.toSet());
		// The set holds the profile groups of the travellers whose passenger resolves, read from
		// metadata under the person profile group key with null keys or values skipped; duplicates
		// across travellers merge.
		data.setTravellersGroups(travellersGroups);
		aggregator.aggregate(travellersGroups);

		// If the issuing agent cannot be resolved, Optional falls back to an empty list, so
		// agentsGroups ends up empty rather than failing.
		Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
				.map(item -> item.getEntity().getMetadata())
				.orElse(Collections.emptyList())
				.stream()
				.filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
				.map(item -> ((ProfileGroupReference) item.getValue()))
				.collect(Collectors.toSet());
		data.setAgentsGroups(agentsGroups);
		aggregator.aggregate(agentsGroups);
	}

	/**
	 * Fills the group-specific part of a row and must run after updateProductData, whose values it
	 * replaces. Amounts come from the group's entries instead of the product's item groups, and
	 * unlike the product level it also computes bonus.
	 */
	private void updateRelatedProductGroupData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, AgencyMemoProductRelatedProductGroup relatedProductGroup, AgencyMemoProduct product) {
		// The group's related product number becomes the related ticket number of the row.
		data.setRelatedTicketNo(relatedProductGroup.getRelatedProductNumber());
		aggregator.aggregate(relatedProductGroup.getRelatedProductNumber());
		// The client, subagency, sales point and agent all come from the group rather than from
		// the booking file or product.
		data.setClient(relatedProductGroup.getClient());
		aggregator.aggregate(relatedProductGroup.getClient());
		EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
		data.setMediator(clientRelationMediator);
		aggregator.aggregate(clientRelationMediator);
		data.setSubagency(relatedProductGroup.getSubagency());
		aggregator.aggregate(relatedProductGroup.getSubagency());
		data.setSalesPoint(relatedProductGroup.getSalesPoint());
		aggregator.aggregate(relatedProductGroup.getSalesPoint());
		data.setAgent(relatedProductGroup.getAgent());
		aggregator.aggregate(relatedProductGroup.getAgent());

		// Same total rule as at product level: all entry types except commission, fee and bonus.
		Set<AgencyMemoProductEntryType> totalEntryTypes = new HashSet<>(Arrays.asList(AgencyMemoProductEntryType.values()));
		totalEntryTypes.remove(AgencyMemoProductEntryType.COMMISSION);
		totalEntryTypes.remove(AgencyMemoProductEntryType.FEE);
		totalEntryTypes.remove(AgencyMemoProductEntryType.BONUS);

		BigDecimal totalSum = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), totalEntryTypes, null, null));
		BigDecimal equivalentFare = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.tariffEntryTypes, null, null));
		BigDecimal taxesSum = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.taxEntryTypes, null, null));
		BigDecimal penalty = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.penaltyEntryTypes, null, null));
		// Commission and bonus are negated here, so for non-ADM memos the later flip brings them
		// back to their raw sign.
		BigDecimal commissionValue = MiscUtil.negate(AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.commissionEntryTypes, null, null)));
		BigDecimal bonusValue = MiscUtil.negate(AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.bonusEntryTypes, null, null)));
		BigDecimal feeValue = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.feeEntryTypes, null, null));
		BigDecimal contractPenaltyValue = AgencyMemoProductHelper.calculateEntriesEquivalentAmount(AgencyMemoProductHelper.filterEntries(relatedProductGroup.getEntries(), AgencyMemoProductHelper.contractPenaltyEntryTypes, null, null));
		
		// Contract type is still read from the product's contract, not the group, with CLIENT as
		// the default when unresolved or untyped.
		ContractType contractType = ContractType.CLIENT;
		EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(product.getContract());
		if (contractContainer != null && contractContainer.getEntity().getContractType() != null) {
			contractType = contractContainer.getEntity().getContractType();
		}
		
		AgencyMemoProductType type = product.getType();
		// Same sign rule as at product level. Example: bonus entries 20 give bonus -20 for ADM and
		// 20 for other types, while fee entries 30 give 30 for ADM and -30 otherwise.
		if (type != AgencyMemoProductType.ADM) {
			totalSum = MiscUtil.negate(totalSum);
			equivalentFare = MiscUtil.negate(equivalentFare);
			taxesSum = MiscUtil.negate(taxesSum);
			penalty = MiscUtil.negate(penalty);
			commissionValue = MiscUtil.negate(commissionValue);
			bonusValue = MiscUtil.negate(bonusValue);
			feeValue = MiscUtil.negate(feeValue);
			contractPenaltyValue = MiscUtil.negate(contractPenaltyValue);
		}
		
		data.setTotalSum(totalSum);
		data.setEquivalentFare(equivalentFare);
		// The group's tax sum fills both taxesSum and otherTaxesSum.
		data.setTaxesSum(taxesSum);
		data.setOtherTaxesSum(taxesSum);
		data.setPenalty(penalty);
		// Each branch also stores the bonus, which the product-level split never sets; a contract
		// type outside these three leaves all of these columns untouched.
		if (contractType == ContractType.VENDOR) {
			data.setVendorCommissionValue(commissionValue);
			data.setVendorBonusValue(bonusValue);
			data.setVendorFeeValue(feeValue);
			data.setVendorContractPenaltyValue(contractPenaltyValue);
		} else if (contractType == ContractType.SUBAGENCY) {
			data.setSubagencyCommissionValue(commissionValue);
			data.setSubagencyBonusValue(bonusValue);
			data.setSubagencyFeeValue(feeValue);
			data.setSubagencyContractPenaltyValue(contractPenaltyValue);
			data.setSubagencyContractFare(equivalentFare);
			data.setSubagencyContractPenalty(penalty);
			data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
			data.setSubagencyContractOtherTaxesSum(taxesSum);
			data.setSubagencyContractTotalSum(totalSum);
		} else if (contractType == ContractType.CLIENT) {
			// In the CLIENT branch the fee amount fills both the client fee and the client service
			// fee columns.
			data.setClientCommissionValue(commissionValue);
			data.setClientBonusValue(bonusValue);
			data.setClientFeeValue(feeValue);
			data.setClientServiceFeeValue(feeValue); // todo убедиться, что правильно назначается сумма
			data.setClientContractPenaltyValue(contractPenaltyValue);
		}
	}

}
