/*
 * Holds one exported cost-code entry of a person as mutable properties, reachable through typed
 * accessors and through the name-keyed getValue(String) and setValue(String, Object) overrides.
 * Both overrides test each known field name in turn and pass any other name to BaseEntityExport,
 * so inherited members stay reachable by name too.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class PersonCostExport extends BaseEntityExport {

    private ObjectReferenceExport organization;

    private CostCodePropertiesExport costCodeProperties;

    private String value;

    private String localValue;

    private String englishValue;

    private CostCodeConstraintsSetExport constraintsSet;

    public ObjectReferenceExport getOrganization() {
        return organization;
    }

    public void setOrganization(ObjectReferenceExport value) {
        this.organization = value;
    }

    public CostCodePropertiesExport getCostCodeProperties() {
        return costCodeProperties;
    }

    public void setCostCodeProperties(CostCodePropertiesExport value) {
        this.costCodeProperties = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocalValue() {
        return localValue;
    }

    public void setLocalValue(String value) {
        this.localValue = value;
    }

    public String getEnglishValue() {
        return englishValue;
    }

    public void setEnglishValue(String value) {
        this.englishValue = value;
    }

    public CostCodeConstraintsSetExport getConstraintsSet() {
        return constraintsSet;
    }

    public void setConstraintsSet(CostCodeConstraintsSetExport value) {
        this.constraintsSet = value;
    }

    /**
     * Final and created empty, so the getter never returns null; entries are added to this same
     * instance, which getValue also returns as is rather than a copy.
     */
    private final List<CostCodePropertiesExport> relatedCostCodeProperties = new ArrayList<>();


    public List<CostCodePropertiesExport> getRelatedCostCodeProperties() {
        return relatedCostCodeProperties;
    }


    /**
     * Matching is exact and case-sensitive since each branch calls equals on a literal:
     * "localValue" returns that field, while "LocalValue" or a null name falls through to
     * super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
    	if ("organization".equals(memberId))
    		return organization;
    	if ("costCodeProperties".equals(memberId))
    		return costCodeProperties;
    	if ("value".equals(memberId))
    		return value;
    	if ("localValue".equals(memberId))
    		return localValue;
    	if ("englishValue".equals(memberId))
    		return englishValue;
    	if ("constraintsSet".equals(memberId))
    		return constraintsSet;
    	if ("relatedCostCodeProperties".equals(memberId))
    		return relatedCostCodeProperties;
    	return super.getValue(memberId);
	}

	/**
	 * Each branch casts the argument to its field's type, so a wrong type throws
	 * ClassCastException and null clears the field. relatedCostCodeProperties has no branch, so
	 * that name goes to super.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	if ("organization".equals(memberId)) {
    		this.organization = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("costCodeProperties".equals(memberId)) {
    		this.costCodeProperties = (CostCodePropertiesExport) value;
    		return;
    	}
    	// The parameter value shadows the field here, so this.value is the field and the bare
    	// value is the argument.
    	if ("value".equals(memberId)) {
    		this.value = (String) value;
    		return;
    	}
    	if ("localValue".equals(memberId)) {
    		this.localValue = (String) value;
    		return;
    	}
    	if ("englishValue".equals(memberId)) {
    		this.englishValue = (String) value;
    		return;
    	}
    	if ("constraintsSet".equals(memberId)) {
    		this.constraintsSet = (CostCodeConstraintsSetExport) value;
    		return;
    	}
		super.setValue(memberId, value);
	}

}
