/*
 * Pairs one contract reference with the list of its rule rows for display. The object saves itself
 * to a DOM element and restores itself from one, after the inherited identity. Each rule row
 * serializes itself as an OrganizationContractRuleData.
 */
package com.evtavan.xtrip.common.model.person.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A contract of an organization with its rules in force, as the desktop client shows it.
 */
public class OrganizationContractData extends BaseIdentity {

    private static final long serialVersionUID = 139387334033118990L;

    private EntityReference<Contract> contract;
    /**
     * The rules list is final and is shared through getRules, so it is edited in place; only the
     * contract reference can be replaced.
     */
    private final List<OrganizationContractRuleData> rules = new ArrayList<>();

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    public List<OrganizationContractRuleData> getRules() {
        return rules;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The contract goes through writeObject because it is a reference object, while the rules
        // go through writeCollection.
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeCollection(elm, "rules", rules);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contract = XHelper.readObject(elm, "contract");
        // Clearing before addAll keeps repeated fromXML calls from piling up duplicate rules.
        rules.clear();
        rules.addAll(XHelper.<OrganizationContractRuleData>readCollection(elm, "rules"));
    }
}
