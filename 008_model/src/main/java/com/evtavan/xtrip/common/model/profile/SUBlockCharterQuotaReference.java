/*
 * Points to one appendix inside a contract: the contract by entity reference and the appendix by
 * its uid string. It has no base class, so toXML and fromXML handle only these two fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A quota of a block charter: the appendix (by its uid) of a contract that sells the block.
 */
public class SUBlockCharterQuotaReference implements Serializable, XSerializable {

    private static final long serialVersionUID = 310817077852740628L;

    private EntityReference<Contract> contract;
    /**
     * A plain uid string, not an entity reference. It names the appendix within the referenced
     * contract.
     */
    private String appendixUid;

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    public String getAppendixUid() {
        return appendixUid;
    }

    public void setAppendixUid(String value) {
        appendixUid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "contract", contract);
        // The uid goes through writeString and comes back through readString, while the contract
        // uses the object calls.
        XHelper.writeString(elm, "appendixUid", appendixUid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        contract = XHelper.readObject(elm, "contract");
        appendixUid = XHelper.readString(elm, "appendixUid");
    }
}
