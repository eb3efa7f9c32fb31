/*
 * Records the value chosen for one cost code: its CostCodeType number, the category name and the
 * selected value string. The three fields are reachable through typed accessors, and by name
 * through getValue and setValue. Both of those hand unmatched names to the base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestRedappCostCodeValue extends BaseRestEntity {
	private static final long serialVersionUID = -2115631741892040992L;
	private CostCodeType number;
	private String categoryName;
	private String selectedValue;
	public CostCodeType getNumber(){
		return number;
	}
	public void setNumber(CostCodeType value){
		number=value;
	}
	public String getCategoryName(){
		return categoryName;
	}
	public void setCategoryName(String value){
		categoryName=value;
	}
	public String getSelectedValue(){
		return selectedValue;
	}
	public void setSelectedValue(String value){
		selectedValue=value;
	}
	@Override
	public Object getValue(String memberId){
		if ("number".equals(memberId))
			return number;
		if ("categoryName".equals(memberId))
			return categoryName;
		if ("selectedValue".equals(memberId))
			return selectedValue;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("number".equals(memberId)){
			number=(CostCodeType)value;
			return;
		}
		if ("categoryName".equals(memberId)){
			categoryName=(String)value;
			return;
		}
		if ("selectedValue".equals(memberId)){
			selectedValue=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
