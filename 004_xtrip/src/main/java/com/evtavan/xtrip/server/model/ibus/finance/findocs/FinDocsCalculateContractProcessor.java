/*
 * Finds the customer contract matching the contract type, supplier and customer already in the
 * message context, and attaches it to the shipment. It reads the customer reference the customer
 * processor writes, so that value must be in the context first. The shipment is changed in place
 * and nothing new is put into the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsCalculateContractProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Organization> supplier = (EntityReference<Organization>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SUPPLIER_REFERENCE);
        EntityReference<Organization> customer = (EntityReference<Organization>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CUSTOMER_REFERENCE);
        EntityReference<ContractRelationDescription> ref = (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        SearchQuery query=new SearchQuery();
        // The contract type is derived from the relation description reference, so the query joins
        // three equality criteria: contract type, supplier and customer.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), GeneralProductHelper.getContractType(ref)));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), supplier));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customer));
        List<ContractCustomerIndex> contractIdx = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
        // When no index entry matches, the shipment's contract is left unchanged rather than
        // cleared.
        if (!contractIdx.isEmpty()) {
            // Only the first hit is used. If several contracts match, the search's own ordering
            // decides which one is attached.
            ContractCustomerIndex info = contractIdx.get(0);
            // The nested reference is rebuilt from the index entry's source, navigation key and
            // number, so the shipment points at the contract entry inside its owning entity.
            shipment.setContract(new NestedEntityReference(info.getSource(), info.getNavigationKey(), ContractCustomerInfo.class, info.getNumber()));
        }
    }
}
