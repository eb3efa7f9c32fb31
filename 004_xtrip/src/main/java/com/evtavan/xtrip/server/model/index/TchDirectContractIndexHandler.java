/*
 * Builds search-index rows for the direct contracts attached to a contract's customers, one row
 * for each direct contract of each customer entry. Each row holds the contract name and the direct
 * contract number, and its aggregated text is made from those same two values.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TchDirectContract;
import com.evtavan.xtrip.common.model.profile.TchDirectContractIndex;
import com.evtavan.xtrip.common.model.profile.TchDirectContractIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

/**
 * Обработчик индекса договоров/прямых контрактов
 */
public class TchDirectContractIndexHandler implements IndexHandler<Contract, TchDirectContractIndex> {

    @Override
    public Class<? extends BaseIndexData<Contract, TchDirectContractIndex>> getDataClass() {
        return TchDirectContractIndexData.class;
    }

    @Override
    public Class<TchDirectContractIndex> getIndexClass() {
        return TchDirectContractIndex.class;
    }

    @Override
    public Class<Contract> getEntityType() {
        return Contract.class;
    }

    @Override
    public void create(EntityContainer<Contract> etc, Collection<BaseIndexData<Contract, TchDirectContractIndex>> indexes) {
        Contract entity=etc.getEntity();
        for (ContractCustomerInfo info: entity.getCustomers()) {
            // A customer entry with no direct contracts adds no rows, and a contract with no
            // customers adds nothing at all.
            for (TchDirectContract directContract : info.getTchDirectContracts()) {
                TchDirectContractIndexData data = new TchDirectContractIndexData();
                // Each row gets its own aggregator, so the text of one row never mixes with
                // another's.
                DataAggregator aggregator = new DataAggregator();

                // The navigation key is the customer entry's uid, not the contract's, so every row
                // from the same customer entry shares one key.
                data.setNavigationKey(info.getUid());

                data.setContractName(entity.getName());
                data.setDirectContractNumber(directContract.getContractNumber());
                aggregator.aggregate(entity.getName());
                aggregator.aggregate(directContract.getContractNumber());

                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                indexes.add(data);
            }
        }
    }
}
