/*
 * Flattens a MOM licence card into a MomLicenceCardIndexData row. Identity fields, restriction
 * flags and configuration switches come from the entity, the creation date comes from the
 * container, and the offline flag is derived from the licence key by LicenceKeyHelper. The
 * finished row is appended to the collection the caller supplies, and the getters declare which
 * classes this handler binds.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.support.helpers.LicenceKeyHelper;

import java.util.Collection;

public class MomLicenceCardIndexHandler implements IndexHandler<MomLicenceCard, MomLicenceCardIndex>{

    @Override
    public Class<? extends BaseIndexData<MomLicenceCard, MomLicenceCardIndex>> getDataClass() {
        return MomLicenceCardIndexData.class;
    }

    @Override
    public Class<MomLicenceCardIndex> getIndexClass() {
        return MomLicenceCardIndex.class;
    }

    @Override
    public Class<MomLicenceCard> getEntityType() {
        return MomLicenceCard.class;
    }

    @Override
    public void create(EntityContainer<MomLicenceCard> etc, Collection<BaseIndexData<MomLicenceCard, MomLicenceCardIndex>> indexes) throws Exception {
        MomLicenceCardIndexData data = new MomLicenceCardIndexData();
        MomLicenceCard entity = etc.getEntity();
        DataAggregator aggregator = new DataAggregator();
        // The aggregator is given to data before the setters run and is rendered only after them;
        // create itself passes no values to it.
        data.setAggregator(aggregator);
        data.setAppId(entity.getAppId());
        data.setLicenceKey(entity.getLicenceKey());
        // The restriction flags record only whether each allow list is non-empty, not its entries,
        // and both lists must be non-null. For example, two allowed IP addresses and no MAC
        // addresses give ipRestrictions true and macRestrictions false.
        data.setIpRestrictions(!entity.getAllowedIpAddresses().isEmpty());
        data.setMacRestrictions(!entity.getAllowedMacAddresses().isEmpty());
        data.setActive(entity.isActive());
        data.setName(entity.getName());
        // The creation date comes from the container rather than the entity, while the last-update
        // date is the entity's installation update time.
        data.setDateOfCreation(etc.getCreated());
        data.setDateOfLastUpdating(entity.getInstallationUpdated());

        // Each configuration switch calls getConfiguration() again, so the card must have a
        // non-null configuration.
        data.setIbeEnabled(entity.getConfiguration().isIbeEnabled());
        data.setRegionalVariation(entity.getConfiguration().getRegionalVariation());
        data.setOnlineGdsEnabled(entity.getConfiguration().isOnlineGdsEnabled());
        data.setStatisticEnabled(entity.getConfiguration().isStatisticEnabled());
        data.setRestrictedStorage(entity.getConfiguration().isRestrictedStorage());
        data.setShowTuiReports(entity.getConfiguration().isShowTuiReports());
        data.setTravelPolicyAuthEnabled(entity.getConfiguration().isTravelPolicyAuthEnabled());
        data.setCollectTechnicalFee(entity.getConfiguration().isCollectTechnicalFee());
        data.setCollectTechnicalFeeBeginDate(entity.getConfiguration().getCollectTechnicalFeeBeginDate());
        data.setOfflineLicence(LicenceKeyHelper.isOfflineMom(entity.getLicenceKey()));
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
