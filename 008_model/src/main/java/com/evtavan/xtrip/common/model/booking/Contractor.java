/*
 * Names a contractor by two references, one to an Organization and one to a ContractorDescription,
 * both stored as EntityReference values. toXML writes them after the BaseIdentity content under
 * the keys contractor and description, and fromXML reads the same keys back.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class Contractor extends BaseIdentity {

    private static final long serialVersionUID = 1839448840861031994L;
    private EntityReference<Organization> contractor;
    private EntityReference<ContractorDescription> description;


    public EntityReference<Organization> getContractor() {
        return contractor;
    }

    public void setContractor(EntityReference<Organization> value) {
        contractor = value;
    }

    public EntityReference<ContractorDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<ContractorDescription> value) {
        description = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The key strings here and in fromXML must stay equal, or the value will not survive a
        // round trip.
        XHelper.writeObject(elm, "contractor", contractor);
        XHelper.writeObject(elm, "description", description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Both references are replaced outright by whatever readObject yields for their keys.
        contractor = XHelper.readObject(elm, "contractor");
        description = XHelper.readObject(elm, "description");
    }
}
