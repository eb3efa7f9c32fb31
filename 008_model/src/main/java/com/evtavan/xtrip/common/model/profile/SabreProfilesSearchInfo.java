/*
 * Holds a search request for Sabre profiles: a list of search templates and a list of pccs to
 * search in, both serialized to XML. Both lists are final and filled in place, by callers through
 * the getters and by fromXML when reading.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Search of Sabre profiles by templates in the given profile pccs.
 */
public class SabreProfilesSearchInfo extends BaseIdentity {

    private static final long serialVersionUID = -694648314388592661L;

    private final List<SabreProfilesSearchTemplateInfo> templates = new ArrayList<>();
    /**
     * Holds plain pcc strings in an ArrayList with no checks, so duplicates are allowed and the
     * order stays as added.
     */
    private final List<String> profilesPcc = new ArrayList<>();

    public SabreProfilesSearchInfo() {
        super();
    }

    public SabreProfilesSearchInfo(String uid) {
        super(uid);
    }

    public List<SabreProfilesSearchTemplateInfo> getTemplates() {
        return templates;
    }

    public List<String> getProfilesPcc() {
        return profilesPcc;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "templates", templates);
        XHelper.writeCollection(elm, "profilesPcc", profilesPcc);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before it is refilled, so a second read does not append to the
        // first.
        templates.clear();
        templates.addAll(XHelper.<SabreProfilesSearchTemplateInfo>readCollection(elm, "templates"));
        profilesPcc.clear();
        profilesPcc.addAll(XHelper.<String>readCollection(elm, "profilesPcc"));
    }
}
