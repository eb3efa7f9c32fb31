/*
 * Emits index rows for the agency memo products of a booking file, one row per item-group type.
 * Each product's item groups are grouped by their type, and every distinct type yields one row.
 * Each row repeats the product's header fields and carries the equivalent amount summed over that
 * type's groups, placed in the vendor, subagent or client column according to the product's
 * contract. create scans reservations and picks out memo products, updateData does the grouping
 * and the row loop, and the two update helpers fill the product and amount fields.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AgencyMemoProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgencyMemoProductItemGroupIndexHandler implements IndexHandler<BookingFile, AgencyMemoProductItemGroupIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, AgencyMemoProductItemGroupIndex>> getDataClass() {
        return AgencyMemoProductItemGroupIndexData.class;
    }

    @Override
    public Class<AgencyMemoProductItemGroupIndex> getIndexClass() {
        return AgencyMemoProductItemGroupIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, AgencyMemoProductItemGroupIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                // Products of any other kind are skipped. A memo product with no item groups
                // produces no rows, since its grouped map is empty.
                if (product instanceof AgencyMemoProduct) {
                    AgencyMemoProduct agencyMemoProduct = (AgencyMemoProduct) product;
                        updateData(agencyMemoProduct, indexes);
                }
            }
        }
    }

    private void updateData(AgencyMemoProduct product, Collection<BaseIndexData<BookingFile, AgencyMemoProductItemGroupIndex>> indexes) {
        // Collectors.groupingBy builds a HashMap, so rows come out in no particular type order,
        // and it throws NullPointerException for a group whose type is null. For example, groups
        // typed A, A, B give two entries: A with two groups and B with one.
        Map<AgencyMemoProductEntryType, List<AgencyMemoProductItemGroup>> itemGroupDatas = product.getItemGroups()
            .stream()
            .collect(Collectors.groupingBy(AgencyMemoProductItemGroup::getType));
        // There is one aggregator per product, reset after each row. Because updateProductData
        // re-adds the same product fields every time, all rows of one product carry identical
        // aggregated text.
        DataAggregator aggregator = new DataAggregator();
        for (Map.Entry<AgencyMemoProductEntryType, List<AgencyMemoProductItemGroup>> entry : itemGroupDatas.entrySet()) {
            AgencyMemoProductEntryType entryType = entry.getKey();
            List<AgencyMemoProductItemGroup> itemGroups = entry.getValue();
            AgencyMemoProductItemGroupIndexData data = new AgencyMemoProductItemGroupIndexData();
            data.setType(entryType);
            // Aggregation happens only inside updateProductData; item-group data adds nothing to
            // the aggregated text.
            updateProductData(data, aggregator, product);
            updateItemGroupData(data, itemGroups, product);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
            aggregator.reset();
        }
    }

    private void updateProductData(AgencyMemoProductItemGroupIndexData data, DataAggregator aggregator, AgencyMemoProduct product) {
        data.setNavigationKey(product.getUid());
        data.setBlankOwner(product.getBlankOwner());
        data.setSupplier(product.getSupplier());
        data.setAgency(product.getAgency());
        data.setAirlineCode(product.getAirlineCode());
        data.setSystemNumber(product.getSystemNumber());
        data.setAgencyMemoType(product.getType());
        data.setIssueDate(product.getIssueDate());
        data.setAcceptDate(product.getAcceptDate());
        data.setSourceReportDate(product.getSourceReportDate());
        data.setTargetReportDate(product.getTargetReportDate());
        aggregator.aggregate(product.getBlankOwner());
        aggregator.aggregate(product.getSupplier());
        aggregator.aggregate(product.getAgency());
        aggregator.aggregate(product.getSystemNumber());
        aggregator.aggregate(product.getType());
    }

    private void updateItemGroupData(AgencyMemoProductItemGroupIndexData data, List<AgencyMemoProductItemGroup> itemGroups, AgencyMemoProduct product) {
        // Contracts that do not resolve, or that have no type, fall back to CLIENT. The contract
        // lookup is repeated for every type entry of the same product.
        ContractType contractType = ContractType.CLIENT;
        EntityContainer<Contract> ec = EntityStorage.get().resolve(product.getContract());
        if (ec != null && ec.getEntity().getContractType() != null) {
            contractType = ec.getEntity().getContractType();
        }
        // Only the groups of the current type are summed here, and unlike the product-level index
        // they are not first passed through filterItemGroups. A contract type other than VENDOR,
        // SUBAGENCY or CLIENT leaves all three amount columns unset.
        BigDecimal equivalentAmount = AgencyMemoProductHelper.calculateItemGroupsEquivalentAmount(itemGroups);
        if (contractType == ContractType.VENDOR) {
            data.setVendorEquivalentAmount(equivalentAmount);
        } else if (contractType == ContractType.SUBAGENCY) {
            data.setSubagentEquivalentAmount(equivalentAmount);
        } else if (contractType == ContractType.CLIENT) {
            data.setClientEquivalentAmount(equivalentAmount);
        }
    }
}
