/*
 * Walks every reservation of a booking file and emits one index row for each agency memo product
 * among its products; all other product kinds are skipped. For each memo product,
 * updateFromProduct copies header fields and derives error flags from the validation messages. It
 * also places the equivalent amount in the vendor, subagent or client column according to the
 * resolved contract, expands cost-center codes and trims comments. While doing so it fills a
 * DataAggregator, which create then turns into the row's aggregated text. The aggregator is shared
 * by all products of one reservation, so the order of setAggregatedData, add and reset in create
 * matters.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndexData;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AgencyMemoProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class AgencyMemoProductIndexHandler implements IndexHandler<BookingFile, AgencyMemoProductIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, AgencyMemoProductIndex>> getDataClass() {
        return AgencyMemoProductIndexData.class;
    }

    @Override
    public Class<AgencyMemoProductIndex> getIndexClass() {
        return AgencyMemoProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, AgencyMemoProductIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            // One aggregator serves each reservation and is reused for every memo product in it.
            // The reset() after every row is what keeps one product's text out of the next row's
            // aggregated data.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if (product instanceof AgencyMemoProduct) {
                    AgencyMemoProduct airTicket = (AgencyMemoProduct) product;
                    AgencyMemoProductIndexData indexData = new AgencyMemoProductIndexData();
                    updateFromProduct(indexData, aggregator, airTicket);
                    // This must run after updateFromProduct, which is the only place the
                    // aggregator is filled for this product.
                    indexData.setAggregatedData(aggregator.toString());
                    indexes.add(indexData);
                    aggregator.reset();
                }
            }
        }
    }

    private void updateFromProduct(AgencyMemoProductIndexData indexData, DataAggregator aggregator, AgencyMemoProduct product) {
        indexData.setNavigationKey(product.getUid());
        indexData.setTicketType(product.getTicketType());
        // The full booking number is built from the product's booking file, reached through its
        // reservation. It is reused below for the aggregated text.
        String bookingFileNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        indexData.setBookingNumber(bookingFileNumber);
        indexData.setBlankOwner(product.getBlankOwner());
        indexData.setSupplier(product.getSupplier());
        indexData.setAgency(product.getAgency());
        indexData.setAirlineCode(product.getAirlineCode());
        indexData.setSystemNumber(product.getSystemNumber());
        indexData.setType(product.getType());
        indexData.setIssueDate(product.getIssueDate());
        indexData.setAcceptDate(product.getAcceptDate());
        indexData.setSourceReportDate(product.getSourceReportDate());
        indexData.setTargetReportDate(product.getTargetReportDate());
        indexData.setChecked(product.isChecked());
        indexData.setCompleted(product.isCompleted());
        indexData.setIncludeToReport(product.isIncludeToReport());
        // hasErrors is only ever set to true, once an ERROR message is seen. hasOtherErrors is
        // written once after the loop and is true only when some ERROR message also has category
        // OTHER. For example, a single ERROR/OTHER message sets both flags, while an ERROR of
        // another category sets only hasErrors. Messages of any other severity affect neither
        // flag.
        boolean hasOtherErrors = false;
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
                indexData.setHasErrors(true);
                if (message.getCategory() == ValidationMessageCategory.OTHER) {
                    hasOtherErrors = true;
                }
            }
        }
        indexData.setHasOtherErrors(hasOtherErrors);
        // The contract type defaults to CLIENT when the contract does not resolve through
        // EntityStorage or has no type set, so such products still fill the client amount.
        ContractType contractType = ContractType.CLIENT;
        EntityContainer<Contract> ec = EntityStorage.get().resolve(product.getContract());
        if (ec != null && ec.getEntity().getContractType() != null) {
            contractType = ec.getEntity().getContractType();
        }
        // The item groups pass through AgencyMemoProductHelper.filterItemGroups before being
        // summed. The total lands in at most one of three amount columns; a contract type other
        // than VENDOR, SUBAGENCY or CLIENT leaves all three unset.
        List<AgencyMemoProductItemGroup> itemGroups = AgencyMemoProductHelper.filterItemGroups(product.getItemGroups(), null);
        BigDecimal equivalentAmount = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(itemGroups);
        if (contractType == ContractType.VENDOR) {
            indexData.setVendorEquivalentAmount(equivalentAmount);
        } else if (contractType == ContractType.SUBAGENCY) {
            indexData.setSubagentEquivalentAmount(equivalentAmount);
        } else if (contractType == ContractType.CLIENT) {
            indexData.setClientEquivalentAmount(equivalentAmount);
        }

        // Cost-center codes come from the product's statistical data, matched against the booking
        // file's customer profile. When none are found, all six cost-center fields stay unset and
        // nothing is aggregated for them.
        List<CostCode> costCenterCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        if(!costCenterCodes.isEmpty()){
             // Each of the three value kinds is stored twice: as one joined string, which is also
             // aggregated, and as a list of the individual values.
             String costCodeJoin = IndexBuilderHelper.getCostCodesJoinValue(costCenterCodes,CostCode::getValue);
             String costCodeLocalJoin = IndexBuilderHelper.getCostCodesJoinValue(costCenterCodes,CostCode::getLocalValue);
             String costCodeEnglishJoin = IndexBuilderHelper.getCostCodesJoinValue(costCenterCodes,CostCode::getEnglishValue);
             indexData.setCostCenter(costCodeJoin);
             indexData.setCostCenterLocalValue(costCodeLocalJoin);
             indexData.setCostCenterEnglishValue(costCodeEnglishJoin);
             aggregator.aggregate(costCodeJoin);
             aggregator.aggregate(costCodeLocalJoin);
             aggregator.aggregate(costCodeEnglishJoin);

             List<String> costCenterList = IndexBuilderHelper.getCostCodeValues(costCenterCodes,CostCode::getValue);
             List<String> costCenterLocalValueList = IndexBuilderHelper.getCostCodeValues(costCenterCodes,CostCode::getLocalValue);
             List<String> costCenterEnglishValueList  = IndexBuilderHelper.getCostCodeValues(costCenterCodes,CostCode::getEnglishValue);
             indexData.setCostCenterList(costCenterList);
             indexData.setCostCenterLocalValueList(costCenterLocalValueList);
             indexData.setCostCenterEnglishValueList(costCenterEnglishValueList);
        }
        // When cost-center text is present it precedes these fields in the aggregated string,
        // because it was added first.
        aggregator.aggregate(product.getTicketType());
        aggregator.aggregate(bookingFileNumber);
        aggregator.aggregate(product.getBlankOwner());
        aggregator.aggregate(product.getSupplier());
        aggregator.aggregate(product.getAgency());
        aggregator.aggregate(product.getSystemNumber());
        aggregator.aggregate(product.getType());

        // Comments pass through TextUtil.getFieldOrTrimToLength with a limit of 255, and that same
        // result is both stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        indexData.setComments(comments);
        aggregator.aggregate(comments);
    }
}
