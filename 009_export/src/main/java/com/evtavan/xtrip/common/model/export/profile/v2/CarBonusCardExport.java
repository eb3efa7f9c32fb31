/*
 * Export record for a car bonus card, holding a card number and a car supplier reference. The
 * fields are reachable by typed accessors or by member name, and other ids go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class CarBonusCardExport extends BaseEntityExport {

	private String number;
	
	public String getNumber(){
		return this.number;
	}
	
	public void setNumber(String value){
		this.number=value;
	}
	
	private ObjectReferenceExport carSupplier;
	
	public ObjectReferenceExport getCarSupplier(){
		return this.carSupplier;
	}
	
	public void setCarSupplier(ObjectReferenceExport value){
		this.carSupplier=value;
	}
	
	
	@Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId)) {
            return number;
        }

        if ("carSupplier".equals(memberId)) {
            return carSupplier;
        }


        return super.getValue(memberId);
    }

	/**
	 * Casts by field: String for "number" and ObjectReferenceExport for "carSupplier". A
	 * mismatched type throws ClassCastException. Null and unmatched ids behave as in getValue.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            this.number=(String)value;
            return;
        }

        if ("carSupplier".equals(memberId)) {
            this.carSupplier=(ObjectReferenceExport)value;
            return;
        }


        super.setValue(memberId, value);
    }
}
