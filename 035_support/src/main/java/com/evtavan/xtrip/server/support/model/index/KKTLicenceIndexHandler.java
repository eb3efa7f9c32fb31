/*
 * Builds the index record for a KKTLicence from its organization name, individual taxpayer numbers
 * and state.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.KKTLicence;
import com.evtavan.xtrip.common.support.model.KKTLicenceIndex;
import com.evtavan.xtrip.common.support.model.KKTLicenceIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class KKTLicenceIndexHandler implements IndexHandler<KKTLicence, KKTLicenceIndex> {
    @Override
    public Class<? extends BaseIndexData<KKTLicence, KKTLicenceIndex>> getDataClass() {
        return KKTLicenceIndexData.class;
    }

    @Override
    public Class<KKTLicenceIndex> getIndexClass() {
        return KKTLicenceIndex.class;
    }

    @Override
    public Class<KKTLicence> getEntityType() {
        return KKTLicence.class;
    }

    @Override
    public void create(EntityContainer<KKTLicence> etc, Collection<BaseIndexData<KKTLicence, KKTLicenceIndex>> indexes) throws Exception {
        // Unlike the other index handlers in this document, no aggregated search string is set;
        // only these three fields are filled.
        KKTLicenceIndexData indexData = new KKTLicenceIndexData();
        // The entity is read without a null check, so the container must hold one.
        indexData.setOrganizationName(etc.getEntity().getOrganizationName());
        indexData.setIndividualTaxpayerNumbers(etc.getEntity().getIndividualTaxpayerNumbers());
        indexData.setState(etc.getEntity().getState());
        indexes.add(indexData);
    }
}
