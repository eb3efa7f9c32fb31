/*
 * Supplies the two hooks that BaseFopSettingsInterceptor overrides here: a filter that accepts
 * only the form-of-payment entries GeneralProductHelper classifies as service ones, and a contract
 * lookup. For the lookup, it gathers the contract type, issuer, supplier, customer and issue date
 * from the product and its contract relation. It then asks GeneralProductRulesHelper for the
 * matching contract. The product's handler is fetched once and serves both the sales chain and the
 * issue date. The supplier and, for non-client contracts, the customer are read from the relation
 * description against that chain.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;

import java.util.ArrayList;

public class ServiceFopSettingsInterceptor extends BaseFopSettingsInterceptor {

    /**
     * Returned unchanged by getPriority; how the interceptor framework orders by it is decided
     * outside this class.
     */
    private static final double PRIORITY = 2.99;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    protected EntityContainer<Contract> findContract(BaseProduct product, GeneralProductContractRelationData contractRelation) throws Exception {
        // The contract type is parsed from the relation description, and it also decides below
        // where the customer profile comes from.
        ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
        EntityReference<Organization> issuerCompany = GeneralProductHelper.getBlankOwner(product);
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        // The sales chain is taken once and then feeds both the supplier lookup and the non-client
        // customer lookup.
        SalesChain salesChain = handler.getSalesChain(product);
        EntityReference<Organization> supplierProfile = GeneralProductHelper.getContractRelationSupplier(contractRelation.getDescription(), salesChain);
        // For a CLIENT contract, the customer is the booking file's customer profile, reached
        // through the product's reservation. Every other type resolves the customer from the
        // relation description and the sales chain, the same way as the supplier.
        EntityReference<Organization> customerProfile = contractType == ContractType.CLIENT
                ? product.getReservation().getBookingFile().getCustomerProfile()
                : GeneralProductHelper.getContractRelationCustomer(contractRelation.getDescription(), salesChain);
        // The last four arguments are a fresh empty list, the handler's issue date for the
        // product, and two nulls. Whatever the rules helper returns, including null, is passed
        // straight back to the caller.
        return GeneralProductRulesHelper.getContract(contractType, product, issuerCompany, supplierProfile, customerProfile, new ArrayList<>(), handler.findIssueDate(product), null, null);
    }

    @Override
    protected boolean isAppropriateFop(BaseProduct product, GeneralProductFop fop) {
        // Only entries that GeneralProductHelper.isServiceFop accepts are treated as matching, so
        // every other FOP type is left to other interceptors.
        return GeneralProductHelper.isServiceFop(fop);
    }

}
