/*
 * Turns each PCC listed on a sales point into one PCCIndexData row and adds it to the caller's
 * collection. Each row copies the PCC's GDS name, code, open and close values and terminal names,
 * and carries the sales point reference and that sales point's agency. The three getters tell the
 * indexing framework which entity, index and data classes this handler ties together.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.PCCIndex;
import com.evtavan.xtrip.common.model.profile.PCCIndexData;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class PCCIndexHandler implements IndexHandler<SalesPoint,PCCIndex> {

    @Override
    public void create(EntityContainer<SalesPoint> etc, Collection<BaseIndexData<SalesPoint, PCCIndex>> indexes) {
        for (Pcc pcc : etc.getEntity().getPccs()) {
            PCCIndexData data = new PCCIndexData();
            data.setAgency(pcc.getAgency());
            // The agency comes from the PCC itself, while the sub-agency is the owning sales
            // point's agency.
            data.setSubAgency(etc.getEntity().getAgency());
            data.setSalesPoint(etc.toReference());
            data.setGdsName(pcc.getGdsName());
            data.setCode(pcc.getCode());
            data.setOpened(pcc.getOpened());
            data.setClosed(pcc.getClosed());
            data.setTerminalNames(pcc.getTerminalNames());
            // The navigation key is the PCC uid, so each row leads back to one PCC rather than to
            // the sales point as a whole.
            data.setNavigationKey(pcc.getUid());

            // The search text is built separately for each PCC; notes go only into this text and
            // have no field of their own.
            DataAggregator aggregator = new DataAggregator();
            aggregator.aggregate(etc.toReference());
            aggregator.aggregate(etc.getEntity().getAgency());
            aggregator.aggregate(pcc.getGdsName());
            aggregator.aggregate(pcc.getCode());
            aggregator.aggregate(pcc.getOpened());
            aggregator.aggregate(pcc.getClosed());
            aggregator.aggregate(pcc.getTerminalNames());
            aggregator.aggregate(pcc.getNotes());
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }

    @Override
    public Class<? extends BaseIndexData<SalesPoint, PCCIndex>> getDataClass() {
        return PCCIndexData.class;
    }

    @Override
    public Class<SalesPoint> getEntityType() {
        return SalesPoint.class;
    }

    @Override
    public Class<PCCIndex> getIndexClass() {
        return PCCIndex.class;
    }

}
