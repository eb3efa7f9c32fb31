/*
 * Produces one index record per block-charter appendix in a contract, so a contract with several
 * customers and appendices yields several records and one with none yields none. create walks each
 * customer entry of the contract and each appendix under it, skipping appendices that are not
 * SUBlockCharterAppendix. Each record combines contract-level values, customer-entry dates, number
 * and vendor contract type, and the appendix's own fields, with the appendix uid as navigation
 * key. A single DataAggregator is reused across records and reset around each one.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.BlockCharterAppendixIndex;
import com.evtavan.xtrip.common.model.profile.BlockCharterAppendixIndexData;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class BlockCharterAppendixIndexHandler implements IndexHandler<Contract, BlockCharterAppendixIndex> {
    @Override
    public Class<? extends BaseIndexData<Contract, BlockCharterAppendixIndex>> getDataClass() {
        return BlockCharterAppendixIndexData.class;
    }

    @Override
    public Class<BlockCharterAppendixIndex> getIndexClass() {
        return BlockCharterAppendixIndex.class;
    }

    @Override
    public Class<Contract> getEntityType() {
        return Contract.class;
    }

    @Override
    public void create(EntityContainer<Contract> etc,
                       Collection<BaseIndexData<Contract, BlockCharterAppendixIndex>> indexes) {
        var entity = etc.getEntity();
        // One aggregator serves the whole loop; reset is called before and after each record so
        // that records do not share accumulated text.
        var aggregator = new DataAggregator();
        for (var customerInfo : entity.getCustomers()) {
            for (var app : customerInfo.getAppendices()) {
                // Other appendix kinds under the same customer are ignored and create no record.
                if (!(app instanceof SUBlockCharterAppendix))
                    continue;
                var bcapp = (SUBlockCharterAppendix) app;
                aggregator.reset();
                var data = new BlockCharterAppendixIndexData();
                data.setCustomer(customerInfo.getCustomer());
                data.setSupplier(entity.getSupplier());
                // The contract's vendor is stored as the blank owner.
                data.setBlankOwner(entity.getVendor());
                data.setContractEndDate(customerInfo.getEndDate());
                data.setContractIssueDate(customerInfo.getIssueDate());
                data.setContractNumber(customerInfo.getNumber());
                data.setContractStartDate(customerInfo.getStartDate());
                data.setVendorContractType(customerInfo.getVendorContractType());
                data.setAppendixEndDate(bcapp.getEndDate());
                data.setAppendixFareBasises(bcapp.getFareBasis());
                data.setAppendixIssueDate(bcapp.getIssueDate());
                data.setAppendixItinerary(bcapp.getItinerary());
                data.setAppendixNumber(bcapp.getNumber());
                data.setAppendixStartDate(bcapp.getStartDate());
                data.setAppendixType(bcapp.getType());
                data.setNavigationKey(bcapp.getUid());
                // The aggregated text repeats most typed values and adds contract type, name and
                // notes, which have no typed field here. Supplier, vendor and the appendix uid are
                // left out of it.
                aggregator.aggregate(entity.getContractType());
                aggregator.aggregate(entity.getName());
                aggregator.aggregate(entity.getNotes());
                aggregator.aggregate(customerInfo.getEndDate());
                aggregator.aggregate(customerInfo.getIssueDate());
                aggregator.aggregate(customerInfo.getNumber());
                aggregator.aggregate(customerInfo.getCustomer());
                aggregator.aggregate(customerInfo.getStartDate());
                aggregator.aggregate(customerInfo.getVendorContractType());
                aggregator.aggregate(bcapp.getEndDate());
                aggregator.aggregate(bcapp.getFareBasis());
                aggregator.aggregate(bcapp.getIssueDate());
                aggregator.aggregate(bcapp.getItinerary());
                aggregator.aggregate(bcapp.getNumber());
                aggregator.aggregate(bcapp.getStartDate());
                aggregator.aggregate(bcapp.getType());
                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                // Each appendix adds its own record; for example, two customers with two and one
                // block-charter appendices give three records.
                indexes.add(data);
            }
        }
    }

}
