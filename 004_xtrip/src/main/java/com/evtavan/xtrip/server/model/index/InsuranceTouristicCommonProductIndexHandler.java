/*
 * Builds one CommonProductIndex row for each touristic insurance product in a booking file, so
 * these products can be listed alongside other product types. create walks every reservation and
 * skips products that are not InsuranceTouristic. For each remaining product it fills a fresh
 * CommonProductIndexData, first through the common index handlers found in ServerHandlersRegistry
 * and then through updateData. Both share one DataAggregator, which is reset per product and whose
 * text becomes the row's aggregated data. A product whose processing throws is logged and gets no
 * row, while the other products still get theirs.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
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

public class InsuranceTouristicCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile,CommonProductIndex> {

	/**
	 * Created per instance from the runtime class, so a subclass logs under its own name.
	 */
	Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * The data class create fills; create builds CommonProductIndexData directly to match it.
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
	 * Runs the common handlers before updateData, so any field that both of them set ends up with
	 * the value from updateData.
	 */
	@SuppressWarnings({"unchecked","rawtypes","Duplicates"})
	@Override
	public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
		// One aggregator serves all products. The reset at the top of each iteration keeps one
		// product's values out of the next row's aggregated text.
		DataAggregator aggregator = new DataAggregator();
		for(Reservation reservation:etc.getEntity().getReservations()){
			for(BaseProduct baseProduct: reservation.getProducts()){
				// Other product types in the same reservation are left to their own index
				// handlers.
				if(!(baseProduct instanceof InsuranceTouristic)){
					continue;
				}
				aggregator.reset();
				try {
					CommonProductIndexData data = new CommonProductIndexData();
					// The handler list is looked up again for every product. It is keyed by the
					// index class, not by the product type.
					List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers =
							ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
					for(CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler:handlers){
						// Raw cast, because the handlers are typed on BaseProduct and the base
						// data class rather than on the concrete types used here.
						handler.updateData((BaseIndexData)data, aggregator, etc, baseProduct);
					}
					updateData(data, aggregator, etc, (InsuranceTouristic) baseProduct);
					// Read only after updateData has finished, so the text includes every value
					// aggregated for this product.
					data.setAggregatedData(aggregator.toString());
					// Reached only when nothing above threw. On any exception the row is never
					// added, and the catch below just logs it.
					indexes.add(data);


				}catch (Exception e){
					log.error("unable to create index", e);
				}
			}


		}

	}

	/**
	 * Fills the index row from the product, its reservation, the booking file and resolved
	 * organizations. Most values are both stored in a typed field and passed to the aggregator.
	 * The status decides the operation batch, the sign of the amounts and whether the financial
	 * block runs at all. Exceptions that are not caught locally propagate to create and cancel
	 * this product's row.
	 */
	protected void updateData(CommonProductIndexData data,DataAggregator aggregator, EntityContainer<BookingFile> etc,
							  InsuranceTouristic product) throws Exception {
		// The product uid is the navigation key. The next product uid stays null when the product
		// has no successor in its chain.
		data.setNavigationKey(product.getUid());
		data.setNextProductUid(product.getNextProduct()==null?null:product.getNextProduct().getUid());
		data.setReservationType(product.getReservation().getType());
		data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
		aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
		data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
		aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
		data.setBlankOwner(product.getBlankOwner());
		aggregator.aggregate(product.getBlankOwner());
		EntityReference<Organization> agency = InsuranceTouristicHelper.getAgency(product);
		data.setAgency(agency);
		aggregator.aggregate(agency);
		EntityReference<Organization> supplier = InsuranceTouristicHelper.getSupplier(product);
		data.setSupplier(supplier);
		aggregator.aggregate(supplier);
		data.setTimeLimit(product.getReservation().getTimeLimit());
		aggregator.aggregate(product.getReservation().getTimeLimit());
		
		// Every touristic insurance product is indexed as domestic, whatever its route.
		data.setServiceLocationType(ServiceLocationType.DOMESTIC);
		aggregator.aggregate(ServiceLocationType.DOMESTIC);
		
		// Zero defaults for products with a void status. For other statuses they are overwritten
		// with calculated penalties further down.
		data.setAgentPenaltyForService(BigDecimal.ZERO);
		data.setAgentPenaltyForFees(BigDecimal.ZERO);
		
		String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
		data.setMilitaryClaimNumber(militaryClaimNumber);
		aggregator.aggregate(militaryClaimNumber);
		// Resolving the blank owner is best effort: a failure is logged and indexing goes on
		// without the airline number and codes. The provider code copies the blank owner's
		// organization code, and the provider name is the reference's string form.
		if(product.getBlankOwner()!=null) {
			try {
				EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
				if (ctr != null) {
					Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
					if (airline != null) {
						data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
					}
					data.setBlankOwnerCode(ctr.getEntity().getCode());
					data.setProviderCode(ctr.getEntity().getCode());
					data.setProviderName(product.getBlankOwner().toString());
				}
			}catch (Exception e){
				log.error("unable to resolve blank owner", e);
			}
		}
		// The issue date fills both the date and the date-time field. Unhold dates are always
		// cleared for this product type.
		data.setStatus(product.getStatus());
		aggregator.aggregate(product.getStatus());
		data.setIssueDate(product.getIssueDate());
		data.setIssueDateTime(product.getIssueDate());
		data.setUnholdDate(null);
		data.setUnholdDateTime(null);
		// The list holds one number at most, and is empty when the system number is blank.
		List<String> systemNumbers = new ArrayList<>();
		if(!TextUtil.isBlank(product.getSystemNumber())) {
			systemNumbers.add(product.getSystemNumber());
		}
		data.setSystemNumbers(systemNumbers);
		aggregator.aggregate(systemNumbers);
		data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
		// A product with no ticket type is indexed as OWN.
		TicketType ticketType = product.getTicketType()!=null?product.getTicketType():TicketType.OWN;
		data.setTicketType(ticketType);
		aggregator.aggregate(ticketType);
		// Built like the system numbers: one SCN at most, left out when blank.
		List<String> scns = new ArrayList<>();
		if(!TextUtil.isBlank(product.getScn())) {
			scns.add(product.getScn());
		}
		data.setSncs(scns);
		aggregator.aggregate(scns);
		data.setChecked(product.isChecked());
		data.setCompleted(product.isCompleted());
		data.setAgent(product.getAgent());
		aggregator.aggregate(product.getAgent());
		// The customer profile is stored here but passed to the aggregator only after the
		// mediator, which changes the order of values in the aggregated text.
		data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
		EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
		data.setMediator(clientRelationMediator);
		aggregator.aggregate(clientRelationMediator);
		
		aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
		// Collects the subagency's profile groups from metadata entries whose key code equals the
		// organization profile group key name, casting each value to ProfileGroupReference.
		// Throwable is caught, so a failed lookup or a bad cast only logs the error and leaves
		// subagencyGroups unset.
		EntityReference<Organization> subagencyRef = InsuranceTouristicHelper.getSubagency(product);
		if(subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for (Metadata metadata : subagency.getEntity().getMetadata()) {
                    if (metadata.getKey() != null
                            && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())
                            && metadata.getValue() != null) {
                        subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);
            } catch (Throwable e) {
                log.error("unable to load profile "+subagencyRef,e);
            }
        }
		// The client's accounting code comes from the accounting system code metadata when
		// present, otherwise from the organization's own code. If the client does not resolve,
		// neither the code nor the groups are set. Failures are logged, not rethrown.
		try{
			EntityContainer<Organization> client=EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
			if(client!=null){
				String code=SystemHelper.findMetadataAsString(client.getEntity().getMetadata(),MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE); 
				code=code!=null?code:client.getEntity().getCode();
				data.setClientAccountingCode(code);
				aggregator.aggregate(code);
				List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null
                            && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())
                            && metadata.getValue() != null) {
                        clientGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
			}
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }

		
		// The subagency reference is stored even when resolving it above failed, so filtering by
		// subagency still works.
		EntityReference<Organization> subagency=InsuranceTouristicHelper.getSubagency(product);
		data.setSubagency(subagency);
		aggregator.aggregate(subagency);

		// Resolved again outside any try block. An exception here leaves updateData, and create
		// then logs it and drops this product's row.
		EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
		if (clientContainer!=null) {
			data.setHolding(clientContainer.getEntity().getHolding());
			aggregator.aggregate(clientContainer.getEntity().getHolding());
		}

		data.setBranch(product.getBranch());
		aggregator.aggregate(product.getBranch());
		data.setSalesPoint(product.getSalesPoint());
		aggregator.aggregate(product.getSalesPoint());
		data.setBlankType(product.getBlankType());
		aggregator.aggregate(product.getBlankType());
		// The e-ticket flag is derived from the blank type alone.
		data.setEticket(BookingHelper.isEticket(product.getBlankType()));
		// Finds the earliest operation date among refused client payments. For example, refused
		// payments dated the 5th and the 3rd give the 3rd. Payments that are not refused or have
		// no date are ignored, and no cancellation date is set when none qualify.
		Date refuseDate=null;
		for(GeneralProductFop fop:InsuranceTouristicHelper.getClientFops(product)) {
			if(fop.isRefused() && fop.getOperationDate()!=null && (refuseDate==null || refuseDate.after(fop.getOperationDate()))) {
				refuseDate=fop.getOperationDate();
			}
		}
		if(refuseDate!=null) {
			data.setCancellationDate(refuseDate);
			aggregator.aggregate(refuseDate);
		}
		// A missing equivalent sum counts as zero, so the negation further down cannot fail.
		BigDecimal equivalentFare = product.getEquivalentSum();
		if(equivalentFare==null) {
			equivalentFare=BigDecimal.ZERO;
		}
		aggregator.aggregate(equivalentFare);

		Set<String> passportNumbers = new HashSet<>();
		Set<String> travellersNames=new HashSet<>();
		Set<EntityReference<Person>> passengers=new HashSet<>();
		// Traveller uids that do not match a traveller in the booking file are skipped. The sets
		// drop duplicates. Passengers are stored but not aggregated.
		for(String travUid:product.getTravellersUids()) {
			Traveller trav=BookingHelper.findTraveller(product.getReservation().getBookingFile(), travUid);
			if(trav!=null) {
				if(trav.getPassport()!=null && trav.getPassport().getNumber()!=null) {
					passportNumbers.add(trav.getPassport().getNumber());
				}
				if(trav.getName()!=null){
					travellersNames.add(trav.getName());
				}
				if(trav.getPassenger()!=null){
					passengers.add(trav.getPassenger());
				}
			}
		}
		data.setTravellersPassportsNumbers(passportNumbers);
		data.setTravellersNames(travellersNames);
		data.setPassengers(passengers);
		aggregator.aggregate(passportNumbers);
		aggregator.aggregate(travellersNames);

		// The sorting number starts as the raw system number and gets a suffix per status. REFUND
		// with system number 123 gives 1233. A SELL whose previous product is EXCHANGE gives 1234
		// and the EXCHANGE batch. An EXCHANGE followed by a SELL takes the next product's number
		// plus 3. Other statuses, or a null status, leave the batch null and the number unchanged.
		String sortingNumber = product.getSystemNumber();
		OperationBatch batch=null;
		if(product.getStatus()!=null) {
			switch (product.getStatus()) {
			// Bookings fall into the VOID batch together with the void statuses.
			case BOOKING:
			case VOID:
		    case VOID_BOOKING:
		    	batch=OperationBatch.VOID;
				break;
			case REFUND:
				batch=OperationBatch.REFUND;
				sortingNumber=product.getSystemNumber()+"3";
				break;
			case SELL:
				if(product.getPreviousProduct()!=null && product.getPreviousProduct().getStatus()==ProductStatus.EXCHANGE) {
					sortingNumber=product.getSystemNumber()+"4";
					batch=OperationBatch.EXCHANGE;
				}else {
					batch=OperationBatch.SELL;
				}
				break;
			case EXCHANGE:
				batch=OperationBatch.EXCHANGE;
                if(product.getNextProduct()!=null && product.getNextProduct().getStatus()==ProductStatus.SELL){
                    sortingNumber=product.getNextProduct().getSystemNumber()+"3";
                }
                break;
			default:
				break;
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
		// Subject, product type and description are the same fixed values for every row this
		// handler builds.
		data.setTravelSubject(TravelSubject.INSURANCE_TOURISTIC);
		aggregator.aggregate(ProductType.INSURANCE_TOURISTIC);
		data.setProductType(ProductType.INSURANCE_TOURISTIC);
		data.setDescription(TravelSubject.INSURANCE_TOURISTIC.toString());
		// The financial block runs only for statuses outside the void set. refund is true for
		// REFUND and EXCHANGE and flips the sign of amounts. exchange is true only for EXCHANGE
		// and suppresses the additional-payment sums.
		if(!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())){
			boolean refund = product.getStatus()==ProductStatus.REFUND || product.getStatus()==ProductStatus.EXCHANGE;
			boolean exchange = product.getStatus()==ProductStatus.EXCHANGE;

			// For a refund or an exchange, the selling agent and the related ticket number come
			// from the product this one replaced.
			if(refund && product.getPreviousProduct()!=null) {
				EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
				data.setSellAgent(sellAgent);
				aggregator.aggregate(sellAgent);
				data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
			}

			String routeLine = InsuranceTouristicHelper.getLocalizedRouteLine(product);
			// Route lines longer than 255 characters are replaced by a fixed marker instead of
			// being cut. Blank and shorter lines are kept as they are.
			routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
			data.setRouteLine(routeLine);
			aggregator.aggregate(routeLine);
			data.setIncludeVat(false);
			aggregator.aggregate(equivalentFare);
			// Stored with a negative sign for refunds and exchanges: an equivalent sum of 100 is
			// indexed as -100.
			data.setEquivalentFare(refund? equivalentFare.negate() : equivalentFare);

			// All error flags start cleared and are raised by the messages below. Only an ERROR in
			// the OTHER category marks the row invalid. A USER_ERROR raises both hasUserErrors and
			// hasErrors. Warnings and user errors are only ever set true here.
			data.setValid(true);
			data.setHasOtherErrors(false);
			data.setHasStockControlErrors(false);
			data.setHasRulesErrors(false);
			data.setHasShipmentErrors(false);
			data.setHasErrors(false);

			for(ValidationMessage message: product.getValidationMessages()) {
				if(message.getSeverity()==ValidationMessageSeverity.WARNING) {
					data.setHasWarnings(true);
				}
				if(message.getSeverity()==ValidationMessageSeverity.USER_ERROR) {
					data.setHasUserErrors(true);
					data.setHasErrors(true);
				}
				if(message.getSeverity()==ValidationMessageSeverity.SHIPMENT_ERROR) {
					data.setHasShipmentErrors(true);
				}
				if(message.getSeverity()==ValidationMessageSeverity.ERROR){
					data.setHasErrors(true);
					if(message.getCategory()== ValidationMessageCategory.OTHER){
						data.setValid(false);
						data.setHasOtherErrors(true);
					}
					if(message.getCategory()==ValidationMessageCategory.STOCK_CONTROL){
						data.setHasStockControlErrors(true);
					}
					if(message.getCategory()== ValidationMessageCategory.RULES){
						data.setHasRulesErrors(true);
					}
				}
			}
			// Both travel dates are stored, but only the start date is aggregated.
			data.setFirstTravelDate(product.getStartDate());
			data.setLastTravelDate(product.getEndDate());
			aggregator.aggregate(product.getStartDate());
			// Touristic insurance carries no taxes, so every tax sum is zero.
			data.setTaxesSum(BigDecimal.ZERO);
			data.setTaxesForBlankSum(BigDecimal.ZERO);
			data.setOtherTaxesSum(BigDecimal.ZERO);
			// One variable is reused: first the card vendor of the client payments, then the
			// vendor of the supplier payments.
			CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(InsuranceTouristicHelper.getClientFops(product));
			data.setClientCardVendor(creditCardVendor);
			aggregator.aggregate(creditCardVendor);
			creditCardVendor = GeneralProductHelper.getCreditCardVendor(InsuranceTouristicHelper.getVendorFops(product));
			data.setSupplierCardVendor(creditCardVendor);
			aggregator.aggregate(creditCardVendor);
			// Price, VAT rate and VAT amount are taken from the client contract.
			VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
			BigDecimal totalSum = price.getTotal();
			data.setTotalSum(totalSum);
			aggregator.aggregate(totalSum);
			data.setVatRate(price.getVat());
			data.setVatValue(price.getVatAmount());

			// For each of the vendor, subagency and client contracts, the commissions are filtered
			// by property type, by commission type and, for the hidden fee, by category. Values go
			// through the equivalent value and getCommissionValue with the refund flag. Rates go
			// through calculateCommissionsRateAsDouble. If any call throws, the fields set before
			// it keep their values, the rest stay unset, and the error is only logged.
			try {
				data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
				data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

				data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
				// Same fee property types as the plain fee, narrowed to the hidden commission
				// categories.
				data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
				data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));

				data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
				data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
				data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
				// Only the client contract has separate service fee and payment fee values.
				data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
				data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
				data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
				data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
				data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));

			}catch (Exception e){
				log.error("failed calculating commissions ",e);
			}
			// State gathered over the client payments: the latest payment date and its agent, the
			// debt flag, the payment types and three amount sums. The sums stay null until a
			// payment with an amount is seen.
			Date date = null;
			EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;

            // payment types counted as additional client payments
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            // Every payment type not removed here counts toward the additional amounts.
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // The first sum adds every amount. The additional sum needs a non-exchange product, an
            // additional payment type and a product FOP type. The total additional sum uses the
            // same rule but excludes discount FOP types instead. A payment without an operation
            // date marks client debt. Of the dated ones, the latest supplies the payment date and
            // agent: dates on the 1st and 4th plus one undated payment give the 4th, that
            // payment's agent, and debt true.
            for(GeneralProductFop fop: InsuranceTouristicHelper.getClientFops(product)) {

            	if(fop.getEquivalentAmount()!=null) {
					clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				if(!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) &&
						GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))){
					clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				if(!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) &&
						!GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))){
					clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
				if(fop.getType()!=null) {
                    // Payment types are split into service payments and fee payments.
                    if(GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    }else{
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
				if (fop.getOperationDate()==null) {
					hasClientDebt=true;
				}else {
					if(date==null || date.before(fop.getOperationDate())) {
						date=fop.getOperationDate();
						agent=fop.getAgent();
					}
				}
			}
            // Refunds flip the sign of each sum that exists. Null sums stay null, so a product
            // without client payment amounts is indexed as having none rather than zero.
            if(refund && clientFOPAmount!=null){
                clientFOPAmount = clientFOPAmount.negate();
            }
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            if(refund && clientFOPAddAmount!=null){
            	clientFOPAddAmount = clientFOPAddAmount.negate();
			}
            data.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);
			if(refund && clientFOPTotalAddAmount!=null){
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

			// Vendor payments only give a sum, their types and the latest operation date. No debt
			// or agent is tracked. date is reset so the client payment date does not carry over.
			Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            date = null;
            for(GeneralProductFop fop: InsuranceTouristicHelper.getVendorFops(product)) {
            	if(fop.getEquivalentAmount()!=null) {
					vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
				}
                if(fop.getType()!=null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate()!=null) {
					if(date==null || date.before(fop.getOperationDate())) {
						date=fop.getOperationDate();
					}
				}
			}
            if(refund && vendorFOPAmount!=null){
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
            // The subagent payments list may be null; then both type sets stay empty.
            List<GeneralProductFop> subagentFops = InsuranceTouristicHelper.getSubagentFops(product,false);
            if(subagentFops!=null) {
                for (GeneralProductFop fop : subagentFops) {
                    if (fop.getType() != null) {
                        if(GeneralProductHelper.isServiceFop(fop)){
                            subagentFopTypes.add(fop.getType());
                        }else{
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);

            // Filled only when a subagent contract relation exists. The fare is negated for
            // refunds, the penalty is not. Taxes are zero, and the total comes from the subagency
            // contract price.
            GeneralProductContractRelationData subagentContractRelation = InsuranceTouristicHelper.getSubagentContractRelation(product,false);
            if(subagentContractRelation != null){
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund? subagencyContractFare.negate():subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }

			// Replaces the zero defaults set near the top. The commission penalty is cleared.
			data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
			data.setAgentPenaltyForCommissions(null);
			data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));

			// Distinct non-null payers of the client payments, taken through GeneralProductHelper
			// rather than the insurance helper.
			data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer()!=null).map(fop -> fop.getPayer()).collect(Collectors.toSet()));

		}else{
			data.setValid(true);
			data.setHasOtherErrors(false);
			data.setHasErrors(false);
		}
		// Notes that contain only whitespace count as no notes.
		String notes = product.getReservation().getBookingFile().getNotes();
		data.setHasNotes(notes!=null && !notes.trim().isEmpty());

		boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
		data.setInFinanceDocuments(inFinanceDocuments);

		boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
		data.setInDelivery(inDelivery);

		// Joins the customer's non-blank email contacts with a comma and space: two addresses a
		// and b give "a, b". The stored value is limited to 255 characters on that separator,
		// while the aggregator receives the full text.
		StringBuilder email = new StringBuilder();
		if (product.getReservation().getBookingFile() != null && product.getReservation().getBookingFile().getCustomer() != null) {
			for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
				if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
					email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
				}
			}
		}
		if (!TextUtil.isBlank(email.toString())) {
			data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
			aggregator.aggregate(email.toString());
		}
		// The aggregator is attached only while the statistical data is processed, then detached
		// so the row does not keep a reference to it.
		data.setAggregator(aggregator);
		updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
		data.setAggregator(null);

		// Distinct shipments across all payment components. The all-used flag requires every
		// component to have a shipment, and it is true when there are no components at all.
		Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream()).filter(item -> item.getShipment() != null).map(item -> item.getShipment()).collect(Collectors.toSet());
		data.setShipments(shipments);
		aggregator.aggregate(shipments);
		data.setShipmentsDate(product.getShipmentsDate());
		data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
		data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream()).allMatch(item -> item.getShipment() != null));
		// Comments are limited to 255 characters before being stored and aggregated.
		String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
		data.setComments(comments);
		aggregator.aggregate(comments);

		EntityReference<FinanceDocument> clientPrepaymentDocument = null;
		EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
		// Each prepayment document is put in a slot by the type of its contract. A later document
		// of the same type replaces an earlier one, so the last wins. Documents or contracts that
		// do not resolve, and other contract types, are ignored.
		for(EntityReference<FinanceDocument> prepaymentDocumentReference: product.getPrepaymentDocuments()){
			EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
			if(prepaymentDocument!=null){
				EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
				if(contract!=null){
					if(contract.getEntity().getContractType()==ContractType.CLIENT){
						clientPrepaymentDocument = prepaymentDocumentReference;
					}else if(contract.getEntity().getContractType()==ContractType.SUBAGENCY){
						subagentPrepaymentDocument = prepaymentDocumentReference;
					}
				}
			}
		}
		data.setClientPrepaymentDocument(clientPrepaymentDocument);
		data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
		aggregator.aggregate(clientPrepaymentDocument);
		aggregator.aggregate(subagentPrepaymentDocument);

		// Receipts from every payment component, collected into a set. They are stored but not
		// aggregated.
		Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
				.flatMap(fopDetalization -> fopDetalization.getComponents().stream())
				.map(FopComponent::getReceipt)
				.collect(Collectors.toSet());
		data.setReceipts(receipts);

		// Travellers' person profile groups, read from the resolved passengers' metadata.
		// Passengers that do not resolve are skipped.
		Set<DictionaryReference<ProfileGroup>> travellersGroups=GeneralProductHelper.getHandler(product).getTravellers(product).stream().
				map(item-> EntityStorage.get().resolve(item.getPassenger())).
				filter(item->item!=null).
				flatMap(item->item.getEntity().getMetadata().stream()).
				filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(),
				MetadataKey.KEY_PERSON_PROFILE_GROUP.name())).
				map(item->(ProfileGroupReference)item.getValue()).
				collect(Collectors.toSet());
		data.setTravellersGroups(travellersGroups);
		aggregator.aggregate(travellersGroups);

		// Profile groups of the issuing agent. If the agent does not resolve, the Optional gives
		// an empty metadata list and so an empty set.
		Set<DictionaryReference<ProfileGroup>> agentsGroups=Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product))).
				map(item->item.getEntity().getMetadata()).orElse(Collections.emptyList()).stream().
				filter(item -> item.getKey() != null && item.getValue() != null &&
				MiscUtil.equals(item.getKey().getCode(),MetadataKey.KEY_PERSON_PROFILE_GROUP.name())).
				map(item->(ProfileGroupReference)item.getValue()).
				collect(Collectors.toSet());
		data.setAgentsGroups(agentsGroups);
		aggregator.aggregate(agentsGroups);
	}
}
