/*
 * Ties a reference to a SalesChainDescription to an ordered list of Contractor entries. It writes
 * both to XML after the base data, and it can overwrite itself from another chain through
 * XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class SalesChain extends BaseIdentity {

    private static final long serialVersionUID = 1597984585181657125L;
    private EntityReference<SalesChainDescription> description;
    /**
     * Final list with no setter; callers edit it in place, and fromXML refills this same instance
     * after clearing it.
     */
    private final List<Contractor> contractors = new ArrayList<>();


    public EntityReference<SalesChainDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<SalesChainDescription> value) {
        description = value;
    }

    public List<Contractor> getContractors() {
        return contractors;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "contractors", contractors);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        description = XHelper.readObject(elm, "description");
        contractors.clear();
        List<Contractor> contractorsValue = XHelper.readObject(elm, "contractors");
        if (contractorsValue != null)
            contractors.addAll(contractorsValue);
    }

    /**
     * Copies from source into this object, which is passed as the target argument; newUids and
     * uids go to XCloneModelHelper.copy unchanged, and any exception it throws propagates to the
     * caller.
     */
    public void copyFrom(SalesChain source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
