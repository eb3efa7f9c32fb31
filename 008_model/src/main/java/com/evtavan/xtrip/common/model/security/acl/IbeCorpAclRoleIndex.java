/*
 * Search index entry for an ACL role that holds only the role name, set through the setter.
 */
package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of IbeCorpAclRole.
 */
public class IbeCorpAclRoleIndex extends EntityIndex<IbeCorpAclRole> {

    private static final long serialVersionUID = -529350851115189664L;

    /**
     * The constant's name must match the field and the property string the instrumented subclass
     * reports.
     */
    public enum Property {
        name
    }

    private String name;

    public IbeCorpAclRoleIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
