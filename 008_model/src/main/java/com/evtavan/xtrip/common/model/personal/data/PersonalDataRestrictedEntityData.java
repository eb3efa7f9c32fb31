/*
 * Keeps an entity's personal data aside while its processing is restricted. origin is a nested
 * entity reference, and entity holds the set-aside data as a BaseIdentity. Both are written and
 * read as XML objects after the base entity fields, and copying is left to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Personal data of an entity put aside while its processing is restricted.
 */
public class PersonalDataRestrictedEntityData extends BaseEntity {

    private static final long serialVersionUID = 546266713371105674L;

    /**
     * Both type parameters are BaseEntity, so the reference is not tied to one entity kind.
     */
    private NestedEntityReference<BaseEntity, BaseEntity> origin;
    private BaseIdentity entity;

    public PersonalDataRestrictedEntityData() {
        super();
    }

    public PersonalDataRestrictedEntityData(String uid) {
        super(uid);
    }

    public NestedEntityReference<BaseEntity, BaseEntity> getOrigin() {
        return origin;
    }

    public void setOrigin(NestedEntityReference<BaseEntity, BaseEntity> value) {
        origin = value;
    }

    public BaseIdentity getEntity() {
        return entity;
    }

    public void setEntity(BaseIdentity value) {
        entity = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "origin", origin);
        XHelper.writeObject(elm, "entity", entity);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Keys match those in toXML; changing one side alone drops the value on the next read.
        origin = XHelper.readObject(elm, "origin");
        entity = XHelper.readObject(elm, "entity");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
