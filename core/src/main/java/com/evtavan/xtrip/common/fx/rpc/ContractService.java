package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.contract.Contract2ModelContractUIData;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.List;

/**
 * The contracts of the desktop client: the model contracts a contract is bound to.
 */
public interface ContractService {

    /**
     * Returns the bindings to model contracts that the query finds for the contract given;
     * failures reach the caller as ServiceException.
     */
    List<Contract2ModelContractUIData> getContract2ModelContractUIData(ServiceInvocationContext ctx, EntityReference<Contract> contractRef, SearchQuery query) throws ServiceException;
}
