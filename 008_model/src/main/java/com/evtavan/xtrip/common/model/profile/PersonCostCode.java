package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Cost code value of a person in an organization.
 */
public class PersonCostCode extends BaseIdentity {

    private static final long serialVersionUID = 658251235490722075L;

    private EntityReference<Organization> organization;
    private CostCodeProperties costCodeProperties;
    private String value;
    private String localValue;
    private String englishValue;
    private CostCodeConstraintsSet constraintsSet;
    private final List<CostCodeProperties> relatedCostCodeProperties = new ArrayList<>();

    public PersonCostCode() {
        super();
    }

    public PersonCostCode(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public CostCodeProperties getCostCodeProperties() {
        return costCodeProperties;
    }

    public void setCostCodeProperties(CostCodeProperties value) {
        costCodeProperties = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        value = value;
    }

    public String getLocalValue() {
        return localValue;
    }

    public void setLocalValue(String value) {
        localValue = value;
    }

    public String getEnglishValue() {
        return englishValue;
    }

    public void setEnglishValue(String value) {
        englishValue = value;
    }

    public CostCodeConstraintsSet getConstraintsSet() {
        return constraintsSet;
    }

    public void setConstraintsSet(CostCodeConstraintsSet value) {
        constraintsSet = value;
    }

    public List<CostCodeProperties> getRelatedCostCodeProperties() {
        return relatedCostCodeProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeObject(elm, "costCodeProperties", costCodeProperties);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "localValue", localValue);
        XHelper.writeObject(elm, "englishValue", englishValue);
        XHelper.writeObject(elm, "constraintsSet", constraintsSet);
        XHelper.writeCollection(elm, "relatedCostCodeProperties", relatedCostCodeProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
        costCodeProperties = XHelper.readObject(elm, "costCodeProperties");
        value = XHelper.readObject(elm, "value");
        localValue = XHelper.readObject(elm, "localValue");
        englishValue = XHelper.readObject(elm, "englishValue");
        constraintsSet = XHelper.readObject(elm, "constraintsSet");
        relatedCostCodeProperties.clear();
        relatedCostCodeProperties.addAll(XHelper.<CostCodeProperties>readCollection(elm, "relatedCostCodeProperties"));
    }
}
