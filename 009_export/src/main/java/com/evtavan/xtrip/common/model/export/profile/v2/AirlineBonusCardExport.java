/*
 * Export record for an airline bonus card: the card number, the name printed on it, and two
 * airline references. Values are read and written either through typed accessors or by member name
 * through getValue and setValue. Ids that no branch here matches are handed to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class AirlineBonusCardExport extends BaseEntityExport {

	private String number;
	
	public String getNumber(){
		return this.number;
	}
	
	public void setNumber(String value){
		this.number=value;
	}
	
	private String nameOnCard;
	
	public String getNameOnCard(){
		return this.nameOnCard;
	}
	
	public void setNameOnCard(String value){
		this.nameOnCard=value;
	}
	
	private ObjectReferenceExport airline;
	
	public ObjectReferenceExport getAirline(){
		return this.airline;
	}
	
	public void setAirline(ObjectReferenceExport value){
		this.airline=value;
	}
	
	/**
	 * Stored separately from airline. Setting one never changes the other.
	 */
	private ObjectReferenceExport airlineApplied;
	
	public ObjectReferenceExport getAirlineApplied(){
		return this.airlineApplied;
	}
	
	public void setAirlineApplied(ObjectReferenceExport value){
		this.airlineApplied=value;
	}
	
	
	/**
	 * Compares memberId with each field name using case-sensitive equals. A null or unmatched id
	 * goes to the superclass.
	 */
	@Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId)) {
            return number;
        }

        if ("nameOnCard".equals(memberId)) {
            return nameOnCard;
        }

        if ("airline".equals(memberId)) {
            return airline;
        }

        if ("airlineApplied".equals(memberId)) {
            return airlineApplied;
        }


        return super.getValue(memberId);
    }

	/**
	 * Casts value to the field's declared type. A wrong type, such as a Long passed for "number",
	 * throws ClassCastException and leaves the field unchanged. A null value clears the field.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            this.number=(String)value;
            return;
        }

        if ("nameOnCard".equals(memberId)) {
            this.nameOnCard=(String)value;
            return;
        }

        if ("airline".equals(memberId)) {
            this.airline=(ObjectReferenceExport)value;
            return;
        }

        if ("airlineApplied".equals(memberId)) {
            this.airlineApplied=(ObjectReferenceExport)value;
            return;
        }


        super.setValue(memberId, value);
    }
}
