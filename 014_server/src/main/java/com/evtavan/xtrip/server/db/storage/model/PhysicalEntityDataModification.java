/*
 * Describes one entity modification found in storage: its uid, modified date, entity class and an
 * array of group names, all set and read through plain accessors.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.io.Serializable;
import java.util.Date;

public class PhysicalEntityDataModification
        implements Serializable {

    private static final long serialVersionUID = 8213210497353108509L;

    private String uid;
    private Date modified;
	private Class<?> entityType;
    /**
     * Assigned and returned as the same array reference, so changing elements through the getter
     * changes this object's state; it stays null until setGroups is called.
     */
    private String[] groups;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

	public Class<?> getEntityType() {
        return entityType;
    }

	public void setEntityType(Class<?> entityType) {
        this.entityType = entityType;
    }

    public String[] getGroups() {
        return groups;
    }

    public void setGroups(String[] groups) {
        this.groups = groups;
    }
}
