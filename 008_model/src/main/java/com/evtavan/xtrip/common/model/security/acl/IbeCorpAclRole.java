/*
 * Named ACL role entity: it stores the role name on top of the base entity data, writes and reads
 * that name as XML, and hands copying to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Role of the corporate booking site access control.
 */
public class IbeCorpAclRole extends BaseEntity {

    private static final long serialVersionUID = -780266431658296893L;

    private String name;

    public IbeCorpAclRole() {
        super();
    }

    public IbeCorpAclRole(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base data is written first; fromXML reads in the same order and under the same "name"
        // element.
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // The whole copy is delegated, including uid handling according to newUids and the uid
        // map.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
