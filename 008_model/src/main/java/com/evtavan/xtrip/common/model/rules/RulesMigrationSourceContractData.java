/*
 * Holds the reference to the source contract of a rules migration as an identity-bearing model
 * object. It writes that reference to an XML element and reads it back, after the base identity
 * data.
 */
package com.evtavan.xtrip.common.model.rules;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Source contract of a rules migration.
 */
public class RulesMigrationSourceContractData extends BaseIdentity {

    private static final long serialVersionUID = -1060739359902120786L;

    private EntityReference<Contract> sourceContract;

    public RulesMigrationSourceContractData() {
        super();
    }

    public RulesMigrationSourceContractData(String uid) {
        super(uid);
    }

    public EntityReference<Contract> getSourceContract() {
        return sourceContract;
    }

    public void setSourceContract(EntityReference<Contract> value) {
        sourceContract = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields are written first; fromXML follows the same order, so the two methods
        // must stay in step.
        super.toXML(elm);
        XHelper.writeObject(elm, "sourceContract", sourceContract);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The element name here must match the one used by toXML, or the reference reads back as
        // whatever readObject gives for an absent element.
        sourceContract = XHelper.readObject(elm, "sourceContract");
    }
}
