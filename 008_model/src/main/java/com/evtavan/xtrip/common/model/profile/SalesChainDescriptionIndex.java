/*
 * Keeps a flat set of searchable values for a sales chain, as an index of SalesChainDescription:
 * its name, its predefined type, whether it has a technical provider and its subagency count.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of SalesChainDescription.
 */
public class SalesChainDescriptionIndex extends EntityIndex<SalesChainDescription> {

    private static final long serialVersionUID = 2694343480113152L;

    /**
     * Has one constant for each field of this index, with the same names as the fields.
     */
    public enum Property {
        name, predefinedType, hasTechnicalProvider, subagencyCount
    }

    private L10nString name = new L10nString();
    private PredefinedSalesChainType predefinedType;
    private Boolean hasTechnicalProvider;
    /**
     * Boxed, so the count can be null as well as zero.
     */
    private Integer subagencyCount;

    /**
     * Only a uid constructor is offered, so every index is created with its id.
     */
    public SalesChainDescriptionIndex(String uid) {
        super(uid);
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    public PredefinedSalesChainType getPredefinedType() {
        return predefinedType;
    }

    public void setPredefinedType(PredefinedSalesChainType value) {
        predefinedType = value;
    }

    public Boolean getHasTechnicalProvider() {
        return hasTechnicalProvider;
    }

    public void setHasTechnicalProvider(Boolean value) {
        hasTechnicalProvider = value;
    }

    public Integer getSubagencyCount() {
        return subagencyCount;
    }

    public void setSubagencyCount(Integer value) {
        subagencyCount = value;
    }
}
