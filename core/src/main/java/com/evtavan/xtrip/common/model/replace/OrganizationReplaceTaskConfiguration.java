/*
 * Persistent configuration of a replace task for organizations: a list of wrapped organizations to
 * find and one organization reference to replace them with. toXML writes the base entity's data
 * first and then the two members, and fromXML reads them back under the same keys. copyFrom takes
 * another configuration's values after the base copy.
 */
package com.evtavan.xtrip.common.model.replace;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Configuration of the organization replace task: the organizations to find and the organization to put in their place.
 */
public class OrganizationReplaceTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 84902201022737L;

    private final List<OrganizationWrapper> findWhat = new ArrayList<>();
    private EntityReference<Organization> replaceWith;

    public List<OrganizationWrapper> getFindWhat() {
        return findWhat;
    }

    public EntityReference<Organization> getReplaceWith() {
        return replaceWith;
    }

    public void setReplaceWith(EntityReference<Organization> value) {
        replaceWith = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "findWhat", findWhat);
        XHelper.writeObject(elm, "replaceWith", replaceWith);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first so that reading into a reused object replaces the list rather than
        // appending to it; when readCollection returns null, the list stays empty.
        findWhat.clear();
        List<OrganizationWrapper> findWhatValue = XHelper.readCollection(elm, "findWhat");
        if (findWhatValue != null) {
            findWhat.addAll(findWhatValue);
        }
        replaceWith = XHelper.readObject(elm, "replaceWith");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is another BaseEntity type.
        OrganizationReplaceTaskConfiguration src = (OrganizationReplaceTaskConfiguration) source;
        findWhat.clear();
        // Copies references, not the wrappers, so source and copy share each OrganizationWrapper;
        // replaceWith is shared in the same way.
        findWhat.addAll(src.findWhat);
        replaceWith = src.replaceWith;
    }
}
