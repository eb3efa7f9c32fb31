/*
 * Export record holding three lists of StringItemExport identifiers for cost-code constraints.
 * Each list is created empty with the object, can be read through its getter or through getValue,
 * and is filled in place through the returned reference.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.booking.v2.StringItemExport;

import java.util.ArrayList;
import java.util.List;

public class CostCodeConstraintsSetExport extends BaseEntityExport {

	/**
	 * final and never null. With no setter, a caller adds entries to the list object that the
	 * getter returns.
	 */
	private final List<StringItemExport> emptyValuesCostCodePropertiesUIDS=new ArrayList<StringItemExport>();
	
	public List<StringItemExport> getEmptyValuesCostCodePropertiesUIDS(){
		return this.emptyValuesCostCodePropertiesUIDS;
	}
	
	
	private final List<StringItemExport> wildcardCostCodePropertiesUIDS=new ArrayList<StringItemExport>();
	
	public List<StringItemExport> getWildcardCostCodePropertiesUIDS(){
		return this.wildcardCostCodePropertiesUIDS;
	}
	
	
	private final List<StringItemExport> relatedCostCodesUIDS=new ArrayList<StringItemExport>();
	
	public List<StringItemExport> getRelatedCostCodesUIDS(){
		return this.relatedCostCodesUIDS;
	}
	
	
	
	@Override
    public Object getValue(String memberId) {
        if ("emptyValuesCostCodePropertiesUIDS".equals(memberId)) {
            return emptyValuesCostCodePropertiesUIDS;
        }

        if ("wildcardCostCodePropertiesUIDS".equals(memberId)) {
            return wildcardCostCodePropertiesUIDS;
        }

        if ("relatedCostCodesUIDS".equals(memberId)) {
            return relatedCostCodesUIDS;
        }


        return super.getValue(memberId);
    }

	/**
	 * Has no branches of its own, so every id, including the three list names, goes straight to
	 * BaseEntityExport. The lists here change only through their getters.
	 */
	@Override
    public void setValue(String memberId, Object value) {


        super.setValue(memberId, value);
    }
}
