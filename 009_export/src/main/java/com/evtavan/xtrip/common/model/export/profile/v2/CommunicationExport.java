/*
 * Export record for a communication entry: a type reference and five text parts (sense,
 * countryCode, cityCode, internalNumber, view). Typed accessors and the name-based getValue and
 * setValue read and write the same fields. Ids not matched here are delegated to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class CommunicationExport extends BaseEntityExport {

	private ObjectReferenceExport type;
	
	public ObjectReferenceExport getType(){
		return this.type;
	}
	
	public void setType(ObjectReferenceExport value){
		this.type=value;
	}
	
	private String sense;
	
	public String getSense(){
		return this.sense;
	}
	
	public void setSense(String value){
		this.sense=value;
	}
	
	/**
	 * countryCode and cityCode are strings, so they are stored exactly as given, with no numeric
	 * parsing or check.
	 */
	private String countryCode;
	
	public String getCountryCode(){
		return this.countryCode;
	}
	
	public void setCountryCode(String value){
		this.countryCode=value;
	}
	
	private String cityCode;
	
	public String getCityCode(){
		return this.cityCode;
	}
	
	public void setCityCode(String value){
		this.cityCode=value;
	}
	
	private String internalNumber;
	
	public String getInternalNumber(){
		return this.internalNumber;
	}
	
	public void setInternalNumber(String value){
		this.internalNumber=value;
	}
	
	private String view;
	
	public String getView(){
		return this.view;
	}
	
	public void setView(String value){
		this.view=value;
	}
	
	
	/**
	 * Walks the field names in order and returns the first one equal to memberId. A null or
	 * unmatched id reaches the superclass.
	 */
	@Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return type;
        }

        if ("sense".equals(memberId)) {
            return sense;
        }

        if ("countryCode".equals(memberId)) {
            return countryCode;
        }

        if ("cityCode".equals(memberId)) {
            return cityCode;
        }

        if ("internalNumber".equals(memberId)) {
            return internalNumber;
        }

        if ("view".equals(memberId)) {
            return view;
        }


        return super.getValue(memberId);
    }

	/**
	 * The type branch casts to ObjectReferenceExport and every other branch casts to String. For
	 * example, an Integer passed for "countryCode" throws ClassCastException, and the old value
	 * stays. Passing null clears the field.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type=(ObjectReferenceExport)value;
            return;
        }

        if ("sense".equals(memberId)) {
            this.sense=(String)value;
            return;
        }

        if ("countryCode".equals(memberId)) {
            this.countryCode=(String)value;
            return;
        }

        if ("cityCode".equals(memberId)) {
            this.cityCode=(String)value;
            return;
        }

        if ("internalNumber".equals(memberId)) {
            this.internalNumber=(String)value;
            return;
        }

        if ("view".equals(memberId)) {
            this.view=(String)value;
            return;
        }


        // Handles every id not listed above, including null.
        super.setValue(memberId, value);
    }
}
