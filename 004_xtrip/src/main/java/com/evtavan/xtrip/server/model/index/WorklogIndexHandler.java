/*
 * Builds one searchable index record for a Worklog entity. create makes a fresh WorklogIndexData
 * and hands it to updateData. updateData copies the worklog's fields onto the record and feeds
 * selected values into a DataAggregator. create then stores the aggregator's string form on the
 * record and appends the record to the caller's collection. The branch is not read from the
 * worklog itself; it is looked up through the worklog's sales point reference in the shared
 * EntityStorage.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.model.system.WorklogIndex;
import com.evtavan.xtrip.common.model.system.WorklogIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class WorklogIndexHandler implements IndexHandler<Worklog, WorklogIndex> {
    @Override
    public Class<? extends BaseIndexData<Worklog, WorklogIndex>> getDataClass() {
        return WorklogIndexData.class;
    }

    @Override
    public Class<WorklogIndex> getIndexClass() {
        return WorklogIndex.class;
    }

    @Override
    public Class<Worklog> getEntityType() {
        return Worklog.class;
    }

    @Override
    public void create(EntityContainer<Worklog> etc, Collection<BaseIndexData<Worklog, WorklogIndex>> indexes) {
        WorklogIndexData data = new WorklogIndexData();
        DataAggregator aggregator = new DataAggregator();
        // The aggregator is read only after updateData has filled it, so the stored aggregated
        // text covers the values fed in there.
        updateData(etc, data, aggregator);
        data.setAggregatedData(aggregator.toString());
        // The record goes into the caller-supplied collection instead of being returned; each call
        // adds exactly one record.
        indexes.add(data);
    }

    protected void updateData(EntityContainer<Worklog> etc, WorklogIndexData data, DataAggregator aggregator) {
        Worklog entity = etc.getEntity();
        // If the sales point reference does not resolve, the branch stays unset on the record and
        // is left out of the aggregated text, while every other field below is still copied.
        EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(entity.getSalesPoint());
        if (salesPointContainer != null) {
            SalesPoint salesPoint = salesPointContainer.getEntity();
            data.setBranch(salesPoint.getBranch());
            aggregator.aggregate(salesPoint.getBranch());
        }

        data.setEmployee(entity.getEmployee());
        data.setType(entity.getType());
        data.setTypes(entity.getTypes());
        data.setAgency(entity.getAgency());
        data.setSalesPoint(entity.getSalesPoint());
        data.setCash(entity.getCash());
        data.setCashRegister(entity.getCashRegister());
        data.setCashRegisterWorkplace(entity.getCashRegisterWorkplace());
        data.setCashier(entity.isCashier());
        data.setStartDate(entity.getStartDate());
        data.setEndDate(entity.getEndDate());
        data.setForcedEnd(entity.isForcedEnd());

        // Only reference and type values go into the aggregated text; cash, the cashier flag, the
        // dates and the forced-end flag are stored on the record but not aggregated.
        aggregator.aggregate(entity.getEmployee());
        aggregator.aggregate(entity.getType());
        aggregator.aggregate(entity.getTypes());
        aggregator.aggregate(entity.getAgency());
        aggregator.aggregate(entity.getSalesPoint());
        aggregator.aggregate(entity.getCashRegister());
        aggregator.aggregate(entity.getCashRegisterWorkplace());
    }
}
