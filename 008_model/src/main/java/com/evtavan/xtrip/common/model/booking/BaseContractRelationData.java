/*
 * Groups the data for a contract relation, which is a reference to its description plus general
 * and service data objects, and gives it XML transfer and copying. toXML and fromXML call the
 * superclass and then handle the three fields by name. copyFrom hands the whole job to
 * XCloneModelHelper.copy with this object as the target.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

public class BaseContractRelationData extends BaseIdentity {

    private static final long serialVersionUID = 254966733245814435L;
    private EntityReference<ContractRelationDescription> description;
    /**
     * Both data objects start as fresh instances, so a new object returns non-null from
     * getGeneralData and getServiceData. That holds until fromXML or a setter assigns something
     * else.
     */
    private ContractRelationGeneralData generalData = new ContractRelationGeneralData();
    private ContractRelationServiceData serviceData = new ContractRelationServiceData();


    public EntityReference<ContractRelationDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<ContractRelationDescription> value) {
        description = value;
    }

    public ContractRelationGeneralData getGeneralData() {
        return generalData;
    }

    public void setGeneralData(ContractRelationGeneralData value) {
        generalData = value;
    }

    public ContractRelationServiceData getServiceData() {
        return serviceData;
    }

    public void setServiceData(ContractRelationServiceData value) {
        serviceData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "generalData", generalData);
        XHelper.writeObject(elm, "serviceData", serviceData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        description = XHelper.readObject(elm, "description");
        generalData = XHelper.readObject(elm, "generalData");
        serviceData = XHelper.readObject(elm, "serviceData");
    }

    /**
     * The source comes first and this object second in the call to XCloneModelHelper.copy, and
     * newUids and uids are forwarded unchanged.
     */
    public void copyFrom(BaseContractRelationData source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
