/*
 * Search index entry for restricted entity data, holding the origin reference and a name; it has
 * no field for the stored entity itself.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.NestedEntityReference;

/**
 * Search index of PersonalDataRestrictedEntityData.
 */
public class PersonalDataRestrictedEntityDataIndex extends EntityIndex<PersonalDataRestrictedEntityData> {

    private static final long serialVersionUID = -1000356347626889808L;

    /**
     * Names match the fields and the strings the instrumented index reports, so rename all of them
     * together.
     */
    public enum Property {
        origin, name
    }

    private NestedEntityReference<BaseEntity, BaseEntity> origin;
    private String name;

    public PersonalDataRestrictedEntityDataIndex(String uid) {
        super(uid);
    }

    public NestedEntityReference<BaseEntity, BaseEntity> getOrigin() {
        return origin;
    }

    public void setOrigin(NestedEntityReference<BaseEntity, BaseEntity> value) {
        origin = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
