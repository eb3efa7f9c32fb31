/*
 * Wraps the property getters of ModelContractIndex so that each read first calls
 * IndexUsageHandler.get().statRetrieving with the parent class name and a property key, and then
 * returns the parent's value unchanged. Every override follows the same record-then-delegate
 * order. The class holds no state beyond two static constants, so an instance behaves like the
 * parent except for the recorded reads.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;

/**
 * ModelContractIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedModelContractIndex extends ModelContractIndex {

    /**
     * Set explicitly so Java serialization does not derive an id from the class shape, which lets
     * overrides be added or removed without breaking compatibility with already serialized
     * instances.
     */
    private static final long serialVersionUID = 898741448535900543L;

    /**
     * This is the fully qualified name of ModelContractIndex, not of this subclass, so reads are
     * recorded under the plain index's name. Every getter below passes it as the first argument.
     */
    private static final String INDEX_ID = ModelContractIndex.class.getName();

    public InstrumentedModelContractIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // The key is the property name that follows get, with its first letter lowercased. The
        // stat call comes before super, so a read is recorded even if the parent getter then
        // throws.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public boolean isDisabled() {
        // For is-getters the key drops the is prefix, so isDisabled reports disabled.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public Double getPriority() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "priority");
        return super.getPriority();
    }

    @Override
    public ContractType getContractType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractType");
        return super.getContractType();
    }

    @Override
    public EntityReference<Contract> getSourceContract() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sourceContract");
        return super.getSourceContract();
    }

    @Override
    public Integer getRulesCount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "rulesCount");
        return super.getRulesCount();
    }

    @Override
    public List<EntityReference<Organization>> getAgencies() {
        // List getters record one read per call whatever the list size, and they return the
        // parent's list as is.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agencies");
        return super.getAgencies();
    }

    @Override
    public List<EntityReference<Organization>> getContractsSuppliers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractsSuppliers");
        return super.getContractsSuppliers();
    }

    @Override
    public List<EntityReference<Organization>> getContractsCustomers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractsCustomers");
        return super.getContractsCustomers();
    }

    @Override
    public List<EntityReference<Organization>> getSuppliers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "suppliers");
        return super.getSuppliers();
    }

    @Override
    public List<EntityReference<Organization>> getCustomers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customers");
        return super.getCustomers();
    }

    @Override
    public List<String> getTargetNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "targetNames");
        return super.getTargetNames();
    }
}
