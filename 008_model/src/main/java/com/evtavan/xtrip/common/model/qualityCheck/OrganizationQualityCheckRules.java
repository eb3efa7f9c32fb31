/*
 * Named container of organization quality-check rules: it adds a name to BaseRulesContainer,
 * serializes the name after the inherited fields, and copies itself through XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.qualityCheck;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Quality check rules of organizations.
 */
public class OrganizationQualityCheckRules extends BaseRulesContainer {

    private static final long serialVersionUID = 893483444207846416L;

    private String name;

    public OrganizationQualityCheckRules() {
        super();
    }

    public OrganizationQualityCheckRules(String uid) {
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
     * Delegates the whole copy to XCloneModelHelper.copy with this as target, passing newUids and
     * the uids map through unchanged; super.copyFrom is not called here.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
