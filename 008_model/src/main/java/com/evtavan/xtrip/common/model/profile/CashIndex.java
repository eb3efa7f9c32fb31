/*
 * Search snapshot of a cash safe, keyed by uid: its name, disabled flag and owner reference, plus
 * an organization reference that Cash itself does not hold.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of Cash.
 */
public class CashIndex extends EntityIndex<Cash> {

    private static final long serialVersionUID = -976922457817914116L;

    /**
     * Constants mirror the four fields by name and order.
     */
    public enum Property {
        disabled, name, organization, owner
    }

    private boolean disabled;
    private String name;
    private EntityReference<Organization> organization;
    /**
     * Unlike Cash.getOwner, the getter below returns the wildcard type unchanged, so no unchecked
     * cast happens here.
     */
    private EntityReference<? extends BaseProfile> owner;

    public CashIndex(String uid) {
        super(uid);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public EntityReference<? extends BaseProfile> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<? extends BaseProfile> value) {
        owner = value;
    }
}
