/*
 * Holds a product's contract choice: a contract type, two contract references and a contract uid
 * string, written to and read from XML under matching child names. The fields are independent:
 * nothing here checks that contract, manualContract and contractUid agree, or that any one of them
 * is set.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ProductContractUIData extends BaseIdentity {

    private static final long serialVersionUID = -1794944735126384000L;
    private ContractType contractType;
    /**
     * contract and manualContract are stored side by side, and no rule in this class chooses
     * between them; callers decide which one applies.
     */
    private EntityReference<Contract> contract;
    private EntityReference<Contract> manualContract;
    private String contractUid;


    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    public EntityReference<Contract> getManualContract() {
        return manualContract;
    }

    public void setManualContract(EntityReference<Contract> value) {
        manualContract = value;
    }

    public String getContractUid() {
        return contractUid;
    }

    public void setContractUid(String value) {
        contractUid = value;
    }

    /**
     * Writes the base identity data first, then the four fields in the same order fromXML reads
     * them.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeObject(elm, "manualContract", manualContract);
        XHelper.writeObject(elm, "contractUid", contractUid);
    }

    /**
     * Each field is replaced by what readObject returns for its name, so this expects an element
     * produced by toXML or one with the same child names.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contractType = XHelper.readObject(elm, "contractType");
        contract = XHelper.readObject(elm, "contract");
        manualContract = XHelper.readObject(elm, "manualContract");
        contractUid = XHelper.readObject(elm, "contractUid");
    }
}
