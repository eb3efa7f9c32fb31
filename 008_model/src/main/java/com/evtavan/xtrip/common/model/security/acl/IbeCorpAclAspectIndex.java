/*
 * Search index entry for IbeCorpAclAspect that repeats its name and variants type under a uid.
 */
package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of IbeCorpAclAspect.
 */
public class IbeCorpAclAspectIndex extends EntityIndex<IbeCorpAclAspect> {

    private static final long serialVersionUID = 611227852921151803L;

    /**
     * One constant per indexed field, spelled exactly like the field: name and variantsType.
     */
    public enum Property {
        name, variantsType
    }

    private String name;
    private IbeCorpAclAspectVariantsType variantsType;

    public IbeCorpAclAspectIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public IbeCorpAclAspectVariantsType getVariantsType() {
        return variantsType;
    }

    public void setVariantsType(IbeCorpAclAspectVariantsType value) {
        variantsType = value;
    }
}
