/*
 * Entity describing a rules migration: a name, a start and end date, one target rules container,
 * and two lists of source data (contract references and RulesMigrationSourceContractData items).
 * toXML writes the BaseEntity fields through super, then the scalar fields with writeObject and
 * the lists with writeCollection. fromXML reads them back under the same names in the same order.
 * copyFrom hands the whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.rules;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of a migration of rules from source contracts to a target contract.
 */
public class RulesMigrationSettings extends BaseEntity {

    private static final long serialVersionUID = 483869697722979391L;

    private String name;
    private Date startDate;
    private Date endDate;
    /**
     * The wildcard type lets any BaseRulesContainer subtype be the target, while sources are
     * limited to Contract references.
     */
    private EntityReference<? extends BaseRulesContainer> targetContract;
    /**
     * Both lists are final and never null; their getters return them live, so callers change them
     * by adding or removing elements.
     */
    private final List<EntityReference<Contract>> sourceContracts = new ArrayList<>();
    private final List<RulesMigrationSourceContractData> sourceContractItems = new ArrayList<>();

    public RulesMigrationSettings() {
        super();
    }

    public RulesMigrationSettings(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public EntityReference<? extends BaseRulesContainer> getTargetContract() {
        return targetContract;
    }

    public void setTargetContract(EntityReference<? extends BaseRulesContainer> value) {
        targetContract = value;
    }

    public List<EntityReference<Contract>> getSourceContracts() {
        return sourceContracts;
    }

    public List<RulesMigrationSourceContractData> getSourceContractItems() {
        return sourceContractItems;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "targetContract", targetContract);
        XHelper.writeCollection(elm, "sourceContracts", sourceContracts);
        XHelper.writeCollection(elm, "sourceContractItems", sourceContractItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        targetContract = XHelper.readObject(elm, "targetContract");
        // Clearing before addAll makes repeated fromXML calls on one instance replace the list
        // rather than append to it; the final field cannot simply be reassigned.
        sourceContracts.clear();
        // The explicit type argument fixes the element type of the generic readCollection result,
        // so addAll compiles against this list.
        sourceContracts.addAll(XHelper.<EntityReference<Contract>>readCollection(elm, "sourceContracts"));
        sourceContractItems.clear();
        sourceContractItems.addAll(XHelper.<RulesMigrationSourceContractData>readCollection(elm, "sourceContractItems"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
