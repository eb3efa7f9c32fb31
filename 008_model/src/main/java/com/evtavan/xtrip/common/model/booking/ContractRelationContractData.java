/*
 * Pairs two Contract references, stored under the keys manualContract and contract, and serializes
 * both through XHelper after the BaseIdentity content. fromXML reads back the same keys that toXML
 * writes, so renaming a key in one method needs the same change in the other.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ContractRelationContractData extends BaseIdentity {

    private static final long serialVersionUID = -903647166251747674L;
    private EntityReference<Contract> manualContract;
    private EntityReference<Contract> contract;


    public EntityReference<Contract> getManualContract() {
        return manualContract;
    }

    public void setManualContract(EntityReference<Contract> value) {
        manualContract = value;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "manualContract", manualContract);
        XHelper.writeObject(elm, "contract", contract);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Both fields are overwritten outright by what readObject yields for their keys, with no
        // merging with earlier values.
        manualContract = XHelper.readObject(elm, "manualContract");
        contract = XHelper.readObject(elm, "contract");
    }
}
