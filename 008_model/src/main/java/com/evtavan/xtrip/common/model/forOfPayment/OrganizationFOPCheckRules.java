/*
 * Adds a name to the rule content inherited from BaseRulesContainer. The name is written to and
 * read from XML after the inherited part.
 */
package com.evtavan.xtrip.common.model.forOfPayment;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Form of payment check rules of organizations.
 */
public class OrganizationFOPCheckRules extends BaseRulesContainer {

    private static final long serialVersionUID = -523763841575036838L;

    private String name;

    public OrganizationFOPCheckRules() {
        super();
    }

    public OrganizationFOPCheckRules(String uid) {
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
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
    }

    /**
     * Copying is handed entirely to XCloneModelHelper.copy with the same flags and uid map, and
     * super.copyFrom is not called here, so what gets copied depends on that helper alone.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
