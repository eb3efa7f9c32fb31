/*
 * Turns each railway product inside a booking file into one CommonProductIndexData record,
 * handling four product classes: RailwayReferenceMCO, RailwayCrimeaMco, RailwayProduct and
 * RailwayMcoProduct. create walks the reservations and lets every registered common index handler
 * fill a fresh record first. It then dispatches to a type-specific updateData overload, or to the
 * inherited one for RailwayMcoProduct, whose later setter calls overwrite shared fields. Alongside
 * most setters the same value is fed to a single DataAggregator, which create resets per product
 * and whose string form becomes the record's aggregated data. A product whose processing throws an
 * Exception is logged and left out, while the other products of the booking file are still
 * indexed.
 */
package com.evtavan.xtrip.server.railway.index;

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
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.index.CommonIndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;
import com.evtavan.xtrip.server.model.index.BaseCommonProductIndexHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the IndexHandler that reads BookingFile entities and emits CommonProductIndex rows.
 * super.updateData(data, product) comes from BaseCommonProductIndexHandler, and the setVoidFees
 * and updateStatisticalData calls below resolve to inherited members as well. Apart from the
 * logger the class declares no fields, so per-product state lives in the locals of create and in
 * the aggregator it passes down to the overloads.
 */
public class RailwayCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Logger named after the runtime class, so an instance of a subclass logs under the subclass
     * name. It is an instance field rather than a static one, so each handler object obtains its
     * own logger reference when it is constructed.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Nothing to initialise here; the only field declared in this class is the logger, which is
     * set in its declaration.
     */
    public RailwayCommonProductIndexHandler() {
    }

    /**
     * Names the record class stored for this index. It must stay in step with create, which
     * instantiates CommonProductIndexData directly rather than going through this method.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        return CommonProductIndexData.class;
    }

    /**
     * The index class is also the key create uses to look up common index handlers in
     * ServerHandlersRegistry, so changing it changes which shared handlers run before the
     * railway-specific code.
     */
    @Override
    public Class<CommonProductIndex> getIndexClass() {
        return CommonProductIndex.class;
    }

    /**
     * Only BookingFile containers reach create; the walk over reservations and their products
     * there relies on this entity type.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Appends zero or more records to indexes, one per matching product; products of other classes
     * and reservations without railway products add nothing. indexes is only added to, never
     * cleared, so whatever it held before the call is kept. Each record is built in a fixed order:
     * new data object, shared common handlers, type-specific filling, aggregated string, then the
     * add.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // A single aggregator serves the whole call and is reused for every product; the reset at
        // the top of each product iteration is what keeps one product's values out of the next
        // record's aggregated text.
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // This filter and the dispatch chain below list the same four classes. A class
                // added to the filter but not the chain would still get a record, filled only by
                // the common handlers plus the aggregated string; a class added only to the chain
                // would never reach it.
                if (baseProduct instanceof RailwayReferenceMCO || baseProduct instanceof RailwayCrimeaMco || baseProduct instanceof RailwayProduct ||  baseProduct instanceof RailwayMcoProduct) {
                	aggregator.reset();
                    // The try covers one product, so an Exception from a common handler, an
                    // overload or a storage lookup discards only that product's record and the
                    // loop carries on with the next product.
                    try {
                        CommonProductIndexData data = new CommonProductIndexData();
                        // Common handlers are looked up again for every product and run before the
                        // type-specific code, so any field written by both ends up with the value
                        // set by the overload below.
                        List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                        for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                            handler.updateData(data, aggregator, etc, baseProduct);
                        }
                        // The checks run in this order and the first match wins; if these product
                        // classes share a hierarchy, a product that is an instance of more than
                        // one is routed by the earliest matching check.
                        if (baseProduct instanceof RailwayReferenceMCO) {
                            updateData(data, aggregator, etc, (RailwayReferenceMCO) baseProduct);
                        } else if (baseProduct instanceof RailwayCrimeaMco) {
                            updateData(data, aggregator, etc, (RailwayCrimeaMco) baseProduct);
                        } else if (baseProduct instanceof RailwayProduct) {
                            updateData(data, aggregator, etc, (RailwayProduct) baseProduct);
                        } else if (baseProduct instanceof RailwayMcoProduct) {
                        	// RailwayMcoProduct has no overload in this class. The aggregator is
                        	// attached to the record before the inherited updateData(data,
                        	// product), which takes no aggregator argument, and it stays attached
                        	// afterwards, whereas the Crimea MCO and railway product paths detach
                        	// it again.
                        	data.setAggregator(aggregator);
                            data.setReservationType(baseProduct.getReservation().getType());
                        	super.updateData(data, baseProduct);
                        }
                        // The aggregated text is captured only after all filling is done, so
                        // anything aggregated after this point would not reach the stored record.
                        data.setAggregatedData(aggregator.toString());
                        // Reached only when nothing above threw, so a partially filled record is
                        // never added to indexes.
                        indexes.add(data);
                    } catch (Exception e) {
                        // Only Exception is caught here; an Error thrown while building a record
                        // leaves create and stops indexing of the remaining products of this
                        // booking file.
                        log.error("unable to create index", e);
                    }
                }
            }
        }
    }

    /**
     * Fills the record for a RailwayReferenceMCO. Its own fields come from the MCO and its booking
     * file. Agency, supplier, travellers, agent, validator, branch, sales point, payment dates and
     * blank owner come from the related product, through the ProductHandler that
     * GeneralProductHelper chooses for that product. All of these are left untouched when there is
     * no related product. Tax sums are fixed at zero, the service location at DOMESTIC and the
     * product type at RAILWAY_REFERENCE_MCO.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, RailwayReferenceMCO product) {
        data.setNavigationKey(product.getUid());
        data.setReservationType(product.getReservation().getType());
        // The booking number is built from the booking file with TextUtil.buildFullNumber and then
        // built again for the aggregator; the two calls must agree for the search text to match
        // the stored column.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        // The issue date feeds both the date and the date-time columns. The unhold columns are set
        // to null explicitly, which also overwrites any value a common handler wrote earlier in
        // create.
        data.setIssueDateTime(product.getIssueDate());
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // System numbers hold at most one entry, the MCO's own system number when it is not blank.
        // A blank or null number yields an empty list, and the first system number is then
        // whatever CollectionUtil.head returns for an empty list.
        List<String> systemNumbers = new ArrayList<String>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        // A product without a ticket type is indexed as TicketType.OWN, and the defaulted value,
        // not null, is what goes into the aggregated text.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // Same single-entry rule as the system numbers: the scn is listed only when it is not
        // blank, otherwise the stored list is empty.
        List<String> scns = new ArrayList<>();
        if (!TextUtil.isBlank(product.getScn())) {
            scns.add(product.getScn());
        }
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        // The mediator comes from GeneralProductHelper.getClientRelationMediator; the client is
        // the booking file's customer profile reference, stored as a reference without being
        // resolved.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Reference MCOs are always indexed as DOMESTIC here; unlike the Crimea MCO and railway
        // product overloads, the service location is not read from the product.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
        // The client lookup is wrapped in a catch of Throwable. If storage fails or a metadata
        // value has an unexpected type, the error is logged, whichever of the accounting code and
        // client groups was not yet written stays unset, and the rest of the record is still
        // built. A null container skips both fields.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                // The accounting code prefers the KEY_ACCOUNTING_SYSTEM_CODE metadata string and
                // falls back to the organization's own code. An organization with code ORG7 and no
                // such metadata is indexed as ORG7, while a metadata value A-15 would take
                // precedence over ORG7.
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // Client groups are the values of metadata entries whose key code equals the name
                // of KEY_ORGANIZATION_PROFILE_GROUP and whose value is non-null. Values are cast
                // to ProfileGroupReference, so a value of another type throws ClassCastException,
                // which ends in the Throwable handler below.
                for (Metadata metadata : client.getEntity().getMetadata()) {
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
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        // Penalties are computed by BookingHelper from the MCO itself and the commission penalty
        // is cleared to null. The three tax sums are set to zero, so this record carries zero
        // taxes whatever the product holds.
        data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
        data.setAgentPenaltyForCommissions(null);
        data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        data.setTaxesSum(BigDecimal.ZERO);
        data.setTaxesForBlankSum(BigDecimal.ZERO);
        data.setOtherTaxesSum(BigDecimal.ZERO);
        // These are the defaults kept when there is no related product: the sorting number is the
        // MCO's own system number and the batch is SELL.
        String sortingNumber = product.getSystemNumber();
        OperationBatch batch = OperationBatch.SELL;
        // With a related product, the handler resolved for that product's class supplies most of
        // the data below, so these fields describe the linked product rather than the MCO itself.
        if (product.getRelatedProduct() != null) {
            ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product.getRelatedProduct());
            data.setAgency(GeneralProductHelper.getAgency(product.getRelatedProduct()));
            aggregator.aggregate(GeneralProductHelper.getAgency(product.getRelatedProduct()));
            data.setSupplier(GeneralProductHelper.getSupplier(product.getRelatedProduct()));
            aggregator.aggregate(GeneralProductHelper.getSupplier(product.getRelatedProduct()));
            // The batch becomes REFUND only when the related product's handler reports REFUND
            // status; every other related status, EXCHANGE included, keeps SELL.
            if (handler.getStatus(product.getRelatedProduct()) == ProductStatus.REFUND) {
                batch = OperationBatch.REFUND;
            }
            List<String> numbers = handler.getProductNumbers(product.getRelatedProduct());
            // The sorting number joins the related product's first number, the character 9 and the
            // MCO's system number: related number 7001 with MCO number 55 gives 7001955. With no
            // related numbers the null is concatenated as the text null, giving null955.
            sortingNumber = (numbers.size() > 0 ? numbers.get(0) : null) + "9" + product.getSystemNumber();
            // Travellers come from the related product. Passport numbers, names and passenger
            // references are gathered into sets, so repeats across travellers collapse and null
            // parts are skipped. Passport numbers and names are aggregated; passenger references
            // are not.
            Set<String> passportNumbers = new HashSet<>();
            Set<String> travellersNames = new HashSet<>();
            Set<EntityReference<Person>> passengers = new HashSet<>();
            for (Traveller trav : handler.getTravellers(product.getRelatedProduct())) {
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
            // Issuing agent, validator, subagency, branch and sales point are each queried from
            // the handler twice, once for the record and once for the aggregator, so those handler
            // calls must return the same value on repeated calls for the two copies to agree.
            data.setAgent(handler.findIssuingAgent(product.getRelatedProduct()));
            aggregator.aggregate(handler.findIssuingAgent(product.getRelatedProduct()));
            String validatorCode = handler.getValidatorNumber(product.getRelatedProduct());
            data.setValidatorCode(validatorCode);
            aggregator.aggregate(validatorCode);
            data.setSubagency(GeneralProductHelper.getSubagency(product.getRelatedProduct()));
            aggregator.aggregate(GeneralProductHelper.getSubagency(product.getRelatedProduct()));
            // The client is resolved a second time here, outside any local try, so a storage
            // exception at this point propagates to create and drops the whole record, unlike the
            // guarded lookup above.
            EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (clientContainer != null) {
                data.setHolding(clientContainer.getEntity().getHolding());
                aggregator.aggregate(clientContainer.getEntity().getHolding());
            }
            data.setBranch(handler.getBranch(product.getRelatedProduct()));
            aggregator.aggregate(handler.getBranch(product.getRelatedProduct()));
            data.setSalesPoint(handler.findSalesPoint(product.getRelatedProduct()));
            aggregator.aggregate(handler.findSalesPoint(product.getRelatedProduct()));
            // The e-ticket flag is derived from the MCO's own blank type through
            // BookingHelper.isEticket, not from the related product.
            data.setEticket(BookingHelper.isEticket(product.getBlankType()));
            // One pass over the related product's client fops yields three values: the earliest
            // operation date among refused fops, used as the cancellation date; the latest
            // operation date; and the agent of the fop that supplied that latest date.
            Date refuseDate = null;
            Date date = null;
            EntityReference<Person> agent = null;
            handler.getUnmodifiableContractRelations(product.getRelatedProduct());
            for (GeneralProductFop fop : GeneralProductHelper.getClientFops(product.getRelatedProduct())) {
                if (fop.isRefused()
                        && fop.getOperationDate() != null
                        && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                    refuseDate = fop.getOperationDate();
                }
                // While date is still null, any fop is taken, even an undated one. So fops dated
                // D1, then undated, then D2 later than D1 give D2 and D2's agent. A dated fop
                // followed by an undated one keeps the dated one. If no fop carries a date, the
                // last fop's agent is kept together with a null date.
                if (date == null || (fop.getOperationDate() != null && date.before(fop.getOperationDate()))) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // The cancellation date is written and aggregated only when some refused fop had an
            // operation date; otherwise whatever the common handlers left stays in place.
            if (refuseDate != null) {
                data.setCancellationDate(refuseDate);
                aggregator.aggregate(refuseDate);
            }
            data.setDateOfClientPayment(date);
            aggregator.aggregate(date);
            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            // Payers are gathered from the MCO's own client fops through GeneralProductHelper, not
            // from the related product, and the HashSet keeps one entry per payer reference.
            HashSet<EntityReference<Organization>> payers = new HashSet<>();
            for (GeneralProductFop fop : GeneralProductHelper.getClientFops(product)) {
                payers.add(fop.getPayer());
            }
            data.setPayers(payers);
            // date is reused for the vendor side: it becomes the latest non-null operation date
            // among the related product's vendor fops, or null when none has a date. Undated
            // vendor fops are skipped here, unlike in the client loop above.
            date = null;
            for (GeneralProductFop fop : GeneralProductHelper.getVendorFops(product.getRelatedProduct())) {
                if (fop.getOperationDate() != null && (date == null || date.before(fop.getOperationDate()))) {
                    date = fop.getOperationDate();
                }
            }
            data.setDateOfVendorPayment(date);
            aggregator.aggregate(date);
            // The blank owner comes from the related product's handler and its organization is
            // resolved to read the airline number and code. The same code is stored as both blank
            // owner code and provider code, and the provider name is the owner reference's string
            // form. A lookup failure is logged and leaves these derived fields unset.
            data.setBlankOwner(handler.getBlankOwner(product.getRelatedProduct()));
            aggregator.aggregate(handler.getBlankOwner(product.getRelatedProduct()));
            if (handler.getBlankOwner(product.getRelatedProduct()) != null) {
                try {
                    EntityContainer<Organization> ctr = EntityStorage.get().resolve(handler.getBlankOwner(product.getRelatedProduct()));
                    if (ctr != null) {
                        Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
                        if (airline != null) {
                            data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                        }
                        data.setBlankOwnerCode(ctr.getEntity().getCode());
                        data.setProviderCode(ctr.getEntity().getCode());
                        data.setProviderName(handler.getBlankOwner(product.getRelatedProduct()).toString());
                    }
                } catch (Exception e) {
                    log.error("unable to resolve blank owner", e);
                }
            }
        }
        // Batch and sorting number are written after the related-product block so both paths store
        // them; for example an MCO with system number 55 and no related product is stored with
        // batch SELL and sorting number 55.
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // Travel subject and description are fixed to RAILWAY, while the product type
        // RAILWAY_REFERENCE_MCO is what goes into the aggregated text.
        data.setTravelSubject(TravelSubject.RAILWAY);
        aggregator.aggregate(ProductType.RAILWAY_REFERENCE_MCO);
        data.setProductType(ProductType.RAILWAY_REFERENCE_MCO);
        data.setDescription(TravelSubject.RAILWAY.toString());
        // All flags except the user-error flag are reset first, then messages can only raise
        // flags. WARNING sets warnings; USER_ERROR sets user errors and errors; SHIPMENT_ERROR
        // sets shipment errors; ERROR sets errors plus a category flag, and only ERROR in category
        // OTHER clears valid. A WARNING plus an ERROR in RULES yields warnings, errors and rules
        // errors, with valid still true.
        data.setValid(true);
        data.setHasWarnings(false);
        data.setHasOtherErrors(false);
        data.setHasStockControlErrors(false);
        data.setHasRulesErrors(false);
        data.setHasShipmentErrors(false);
        data.setHasErrors(false);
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
            if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
                data.setHasErrors(true);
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
        }

        // Shipments are the non-null shipment references of every component of every fop
        // detalization, with repeats removed by the set.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .filter(item -> item.getShipment() != null)
            .map(item -> item.getShipment())
            .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // allMatch on an empty stream returns true, so a product with no fop components is flagged
        // as having all components used.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .allMatch(item -> item.getShipment() != null));

        // Comments pass through TextUtil.getFieldOrTrimToLength with a limit of 255 before being
        // stored and aggregated; the other overloads apply the same limit.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Receipts are taken from the same components without a null filter, and unlike shipments
        // they are not aggregated.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt).collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Traveller groups resolve each traveller's passenger through EntityStorage and drop
        // passengers that resolve to null. They keep the values of KEY_PERSON_PROFILE_GROUP
        // metadata entries that have a non-null key and value. Travellers here come from the
        // handler for the MCO itself, not from its related product.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
            .map(item -> EntityStorage.get().resolve(item.getPassenger()))
            .filter(item-> item != null)
            .flatMap(item-> item.getEntity().getMetadata().stream())
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups read the same person profile-group metadata from the issuing agent found by
        // the MCO's own handler. Optional.ofNullable turns an agent that does not resolve into an
        // empty set instead of an exception.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
            .map(item-> item.getEntity().getMetadata()).orElse(Collections.emptyList())
            .stream()
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }

    /**
     * Fills the record for a RailwayCrimeaMco from the product's own fields and
     * RailwayCrimeaMcoHelper. Identity, client, blank owner, traveller and batch data are written
     * for every status. Prices, VAT, commissions and fop totals are written only for statuses
     * outside ProductStatusHandler.getAllVoidStatuses(); void statuses get setVoidFees instead.
     * Amounts are negated for REFUND and EXCHANGE.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, RailwayCrimeaMco product) {
        data.setReservationType(product.getReservation().getType());
        data.setNavigationKey(product.getUid());
        // The time limit comes from the reservation; the reference MCO overload does not set it.
        data.setTimeLimit(product.getReservation().getTimeLimit());
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setAgency(RailwayCrimeaMcoHelper.getAgency(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getAgency(product));
        data.setSupplier(RailwayCrimeaMcoHelper.getSupplier(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getSupplier(product));
        // Card vendors are derived separately from client and vendor fops by
        // RailwayProductHelper.getCreditCardVendor. The local is reused for the second lookup, so
        // the client value has to be stored and aggregated before it is overwritten.
        CardVendor creditCardVendor = RailwayProductHelper.getCreditCardVendor(RailwayCrimeaMcoHelper.getClientFops(product));
        data.setClientCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);
        creditCardVendor = RailwayProductHelper.getCreditCardVendor(RailwayCrimeaMcoHelper.getVendorFops(product));
        data.setSupplierCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // The travel span is the first segment's departure and the last segment's arrival. With
        // one segment both come from it; with no segments neither field is written.
        if (product.getSegments().size() > 0) {
            List<RailwaySegment> segments = product.getSegments();
            data.setFirstDepartureDate(segments.get(0).getDepartureDate());
            data.setLastArrivalDate(segments.get(segments.size() - 1).getArriveDate());
        }
        // The blank-owner fields start as null and are written unconditionally after the try, so a
        // missing owner or a failed lookup stores and aggregates nulls, overwriting any value a
        // common handler set.
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        String providerCode = null;
        String providerName = null;
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwner());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                    providerCode = blankOwnerContainer.getEntity().getCode();
                    // The provider name is the string form of a reference built from the resolved
                    // container, while the blank owner code and the provider code are both the
                    // organization's code.
                    providerName = blankOwnerContainer.toReference().toString();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        data.setProviderCode(providerCode);
        aggregator.aggregate(providerCode);
        data.setProviderName(providerName);
        aggregator.aggregate(providerName);

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // System numbers hold zero or one entry as in the reference MCO overload; in addition, the
        // carrier number becomes the system number prefix.
        List<String> systemNumbers = new ArrayList<String>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        List<String> scns = new ArrayList<>();
        if (!TextUtil.isBlank(product.getScn())) {
            scns.add(product.getScn());
        }
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        // The agent is the MCO's own agent reference; the railway product overload uses the
        // cashier instead.
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        // Subagency groups are collected like client groups, but from the subagency found by
        // RailwayCrimeaMcoHelper. Any failure inside, including storage returning no container,
        // ends in the log line below and leaves the subagency groups unset without stopping the
        // rest of the record.
        EntityReference<Organization> subagencyRef = RailwayCrimeaMcoHelper.getSubagency(product);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for (Metadata metadata : subagency.getEntity().getMetadata()) {
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
                        subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);

            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }

        // Same guarded client lookup as in the reference MCO overload: the accounting code comes
        // from metadata with a fallback to the organization code, followed by the organization
        // profile groups.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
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

        // The validator code is the number of the validator resolved with a new storage context; a
        // validator that does not resolve gives a null code, which is still stored and aggregated.
        Validator validator = EntityStorageHelper.resolve(product.getValidator(), EntityStorageHelper.createContext());
        String validatorCode = validator != null ? validator.getNumber() : null;
        data.setValidatorCode(validatorCode);
        aggregator.aggregate(validatorCode);

        data.setSubagency(RailwayCrimeaMcoHelper.getSubagency(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getSubagency(product));
        // The holding needs the client again. This lookup is outside the guarded block, so a
        // storage exception here reaches create's catch and the product gets no record.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());

        data.setEticket(product.isEticket());

        // The cancellation date is the earliest operation date among refused client fops. Undated
        // refused fops are ignored, and the field is left untouched when none qualifies. The
        // clientFops list is kept for the payment loop further down.
        Date refuseDate = null;
        List<RailwayProductFop> clientFops = RailwayCrimeaMcoHelper.getClientFops(product);
        for (RailwayProductFop fop : clientFops) {
            if (fop.isRefused()) {
                if (fop.getOperationDate() != null
                        && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                    refuseDate = fop.getOperationDate();
                }
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // The equivalent fare is summed and defaulted to zero before the status split, so even
        // void products put it into the aggregated text, while only the non-void branch writes it
        // to the record.
        BigDecimal equivalentFare = MiscUtil.sum(product.getEquivalentFare());
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        aggregator.aggregate(equivalentFare);

        // Null entries in the passenger list are skipped. The sets remove repeats, and only
        // passport numbers and names are aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        for (Traveller trav : product.getPassengers()) {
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
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);

        // Batch and sorting number by status. BOOKING, VOID and VOID_BOOKING give VOID. REFUND
        // gives REFUND with 3 appended. SELL gives SELL, or EXCHANGE with 4 appended when the
        // previous product is in EXCHANGE. EXCHANGE gives EXCHANGE and, when the next product is a
        // SELL, takes the next product's number with 3 appended. Other statuses and a null status
        // leave batch null and keep the plain system number.
        String sortingNumber = product.getSystemNumber();
        OperationBatch batch = null;
        if (product.getStatus() != null) {
            switch (product.getStatus()) {
                case BOOKING:
                case VOID:
                case VOID_BOOKING:
                    batch = OperationBatch.VOID;
                    break;
                case REFUND:
                    batch = OperationBatch.REFUND;
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else {
                        batch = OperationBatch.SELL;
                    }
                    break;
                // Worked example: an exchanged ticket 100 whose next product is the sold ticket
                // 200 gets sorting number 2003. Ticket 200, whose previous product is in EXCHANGE,
                // gets 2004, so as strings the two sort side by side with the exchanged one first.
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
                default:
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
        data.setTravelSubject(TravelSubject.RAILWAY);
        aggregator.aggregate(ProductType.RAILWAY_CRIMEA_MCO);
        data.setProductType(ProductType.RAILWAY_CRIMEA_MCO);
        data.setDescription(TravelSubject.RAILWAY.toString());

        // refund marks amounts for negation and covers EXCHANGE as well as REFUND; exchange alone
        // keeps EXCHANGE products out of the two add-amount sums below. A sold product with fare
        // 1500 is stored as 1500, and a refunded or exchanged one as -1500.
        boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
        boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;

        // Statuses in ProductStatusHandler.getAllVoidStatuses() skip the money, validation and
        // payment fields and take the else branch, which sets three flags and calls setVoidFees.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            // For refunds and exchanges the sell agent is the agent of the previous product, when
            // one is linked.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
            }
            // The related ticket number is taken from the first related product with a non-blank
            // system number. The loop stops there, so later related products are neither stored
            // nor aggregated.
            for (RailwayProduct related : product.getRelatedProducts()) {
                String relatedTicketNo = related.getSystemNumber();
                if (!TextUtil.isBlank(relatedTicketNo)) {
                    aggregator.aggregate(relatedTicketNo);
                    data.setRelatedTicketNo(relatedTicketNo);
                    break;
                }
            }
            // A non-blank route string longer than 255 characters is replaced by the literal ???
            // rather than shortened; shorter, blank or null routes pass through unchanged.
            String routeLine = RailwayCrimeaMcoHelper.getRouteString(product);
            routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            data.setServiceLocationType(product.getServiceLocationType());
            aggregator.aggregate(product.getServiceLocationType());
            // VAT counts as included when the equivalent VAT exists and is non-zero; null and zero
            // both count as not included.
            data.setIncludeVat(product.getEquivalentVat() != null && BigDecimal.ZERO.compareTo(product.getEquivalentVat()) != 0);
            // The penalty defaults to zero and, unlike the fare, is stored with its sign unchanged
            // even for refunds and exchanges.
            BigDecimal penalty = product.getPenalty();
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            aggregator.aggregate(equivalentFare);
            aggregator.aggregate(penalty);
            data.setPenalty(penalty);
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // Validation flags follow the same mapping as in the reference MCO overload. Here the
            // warnings flag is not reset first, so messages can only raise it and nothing in this
            // method lowers it.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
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
                if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
                    data.setHasErrors(true);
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
            }
            // The first and last travel dates are both departure dates, of the first and of the
            // last segment; each is written only when that segment has a departure date.
            if (!product.getSegments().isEmpty()) {
                if (product.getSegments().get(0).getDepartureDate() != null) {
                    data.setFirstTravelDate(product.getSegments().get(0).getDepartureDate());
                    aggregator.aggregate(product.getSegments().get(0).getDepartureDate());
                }
                if (product.getSegments().get(product.getSegments().size() - 1).getDepartureDate() != null) {
                    data.setLastTravelDate(product.getSegments().get(product.getSegments().size() - 1)
                            .getDepartureDate());
                    aggregator.aggregate(product.getSegments().get(product.getSegments().size() - 1)
                            .getDepartureDate());
                }
            }
            // The total comes from BookingHelper's client price. VAT has three cases: with no
            // equivalent VAT, the price's own rate and amount are used; with zero equivalent VAT,
            // rate 0 and amount 0 are stored. Otherwise the default VAT rate for the issue date is
            // stored and the total equivalent VAT takes the sign of the total, so a total of -300
            // with total VAT 50 stores -50.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            if (product.getEquivalentVat() == null) {
                data.setVatRate(price.getVat());
                data.setVatValue(price.getVatAmount());
            } else if (product.getEquivalentVat().compareTo(BigDecimal.ZERO) == 0) {
                data.setVatRate(0D);
                data.setVatValue(BigDecimal.ZERO);
            } else {
                data.setVatRate(MiscUtil.guarded(DictHelper.getDefaultVat(product.getIssueDate())).doubleValue());
                data.setVatValue(totalSum.compareTo(BigDecimal.ZERO) >= 0 ? product.getTotalEquivalentVat() : product.getTotalEquivalentVat().negate());
            }
            // Commission block for three contract sides. Each value filters that side's
            // commissions by property types, commission types and categories, converts them to an
            // equivalent value and passes it with the refund flag to
            // BookingHelper.getCommissionValue. Rates use the same filters but always pass true.
            // The block shares one try, so an exception skips every later setter in it, and the
            // record is still built.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));

                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

                // The subagency side adds a hidden-fee value, filtered by
                // hiddenCommissionCategories over the fee property types; no rate is computed for
                // it.
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));

                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null,
                        null), true));

                // The client side adds service-fee and payment-fee values, each filtered only by
                // its property types; neither of them has a rate.
                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));

                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));

                // The penalties are computed inside the commission try, so they are set only when
                // every commission call above succeeded.
                data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
                data.setAgentPenaltyForCommissions(null);
                data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();

            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // The additional payment types are every PaymentType except TICKET, VOUCHER, MTD,
            // MTD_AGENCY, CREDIT and CREDIT_CARD. The set is rebuilt from EnumSet.allOf on each
            // call, so a new enum constant joins it automatically.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // One pass over the client fops builds three sums that stay null when nothing
            // qualifies. The plain amount adds every fop with a value. The add amount also needs a
            // non-exchange product, a type in the additional set and a fop type in
            // productFopTypes. The total add amount needs the same but a fop type outside
            // discountFopTypes. Fops of 100 and 50 give 150, or -150 after the refund negation.
            for (RailwayProductFop fop : clientFops) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }

                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(RailwayProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fopAmount) : fopAmount;
                }
                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(RailwayProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fopAmount) : fopAmount;
                }

                // Fop types are split by whether the fop carries commissions: plain fops go to the
                // payment types and fops with commissions to the fee payment types; untyped fops
                // go to neither set.
                if (fop.getType() != null) {
                    if (fop.getCommissions().isEmpty()) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // An undated fop marks the client as in debt and takes no other part. Dated fops
                // compete for the latest date, and the agent of that fop becomes the client fop
                // agent. Unlike in the reference MCO loop, an undated fop never supplies the
                // agent.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                }
                else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Negation happens after summing and only to non-null sums, so a sum with nothing in
            // it stays null rather than turning into zero.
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

            // Payers use GeneralProductHelper's view of the client fops, not the
            // RailwayCrimeaMcoHelper list used above.
            HashSet<EntityReference<Organization>> payers = new HashSet<>();
            for (GeneralProductFop fop : GeneralProductHelper.getClientFops(product)) {
                payers.add(fop.getPayer());
            }
            data.setPayers(payers);

            // date is reset for the vendor fops, whose sum, types and latest operation date are
            // gathered in the same way; undated vendor fops are only left out of the date.
            date = null;

            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;

            for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getVendorFops(product)) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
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

            // Subagent fop types are split by commissions like the client ones; the false argument
            // is handed to RailwayCrimeaMcoHelper unchanged.
            for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getSubagentFops(product, false)) {
                if (fop.getType() != null) {
                    if (fop.getCommissions().isEmpty()) {
                        subagentFopTypes.add(fop.getType());
                    } else {
                        subagentFeesFopTypes.add(fop.getType());
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);

            // Subagency contract figures are written only when a subagent contract relation
            // exists. The fare is negated for refunds, the penalty keeps its sign, both tax sums
            // are zero, and the total comes from the SUBAGENCY price.
            RailwayProductContractRelationData subagentContractRelation = RailwayCrimeaMcoHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
        }else{
            // For void statuses only the valid, other-error and error flags are reset here, and
            // the inherited setVoidFees fills whatever fee fields it handles.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
            setVoidFees(data, product);
        }
        // Notes count only when something other than whitespace is present; null, empty and blank
        // notes all give false.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        // The finance-document and delivery flags are delegated to IndexBuilderHelper and are set
        // for void and non-void statuses alike.
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // The inherited updateStatisticalData receives no aggregator argument, so the aggregator
        // is attached to the record just for this call and detached right after, leaving the
        // stored record without it.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);

        // Shipment, comment, receipt, traveller-group and agent-group fields are built exactly as
        // at the end of the reference MCO overload, and they run for void and non-void statuses
        // alike.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .filter(item -> item.getShipment() != null)
            .map(item -> item.getShipment())
            .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .allMatch(item -> item.getShipment() != null));

        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt).collect(Collectors.toSet());
        data.setReceipts(receipts);

        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
            .map(item -> EntityStorage.get().resolve(item.getPassenger()))
            .filter(item-> item != null)
            .flatMap(item-> item.getEntity().getMetadata().stream())
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
            .map(item-> item.getEntity().getMetadata()).orElse(Collections.emptyList())
            .stream()
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }

    /**
     * Fills the record for a RailwayProduct. It follows the Crimea MCO overload step by step but
     * reads through RailwayProductHelper and uses the cashier as agent, the product's stored
     * validator code and its blank owner reference. In addition it stores the next product's uid,
     * the fare currency, tax sums and subagency contract taxes, and its fare includes the service
     * fare.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, RailwayProduct product) {
        data.setReservationType(product.getReservation().getType());
        data.setNavigationKey(product.getUid());
        // Stores the uid of the next product in the chain, or null when there is none; the other
        // overloads in this class do not set this field.
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        // The blank owner is the product's stored reference, which is also the reference resolved
        // below for the codes and provider fields.
        data.setBlankOwner(product.getBlankOwnerRef());
        aggregator.aggregate(product.getBlankOwnerRef());

        data.setAgency(RailwayProductHelper.getAgency(product));
        aggregator.aggregate(RailwayProductHelper.getAgency(product));
        data.setSupplier(RailwayProductHelper.getSupplier(product));
        aggregator.aggregate(RailwayProductHelper.getSupplier(product));
        CardVendor creditCardVendor = RailwayProductHelper.getCreditCardVendor(RailwayProductHelper.getClientFops(product));
        data.setClientCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);
        creditCardVendor = RailwayProductHelper.getCreditCardVendor(RailwayProductHelper.getVendorFops(product));
        data.setSupplierCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);

        if (product.getSegments().size() > 0) {
            List<RailwaySegment> segments = product.getSegments();
            data.setFirstDepartureDate(segments.get(0).getDepartureDate());
            data.setLastArrivalDate(segments.get(segments.size() - 1).getArriveDate());
        }
        // As in the Crimea MCO overload, the blank-owner fields start null and are written
        // whatever happens, so a failed lookup stores and aggregates nulls.
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        String providerCode = null;
        String providerName = null;
        if (product.getBlankOwnerRef() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwnerRef());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                    providerCode = blankOwnerContainer.getEntity().getCode();
                    providerName = blankOwnerContainer.toReference().toString();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        data.setProviderCode(providerCode);
        aggregator.aggregate(providerCode);
        data.setProviderName(providerName);
        aggregator.aggregate(providerName);
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);

        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        List<String> systemNumbers = new ArrayList<String>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        List<String> scns = new ArrayList<>();
        if (!TextUtil.isBlank(product.getScn())) {
            scns.add(product.getScn());
        }
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        // The cashier stands as the agent for railway products; for exchanges and refunds the
        // previous product's cashier becomes the sell agent further down.
        data.setAgent(product.getCashier());
        aggregator.aggregate(product.getCashier());

        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        // Subagency groups, with a null check on the resolved container: when storage finds
        // nothing, the groups are not written and nothing is logged.
        EntityReference<Organization> subagencyRef = RailwayProductHelper.getSubagency(product);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                if (subagency != null) {
                    List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                    for (Metadata metadata : subagency.getEntity().getMetadata()) {
                        if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
                            subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                    data.setSubagencyGroups(subagencyGroups);
                    aggregator.aggregate(subagencyGroups);
                }
            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }

        // Guarded client lookup, identical to the other overloads: the accounting code falls back
        // to the organization code, and the profile groups come from organization metadata.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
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

        // The validator code is read straight from the product, with no storage lookup, and is
        // stored and aggregated even when null.
        String validatorCode = product.getValidatorCode();
        data.setValidatorCode(validatorCode);
        aggregator.aggregate(validatorCode);

        data.setSubagency(RailwayProductHelper.getSubagency(product));
        aggregator.aggregate(RailwayProductHelper.getSubagency(product));
        // The holding lookup sits outside any local try, so a storage exception here reaches
        // create's catch and drops this product's record.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());

        data.setEticket(product.isEticket());

        Date refuseDate = null;
        List<RailwayProductFop> clientFops = RailwayProductHelper.getClientFops(product);
        // Subagent fops are fetched before the status split but are read only in the non-void
        // branch, where a null list is tolerated.
        List<RailwayProductFop> subagentFops = RailwayProductHelper.getSubagentFops(product, false);
        for (RailwayProductFop fop : clientFops) {
            if (fop.isRefused()) {
                if (fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                    refuseDate = fop.getOperationDate();
                }
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // Null travellers are skipped and the sets remove repeats; passenger references are stored
        // but not aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        for (Traveller trav : product.getPassengers()) {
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
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);

        // Same batch and sorting rules as for Crimea MCOs: a refunded ticket 100 sorts as 1003,
        // and a sold ticket 200 that follows an exchanged one sorts as 2004.
        String sortingNumber = product.getSystemNumber();
        OperationBatch batch = null;
        if (product.getStatus() != null) {
            switch (product.getStatus()) {
                case BOOKING:
                case VOID:
                case VOID_BOOKING:
                    batch = OperationBatch.VOID;
                    break;
                case REFUND:
                    batch = OperationBatch.REFUND;
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else {
                        batch = OperationBatch.SELL;
                    }
                    break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
                default:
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
        data.setTravelSubject(TravelSubject.RAILWAY);
        aggregator.aggregate(ProductType.RAILWAY_PRODUCT);
        data.setProductType(ProductType.RAILWAY_PRODUCT);
        data.setDescription(TravelSubject.RAILWAY.toString());

        // refund negates the fare, taxes, fop sums and subagency amounts for REFUND and EXCHANGE;
        // exchange alone keeps EXCHANGE products out of the add-amount sums.
        boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
        boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;

        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getCashier();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
            }
            // The first related product with a non-blank system number supplies the related ticket
            // number, and the loop stops there.
            for (RailwayProduct related : product.getRelatedProducts()) {
                String relatedTicketNo = related.getSystemNumber();
                if (!TextUtil.isBlank(relatedTicketNo)) {
                    aggregator.aggregate(relatedTicketNo);
                    data.setRelatedTicketNo(relatedTicketNo);
                    break;
                }
            }
            String routeLine = RailwayProductHelper.getRouteString(product);
            routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            data.setServiceLocationType(product.getServiceLocationType());
            aggregator.aggregate(product.getServiceLocationType());
            data.setIncludeVat(product.getEquivalentVAT() != null && BigDecimal.ZERO.compareTo(product.getEquivalentVAT()) != 0);
            // The equivalent fare is the product's equivalent fare plus its service fare via
            // MiscUtil.sum, zero when the sum is null. For example 1000 plus 200 is stored as
            // 1200, or -1200 for a refund, while the aggregator gets the positive 1200 in both
            // cases.
            BigDecimal equivalentFare = MiscUtil.sum(product.getEquivalentFare(), product.getServiceFare());
            if (equivalentFare == null) {
                equivalentFare = BigDecimal.ZERO;
            }
            aggregator.aggregate(equivalentFare);
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // The fare currency is the value of getGdsCurrency; only this overload sets it.
            data.setEquivalentFareCurrency(product.getGdsCurrency());
            BigDecimal penalty = product.getPenalty();
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            aggregator.aggregate(penalty);
            data.setPenalty(penalty);
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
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
                if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
                    data.setHasErrors(true);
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
            }
            if (!product.getSegments().isEmpty()) {
                if (product.getSegments().get(0).getDepartureDate() != null) {
                    data.setFirstTravelDate(product.getSegments().get(0).getDepartureDate());
                    aggregator.aggregate(product.getSegments().get(0).getDepartureDate());
                }
                if (product.getSegments().get(product.getSegments().size() - 1).getDepartureDate() != null) {
                    data.setLastTravelDate(product.getSegments().get(product.getSegments().size() - 1).getDepartureDate());
                    aggregator.aggregate(product.getSegments().get(product.getSegments().size() - 1).getDepartureDate());
                }
            }
            // Taxes default to zero and are aggregated before negation, so a refund with taxes 80
            // aggregates 80 but stores -80. The whole sum goes to other taxes, and the blank taxes
            // stay zero.
            BigDecimal taxesSum = RailwayProductHelper.calculateTaxesFare(product);
            if (taxesSum == null) {
                taxesSum = BigDecimal.ZERO;
            }
            aggregator.aggregate(taxesSum);
            taxesSum = refund ? taxesSum.negate() : taxesSum;
            data.setTaxesSum(taxesSum);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(taxesSum);
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            // The VAT rate and value follow the same three cases as in the Crimea MCO overload,
            // reading getEquivalentVAT and getTotalEquivalentVAT.
            if (product.getEquivalentVAT() == null) {
                data.setVatRate(price.getVat());
                data.setVatValue(price.getVatAmount());
            } else if (product.getEquivalentVAT().compareTo(BigDecimal.ZERO) == 0) {
                data.setVatRate(0D);
                data.setVatValue(BigDecimal.ZERO);
            } else {
                data.setVatRate(MiscUtil.guarded(DictHelper.getDefaultVat(product.getIssueDate())).doubleValue());
                data.setVatValue(totalSum.compareTo(BigDecimal.ZERO) >= 0 ? product.getTotalEquivalentVAT() : product.getTotalEquivalentVAT().negate());
            }

            // The same commission block as for Crimea MCOs, reading RailwayProductHelper's
            // commissions. A failure skips the remaining setters, including the penalties.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));

                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));

                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));

                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
                data.setAgentPenaltyForCommissions(null);
                data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));

            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }

            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // The same client fop pass as for Crimea MCOs: three sums that stay null when empty, a
            // type split by commissions, a debt flag for undated fops, and the latest dated fop's
            // agent.
            for (RailwayProductFop fop : clientFops) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }
                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(RailwayProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fopAmount) : fopAmount;
                }
                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(RailwayProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fopAmount) : fopAmount;
                }
                if (fop.getType() != null) {
                    if (fop.getCommissions().isEmpty()) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                }
                else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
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
            HashSet<EntityReference<Organization>> payers = new HashSet<>();
            for (GeneralProductFop fop : GeneralProductHelper.getClientFops(product)) {
                payers.add(fop.getPayer());
            }
            data.setPayers(payers);
            date = null;

            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;

            for (RailwayProductFop fop : RailwayProductHelper.getVendorFops(product)) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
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
            // Subagent fops may be null here; in that case both type sets are stored empty.
            if (subagentFops != null) {
                for (RailwayProductFop fop : subagentFops) {
                    if (fop.getType() != null) {
                        if (fop.getCommissions().isEmpty()) {
                            subagentFopTypes.add(fop.getType());
                        } else {
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);

            // The subagency contract fare adds the additional fee to the fare. Taxes sum the
            // non-null tax amounts and become zero for an empty list, so taxes 30 and 20 give 50,
            // stored as -50 for a refund. The penalty keeps its sign and the total comes from the
            // SUBAGENCY price.
            RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(MiscUtil.sum(subagentContractRelation.getServiceData().getDetalization().getFare(), subagentContractRelation.getServiceData().getDetalization().getAdditionalFee()));
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                BigDecimal subagencyContractTaxesSum = subagentContractRelation.getServiceData().getDetalization().getTaxes().stream()
                    .map(SimpleTax::getAmount)
                    .filter(Objects::nonNull)
                    .reduce(MiscUtil::sum)
                    .orElse(BigDecimal.ZERO);
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(refund ? subagencyContractTaxesSum.negate() : subagencyContractTaxesSum);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
        }else{
            // Void statuses reset the three flags and defer fee fields to the inherited
            // setVoidFees.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
            setVoidFees(data, product);
        }
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // The aggregator is attached only around the inherited updateStatisticalData call and then
        // detached, as in the Crimea MCO overload.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);

        // The closing shipment, comment, receipt and group fields are built as in the other two
        // overloads, for every status.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .filter(item -> item.getShipment() != null)
            .map(item -> item.getShipment())
            .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
            .flatMap(item -> item.getComponents().stream())
            .allMatch(item -> item.getShipment() != null));

        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt).collect(Collectors.toSet());
        data.setReceipts(receipts);

        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
            .map(item -> EntityStorage.get().resolve(item.getPassenger()))
            .filter(item-> item != null)
            .flatMap(item-> item.getEntity().getMetadata().stream())
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups come from the issuing agent found by the product's own handler; an agent
        // that does not resolve yields an empty set through Optional.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
            .map(item-> item.getEntity().getMetadata()).orElse(Collections.emptyList())
            .stream()
            .filter(item-> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
            .map(item-> (ProfileGroupReference) item.getValue())
            .collect(Collectors.toSet())
            ;
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);

    }

}
