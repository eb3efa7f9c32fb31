/*
 * Wraps one Sabre Profiles search template id so that it can sit in the search request's template
 * list and go through XML with the base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Sabre Profiles search template, by its id.
 */
public class SabreProfilesSearchTemplateInfo extends BaseIdentity {

    private static final long serialVersionUID = 231040201819306507L;

    /**
     * May be null until it is set.
     */
    private String templateId;

    public SabreProfilesSearchTemplateInfo() {
        super();
    }

    public SabreProfilesSearchTemplateInfo(String uid) {
        super(uid);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String value) {
        templateId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written with writeObject and read back with readObject under the same name, templateId.
        XHelper.writeObject(elm, "templateId", templateId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        templateId = XHelper.readObject(elm, "templateId");
    }
}
