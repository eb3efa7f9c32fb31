/*
 * Turns each railway-related product of a booking file into one RailwayProductIndexData search
 * record. create walks every reservation and sends its products through four process methods, one
 * per product kind, in a fixed order: reference MCOs, Crimea MCOs, railway products, then railway
 * MCOs. Each process method starts a fresh record, fills the reservation's GDS data, and calls the
 * matching update method. That method copies identifiers, parties, money figures, fops, segments
 * and flags into the record and feeds the searchable values to a DataAggregator. The aggregator is
 * shared by all products of one reservation, so its text is copied into the record and the
 * aggregator is reset before the next product. In the three full update methods, refund figures
 * change sign, and void statuses suppress most money and trip fields, with fee figures then taken
 * from IndexBuilderHelper.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndexData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles BookingFile entities and produces RailwayProductIndex records. The three class getters
 * report the entity, index and data types this handler works with, and create does the actual
 * record building. Apart from the logger it keeps no fields, so each call works only on its
 * arguments and the products they reach.
 */
public class RailwayProductIndexHandler implements IndexHandler<BookingFile, RailwayProductIndex> {

    /**
     * Used only inside the update methods, to log failures caught around blank owner lookup,
     * commission figures and profile group lookup. Each caught failure leaves just the affected
     * value null, and the record is still built and added.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Records created by this handler are RailwayProductIndexData instances, which matches the
     * type reported here.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, RailwayProductIndex>> getDataClass() {
        return RailwayProductIndexData.class;
    }

    /**
     * Reports the index type that the RailwayProductIndexData records belong to.
     */
    @Override
    public Class<RailwayProductIndex> getIndexClass() {
        return RailwayProductIndex.class;
    }

    /**
     * Reports the entity type this handler consumes; create reads reservations and products from a
     * BookingFile.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Runs once per booking file. A reservation with no railway products adds nothing, and each
     * product matched by one of the four passes adds one record to indexes. No existing entries in
     * indexes are read or removed.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, RailwayProductIndex>> indexes) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            // One aggregator per reservation, reused by every product in it. This works only
            // because every process method ends with aggregator.reset(); dropping that reset would
            // let one product's search text leak into the next product's record.
            DataAggregator aggregator = new DataAggregator();
            // The four passes run in this order, so within one reservation the records appear as
            // reference MCOs, then Crimea MCOs, then railway products, then railway MCOs. A
            // product that matches none of the four instanceof filters is not indexed.
            reservation.getProducts().stream()
                    .filter(baseProduct -> baseProduct instanceof RailwayReferenceMCO)
                    .map(x -> (RailwayReferenceMCO) x)
                    .forEach(x -> processRailwayReferenceMCO(indexes, aggregator, x));
            // Second pass: Crimea MCOs, each built by processRailwayCrimeaMco with the same shared
            // aggregator.
            reservation.getProducts().stream()
                    .filter(baseProduct -> baseProduct instanceof RailwayCrimeaMco)
                    .map(x -> (RailwayCrimeaMco) x)
                    .forEach(x -> processRailwayCrimeaMco(indexes, aggregator, x));
            // Third pass: railway products, the kind whose update method writes the most fields,
            // including carrier, fare currency and reserved-seat and tax fares.
            reservation.getProducts().stream()
                    .filter(baseProduct -> baseProduct instanceof RailwayProduct)
                    .map(x -> (RailwayProduct) x)
                    .forEach(x -> processRailwayProduct(indexes, aggregator, x));
            // Last pass: railway MCOs, whose fops are GeneralProductFop rather than
            // RailwayProductFop.
            reservation.getProducts().stream()
                    .filter(baseProduct -> baseProduct instanceof RailwayMcoProduct)
                    .map(x -> (RailwayMcoProduct) x)
                    .forEach(x -> processRailwayMcoProduct(indexes, aggregator, x));
        }
    }


    /**
     * Builds the record for a railway product in three stages: reservation GDS names and locators,
     * then all product fields through updateFromProduct, then a snapshot of the aggregated search
     * text. The record is then added to indexes.
     */
    protected void processRailwayProduct(Collection<BaseIndexData<BookingFile, RailwayProductIndex>> indexes, DataAggregator aggregator, RailwayProduct baseProduct) {
        RailwayProduct product = baseProduct;
        RailwayProductIndexData data = new RailwayProductIndexData();

        // Runs before the update method, so the GDS names and record locators are fed to the
        // aggregator ahead of the product values.
        updateReservationGdsNameInfo(data, aggregator, baseProduct.getReservation());
        updateFromProduct(data, aggregator, product);
        // Taken after the update method, so the string holds everything fed to the aggregator for
        // this product up to this point. Since the record keeps a String, the later reset cannot
        // change it.
        data.setAggregatedData(aggregator.toString());
        // updateFromProduct already stored the same helper result as mediator, so this writes the
        // field a second time with one value.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        // The record joins the caller's collection before the reset. The reset clears only the
        // aggregator, not the text already copied into the record.
        indexes.add(data);
        // Leaves the shared aggregator empty for the next product of the same reservation, or for
        // the next pass of create.
        aggregator.reset();
    }

    /**
     * Same three stages as processRailwayProduct, with updateFromRailwayMco supplying the product
     * fields.
     */
    protected void processRailwayMcoProduct(Collection<BaseIndexData<BookingFile, RailwayProductIndex>> indexes, DataAggregator aggregator, RailwayMcoProduct product) {
        RailwayProductIndexData data = new RailwayProductIndexData();
        // Reservation GDS data first, as in the other process methods, so the aggregator starts
        // with names and locators.
        updateReservationGdsNameInfo(data, aggregator, product.getReservation());
        updateFromRailwayMco(data, aggregator, product);
        // Snapshot of the search text after all fields of the railway MCO have been aggregated.
        data.setAggregatedData(aggregator.toString());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        indexes.add(data);
        // Reset so the next product starts from an empty aggregator.
        aggregator.reset();
    }

    /**
     * Same pipeline for Crimea MCOs; updateFromCrimeaMco does the field work and already sets the
     * mediator once.
     */
    protected void processRailwayCrimeaMco(Collection<BaseIndexData<BookingFile, RailwayProductIndex>> indexes, DataAggregator aggregator, RailwayCrimeaMco baseProduct) {
        RailwayCrimeaMco product = baseProduct;
        RailwayProductIndexData data = new RailwayProductIndexData();

        updateReservationGdsNameInfo(data, aggregator, baseProduct.getReservation());
        updateFromCrimeaMco(data, aggregator, product);
        // The aggregated text for a Crimea MCO includes every value gathered in
        // updateFromCrimeaMco, whether or not it was written to the record for a void status.
        data.setAggregatedData(aggregator.toString());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        indexes.add(data);
        // Clears the aggregator so the next product starts with empty search text.
        aggregator.reset();
    }

    /**
     * Same pipeline for reference MCOs. Unlike the other three update methods,
     * updateFromReferenceMCO never sets the mediator, so the setMediator call in this method is
     * where a reference MCO record gets it.
     */
    protected void processRailwayReferenceMCO(Collection<BaseIndexData<BookingFile, RailwayProductIndex>> indexes, DataAggregator aggregator, RailwayReferenceMCO baseProduct) {
        RailwayReferenceMCO product = baseProduct;
        RailwayProductIndexData data = new RailwayProductIndexData();

        updateReservationGdsNameInfo(data, aggregator, baseProduct.getReservation());
        updateFromReferenceMCO(data, aggregator, product);
        data.setAggregatedData(aggregator.toString());
        // For reference MCOs this is the only place the mediator comes from; the value is resolved
        // from the MCO itself, not from its related product.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        indexes.add(data);
        // Reset so the next product of the reservation starts with empty search text.
        aggregator.reset();
    }

