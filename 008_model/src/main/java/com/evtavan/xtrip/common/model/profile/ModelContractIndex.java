/*
 * Search-index entry for a ModelContract, holding flattened values to filter and sort on. Scalar
 * fields have getters and setters, while the reference and name lists are final, exposed live and
 * have no setters. The class has no XML code of its own.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of ModelContract.
 */
public class ModelContractIndex extends EntityIndex<ModelContract> {

    private static final long serialVersionUID = 730003330937695448L;

    /**
     * One constant per field, spelled exactly as the field and in the same order, so a property
     * can be named by constant. Add a constant whenever a field is added.
     */
    public enum Property {
        name, disabled, priority, contractType, sourceContract, rulesCount, agencies, contractsSuppliers, contractsCustomers, suppliers, customers, targetNames
    }

    private String name;
    private boolean disabled;
    private Double priority;
    private ContractType contractType;
    private EntityReference<Contract> sourceContract;
    /**
     * Boxed, so null means the count was not set, which differs from a count of zero.
     */
    private Integer rulesCount;
    /**
     * Final list with no setter: fill it through getAgencies().add or addAll.
     */
    private final List<EntityReference<Organization>> agencies = new ArrayList<>();
    private final List<EntityReference<Organization>> contractsSuppliers = new ArrayList<>();
    private final List<EntityReference<Organization>> contractsCustomers = new ArrayList<>();
    /**
     * These hold bare organization references, while ModelContract keeps each supplier and
     * customer together with a date range. The dates are not kept here.
     */
    private final List<EntityReference<Organization>> suppliers = new ArrayList<>();
    private final List<EntityReference<Organization>> customers = new ArrayList<>();
    /**
     * Plain strings, filled like the other lists through the getter.
     */
    private final List<String> targetNames = new ArrayList<>();

    public ModelContractIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public Double getPriority() {
        return priority;
    }

    public void setPriority(Double value) {
        priority = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public EntityReference<Contract> getSourceContract() {
        return sourceContract;
    }

    public void setSourceContract(EntityReference<Contract> value) {
        sourceContract = value;
    }

    public Integer getRulesCount() {
        return rulesCount;
    }

    public void setRulesCount(Integer value) {
        rulesCount = value;
    }

    public List<EntityReference<Organization>> getAgencies() {
        return agencies;
    }

    public List<EntityReference<Organization>> getContractsSuppliers() {
        return contractsSuppliers;
    }

    public List<EntityReference<Organization>> getContractsCustomers() {
        return contractsCustomers;
    }

    public List<EntityReference<Organization>> getSuppliers() {
        return suppliers;
    }

    public List<EntityReference<Organization>> getCustomers() {
        return customers;
    }

    public List<String> getTargetNames() {
        return targetNames;
    }
}
