/*
 * Builds search index rows for the MCO fee products of a booking file. create walks every
 * reservation and turns each MCOFees product into one MCOFeesIndexData row. updateData copies the
 * product's fields into typed columns and feeds most of them into a DataAggregator, whose string
 * becomes the row's aggregated search text. One DataAggregator is shared by all products of a
 * reservation, so it is reset before each product. A product whose data cannot be built is logged
 * and left out, and the other products are still indexed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesIndex;
import com.evtavan.xtrip.common.model.booking.MCOFeesIndexData;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.MCOFeesHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MCOFeesIndexHandler
        implements
        IndexHandler<BookingFile, MCOFeesIndex> {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, MCOFeesIndex>> getDataClass() {
        return MCOFeesIndexData.class;
    }

    @Override
    public Class<MCOFeesIndex> getIndexClass() {
        return MCOFeesIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(
            EntityContainer<BookingFile> etc,
            Collection<BaseIndexData<BookingFile, MCOFeesIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation
                : bookingFile.getReservations()) {
            // One aggregator serves the whole reservation; the reset on each product keeps text
            // from an earlier product out of the next row.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof MCOFees)) {
                    continue;
                }
                MCOFeesIndexData data = new MCOFeesIndexData();
                aggregator.reset();
                try {
                    MCOFees airProduct = (MCOFees) product;
                    updateData(data, aggregator, airProduct);
                    // The aggregated text is stored only after updateData has finished. If
                    // updateData throws, the continue below skips indexes.add, so no half-filled
                    // row is added.
                    data.setAggregatedData(aggregator.toString());
                } catch (Exception e) {
                    log.error("unable to create index", e);
                    continue;
                }
                indexes.add(data);
            }
        }
    }

    protected void updateData(MCOFeesIndexData data, DataAggregator aggregator, MCOFees product)
            throws Exception {
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        // The booking number comes from the booking file that owns the product's reservation, so
        // all fee rows of one file share it.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setAgency(product.getAgency());
        aggregator.aggregate(product.getAgency());
        // The client organization is looked up in entity storage. When resolve returns null, the
        // holding is left unset and is not part of the search text.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        // The checked and completed flags, like the navigation key further down, are stored for
        // filtering but add nothing to the search text.
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        // Only ERROR messages count. Any error sets hasErrors, and OTHER, STOCK_CONTROL and RULES
        // errors also set their own flag. Errors of other categories set only hasErrors. These
        // flags are only ever set to true here.
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
                continue;
            }
            data.setHasErrors(true);

            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                data.setHasOtherErrors(true);
            }

            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                data.setHasStockControlErrors(true);
            }

            if (message.getCategory() == ValidationMessageCategory.RULES) {
                data.setHasRulesErrors(true);
            }
        }

        data.setIssueDate(product.getIssueDate());
        aggregator.aggregate(product.getIssueDate());
        // The navigation key is the product uid, which lets a row lead back to its product.
        data.setNavigationKey(product.getUid());
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setScn(product.getScn());
        aggregator.aggregate(product.getScn());
        data.setType(product.getType());
        aggregator.aggregate(product.getType());
        data.setTotal(product.getTotal());
        aggregator.aggregate(product.getTotal());
        data.setFare(product.getTotal());
        aggregator.aggregate(product.getTotal());
        data.setPaymentType(product.getPaymentType());
        aggregator.aggregate(product.getPaymentType());

        // A LinkedHashSet drops duplicate numbers and keeps the order they were first seen. For
        // example, related products that give "A1, B2" and then "B2, C3" store A1, B2, C3.
        Set<String> numbers = new LinkedHashSet<>();
        for (String uid : MCOFeesHelper.getRelatedProductUids(product)) {
            BaseProduct bp = BookingHelper.findProduct(product.getReservation().getBookingFile(), uid);
            // A related uid that no longer matches a product in this booking file is skipped
            // instead of failing the row.
            if (bp == null) {
                continue;
            }
            // The handler is chosen by the related product's runtime class, and each handler
            // reports the numbers of its own product type.
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
            numbers.addAll(handler.getProductNumbers(bp));
        }
        data.setClientName(product.getClientName());
        aggregator.aggregate(product.getClientName());
        data.setRelatedProductNumbers(numbers);
        aggregator.aggregate(numbers);
        // Purpose and remarks can be searched through the aggregated text but have no column of
        // their own.
        aggregator.aggregate(product.getPurpose());
        aggregator.aggregate(product.getRemarks());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Cost center codes are found from the product's statistical data together with the
        // booking file's customer profile.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(),
                product.getReservation().getBookingFile().getCustomerProfile());

        // With no cost codes, every cost center column stays unset and nothing is aggregated for
        // them.
        if (!costCodes.isEmpty()) {
            // Each of value, local value and English value is stored twice: once as a single
            // joined string for text search and once as a list.
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);

            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);

            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }

        // Comments pass through getFieldOrTrimToLength with a limit of 255, and that same result
        // is both stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }

}
