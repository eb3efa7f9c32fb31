/*
 * Holds the searchable attributes of a contract relation description: supplier and customer
 * references, localized name and predefined type. Its fields mirror those of
 * ContractRelationDescription, and the Property enum names each of them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of ContractRelationDescription.
 */
public class ContractRelationDescriptionIndex extends EntityIndex<ContractRelationDescription> {

    private static final long serialVersionUID = 599762073785320435L;

    /**
     * Four constants, one per field, spelled exactly as the field names.
     */
    public enum Property {
        supplier, customer, name, predefinedType
    }

    private EntityReference<ContractorDescription> supplier;
    private EntityReference<ContractorDescription> customer;
    /**
     * Starts empty rather than null, as in ContractRelationDescription. setName can still replace
     * it with null.
     */
    private L10nString name = new L10nString();
    private PredefinedContractRelationType predefinedType;

    /**
     * A uid is required, and it is passed unchanged to EntityIndex.
     */
    public ContractRelationDescriptionIndex(String uid) {
        super(uid);
    }

    public EntityReference<ContractorDescription> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<ContractorDescription> value) {
        supplier = value;
    }

    public EntityReference<ContractorDescription> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<ContractorDescription> value) {
        customer = value;
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public PredefinedContractRelationType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedContractRelationType value) {
        predefinedType = value;
    }
}
