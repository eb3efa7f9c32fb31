/*
 * Summarises a tripartite contract usage record for indexing. App id and date are copied, and the
 * contracts are scanned once to collect distinct agency names and to detect any client setting.
 * The agencies are then joined into a pipe-separated string, which together with the app id forms
 * the aggregated data. The finished row is added to the caller's collection.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.TripartiteContractInfo;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfo;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfoIndex;
import com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfoIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TripartiteContractUsageInfoIndexHandler implements IndexHandler<TripartiteContractUsageInfo, TripartiteContractUsageInfoIndex> {


    @Override
    public Class<? extends BaseIndexData<TripartiteContractUsageInfo, TripartiteContractUsageInfoIndex>> getDataClass() {
        return TripartiteContractUsageInfoIndexData.class;
    }

    @Override
    public Class<TripartiteContractUsageInfoIndex> getIndexClass() {
        return TripartiteContractUsageInfoIndex.class;
    }

    @Override
    public Class<TripartiteContractUsageInfo> getEntityType() {
        return TripartiteContractUsageInfo.class;
    }

    @Override
    public void create(EntityContainer<TripartiteContractUsageInfo> etc, Collection<BaseIndexData<TripartiteContractUsageInfo,
            TripartiteContractUsageInfoIndex>> indexes) {
        TripartiteContractUsageInfoIndexData data = new TripartiteContractUsageInfoIndexData();
        TripartiteContractUsageInfo info = etc.getEntity();
        data.setAppId(info.getAppId());
        data.setDate(info.getDate());
        // An empty contract list gives FALSE, and any positive size, such as one contract, gives
        // TRUE.
        if (info.getContracts().size() > 0 ) {
            data.setHasAtLeastOneTripartiteContract(Boolean.TRUE);
        } else {
            data.setHasAtLeastOneTripartiteContract(Boolean.FALSE);
        }
        // The HashSet drops duplicate agency names, so two contracts with the same agency
        // contribute it once; because set order is unspecified, the joined order can vary between
        // calls.
        Set<String> agencies = new HashSet<>();
        boolean hasAnyClientSetting = false;
        for (TripartiteContractInfo ctr : info.getContracts()) {
          agencies.add(ctr.getAgency());
          // The flag stays true once set, so a single contract with a client setting is enough.
          if (ctr.isHasAnyClientSetting()) {
              hasAnyClientSetting = true;
          }
        }
        data.setHasAnyClientsSetting(hasAnyClientSetting);
        StringBuilder sb = new StringBuilder();
        for (String s : agencies) {
            // The separator goes only between names, so agencies A and B give A|B, and no agencies
            // give an empty string.
            if (sb.length()>0) {
                sb.append("|");
            }
            sb.append(s);
        }
        data.setAgenciesNames(sb.toString());
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(info.getAppId());
        aggregator.aggregate(sb.toString());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
