/*
 * Describes one organization cost code: uid, name, CostCodeType number, two category name strings,
 * the isTravellerUDID flag, a default value, a traveller value held as a RestCostCode, a
 * pnrRemarkValue, and a mask in raw and converted form. A list of RestCostCode entries,
 * valuesList, is filled through its getter. As in the other entities, getValue and setValue map
 * member names to fields and pass anything unmatched to the base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class RestRedappOrganizationCostCode extends BaseRestEntity {
	private static final long serialVersionUID = 9122129442647807782L;
	private String uid;
	private String name;
	private CostCodeType number;
	private String categorySabreShortName;
	private String categorySabreFullName;
	/**
	 * The field keeps its is prefix, so the accessors are isTravellerUDID and setTravellerUDID.
	 * getValue and setValue, however, use the full name isTravellerUDID.
	 */
	private boolean isTravellerUDID;
	private String defaultValue;
	private RestCostCode travellerValue;
	private String pnrRemarkValue;
	/**
	 * mask and maskConverted are independent strings. Nothing in this class derives one from the
	 * other, so changing mask leaves maskConverted as it was.
	 */
	private String mask;
	private String maskConverted;
	public String getUid(){
		return uid;
	}
	public void setUid(String value){
		uid=value;
	}
	public String getName(){
		return name;
	}
	public void setName(String value){
		name=value;
	}
	public CostCodeType getNumber(){
		return number;
	}
	public void setNumber(CostCodeType value){
		number=value;
	}
	public String getCategorySabreShortName(){
		return categorySabreShortName;
	}
	public void setCategorySabreShortName(String value){
		categorySabreShortName=value;
	}
	public String getCategorySabreFullName(){
		return categorySabreFullName;
	}
	public void setCategorySabreFullName(String value){
		categorySabreFullName=value;
	}
	public boolean isTravellerUDID(){
		return isTravellerUDID;
	}
	public void setTravellerUDID(boolean value){
		isTravellerUDID=value;
	}
	public String getDefaultValue(){
		return defaultValue;
	}
	public void setDefaultValue(String value){
		defaultValue=value;
	}
	public RestCostCode getTravellerValue(){
		return travellerValue;
	}
	public void setTravellerValue(RestCostCode value){
		travellerValue=value;
	}
	public String getPnrRemarkValue(){
		return pnrRemarkValue;
	}
	public void setPnrRemarkValue(String value){
		pnrRemarkValue=value;
	}
	public String getMask(){
		return mask;
	}
	public void setMask(String value){
		mask=value;
	}
	public String getMaskConverted(){
		return maskConverted;
	}
	public void setMaskConverted(String value){
		maskConverted=value;
	}
	/**
	 * The list is final and the getter hands out this same instance, so callers add entries to the
	 * returned list. getValue returns it under valuesList, but setValue has no branch for it.
	 */
	private final ArrayList<RestCostCode> valuesList=new ArrayList<RestCostCode>();
	public List<RestCostCode> getValuesList(){
		return valuesList;
	}
	@Override
	public Object getValue(String memberId){
		if ("uid".equals(memberId))
			return uid;
		if ("name".equals(memberId))
			return name;
		if ("number".equals(memberId))
			return number;
		if ("categorySabreShortName".equals(memberId))
			return categorySabreShortName;
		if ("categorySabreFullName".equals(memberId))
			return categorySabreFullName;
		if ("isTravellerUDID".equals(memberId))
			return isTravellerUDID;
		if ("defaultValue".equals(memberId))
			return defaultValue;
		if ("travellerValue".equals(memberId))
			return travellerValue;
		if ("pnrRemarkValue".equals(memberId))
			return pnrRemarkValue;
		if ("mask".equals(memberId))
			return mask;
		if ("maskConverted".equals(memberId))
			return maskConverted;
		if ("valuesList".equals(memberId))
			return valuesList;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("uid".equals(memberId)){
			uid=(String)value;
			return;
		}
		if ("name".equals(memberId)){
			name=(String)value;
			return;
		}
		if ("number".equals(memberId)){
			number=(CostCodeType)value;
			return;
		}
		if ("categorySabreShortName".equals(memberId)){
			categorySabreShortName=(String)value;
			return;
		}
		if ("categorySabreFullName".equals(memberId)){
			categorySabreFullName=(String)value;
			return;
		}
		// A null value fails on unboxing with NullPointerException, while the other fields here
		// accept null.
		if ("isTravellerUDID".equals(memberId)){
			isTravellerUDID=(Boolean)value;
			return;
		}
		if ("defaultValue".equals(memberId)){
			defaultValue=(String)value;
			return;
		}
		if ("travellerValue".equals(memberId)){
			travellerValue=(RestCostCode)value;
			return;
		}
		if ("pnrRemarkValue".equals(memberId)){
			pnrRemarkValue=(String)value;
			return;
		}
		if ("mask".equals(memberId)){
			mask=(String)value;
			return;
		}
		if ("maskConverted".equals(memberId)){
			maskConverted=(String)value;
			return;
		}
		// Reached for valuesList and for any name not listed above.
		super.setValue(memberId, value);
	}
}
