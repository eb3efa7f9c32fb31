/*
 * Each overridden ContractRelationDescriptionIndex getter reports the read to IndexUsageHandler
 * and then returns the superclass value unchanged. The only state it adds is a constant id shared
 * by every instance.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * ContractRelationDescriptionIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedContractRelationDescriptionIndex extends ContractRelationDescriptionIndex {

    private static final long serialVersionUID = 1055222340231718913L;

    /**
     * Statistics are keyed by the ContractRelationDescriptionIndex class name rather than by this
     * subclass.
     */
    private static final String INDEX_ID = ContractRelationDescriptionIndex.class.getName();

    public InstrumentedContractRelationDescriptionIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<ContractorDescription> getSupplier() {
        // Supplier and customer are reported under separate keys even though both return
        // ContractorDescription references.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<ContractorDescription> getCustomer() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customer");
        return super.getCustomer();
    }

    @Override
    public L10nString getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public PredefinedContractRelationType getPredefinedType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "predefinedType");
        return super.getPredefinedType();
    }
}