    /**
     * Fills a lighter record than the other update methods. The MCO's own status, blank, dates,
     * system number and validation flags come from the MCO. Organisations, staff, provider,
     * travellers and departure date are borrowed from the related product when one is set. No
     * commission, fop, fare or void-status handling happens here.
     */
    protected void updateFromReferenceMCO(RailwayProductIndexData data, DataAggregator aggregator, RailwayReferenceMCO mco) {

        // Built from the booking file and aggregated at once, so the full booking number is
        // searchable for every reference MCO.
        String bookingNumber = TextUtil.buildFullNumber(mco.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        Reservation reservation = mco.getReservation();
        // The navigation key is the MCO's own uid, not the uid of its related product.
        data.setNavigationKey(mco.getUid());
        data.setProductType(ProductType.RAILWAY_REFERENCE_MCO);
        // Goes through the protected aggregate helper like the other update methods, so an
        // override of that helper also affects reference MCO records.
        aggregate(aggregator, ProductType.RAILWAY_REFERENCE_MCO);
        data.setBlankType(mco.getBlankType());
        aggregator.aggregate(mco.getBlankType());
        data.setStatus(mco.getStatus());
        aggregator.aggregate(mco.getStatus());
        // Checked and completed are stored but not aggregated, so they do not appear in the search
        // text.
        data.setChecked(mco.isChecked());
        data.setCompleted(mco.isCompleted());
        // The client is the booking file's customer profile; it is both stored and aggregated.
        data.setClient(reservation.getBookingFile().getCustomerProfile());
        aggregator.aggregate(reservation.getBookingFile().getCustomerProfile());
        // The e-ticket flag is derived from the blank type through BookingHelper, while the other
        // three update methods read isEticket() from the product.
        data.setEticket(BookingHelper.isEticket(mco.getBlankType()));
        // Both issue fields receive the same value from getIssueDate.
        data.setIssueDate(mco.getIssueDate());
        data.setIssueDateTime(mco.getIssueDate());
        // The SCN list is a single-element list when an SCN is present and is left unset
        // otherwise, so it never holds a null element.
        if (mco.getScn() != null) {
            data.setSncs(Collections.singletonList(mco.getScn()));
        }
        data.setSystemNumber(mco.getSystemNumber());
        aggregator.aggregate(mco.getSystemNumber());
        // Ticket type is stored only, not aggregated.
        data.setTicketType(mco.getTicketType());

        // Warnings and errors only ever switch their flags on, so a list with no WARNING or ERROR
        // messages leaves hasWarnings and hasErrors at the record's defaults. Example: messages
        // [WARNING in OTHER, ERROR in STOCK_CONTROL] give hasWarnings true, hasErrors true,
        // hasOtherErrors false and hasStockControlErrors true.
        boolean hasOtherErrors = false;
        boolean hasStockControlErrors = false;
        for (ValidationMessage message : mco.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.WARNING)
                data.setHasWarnings(Boolean.TRUE);
            // Categories count only for ERROR messages; a WARNING in category OTHER does not set
            // hasOtherErrors because the loop continues before the category checks.
            if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                continue;
            data.setHasErrors(Boolean.TRUE);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                hasOtherErrors = true;
            }
            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL)
                hasStockControlErrors = true;
        }

        // Agent penalties are computed on the MCO itself. The commission part is set to null here,
        // as in every update method of this handler.
        data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(mco));
        data.setAgentPenaltyForCommissions(null);
        data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(mco));

        // The two category flags are written unconditionally, so they are false rather than unset
        // when no matching error exists.
        data.setHasOtherErrors(hasOtherErrors);
        data.setHasStockControlErrors(hasStockControlErrors);

        // The related product may be null. Then agency, subagency, holding, branch, sales point,
        // agent, supplier, validator code, blank owner, provider, travellers, departure date and
        // the finance and delivery flags all stay unset.
        BaseProduct product = mco.getRelatedProduct();

        if (product != null) {
            // One handler lookup serves the branch, sales point, agent, validator and blank owner
            // calls below. Each of those getters is called twice, once to store the value and once
            // to aggregate it.
            ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
            data.setAgency(GeneralProductHelper.getAgency(product));
            aggregator.aggregate(GeneralProductHelper.getAgency(product));
            data.setSubagency(GeneralProductHelper.getSubagency(product));
            aggregator.aggregate(GeneralProductHelper.getSubagency(product));

            // Holding is resolved through the related product's booking file customer profile. If
            // the storage cannot resolve it, holding is neither stored nor aggregated.
            EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (clientContainer != null) {
                data.setHolding(clientContainer.getEntity().getHolding());
                aggregator.aggregate(clientContainer.getEntity().getHolding());
            }
            // The branch, sales point and issuing agent are those of the related product, found
            // through its handler.
            data.setBranch(handler.getBranch(product));
            aggregator.aggregate(handler.getBranch(product));
            data.setSalesPoint(handler.findSalesPoint(product));
            aggregator.aggregate(handler.findSalesPoint(product));
            data.setAgent(handler.findIssuingAgent(product));
            aggregator.aggregate(handler.findIssuingAgent(product));
            data.setSupplier(GeneralProductHelper.getSupplier(product));
            aggregator.aggregate(GeneralProductHelper.getSupplier(product));
            // The validator code comes from the related product's handler, not from the MCO.
            data.setValidatorCode(handler.getValidatorNumber(product));
            aggregator.aggregate(handler.getValidatorNumber(product));
            data.setBlankOwner(handler.getBlankOwner(product));
            aggregator.aggregate(handler.getBlankOwner(product));

            // Provider, travellers and departure date are taken only from a related
            // RailwayProduct; for other related kinds they stay unset. The departure date is
            // stored but not aggregated.
            if (product instanceof RailwayProduct) {
                RailwayProduct railwayProduct = (RailwayProduct) product;
                data.setProvider(railwayProduct.getProvider());
                aggregator.aggregate(railwayProduct.getProvider());
                // Traveller names of the related railway product, stored and aggregated as one
                // list.
                List<String> travellers = RailwayProductHelper.getTravellersNames(railwayProduct);
                data.setTravellers(travellers);
                aggregator.aggregate(travellers);
                Date departureDate = RailwayProductHelper.getFirstDepartureDate(railwayProduct);
                data.setDepartureDate(departureDate);
            }

            // The finance-document and delivery flags describe the related product, and are left
            // unset when there is none.
            boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
            data.setInFinanceDocuments(inFinanceDocuments);

            boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
            data.setInDelivery(inDelivery);
        }


        // Cost codes come from the MCO's own statistical data matched against the booking's
        // customer. An empty result leaves all six cost-centre fields unset. Each text field joins
        // the codes through IndexBuilderHelper for one of the three value kinds, and only this
        // method also stores the codes as separate lists.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(mco.getStatisticalData(), mco.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);
            // The list forms keep each code value separate, next to the joined strings stored
            // above.
            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }

        // Comments pass through TextUtil.getFieldOrTrimToLength with a limit of 255 before being
        // stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(mco.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

    }

    /**
     * Routes the product type into the aggregator through one protected method; every update
     * method calls it instead of aggregating the type directly, so a subclass can change this one
     * step for all of them.
     */
    protected void aggregate(DataAggregator aggregator, ProductType productType) {
        aggregator.aggregate(productType);
    }

    /**
     * Builds the full record for a Crimea MCO. Values are first gathered into locals, and
     * commission figures are computed per contract side (client, subagency, vendor) in separate
     * try blocks. The record is then filled, with most money and trip fields written only for
     * non-void statuses. Finally every gathered local is aggregated in one block, whether or not
     * it was written to the record.
     */
    protected void updateFromCrimeaMco(RailwayProductIndexData data, DataAggregator aggregator, RailwayCrimeaMco product) {

        // The booking number is stored now but aggregated only in the closing aggregation block.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);

        // The uid becomes the navigation key and is aggregated at the end.
        String uid = product.getUid();
        data.setProductType(ProductType.RAILWAY_CRIMEA_MCO);
        aggregate(aggregator, ProductType.RAILWAY_CRIMEA_MCO);
        String systemNumber = product.getSystemNumber();
        String providerSystemNumber = product.getProviderSystemNumber();
        // Agency and subagency come from RailwayCrimeaMcoHelper, while the blank owner and agent
        // are read straight from the product.
        EntityReference<Organization> agency = RailwayCrimeaMcoHelper.getAgency(product);
        EntityReference<Organization> blankOwner = product.getBlankOwner();
        // This agent is also the person whose profile group is looked up near the end of the
        // method.
        EntityReference<Person> agent = product.getAgent();

        // Mediator is set and aggregated here; processRailwayCrimeaMco later writes the same
        // helper result again.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);

        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        // Among refused client fops that have a date, the earliest date wins, and relatedTicketNo
        // keeps the first non-blank number in fop order. Example: refused fops dated d2 and d1,
        // with d1 before d2, give refuseDate d1; related numbers blank, then A, then B give A.
        Date refuseDate = null;
        String relatedTicketNo = null;

        for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getClientFops(product)) {
            // A refused fop without an operation date is skipped, so refuseDate stays null when no
            // refused fop has a date.
            if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate())))
                refuseDate = fop.getOperationDate();

            // Once a related ticket number is found, later fops cannot replace it.
            if (relatedTicketNo == null && !TextUtil.isBlank(fop.getRelatedTicketNumber())) {
                relatedTicketNo = fop.getRelatedTicketNumber();
            }

        }

        DictionaryReference<BlankType> blankType = product.getBlankType();
        boolean checked = product.isChecked();
        boolean completed = product.isCompleted();
        Reservation reservation = product.getReservation();
        BookingFile bookingFile = reservation.getBookingFile();
        EntityReference<Organization> client = bookingFile.getCustomerProfile();
        // Resolved through EntityStorage. Any exception during resolution is logged and leaves the
        // code null, so a missing owner does not stop the record.
        String blankOwnerCode = null;
        try {
            EntityContainer<Organization> blankOwnerOrganizationContainer = EntityStorage.get().resolve(blankOwner);
            if (blankOwnerOrganizationContainer != null) {
                blankOwnerCode = blankOwnerOrganizationContainer.getEntity().getCode();
            }
        } catch (Exception e) {
            log.error("failed retrieving blank owner code", e);
        }
        // refund is true for both REFUND and EXCHANGE and only steers
        // BookingHelper.getCommissionValue. Fare and fop totals further down change sign for
        // REFUND alone. Example: an EXCHANGE product keeps a positive total fare, but its
        // commission values are computed with refund true.
        boolean refund = product.getStatus() == ProductStatus.REFUND
                || product.getStatus() == ProductStatus.EXCHANGE;
        // Each of the six client figures filters the product's CLIENT commissions differently.
        // Bonus figures use the commission property types with bonusCommissionTypes, commission
        // figures use them with standardCommissionTypes, and fee figures use feePropertyTypes with
        // no type filter. Rates go through calculateCommissionsRateAsDouble, values through
        // calculateCommissionsEquivalentValue and then getCommissionValue.
        Double clientBonusRate = null;
        // Each figure has its own try block, so one failing calculation leaves only that figure
        // null and logged; the other figures and the record are still produced.
        try {
            clientBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client bonus rate", e);
        }
        // The bonus value uses the same filter as the bonus rate, but as an equivalent amount
        // adjusted by the refund flag.
        BigDecimal clientBonusValue = null;
        try {
            clientBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                            , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client bonus value", e);
        }

        Double clientCommissionRate = null;
        try {
            clientCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client commission rate", e);
        }
        BigDecimal clientCommissionValue = null;
        try {
            clientCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client commission value", e);
        }

        // Fee figures pass null for the commission types, so every CLIENT commission with a fee
        // property type is included.
        Double clientFeeRate = null;
        try {
            clientFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating client fee rate", e);
        }
        BigDecimal clientFeeValue = null;
        try {
            clientFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client fee value", e);
        }
        // One pass over client fops builds the total amount, two payment-type sets and the latest
        // payment. Fops without commissions count as plain payment types, those with commissions
        // as fee payment types. A fop with no operation date marks client debt, and among dated
        // fops the latest date and its agent win. Example: amounts 100 and 50 dated d1 and d2, d2
        // later, give total 150, payment date d2 and the second fop's agent.
        Set<PaymentType> clientFopTypes = new HashSet<>();
        Set<PaymentType> clientFeesFopTypes = new HashSet<>();
        BigDecimal clientFOPAmount = null;
        EntityReference<Person> clientFOPAgent = null;
        Date dateOfClientPayment = null;
        boolean hasClientDebt = false;
        for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getClientFops(product)) {
            // Null amounts are skipped rather than treated as zero, so the total stays null when
            // no fop has an amount.
            if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                BigDecimal fopAmount = fop.getAmount().getValue();
                clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
            }
            // A fop without a payment type still adds to the total and the dates but to neither
            // type set.
            if (fop.getType() != null) {
                if (fop.getCommissions().isEmpty()) {
                    clientFopTypes.add(fop.getType());
                } else {
                    clientFeesFopTypes.add(fop.getType());
                }
            }


            // A single undated fop sets hasClientDebt even when the others are dated.
            if (fop.getOperationDate() == null) {
                hasClientDebt = true;
            } else if (dateOfClientPayment == null || dateOfClientPayment.before(fop.getOperationDate())) {
                dateOfClientPayment = fop.getOperationDate();
                clientFOPAgent = fop.getAgent();
            }
        }
        // Only REFUND flips the sign: a total fare of 1200.00 becomes -1200.00 for REFUND but
        // stays 1200.00 for EXCHANGE. The VAT total follows the same rule, and null totals stay
        // null.
        BigDecimal equivalentTotalFare = product.getTotalEquivalentFare();
        BigDecimal equivalentTotalVAT = product.getTotalEquivalentVat();
        if (product.getStatus() == ProductStatus.REFUND) {
            if (equivalentTotalFare != null)
                equivalentTotalFare = equivalentTotalFare.negate();
            if (equivalentTotalVAT != null)
                equivalentTotalVAT = equivalentTotalVAT.negate();
        }
        boolean eticket = product.isEticket();
        Date issueDate = product.getIssueDate();
        Date issueDateTime = product.getIssueDate();
        // Crimea MCOs contribute no passenger types; the empty list is still stored for non-void
        // statuses and aggregated.
        List<DictionaryReference<PassengerType>> passengerTypes = Collections.emptyList();
        BigDecimal penalty = product.getPenalty();
        // The route line is built by RailwayCrimeaMcoHelper and written only for non-void
        // statuses.
        String routeLine = RailwayCrimeaMcoHelper.getRouteString(product);
        EntityReference<Branch> branch = product.getBranch();
        EntityReference<SalesPoint> salesPoint = product.getSalesPoint();
        EntityReference<Person> sellAgent = null;
        // SCNs come from the helper as a list and are written for every status.
        List<String> scns = RailwayCrimeaMcoHelper.getSCNs(product);
        ServiceLocationType serviceLocationType = product.getServiceLocationType();
        ProductStatus status = product.getStatus();
        EntityReference<Organization> subagency = RailwayCrimeaMcoHelper.getSubagency(product);
        // Same six calculations as the client block, run on SUBAGENCY commissions with the same
        // refund flag and the same filters.
        Double subagencyBonusRate = null;
        try {
            subagencyBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus rate", e);
        }
        BigDecimal subagencyBonusValue = null;
        try {
            subagencyBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus value", e);
        }

        Double subagencyCommissionRate = null;
        try {
            subagencyCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency commission rate", e);
        }
        BigDecimal subagencyCommissionValue = null;
        try {
            subagencyCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency commission value", e);
        }

        Double subagencyFeeRate = null;
        try {
            subagencyFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency fee rate", e);
        }
        BigDecimal subagencyFeeValue = null;
        try {
            subagencyFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency fee value", e);
        }
        // The supplier is resolved by the helper and stored as supplier; it is aggregated at the
        // end.
        EntityReference<Organization> vendor = RailwayCrimeaMcoHelper.getSupplier(product);
        // Provider is stored and aggregated immediately, ahead of the closing aggregation block.
        data.setProvider(product.getProvider());
        aggregator.aggregate(product.getProvider());
        TicketType ticketType = product.getTicketType();
        // Traveller names are gathered for every status but written to the record only for
        // non-void ones.
        List<String> travellers = RailwayCrimeaMcoHelper.getTravellersNames(product);

        // Passport numbers of passengers in passenger order, skipping passengers without a
        // passport or number. Duplicates are kept, and the list is written for every status but
        // not aggregated.
        List<String> travellerDocNumbers = new ArrayList<>();
        for (Traveller tr : product.getPassengers()) {
            if (tr.getPassport() != null && tr.getPassport().getNumber() != null) {
                travellerDocNumbers.add(tr.getPassport().getNumber());
            }
        }

        // Same rules as in updateFromReferenceMCO: warnings and errors only switch flags on, and
        // categories count only for ERROR messages.
        boolean hasOtherErrors = false;
        boolean hasStockControlErrors = false;
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.WARNING)
                data.setHasWarnings(Boolean.TRUE);
            if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                continue;
            data.setHasErrors(Boolean.TRUE);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                hasOtherErrors = true;
            }
            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL)
                hasStockControlErrors = true;
        }


        // The Crimea MCO holds a validator reference, so it is resolved with a fresh storage
        // context; an unresolved validator gives a null validator code.
        Validator validator = EntityStorageHelper.resolve(product.getValidator(), EntityStorageHelper.createContext());

        String validatorCode = validator != null ? validator.getNumber() : null;
        // The segment loop picks the earliest non-null departure date, and the other lists collect
        // distinct values in first-seen order. Example: departures [null, d2, d1], d1 before d2:
        // null keeps null, then d2 replaces null, then d1 replaces d2, giving d1. Once a date is
        // held, a segment with a null date cannot clear it.
        Date departureDate = null;
        List<CarriageType> carriageTypes = new ArrayList<>();
        List<CompartmentType> compartmentTypes = new ArrayList<>();
        List<ServiceClass> serviceClasses = new ArrayList<>();
        List<String> trainNumbers = new ArrayList<>();

        for (RailwaySegment segment : product.getSegments()) {
            if (departureDate == null || (segment.getDepartureDate() != null && departureDate.after(segment.getDepartureDate()))) {
                departureDate = segment.getDepartureDate();
            }
            // List.contains keeps each carriage type once, and the list keeps first-seen order;
            // the three checks below follow the same rule.
            if (segment.getCarriageType() != null && !carriageTypes.contains(segment.getCarriageType())) {
                carriageTypes.add(segment.getCarriageType());
            }
            if (segment.getCompartmentType() != null && !compartmentTypes.contains(segment.getCompartmentType())) {
                compartmentTypes.add(segment.getCompartmentType());
            }
            if (segment.getServiceClass() != null && !serviceClasses.contains(segment.getServiceClass())) {
                serviceClasses.add(segment.getServiceClass());
            }
            // Train numbers are deduplicated by string equality and written for every status.
            if (segment.getTrainNumber() != null && !trainNumbers.contains(segment.getTrainNumber())) {
                trainNumbers.add(segment.getTrainNumber());
            }
        }

        // Only the segment fare is calculated for Crimea MCOs. The reserved-seat and tax fares
        // stay null, so the REFUND block below can only change the segment fare.
        BigDecimal segmentsEquivalentFare = RailwayProductHelper.calculateSegmentsFare(product.getSegments());
        BigDecimal reservedSeatsEquivalentFare = null;
        BigDecimal taxesEquivalentFare = null;


        // Sign change for REFUND only, matching the fare totals above; EXCHANGE keeps positive
        // fares.
        if (product.getStatus() == ProductStatus.REFUND) {
            if (segmentsEquivalentFare != null)
                segmentsEquivalentFare = segmentsEquivalentFare.negate();
            if (reservedSeatsEquivalentFare != null)
                reservedSeatsEquivalentFare = reservedSeatsEquivalentFare.negate();
            if (taxesEquivalentFare != null)
                taxesEquivalentFare = taxesEquivalentFare.negate();
        }

        // Same six calculations again, on VENDOR commissions.
        Double vendorBonusRate = null;
        try {
            vendorBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus rate", e);
        }
        BigDecimal vendorBonusValue = null;
        try {
            vendorBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus value", e);
        }
        Double vendorCommissionRate = null;
        try {
            vendorCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor commission rate", e);
        }
        BigDecimal vendorCommissionValue = null;
        try {
            vendorCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor commission value", e);
        }
        Double vendorFeeRate = null;
        try {
            vendorFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor fee rate", e);
        }
        BigDecimal vendorFeeValue = null;
        try {
            vendorFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayCrimeaMcoHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor fee value", e);
        }


        // Vendor and subagent fop data is written only when the status is outside
        // ProductStatusHandler.getAllVoidStatuses(). For void statuses the vendor fop amount comes
        // instead from the void fee value written in the client block's else branch.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            Date dateOfVendorPayment = null;
            // Sums vendor fop amounts, collects their payment types and keeps the latest operation
            // date. Unlike the client loop, undated fops are simply skipped and do not mark any
            // debt.
            for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getVendorFops(product)) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
                }
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }

                if (fop.getOperationDate() == null)
                    continue;
                if (dateOfVendorPayment == null || dateOfVendorPayment.before(fop.getOperationDate())) {
                    dateOfVendorPayment = fop.getOperationDate();
                }
            }
            // Example: if this branch runs for a REFUND product, vendor fops of 300 and 200 store
            // -500; for any other status they store 500, and with no amounts the field is null
            // either way.
            data.setVendorFopAmount(ProductStatus.REFUND != product.getStatus() ? vendorFOPAmount : vendorFOPAmount != null ? vendorFOPAmount.negate() : null);
            data.setVendorFopTypes(vendorFopTypes);
            data.setDateOfVendorPayment(dateOfVendorPayment);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // A null subagent fop list is treated like an empty one. Fops are split by the same
            // rule as client fops: no commissions means a plain payment type, otherwise a fee
            // payment type.
            List<RailwayProductFop> subagentFops = RailwayCrimeaMcoHelper.getSubagentFops(product, false);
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

            // Vendor fop types and payment date are aggregated only inside this branch, so a void
            // product contributes neither to the search text.
            aggregator.aggregate(vendorFopTypes);
            aggregator.aggregate(dateOfVendorPayment);
        }


        // From here the gathered locals are written to the record; fields outside a void check are
        // written for every status.
        data.setNavigationKey(uid);
        data.setSystemNumber(systemNumber);
        data.setProviderSystemNumber(providerSystemNumber);
        data.setAgency(agency);
        data.setBlankOwner(blankOwner);
        // The blank owner code resolved earlier is written even when its lookup failed, in which
        // case it is null.
        data.setBlankOwnerCode(blankOwnerCode);
        data.setAgent(agent);
        // The cancellation date is the earliest refused-fop date found above, or null.
        data.setCancellationDate(refuseDate);
        data.setBlankType(blankType);
        data.setChecked(checked);
        data.setCompleted(completed);
        data.setClient(client);
        // The time limit comes from the reservation, not from the product.
        data.setTimeLimit(reservation.getTimeLimit());
        // Only set when a next product exists, so otherwise the field keeps the record's default.
        if (product.getNextProduct() != null) {
            data.setNextProductUid(product.getNextProduct().getUid());
        }
        data.setTrainNumbers(trainNumbers);
        data.setTravellerDocNumbers(travellerDocNumbers);
        // For void statuses the computed client figures are dropped. Instead, fee values and rates
        // for all three sides are replaced with IndexBuilderHelper void values and reused as the
        // fop amounts. Because the local fee variables are reassigned, the closing aggregation
        // block feeds these void values rather than the computed ones.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setClientBonusRate(clientBonusRate);
            data.setClientBonusValue(clientBonusValue);
            data.setClientCommissionRate(clientCommissionRate);
            data.setClientCommissionValue(clientCommissionValue);
            data.setClientFeeRate(clientFeeRate);
            data.setClientFeeValue(clientFeeValue);
            // Example: client fops totalling 150 store -150 for REFUND and 150 for EXCHANGE or any
            // other non-void status; a null total stays null.
            data.setClientFopAmount(ProductStatus.REFUND != product.getStatus() ? clientFOPAmount : clientFOPAmount != null ? clientFOPAmount.negate() : null);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setClientFopAgent(clientFOPAgent);
            data.setDateOfClientPayment(dateOfClientPayment);
            data.setHasClientDebt(hasClientDebt);
            data.setEquivalentTotalFare(equivalentTotalFare);
            data.setEquivalentTotalVAT(equivalentTotalVAT);
        } else {
            // The void fee values and rates are taken per contract side from IndexBuilderHelper,
            // replacing the values computed from commissions earlier.
            vendorFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.VENDOR);
            subagencyFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY);
            clientFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.CLIENT);
            vendorFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.VENDOR);
            subagencyFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.SUBAGENCY);
            clientFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.CLIENT);
            data.setVendorFeeValue(vendorFeeValue);
            data.setSubagencyFeeValue(subagencyFeeValue);
            data.setClientFeeValue(clientFeeValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setClientFeeRate(clientFeeRate);
            // In the void case each side's fop amount is its void fee value, so a void product
            // with a void client fee of 25 shows 25 as both client fee value and client fop
            // amount.
            data.setVendorFopAmount(vendorFeeValue);
            data.setSubagentFopAmount(subagencyFeeValue);
            data.setClientFopAmount(clientFeeValue);
        }
        // E-ticket flag and both issue fields are written for every status; the two issue fields
        // get the same Date.
        data.setEticket(eticket);
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDateTime);
        // Passenger types, penalty, related ticket, route line, sell agent, subagency figures,
        // travellers and the trip and vendor figures below are each guarded by the same void check
        // and left unset for void statuses.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setPassengerTypes(passengerTypes);
            data.setPenalty(penalty);
        }
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setRelatedTicketNo(relatedTicketNo);
            data.setRouteLine(routeLine);
        }
        data.setBranch(branch);
        data.setSalesPoint(salesPoint);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSellAgent(sellAgent);
        }
        // SCNs and service location type are written whatever the status.
        data.setSncs(scns);
        data.setServiceLocationType(serviceLocationType);
        data.setStatus(status);
        data.setSubagency(subagency);

        // Holding comes from the resolved customer organization; when it cannot be resolved,
        // holding is neither stored nor aggregated.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        // For non-void statuses the computed subagency figures are written here; for void ones,
        // the subagency fee value and rate were already written by the void branch above.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSubagencyBonusRate(subagencyBonusRate);
            data.setSubagencyBonusValue(subagencyBonusValue);
            data.setSubagencyCommissionRate(subagencyCommissionRate);
            data.setSubagencyCommissionValue(subagencyCommissionValue);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setSubagencyFeeValue(subagencyFeeValue);
        }
        // The supplier resolved by RailwayCrimeaMcoHelper is written for every status.
        data.setSupplier(vendor);
        data.setTicketType(ticketType);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setTravellers(travellers);
        }
        // Category error flags are written explicitly, so they read false rather than unset when
        // no such error exists.
        data.setHasOtherErrors(hasOtherErrors);
        data.setHasStockControlErrors(hasStockControlErrors);
        data.setValidatorCode(validatorCode);

        // Carriers are collected from every segment that has one, without removing duplicates, and
        // are written for void statuses too.
        List<DictionaryReference<RailwayCarrier>> carriers = new ArrayList<>();
        for (RailwaySegment segment : product.getSegments()) {
            if (segment.getCarrier() != null) {
                carriers.add(segment.getCarrier());
            }
        }
        data.setCarriers(carriers);
        // Trip figures and vendor commission figures are written only for non-void statuses; a
        // void record keeps the vendor fee value and rate from the void branch.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setDepartureDate(departureDate);
            data.setCarriageTypes(carriageTypes);
            data.setCompartmentTypes(compartmentTypes);
            data.setServiceClasses(serviceClasses);
            data.setSegmentsEquivalentFare(segmentsEquivalentFare);
            data.setReservedSeatsEquivalentFare(reservedSeatsEquivalentFare);
            data.setTaxesEquivalentFare(taxesEquivalentFare);
            data.setVendorBonusRate(vendorBonusRate);
            data.setVendorBonusValue(vendorBonusValue);
            data.setVendorCommissionRate(vendorCommissionRate);
            data.setVendorCommissionValue(vendorCommissionValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setVendorFeeValue(vendorFeeValue);
        }

        // Agent penalties are computed only for non-void statuses, with the commission part
        // cleared to null.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }


        // Every gathered local is aggregated regardless of status, so a void product's search text
        // still includes its commission rates and values, travellers and route, even though those
        // fields were not written to the record. Fee values here are the void values when the void
        // branch ran.
        aggregator.aggregate(bookingNumber);
        aggregator.aggregate(uid);
        aggregator.aggregate(systemNumber);
        aggregator.aggregate(providerSystemNumber);
        aggregator.aggregate(agency);
        aggregator.aggregate(blankOwner);
        aggregator.aggregate(blankOwnerCode);
        aggregator.aggregate(agent);
        aggregator.aggregate(refuseDate);
        aggregator.aggregate(blankType);
        aggregator.aggregate(client);
        aggregator.aggregate(clientBonusRate);
        aggregator.aggregate(clientBonusValue);
        aggregator.aggregate(clientCommissionRate);
        aggregator.aggregate(clientCommissionValue);
        aggregator.aggregate(clientFeeRate);
        aggregator.aggregate(clientFeeValue);
        aggregator.aggregate(clientFopTypes);
        aggregator.aggregate(clientFeesFopTypes);
        aggregator.aggregate(clientFOPAgent);
        aggregator.aggregate(dateOfClientPayment);
        aggregator.aggregate(equivalentTotalFare);
        aggregator.aggregate(equivalentTotalVAT);
        aggregator.aggregate(issueDate);
        aggregator.aggregate(passengerTypes);
        aggregator.aggregate(penalty);
        aggregator.aggregate(relatedTicketNo);
        aggregator.aggregate(routeLine);
        aggregator.aggregate(branch);
        aggregator.aggregate(salesPoint);
        aggregator.aggregate(sellAgent);
        aggregator.aggregate(scns);
        aggregator.aggregate(status);
        aggregator.aggregate(subagency);
        aggregator.aggregate(subagencyBonusRate);
        aggregator.aggregate(subagencyBonusValue);
        aggregator.aggregate(subagencyCommissionRate);
        aggregator.aggregate(subagencyCommissionValue);
        aggregator.aggregate(subagencyFeeRate);
        aggregator.aggregate(subagencyFeeValue);
        aggregator.aggregate(vendor);
        aggregator.aggregate(ticketType);
        aggregator.aggregate(travellers);
        aggregator.aggregate(validatorCode);
        aggregator.aggregate(carriageTypes);
        aggregator.aggregate(compartmentTypes);
        aggregator.aggregate(serviceClasses);
        aggregator.aggregate(vendorBonusRate);
        aggregator.aggregate(vendorBonusValue);
        aggregator.aggregate(vendorCommissionRate);
        aggregator.aggregate(vendorCommissionValue);
        aggregator.aggregate(vendorFeeRate);
        aggregator.aggregate(vendorFeeValue);

        // hasNotes is true only for notes that are non-null and not just whitespace; notes of "  "
        // give false.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        // Finance-document and delivery flags are computed on the Crimea MCO itself.
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Looks up the agent's profile group in the person's metadata. The loop does not stop at
        // the first match, so if several entries carry the profile group key, the last one is
        // stored. A matching entry with a null value sets the field to null. Any exception is
        // logged with an empty message, and nothing after it in the loop is applied.
        EntityReference<Person> cashierRef = null;
        try {
            cashierRef = agent;
            EntityContainer<Person> cashierCtr = EntityStorage.get().resolve(cashierRef);
            if (cashierCtr != null) {
                Person cashier = cashierCtr.getEntity();
                //pull out operator's profile group as metadata property
                for (PersonMetadata meta : cashier.getMetadata()) {
                    if (MetadataKey.KEY_PERSON_PROFILE_GROUP.name().equals(meta.getKey().getCode())) {
                        // The metadata value is cast without a check; a value of another type
                        // fails here and is caught by the surrounding block.
                        DictionaryReference<ProfileGroup> pgRef = (DictionaryReference<ProfileGroup>) meta.getValue();
                        if (pgRef != null) {
                            aggregator.aggregate(pgRef);
                        }
                        data.setProfileGroup(pgRef);
                    }
                }
            }
        } catch (Exception ex) {
            log.error("", ex);
        }


        // Same cost-centre lookup as for reference MCOs, but only the joined strings are stored,
        // not the separate lists.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);
        }

        // Comments are stored and aggregated after the 255 limit of
        // TextUtil.getFieldOrTrimToLength is applied.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }

    /**
     * Same structure as updateFromCrimeaMco, using the railway product's own data. Blank owner and
     * agent come from getBlankOwnerRef and getCashier, passenger types from the helper, and the
     * validator code straight from the product. Reserved-seat and tax fares are calculated. It
     * also writes the fare currency, the product carrier and the subagent fop amount, which the
     * Crimea variant does not.
     */
    protected void updateFromProduct(RailwayProductIndexData data, DataAggregator aggregator, RailwayProduct product) {
        // Booking number stored now and aggregated in the closing block.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        String uid = product.getUid();
        data.setProductType(ProductType.RAILWAY_PRODUCT);
        // Tags the record as RAILWAY_PRODUCT through the overridable aggregate helper.
        aggregate(aggregator, ProductType.RAILWAY_PRODUCT);
        String systemNumber = product.getSystemNumber();
        String providerSystemNumber = product.getProviderSystemNumber();
        // Agency and subagency come from RailwayProductHelper.
        EntityReference<Organization> agency = RailwayProductHelper.getAgency(product);
        EntityReference<Organization> blankOwner = product.getBlankOwnerRef();
        // The cashier becomes the record's agent and is also the person whose profile group is
        // read near the end.
        EntityReference<Person> agent = product.getCashier();

        // Mediator stored and aggregated here; processRailwayProduct writes the same value again
        // afterwards.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);

        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        // Earliest dated refusal among client fops, and the first non-blank related ticket number
        // in fop order, as in the Crimea variant.
        Date refuseDate = null;
        String relatedTicketNo = null;

        for (RailwayProductFop fop : RailwayProductHelper.getClientFops(product)) {
            if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate())))
                refuseDate = fop.getOperationDate();

            if (relatedTicketNo == null && !TextUtil.isBlank(fop.getRelatedTicketNumber())) {
                relatedTicketNo = fop.getRelatedTicketNumber();
            }

        }

        DictionaryReference<BlankType> blankType = product.getBlankType();
        boolean checked = product.isChecked();
        boolean completed = product.isCompleted();
        Reservation reservation = product.getReservation();
        BookingFile bookingFile = reservation.getBookingFile();
        EntityReference<Organization> client = bookingFile.getCustomerProfile();
        // Any failure resolving the blank owner is logged and leaves the code null.
        String blankOwnerCode = null;
        try {
            EntityContainer<Organization> blankOwnerOrganizationContainer = EntityStorage.get().resolve(blankOwner);
            if (blankOwnerOrganizationContainer != null) {
                blankOwnerCode = blankOwnerOrganizationContainer.getEntity().getCode();
            }
        } catch (Exception e) {
            log.error("failed retrieving blank owner code", e);
        }
        // REFUND and EXCHANGE both count as refund for commission values; only REFUND negates
        // fares and fop totals.
        boolean refund = product.getStatus() == ProductStatus.REFUND
                || product.getStatus() == ProductStatus.EXCHANGE;
        // Client bonus, commission and fee figures, each as a rate and a value, filtered as in the
        // Crimea variant and each guarded by its own try block.
        Double clientBonusRate = null;
        try {
            clientBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client bonus rate", e);
        }
        BigDecimal clientBonusValue = null;
        try {
            clientBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                            , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client bonus value", e);
        }

        Double clientCommissionRate = null;
        try {
            clientCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client commission rate", e);
        }
        BigDecimal clientCommissionValue = null;
        try {
            clientCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client commission value", e);
        }

        // Fee figures take every CLIENT commission with a fee property type, with no
        // commission-type filter.
        Double clientFeeRate = null;
        try {
            clientFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating client fee rate", e);
        }
        BigDecimal clientFeeValue = null;
        try {
            clientFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client fee value", e);
        }
        // Client fop pass: sums amounts, splits payment types by whether the fop has commissions,
        // flags debt for undated fops and keeps the latest dated fop's date and agent. Example:
        // fops of 80 (undated) and 20 (dated d1) give total 100, hasClientDebt true and payment
        // date d1.
        Set<PaymentType> clientFopTypes = new HashSet<>();
        Set<PaymentType> clientFeesFopTypes = new HashSet<>();
        BigDecimal clientFOPAmount = null;
        EntityReference<Person> clientFOPAgent = null;
        Date dateOfClientPayment = null;
        boolean hasClientDebt = false;
        for (RailwayProductFop fop : RailwayProductHelper.getClientFops(product)) {
            if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                BigDecimal fopAmount = fop.getAmount().getValue();
                clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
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
            } else if (dateOfClientPayment == null || dateOfClientPayment.before(fop.getOperationDate())) {
                dateOfClientPayment = fop.getOperationDate();
                clientFOPAgent = fop.getAgent();
            }
        }
        // VAT total is read through getTotalEquivalentVAT. Both totals change sign for REFUND
        // only, so 300.00 becomes -300.00.
        BigDecimal equivalentTotalFare = product.getTotalEquivalentFare();
        BigDecimal equivalentTotalVAT = product.getTotalEquivalentVAT();
        if (product.getStatus() == ProductStatus.REFUND) {
            if (equivalentTotalFare != null)
                equivalentTotalFare = equivalentTotalFare.negate();
            if (equivalentTotalVAT != null)
                equivalentTotalVAT = equivalentTotalVAT.negate();
        }
        boolean eticket = product.isEticket();
        Date issueDate = product.getIssueDate();
        Date issueDateTime = product.getIssueDate();
        // Unlike the two MCO variants, passenger types are taken from the product through the
        // helper.
        List<DictionaryReference<PassengerType>> passengerTypes = RailwayProductHelper.getPassengerTypes(product);
        BigDecimal penalty = product.getPenalty();
        String routeLine = RailwayProductHelper.getRouteString(product);
        EntityReference<Branch> branch = product.getBranch();
        EntityReference<SalesPoint> salesPoint = product.getSalesPoint();
        // sellAgent is never assigned in this method and is written and aggregated as null.
        EntityReference<Person> sellAgent = null;
        List<String> scns = RailwayProductHelper.getSCNs(product);
        ServiceLocationType serviceLocationType = product.getServiceLocationType();
        ProductStatus status = product.getStatus();
        EntityReference<Organization> subagency = RailwayProductHelper.getSubagency(product);
        // Subagency figures use SUBAGENCY commissions with the same filters and refund flag as the
        // client block.
        Double subagencyBonusRate = null;
        try {
            subagencyBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus rate", e);
        }
        BigDecimal subagencyBonusValue = null;
        try {
            subagencyBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus value", e);
        }

        Double subagencyCommissionRate = null;
        try {
            subagencyCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency commission rate", e);
        }
        BigDecimal subagencyCommissionValue = null;
        try {
            subagencyCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency commission value", e);
        }

        Double subagencyFeeRate = null;
        try {
            subagencyFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency fee rate", e);
        }
        BigDecimal subagencyFeeValue = null;
        try {
            subagencyFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency fee value", e);
        }
        // Supplier comes from RailwayProductHelper; provider is stored and aggregated at once.
        EntityReference<Organization> vendor = RailwayProductHelper.getSupplier(product);
        data.setProvider(product.getProvider());
        aggregator.aggregate(product.getProvider());
        TicketType ticketType = product.getTicketType();
        List<String> travellers = RailwayProductHelper.getTravellersNames(product);

        // Passport numbers in passenger order, duplicates kept, not aggregated.
        List<String> travellerDocNumbers = new ArrayList<>();
        for (Traveller tr : product.getPassengers()) {
            if (tr.getPassport() != null && tr.getPassport().getNumber() != null) {
                travellerDocNumbers.add(tr.getPassport().getNumber());
            }
        }

        // Warnings and errors only switch flags on; categories count for ERROR messages alone.
        boolean hasOtherErrors = false;
        boolean hasStockControlErrors = false;
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.WARNING)
                data.setHasWarnings(Boolean.TRUE);
            if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                continue;
            data.setHasErrors(Boolean.TRUE);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                hasOtherErrors = true;
            }
            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL)
                hasStockControlErrors = true;
        }


        // The validator code is read directly from the product, so no storage lookup can fail
        // here.
        String validatorCode = product.getValidatorCode();
        Date departureDate = null;
        List<CarriageType> carriageTypes = new ArrayList<>();
        List<CompartmentType> compartmentTypes = new ArrayList<>();
        List<ServiceClass> serviceClasses = new ArrayList<>();
        List<String> trainNumbers = new ArrayList<>();

        // Earliest non-null departure date and first-seen distinct carriage types, compartment
        // types, service classes and train numbers across segments.
        for (RailwaySegment segment : product.getSegments()) {
            if (departureDate == null || (segment.getDepartureDate() != null && departureDate.after(segment.getDepartureDate()))) {
                departureDate = segment.getDepartureDate();
            }
            if (segment.getCarriageType() != null && !carriageTypes.contains(segment.getCarriageType())) {
                carriageTypes.add(segment.getCarriageType());
            }
            if (segment.getCompartmentType() != null && !compartmentTypes.contains(segment.getCompartmentType())) {
                compartmentTypes.add(segment.getCompartmentType());
            }
            if (segment.getServiceClass() != null && !serviceClasses.contains(segment.getServiceClass())) {
                serviceClasses.add(segment.getServiceClass());
            }
            if (segment.getTrainNumber() != null && !trainNumbers.contains(segment.getTrainNumber())) {
                trainNumbers.add(segment.getTrainNumber());
            }
        }

        // Segment, reserved-seat and tax fares are calculated separately, each by its own helper.
        // Each is negated for REFUND below, and a null result stays null. Example: segments 900,
        // seats 200 and taxes 50 under REFUND become -900, -200 and -50.
        BigDecimal segmentsEquivalentFare = RailwayProductHelper.calculateSegmentsFare(product.getSegments());
        BigDecimal reservedSeatsEquivalentFare = RailwayProductHelper.calculateReservedSeatsFare(product.getReservedSeats());
        BigDecimal taxesEquivalentFare = RailwayProductHelper.calculateTaxesFare(product.getTaxes());


        if (product.getStatus() == ProductStatus.REFUND) {
            if (segmentsEquivalentFare != null)
                segmentsEquivalentFare = segmentsEquivalentFare.negate();
            if (reservedSeatsEquivalentFare != null)
                reservedSeatsEquivalentFare = reservedSeatsEquivalentFare.negate();
            if (taxesEquivalentFare != null)
                taxesEquivalentFare = taxesEquivalentFare.negate();
        }

        // Vendor figures from VENDOR commissions, each guarded and logged on failure.
        Double vendorBonusRate = null;
        try {
            vendorBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus rate", e);
        }
        BigDecimal vendorBonusValue = null;
        try {
            vendorBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus value", e);
        }
        Double vendorCommissionRate = null;
        try {
            vendorCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor commission rate", e);
        }
        BigDecimal vendorCommissionValue = null;
        try {
            vendorCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor commission value", e);
        }
        Double vendorFeeRate = null;
        try {
            vendorFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor fee rate", e);
        }
        BigDecimal vendorFeeValue = null;
        try {
            vendorFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor fee value", e);
        }


        // Vendor and subagent fop data only for non-void statuses; for void ones the void branch
        // below supplies the vendor and subagent fop amounts.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            Date dateOfVendorPayment = null;
            // Vendor fop pass sums amounts, collects types and keeps the latest dated operation,
            // skipping undated fops for the date.
            for (RailwayProductFop fop : RailwayProductHelper.getVendorFops(product)) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
                }
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }

                if (fop.getOperationDate() == null)
                    continue;
                if (dateOfVendorPayment == null || dateOfVendorPayment.before(fop.getOperationDate())) {
                    dateOfVendorPayment = fop.getOperationDate();
                }
            }
            // A REFUND product stores the negated vendor total, so 400 becomes -400; other
            // non-void statuses keep the sign.
            data.setVendorFopAmount(ProductStatus.REFUND != product.getStatus() ? vendorFOPAmount : vendorFOPAmount != null ? vendorFOPAmount.negate() : null);
            data.setVendorFopTypes(vendorFopTypes);
            data.setDateOfVendorPayment(dateOfVendorPayment);


            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // A null subagent fop list is treated as empty; fops without commissions count as
            // plain payment types.
            List<RailwayProductFop> subagentFops = RailwayProductHelper.getSubagentFops(product, false);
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
            // The subagent fop amount comes from GeneralProductHelper rather than from the loop
            // above, which only sorts payment types. For void statuses the void branch of the
            // client block writes the subagency void fee value instead.
            data.setSubagentFopAmount(GeneralProductHelper.getSubagentFopAmount(product));
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);


            // Vendor fop types and payment date are aggregated only for non-void products.
            aggregator.aggregate(vendorFopTypes);
            aggregator.aggregate(dateOfVendorPayment);
        }


        // From here the locals are written to the record; fields outside a void check are written
        // for every status.
        data.setNavigationKey(uid);
        data.setSystemNumber(systemNumber);
        data.setProviderSystemNumber(providerSystemNumber);
        data.setAgency(agency);
        data.setBlankOwner(blankOwner);
        data.setBlankOwnerCode(blankOwnerCode);
        data.setAgent(agent);
        data.setCancellationDate(refuseDate);
        data.setBlankType(blankType);
        data.setChecked(checked);
        data.setCompleted(completed);
        data.setClient(client);
        data.setTimeLimit(reservation.getTimeLimit());
        // The next product's uid is stored only when a next product exists.
        if (product.getNextProduct() != null) {
            data.setNextProductUid(product.getNextProduct().getUid());
        }
        data.setTrainNumbers(trainNumbers);
        data.setTravellerDocNumbers(travellerDocNumbers);
        // Non-void statuses get the computed client figures and fare totals; void ones get void
        // fee values and rates for all three sides, which are also reused as fop amounts. The
        // reassigned locals then flow into the closing aggregation block.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setClientBonusRate(clientBonusRate);
            data.setClientBonusValue(clientBonusValue);
            data.setClientCommissionRate(clientCommissionRate);
            data.setClientCommissionValue(clientCommissionValue);
            data.setClientFeeRate(clientFeeRate);
            data.setClientFeeValue(clientFeeValue);
            // Client fop total negated for REFUND only; EXCHANGE keeps the sign.
            data.setClientFopAmount(ProductStatus.REFUND != product.getStatus() ? clientFOPAmount : clientFOPAmount != null ? clientFOPAmount.negate() : null);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setClientFopAgent(clientFOPAgent);
            data.setDateOfClientPayment(dateOfClientPayment);
            data.setHasClientDebt(hasClientDebt);
            data.setEquivalentTotalFare(equivalentTotalFare);
            data.setEquivalentTotalVAT(equivalentTotalVAT);
            // Fare currency is the GDS currency and is written only together with the non-void
            // figures.
            data.setEquivalentFareCurrency(product.getGdsCurrency());
        } else {
            // Void fallback: all three sides' fee values and rates come from IndexBuilderHelper
            // instead of the commission calculations above.
            vendorFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.VENDOR);
            subagencyFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY);
            clientFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.CLIENT);
            vendorFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.VENDOR);
            subagencyFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.SUBAGENCY);
            clientFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.CLIENT);
            data.setVendorFeeValue(vendorFeeValue);
            data.setSubagencyFeeValue(subagencyFeeValue);
            data.setClientFeeValue(clientFeeValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setClientFeeRate(clientFeeRate);
            // Each void fop amount equals that side's void fee value.
            data.setVendorFopAmount(vendorFeeValue);
            data.setSubagentFopAmount(subagencyFeeValue);
            data.setClientFopAmount(clientFeeValue);
        }
        data.setEticket(eticket);
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDateTime);
        // The void-guarded fields below stay unset for void statuses, while the fields between
        // these checks are written for any status.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setPassengerTypes(passengerTypes);
            data.setPenalty(penalty);
        }
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setRelatedTicketNo(relatedTicketNo);
            data.setRouteLine(routeLine);
        }
        data.setBranch(branch);
        data.setSalesPoint(salesPoint);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSellAgent(sellAgent);
        }
        data.setSncs(scns);
        data.setServiceLocationType(serviceLocationType);
        data.setStatus(status);
        data.setSubagency(subagency);

        // Holding is set and aggregated only when the customer organization can be resolved.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        // Computed subagency figures only for non-void statuses; void ones already hold the void
        // fee value and rate.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSubagencyBonusRate(subagencyBonusRate);
            data.setSubagencyBonusValue(subagencyBonusValue);
            data.setSubagencyCommissionRate(subagencyCommissionRate);
            data.setSubagencyCommissionValue(subagencyCommissionValue);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setSubagencyFeeValue(subagencyFeeValue);
        }
        data.setSupplier(vendor);
        data.setTicketType(ticketType);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setTravellers(travellers);
        }
        data.setHasOtherErrors(hasOtherErrors);
        data.setHasStockControlErrors(hasStockControlErrors);
        data.setValidatorCode(validatorCode);
        // Besides the per-segment carriers, the railway product's own carrier is stored in a
        // separate field.
        data.setCarrier(product.getCarrier());
        // Per-segment carriers keep duplicates and are written for every status.
        List<DictionaryReference<RailwayCarrier>> carriers = new ArrayList<>();
        for (RailwaySegment segment : product.getSegments()) {
            if (segment.getCarrier() != null) {
                carriers.add(segment.getCarrier());
            }
        }
        data.setCarriers(carriers);
        // Trip fields and vendor commission figures only for non-void statuses.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setDepartureDate(departureDate);
            data.setCarriageTypes(carriageTypes);
            data.setCompartmentTypes(compartmentTypes);
            data.setServiceClasses(serviceClasses);
            data.setSegmentsEquivalentFare(segmentsEquivalentFare);
            data.setReservedSeatsEquivalentFare(reservedSeatsEquivalentFare);
            data.setTaxesEquivalentFare(taxesEquivalentFare);
            data.setVendorBonusRate(vendorBonusRate);
            data.setVendorBonusValue(vendorBonusValue);
            data.setVendorCommissionRate(vendorCommissionRate);
            data.setVendorCommissionValue(vendorCommissionValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setVendorFeeValue(vendorFeeValue);
        }
        // Agent penalties for non-void statuses only, with the commission part always null.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }


        // All gathered locals are aggregated whatever the status, including figures that a void
        // record does not store.
        aggregator.aggregate(bookingNumber);
        aggregator.aggregate(uid);
        aggregator.aggregate(systemNumber);
        aggregator.aggregate(providerSystemNumber);
        aggregator.aggregate(agency);
        aggregator.aggregate(blankOwner);
        aggregator.aggregate(blankOwnerCode);
        aggregator.aggregate(agent);
        aggregator.aggregate(refuseDate);
        aggregator.aggregate(blankType);
        aggregator.aggregate(client);
        aggregator.aggregate(clientBonusRate);
        aggregator.aggregate(clientBonusValue);
        aggregator.aggregate(clientCommissionRate);
        aggregator.aggregate(clientCommissionValue);
        aggregator.aggregate(clientFeeRate);
        aggregator.aggregate(clientFeeValue);
        aggregator.aggregate(clientFopTypes);
        aggregator.aggregate(clientFeesFopTypes);
        aggregator.aggregate(clientFOPAgent);
        aggregator.aggregate(dateOfClientPayment);
        aggregator.aggregate(equivalentTotalFare);
        aggregator.aggregate(equivalentTotalVAT);
        aggregator.aggregate(issueDate);
        aggregator.aggregate(passengerTypes);
        aggregator.aggregate(penalty);
        aggregator.aggregate(relatedTicketNo);
        aggregator.aggregate(routeLine);
        aggregator.aggregate(branch);
        aggregator.aggregate(salesPoint);
        aggregator.aggregate(sellAgent);
        aggregator.aggregate(scns);
        aggregator.aggregate(status);
        aggregator.aggregate(subagency);
        aggregator.aggregate(subagencyBonusRate);
        aggregator.aggregate(subagencyBonusValue);
        aggregator.aggregate(subagencyCommissionRate);
        aggregator.aggregate(subagencyCommissionValue);
        aggregator.aggregate(subagencyFeeRate);
        aggregator.aggregate(subagencyFeeValue);
        aggregator.aggregate(vendor);
        aggregator.aggregate(ticketType);
        aggregator.aggregate(travellers);
        aggregator.aggregate(validatorCode);
        aggregator.aggregate(carriageTypes);
        aggregator.aggregate(compartmentTypes);
        aggregator.aggregate(serviceClasses);
        aggregator.aggregate(vendorBonusRate);
        aggregator.aggregate(vendorBonusValue);
        aggregator.aggregate(vendorCommissionRate);
        aggregator.aggregate(vendorCommissionValue);
        aggregator.aggregate(vendorFeeRate);
        aggregator.aggregate(vendorFeeValue);

        // hasNotes is false for null or whitespace-only notes.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        // Finance-document and delivery flags are computed on the railway product itself.
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // Reads the cashier's profile group from person metadata. Entries without a key are
        // skipped before the code comparison, and the last matching entry wins. Any exception is
        // logged with an empty message.
        EntityReference<Person> cashierRef = null;
        try {
            cashierRef = agent;
            EntityContainer<Person> cashierCtr = EntityStorage.get().resolve(cashierRef);
            if (cashierCtr != null) {
                Person cashier = cashierCtr.getEntity();
                //pull out operator's profile group as metadata property
                for (PersonMetadata meta : cashier.getMetadata()) {
                    if (meta.getKey() != null && MetadataKey.KEY_PERSON_PROFILE_GROUP.name().equals(meta.getKey().getCode())) {
                        DictionaryReference<ProfileGroup> pgRef = (DictionaryReference<ProfileGroup>) meta.getValue();
                        if (pgRef != null) {
                            aggregator.aggregate(pgRef);
                        }
                        data.setProfileGroup(pgRef);
                    }
                }
            }
        } catch (Exception ex) {
            log.error("", ex);
        }


        // Joined cost-centre strings only; the list fields are filled just for reference MCOs.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);
        }


        // Comments limited through TextUtil with 255, then stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }

    /**
     * Same overall shape for railway MCOs, whose fops are GeneralProductFop. The client total uses
     * each fop's equivalent amount, and fop kinds are split by GeneralProductHelper.isServiceFop
     * instead of by commissions. No fare totals, validator code, SCNs or service location type are
     * written. The void fallback sits on the trip and vendor block rather than the client block.
     */
    protected void updateFromRailwayMco(RailwayProductIndexData data, DataAggregator aggregator, RailwayMcoProduct product) {
        // Booking number stored now, aggregated at the end.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);

        String uid = product.getUid();
        data.setProductType(ProductType.RAILWAY_CRIMEA_MCO);
        aggregate(aggregator, ProductType.RAILWAY_CRIMEA_MCO);
        String systemNumber = product.getSystemNumber();
        String providerSystemNumber = product.getProviderSystemNumber();
        // Agency, subagency and supplier come from RailwayMcoProductHelper; blank owner and agent
        // are read from the product.
        EntityReference<Organization> agency = RailwayMcoProductHelper.getAgency(product);
        EntityReference<Organization> blankOwner = product.getBlankOwnerRef();
        EntityReference<Person> agent = product.getCashier();

        // Mediator stored and aggregated here, then written again by processRailwayMcoProduct.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);

        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        // Earliest dated refusal and first non-blank related ticket number among client fops, in
        // fop order.
        Date refuseDate = null;
        String relatedTicketNo = null;

        for (GeneralProductFop fop : RailwayMcoProductHelper.getClientFops(product)) {
            if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate())))
                refuseDate = fop.getOperationDate();

            if (relatedTicketNo == null && !TextUtil.isBlank(fop.getRelatedTicketNumber())) {
                relatedTicketNo = fop.getRelatedTicketNumber();
            }

        }

        DictionaryReference<BlankType> blankType = product.getBlankType();
        boolean checked = product.isChecked();
        boolean completed = product.isCompleted();
        Reservation reservation = product.getReservation();
        BookingFile bookingFile = reservation.getBookingFile();
        EntityReference<Organization> client = bookingFile.getCustomerProfile();
        // A failed blank owner lookup is logged and leaves the code null.
        String blankOwnerCode = null;
        try {
            EntityContainer<Organization> blankOwnerOrganizationContainer = EntityStorage.get().resolve(blankOwner);
            if (blankOwnerOrganizationContainer != null) {
                blankOwnerCode = blankOwnerOrganizationContainer.getEntity().getCode();
            }
        } catch (Exception e) {
            log.error("failed retrieving blank owner code", e);
        }
        // refund covers REFUND and EXCHANGE for commission values only.
        boolean refund = product.getStatus() == ProductStatus.REFUND
                || product.getStatus() == ProductStatus.EXCHANGE;
        // Client, subagency and vendor figures below follow the same filter rules as the other
        // variants: bonus types, standard types, or fee property types with no type filter.
        Double clientBonusRate = null;
        try {
            clientBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client bonus rate", e);
        }
        BigDecimal clientBonusValue = null;
        try {
            clientBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                            , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client bonus value", e);
        }

        Double clientCommissionRate = null;
        try {
            clientCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating client commission rate", e);
        }
        BigDecimal clientCommissionValue = null;
        try {
            clientCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client commission value", e);
        }

        Double clientFeeRate = null;
        try {
            clientFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating client fee rate", e);
        }
        BigDecimal clientFeeValue = null;
        try {
            clientFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating client fee value", e);
        }
        Set<PaymentType> clientFopTypes = new HashSet<>();
        Set<PaymentType> clientFeesFopTypes = new HashSet<>();
        BigDecimal clientFOPAmount = null;
        EntityReference<Person> clientFOPAgent = null;
        Date dateOfClientPayment = null;
        boolean hasClientDebt = false;
        boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
        Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
        addPaymentTypes.remove(PaymentType.TICKET);
        addPaymentTypes.remove(PaymentType.VOUCHER);
        addPaymentTypes.remove(PaymentType.MTD);
        addPaymentTypes.remove(PaymentType.MTD_AGENCY);
        addPaymentTypes.remove(PaymentType.CREDIT);
        addPaymentTypes.remove(PaymentType.CREDIT_CARD);

        Date date = null;
        // Sums each fop's equivalent amount rather than its amount value. Fops accepted by
        // GeneralProductHelper.isServiceFop go to clientFopTypes and the rest to
        // clientFeesFopTypes, and undated fops mark client debt. Example: equivalent amounts 70
        // and 30 give a total of 70 + 30 = 100.
        for (GeneralProductFop fop : RailwayMcoProductHelper.getClientFops(product)) {
            if (fop.getEquivalentAmount() != null) {
                clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
            }
            if (fop.getType() != null) {
                if (GeneralProductHelper.isServiceFop(fop)) {
                    clientFopTypes.add(fop.getType());
                } else {
                    clientFeesFopTypes.add(fop.getType());
                }
            }
            if (fop.getOperationDate() == null) {
                hasClientDebt = true;
            } else if (date == null || date.before(fop.getOperationDate())) {
                date = fop.getOperationDate();
                agent = fop.getAgent();
            }
        }
        // The client total is negated only when the status is REFUND.
        if (product.getStatus() == ProductStatus.REFUND && clientFOPAmount != null) {
            clientFOPAmount = clientFOPAmount.negate();
        }

        // E-ticket and issue fields are read from the product and written for every status.
        boolean eticket = product.isEticket();
        Date issueDate = product.getIssueDate();
        Date issueDateTime = product.getIssueDate();
        // Railway MCOs contribute no passenger types; the empty list is written for non-void
        // statuses and aggregated.
        List<DictionaryReference<PassengerType>> passengerTypes = Collections.emptyList();
        // The penalty comes from getPenaltyFare.
        BigDecimal penalty = product.getPenaltyFare();
        String routeLine = RailwayMcoProductHelper.getRouteString(product);
        EntityReference<Branch> branch = product.getBranch();
        EntityReference<SalesPoint> salesPoint = product.getSalesPoint();
        EntityReference<Person> sellAgent = null;
        ProductStatus status = product.getStatus();
        EntityReference<Organization> subagency = RailwayMcoProductHelper.getSubagency(product);
        // Subagency figures from SUBAGENCY commissions, each in its own try block.
        Double subagencyBonusRate = null;
        try {
            subagencyBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus rate", e);
        }
        BigDecimal subagencyBonusValue = null;
        try {
            subagencyBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency bonus value", e);
        }

        Double subagencyCommissionRate = null;
        try {
            subagencyCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency commission rate", e);
        }
        BigDecimal subagencyCommissionValue = null;
        try {
            subagencyCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency commission value", e);
        }

        Double subagencyFeeRate = null;
        try {
            subagencyFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating subagency fee rate", e);
        }
        BigDecimal subagencyFeeValue = null;
        try {
            subagencyFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating subagency fee value", e);
        }
        // Provider is stored and aggregated immediately.
        EntityReference<Organization> vendor = RailwayMcoProductHelper.getSupplier(product);
        data.setProvider(product.getProvider());
        aggregator.aggregate(product.getProvider());
        TicketType ticketType = product.getTicketType();
        List<String> travellers = RailwayMcoProductHelper.getTravellersNames(product);

        // Passport numbers in passenger order, skipping missing ones, not aggregated.
        List<String> travellerDocNumbers = new ArrayList<>();
        for (Traveller tr : product.getPassengers()) {
            if (tr.getPassport() != null && tr.getPassport().getNumber() != null) {
                travellerDocNumbers.add(tr.getPassport().getNumber());
            }
        }

        // Same validation flag rules: flags only switch on, categories count only for errors.
        boolean hasOtherErrors = false;
        boolean hasStockControlErrors = false;
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.WARNING)
                data.setHasWarnings(Boolean.TRUE);
            if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                continue;
            data.setHasErrors(Boolean.TRUE);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                hasOtherErrors = true;
            }
            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL)
                hasStockControlErrors = true;
        }


        // Earliest non-null departure date and distinct segment values in first-seen order.
        Date departureDate = null;
        List<CarriageType> carriageTypes = new ArrayList<>();
        List<CompartmentType> compartmentTypes = new ArrayList<>();
        List<ServiceClass> serviceClasses = new ArrayList<>();
        List<String> trainNumbers = new ArrayList<>();
        for (RailwaySegment segment : product.getSegments()) {
            if (departureDate == null || (segment.getDepartureDate() != null && departureDate.after(segment.getDepartureDate()))) {
                departureDate = segment.getDepartureDate();
            }
            if (segment.getCarriageType() != null && !carriageTypes.contains(segment.getCarriageType())) {
                carriageTypes.add(segment.getCarriageType());
            }
            if (segment.getCompartmentType() != null && !compartmentTypes.contains(segment.getCompartmentType())) {
                compartmentTypes.add(segment.getCompartmentType());
            }
            if (segment.getServiceClass() != null && !serviceClasses.contains(segment.getServiceClass())) {
                serviceClasses.add(segment.getServiceClass());
            }
            if (segment.getTrainNumber() != null && !trainNumbers.contains(segment.getTrainNumber())) {
                trainNumbers.add(segment.getTrainNumber());
            }
        }

        // Only the segment fare is calculated; reserved-seat and tax fares stay null, so only the
        // segment fare can change sign for REFUND.
        BigDecimal segmentsEquivalentFare = RailwayProductHelper.calculateSegmentsFare(product.getSegments());
        BigDecimal reservedSeatsEquivalentFare = null;
        BigDecimal taxesEquivalentFare = null;


        if (product.getStatus() == ProductStatus.REFUND) {
            if (segmentsEquivalentFare != null)
                segmentsEquivalentFare = segmentsEquivalentFare.negate();
            if (reservedSeatsEquivalentFare != null)
                reservedSeatsEquivalentFare = reservedSeatsEquivalentFare.negate();
            if (taxesEquivalentFare != null)
                taxesEquivalentFare = taxesEquivalentFare.negate();
        }

        // Vendor figures from VENDOR commissions, computed before the void check decides whether
        // they are kept.
        Double vendorBonusRate = null;
        try {
            vendorBonusRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus rate", e);
        }
        BigDecimal vendorBonusValue = null;
        try {
            vendorBonusValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor bonus value", e);
        }
        Double vendorCommissionRate = null;
        try {
            vendorCommissionRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor commission rate", e);
        }
        BigDecimal vendorCommissionValue = null;
        try {
            vendorCommissionValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor commission value", e);
        }
        Double vendorFeeRate = null;
        try {
            vendorFeeRate = GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null), true);
        } catch (Exception e) {
            log.error("failed calculating vendor fee rate", e);
        }
        BigDecimal vendorFeeValue = null;
        try {
            vendorFeeValue = BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(RailwayMcoProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund);
        } catch (Exception e) {
            log.error("failed calculating vendor fee value", e);
        }


        // The vendor loop here collects payment types and the latest operation date, skipping
        // undated fops for the date.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            Date dateOfVendorPayment = null;
            for (GeneralProductFop fop : RailwayMcoProductHelper.getVendorFops(product)) {
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }

                if (fop.getOperationDate() == null)
                    continue;
                if (dateOfVendorPayment == null || dateOfVendorPayment.before(fop.getOperationDate())) {
                    dateOfVendorPayment = fop.getOperationDate();
                }
            }
            data.setVendorFopAmount(ProductStatus.REFUND != product.getStatus() ? vendorFOPAmount : vendorFOPAmount != null ? vendorFOPAmount.negate() : null);
            data.setVendorFopTypes(vendorFopTypes);
            data.setDateOfVendorPayment(dateOfVendorPayment);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // A null subagent fop list is treated as empty; payment types are split by whether the
            // fop has commissions.
            List<GeneralProductFop> subagentFops = RailwayMcoProductHelper.getSubagentFops(product, false);
            if (subagentFops != null) {
                for (GeneralProductFop fop : subagentFops) {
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


            // Vendor fop types and payment date reach the search text only for non-void statuses.
            aggregator.aggregate(vendorFopTypes);
            aggregator.aggregate(dateOfVendorPayment);
        }

        data.setClientFopAmount(clientFOPAmount);
        data.setNavigationKey(uid);
        data.setSystemNumber(systemNumber);
        data.setProviderSystemNumber(providerSystemNumber);
        data.setAgency(agency);
        data.setBlankOwner(blankOwner);
        data.setBlankOwnerCode(blankOwnerCode);
        data.setAgent(agent);
        data.setCancellationDate(refuseDate);
        data.setBlankType(blankType);
        data.setChecked(checked);
        data.setCompleted(completed);
        data.setClient(client);
        data.setTimeLimit(reservation.getTimeLimit());
        if (product.getNextProduct() != null) {
            data.setNextProductUid(product.getNextProduct().getUid());
        }
        data.setTrainNumbers(trainNumbers);
        data.setTravellerDocNumbers(travellerDocNumbers);
        // Writes the already REFUND-adjusted client total again; unlike the other two update
        // methods, no negation is applied at this point.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setClientBonusRate(clientBonusRate);
            data.setClientBonusValue(clientBonusValue);
            data.setClientCommissionRate(clientCommissionRate);
            data.setClientCommissionValue(clientCommissionValue);
            data.setClientFeeRate(clientFeeRate);
            data.setClientFeeValue(clientFeeValue);
            data.setClientFopAmount(clientFOPAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setClientFopAgent(clientFOPAgent);
            data.setDateOfClientPayment(dateOfClientPayment);
            data.setHasClientDebt(hasClientDebt);
        }
        data.setEticket(eticket);
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDateTime);
        // Passenger types, penalty, related ticket, route line and sell agent are written only for
        // non-void statuses.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setPassengerTypes(passengerTypes);
            data.setPenalty(penalty);
        }
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setRelatedTicketNo(relatedTicketNo);
            data.setRouteLine(routeLine);
        }
        data.setBranch(branch);
        data.setSalesPoint(salesPoint);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSellAgent(sellAgent);
        }
        data.setStatus(status);
        data.setSubagency(subagency);

        // Holding is set and aggregated only when the customer organization resolves.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        // Subagency figures for non-void statuses; void ones get the subagency void fee value and
        // rate in the fallback below.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setSubagencyBonusRate(subagencyBonusRate);
            data.setSubagencyBonusValue(subagencyBonusValue);
            data.setSubagencyCommissionRate(subagencyCommissionRate);
            data.setSubagencyCommissionValue(subagencyCommissionValue);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setSubagencyFeeValue(subagencyFeeValue);
        }
        data.setSupplier(vendor);
        data.setTicketType(ticketType);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setTravellers(travellers);
        }
        data.setHasOtherErrors(hasOtherErrors);
        data.setHasStockControlErrors(hasStockControlErrors);
        // Per-segment carriers, duplicates kept, written for every status.
        List<DictionaryReference<RailwayCarrier>> carriers = new ArrayList<>();
        for (RailwaySegment segment : product.getSegments()) {
            if (segment.getCarrier() != null) {
                carriers.add(segment.getCarrier());
            }
        }
        data.setCarriers(carriers);
        // In this method the void fallback sits on the vendor block. For void statuses the fee
        // values and rates of all three sides, and the three fop amounts, are replaced by
        // IndexBuilderHelper void values. The aggregation block runs after this, so it feeds the
        // void values.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setDepartureDate(departureDate);
            data.setCarriageTypes(carriageTypes);
            data.setCompartmentTypes(compartmentTypes);
            data.setServiceClasses(serviceClasses);
            data.setSegmentsEquivalentFare(segmentsEquivalentFare);
            data.setReservedSeatsEquivalentFare(reservedSeatsEquivalentFare);
            data.setTaxesEquivalentFare(taxesEquivalentFare);
            data.setVendorBonusRate(vendorBonusRate);
            data.setVendorBonusValue(vendorBonusValue);
            data.setVendorCommissionRate(vendorCommissionRate);
            data.setVendorCommissionValue(vendorCommissionValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setVendorFeeValue(vendorFeeValue);
        } else {
            vendorFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.VENDOR);
            subagencyFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY);
            clientFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.CLIENT);
            vendorFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.VENDOR);
            subagencyFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.SUBAGENCY);
            clientFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.CLIENT);
            data.setVendorFeeValue(vendorFeeValue);
            data.setSubagencyFeeValue(subagencyFeeValue);
            data.setClientFeeValue(clientFeeValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setClientFeeRate(clientFeeRate);
            data.setVendorFopAmount(vendorFeeValue);
            data.setSubagentFopAmount(subagencyFeeValue);
            data.setClientFopAmount(clientFeeValue);
        }
        // Agent penalties only for non-void statuses.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }


        // Every gathered local is aggregated whatever the status; unlike the other two methods, no
        // fare totals, SCNs or validator code are aggregated here.
        aggregator.aggregate(bookingNumber);
        aggregator.aggregate(uid);
        aggregator.aggregate(systemNumber);
        aggregator.aggregate(providerSystemNumber);
        aggregator.aggregate(agency);
        aggregator.aggregate(blankOwner);
        aggregator.aggregate(blankOwnerCode);
        aggregator.aggregate(agent);
        aggregator.aggregate(refuseDate);
        aggregator.aggregate(blankType);
        aggregator.aggregate(client);
        aggregator.aggregate(clientBonusRate);
        aggregator.aggregate(clientBonusValue);
        aggregator.aggregate(clientCommissionRate);
        aggregator.aggregate(clientCommissionValue);
        aggregator.aggregate(clientFeeRate);
        aggregator.aggregate(clientFeeValue);
        aggregator.aggregate(clientFopTypes);
        aggregator.aggregate(clientFeesFopTypes);
        aggregator.aggregate(clientFOPAgent);
        aggregator.aggregate(dateOfClientPayment);
        aggregator.aggregate(issueDate);
        aggregator.aggregate(passengerTypes);
        aggregator.aggregate(penalty);
        aggregator.aggregate(relatedTicketNo);
        aggregator.aggregate(routeLine);
        aggregator.aggregate(branch);
        aggregator.aggregate(salesPoint);
        aggregator.aggregate(sellAgent);
        aggregator.aggregate(status);
        aggregator.aggregate(subagency);
        aggregator.aggregate(subagencyBonusRate);
        aggregator.aggregate(subagencyBonusValue);
        aggregator.aggregate(subagencyCommissionRate);
        aggregator.aggregate(subagencyCommissionValue);
        aggregator.aggregate(subagencyFeeRate);
        aggregator.aggregate(subagencyFeeValue);
        aggregator.aggregate(vendor);
        aggregator.aggregate(ticketType);
        aggregator.aggregate(travellers);
        aggregator.aggregate(carriageTypes);
        aggregator.aggregate(compartmentTypes);
        aggregator.aggregate(serviceClasses);
        aggregator.aggregate(vendorBonusRate);
        aggregator.aggregate(vendorBonusValue);
        aggregator.aggregate(vendorCommissionRate);
        aggregator.aggregate(vendorCommissionValue);
        aggregator.aggregate(vendorFeeRate);
        aggregator.aggregate(vendorFeeValue);

        // hasNotes is true only when the booking file notes contain a non-whitespace character.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        // Finance-document and delivery flags are computed on the railway MCO itself.
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Profile group lookup for the person held in agent at this point; the last matching
        // metadata entry wins, and any exception is logged with an empty message.
        EntityReference<Person> cashierRef = null;
        try {
            cashierRef = agent;
            EntityContainer<Person> cashierCtr = EntityStorage.get().resolve(cashierRef);
            if (cashierCtr != null) {
                Person cashier = cashierCtr.getEntity();
                //pull out operator's profile group as metadata property
                for (PersonMetadata meta : cashier.getMetadata()) {
                    if (MetadataKey.KEY_PERSON_PROFILE_GROUP.name().equals(meta.getKey().getCode())) {
                        DictionaryReference<ProfileGroup> pgRef = (DictionaryReference<ProfileGroup>) meta.getValue();
                        if (pgRef != null) {
                            aggregator.aggregate(pgRef);
                        }
                        data.setProfileGroup(pgRef);
                    }
                }
            }
        } catch (Exception ex) {
            log.error("", ex);
        }


        // Joined cost-centre strings only, set when at least one cost code is found.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);
        }
        // Comments limited through TextUtil with 255, then stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }

    /**
     * Fills the reservation-level GDS fields, which come out the same for every product of one
     * reservation. Only the name and locator lists go into the aggregator; the displayed locator
     * and GDS name are stored but not searchable through the aggregated text.
     */
    private void updateReservationGdsNameInfo(RailwayProductIndexData data, DataAggregator aggregator, Reservation reservation) {
        List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(reservation);
        data.setGdsNames(gdsNames);
        List<String> recordLocators = IndexBuilderHelper.getRecordLocators(reservation);
        data.setRecordLocators(recordLocators);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
        data.setDisplayedGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(reservation));
        aggregator.aggregate(gdsNames);
        aggregator.aggregate(recordLocators);
    }

}
