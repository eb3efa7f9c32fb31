/*
 * Holds the two searchable attributes of a contractor description, predefined type and localized
 * name, with the Property enum naming both fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of ContractorDescription.
 */
public class ContractorDescriptionIndex extends EntityIndex<ContractorDescription> {

    private static final long serialVersionUID = -995037134307096713L;

    /**
     * The constant names equal the field names, so renaming either field means updating its
     * constant.
     */
    public enum Property {
        predefinedType, name
    }

    private PredefinedContractorType predefinedType;
    private L10nString name = new L10nString();

    public ContractorDescriptionIndex(String uid) {
        super(uid);
    }

    public PredefinedContractorType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedContractorType value) {
        predefinedType = value;
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }
}
