/*
 * A named cash safe with a disabled flag and an owner that may be any kind of profile. It writes
 * and reads those three values as XML child elements after the base entity's own, and delegates
 * copying to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Cash safe of an organization, a sales point or a branch.
 */
public class Cash extends BaseEntity {

    private static final long serialVersionUID = 398217369735702146L;

    private String name;
    private boolean disabled;
    /**
     * The wildcard lets the owner be a reference to any BaseProfile subtype, and the concrete kind
     * is not kept in a separate field.
     */
    private EntityReference<? extends BaseProfile> owner;

    public Cash() {
        super();
    }

    public Cash(String uid) {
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

    /**
     * The caller chooses T; generics are erased, so the cast checks nothing at run time and T must
     * match the kind of owner actually stored.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseProfile> EntityReference<T> getOwner() {
        return (EntityReference<T>) owner;
    }

    public void setOwner(EntityReference<? extends BaseProfile> value) {
        owner = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "owner", owner);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        disabled = XHelper.readBoolean(elm, "disabled", false);
        owner = XHelper.readObject(elm, "owner");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
