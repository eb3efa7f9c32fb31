/*
 * Export record for billing-item settings: a type reference and two flags. The flags can be
 * accessed through typed accessors or by member name. getValue and setValue fall back to
 * BaseEntityExport for other ids.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class BillingItemSettingsExport extends BaseEntityExport {

	private ObjectReferenceExport type;
	
	public ObjectReferenceExport getType(){
		return this.type;
	}
	
	public void setType(ObjectReferenceExport value){
		this.type=value;
	}
	
	/**
	 * Uses the Boolean wrapper, so each flag has three states: true, false, and null for a value
	 * never set.
	 */
	private Boolean useBillingItem;
	
	public Boolean getUseBillingItem(){
		return this.useBillingItem;
	}
	
	public void setUseBillingItem(Boolean value){
		this.useBillingItem=value;
	}
	
	private Boolean includeVat;
	
	public Boolean getIncludeVat(){
		return this.includeVat;
	}
	
	public void setIncludeVat(Boolean value){
		this.includeVat=value;
	}
	
	
	@Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return type;
        }

        if ("useBillingItem".equals(memberId)) {
            return useBillingItem;
        }

        if ("includeVat".equals(memberId)) {
            return includeVat;
        }


        return super.getValue(memberId);
    }

	/**
	 * The Boolean casts accept null. A String such as "true" throws ClassCastException instead of
	 * being parsed.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type=(ObjectReferenceExport)value;
            return;
        }

        if ("useBillingItem".equals(memberId)) {
            this.useBillingItem=(Boolean)value;
            return;
        }

        if ("includeVat".equals(memberId)) {
            this.includeVat=(Boolean)value;
            return;
        }


        super.setValue(memberId, value);
    }
}
