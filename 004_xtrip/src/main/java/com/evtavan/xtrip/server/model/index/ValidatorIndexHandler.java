/*
 * Builds one ValidatorIndexData row for every Validator on the indexed SalesPoint. Each row
 * combines the validator's own fields with sales-point-level values and gets the airline of its
 * blank owner organization. Searchable values are fed into a per-row DataAggregator, and its
 * string form becomes the row's aggregated data. Blank owner airlines are looked up through
 * EntityStorage and kept in a map for the duration of one create call, so validators sharing an
 * owner reuse the lookup.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.profile.ValidatorIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ValidatorIndexHandler implements IndexHandler<SalesPoint, ValidatorIndex> {

    @Override
    public Class<? extends BaseIndexData<SalesPoint, ValidatorIndex>> getDataClass() {
        return ValidatorIndexData.class;
    }

    @Override
    public Class<ValidatorIndex> getIndexClass() {
        return ValidatorIndex.class;
    }

    @Override
    public Class<SalesPoint> getEntityType() {
        return SalesPoint.class;
    }

    @Override
    public void create(EntityContainer<SalesPoint> etc, Collection<BaseIndexData<SalesPoint, ValidatorIndex>> indexes) {
        // Local to one call. A stored null value cannot be told apart from a missing key by get,
        // so an owner whose airline comes back null is resolved again for each validator that
        // names it.
        Map<EntityReference<Organization>, DictionaryReference<Airline>> blankOwnerAirlineMap = new HashMap<>();
        for (Validator val : etc.getEntity().getValidators()) {
            ValidatorIndexData data = new ValidatorIndexData();
            // A fresh aggregator per validator keeps each row's aggregated text limited to that
            // validator's values.
            DataAggregator aggregator = new DataAggregator();
            EntityReference<Organization> blankOwner = val.getBlankOwner();
            DictionaryReference<Airline> blankOwnerAirline = blankOwnerAirlineMap.get(blankOwner);
            if (blankOwnerAirline == null) {
                EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwner);
                // An owner that EntityStorage cannot resolve leaves the airline null. Its row is
                // still produced.
                blankOwnerAirline = blankOwnerCtr == null ? null : blankOwnerCtr.getEntity().getAirline();
                blankOwnerAirlineMap.put(blankOwner, blankOwnerAirline);
            }
            data.setBlankOwnerAirline(blankOwnerAirline);
            aggregator.aggregate(blankOwnerAirline);

            data.setAgency(val.getAgency());
            data.setBlankOwner(blankOwner);
            // The sales point reference, disabled flag and subagency are taken from the sales
            // point itself, so they are identical on every row produced from it.
            data.setSalesPoint(etc.toReference());
            data.setDisabled(etc.getEntity().isDisabled());
            data.setClosed(val.getClosed());
            data.setNumber(val.getNumber());
            data.setOpened(val.getOpened());
            data.setSupplier(val.getSupplier());
            data.setNavigationKey(val.getUid());
            data.setSubagency(etc.getEntity().getAgency());
            // The PCC is optional. Its code is stored only when a PCC is present, otherwise null.
            data.setPcc(val.getPCC() != null ? val.getPCC().getCode() : null);

            aggregator.aggregate(val.getClosed());
            aggregator.aggregate(val.getOpened());
            aggregator.aggregate(val.getAgency());
            aggregator.aggregate(blankOwner);
            // Notes are aggregated for search but are not stored in any field of the row.
            aggregator.aggregate(val.getNotes());
            aggregator.aggregate(val.getSupplier());
            aggregator.aggregate(etc.getEntity().getAgency());
            aggregator.aggregate(val.getNumber());
            aggregator.aggregate(val.getPCC() != null ? val.getPCC().getCode() : null);
            // Must come after all aggregate calls, because the aggregator's string is captured
            // once here.
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }
}
