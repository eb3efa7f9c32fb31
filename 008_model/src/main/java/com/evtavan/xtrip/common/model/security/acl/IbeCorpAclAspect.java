/*
 * Persistent entity for one aspect of access control on the corporate booking site, adding a name
 * and a variants type to BaseEntity. toXML and fromXML carry both fields under matching element
 * names after the base fields, and copying is delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Aspect of the corporate booking site access control.
 */
public class IbeCorpAclAspect extends BaseEntity {

    private static final long serialVersionUID = 840300788902418189L;

    private String name;
    private IbeCorpAclAspectVariantsType variantsType;

    public IbeCorpAclAspect() {
        super();
    }

    public IbeCorpAclAspect(String uid) {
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

    @Override
    public void toXML(Element elm) throws Exception {
        // Base fields are written first. A new field needs a write here and a read under the same
        // key in fromXML.
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "variantsType", variantsType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        variantsType = XHelper.readObject(elm, "variantsType");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Hands the whole copy, with newUids and the uid map, to XCloneModelHelper instead of
        // calling super.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
