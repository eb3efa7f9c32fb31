/*
 * Export record for a bank account, with five text fields and a city reference. getValue and
 * setValue give access by member name: they test the id against each field name, cast or return
 * the value, and delegate to BaseEntityExport for any other id. The typed getters and setters and
 * the name-based path read and write the same fields.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class BankAccountExport extends BaseEntityExport {

	/**
	 * Kept as free text. Nothing here checks the length or format of this field or of the account
	 * fields below.
	 */
	private String currencyCode;
	
	public String getCurrencyCode(){
		return this.currencyCode;
	}
	
	public void setCurrencyCode(String value){
		this.currencyCode=value;
	}
	
	private String settlementAccount;
	
	public String getSettlementAccount(){
		return this.settlementAccount;
	}
	
	public void setSettlementAccount(String value){
		this.settlementAccount=value;
	}
	
	private String correspondentAccount;
	
	public String getCorrespondentAccount(){
		return this.correspondentAccount;
	}
	
	public void setCorrespondentAccount(String value){
		this.correspondentAccount=value;
	}
	
	private String bik;
	
	public String getBik(){
		return this.bik;
	}
	
	public void setBik(String value){
		this.bik=value;
	}
	
	private String bankName;
	
	public String getBankName(){
		return this.bankName;
	}
	
	public void setBankName(String value){
		this.bankName=value;
	}
	
	private ObjectReferenceExport city;
	
	public ObjectReferenceExport getCity(){
		return this.city;
	}
	
	public void setCity(ObjectReferenceExport value){
		this.city=value;
	}
	
	
	/**
	 * Returns on the first field name equal to memberId. Matching is case-sensitive, so "BankName"
	 * is not found here and goes to the superclass.
	 */
	@Override
    public Object getValue(String memberId) {
        if ("currencyCode".equals(memberId)) {
            return currencyCode;
        }

        if ("settlementAccount".equals(memberId)) {
            return settlementAccount;
        }

        if ("correspondentAccount".equals(memberId)) {
            return correspondentAccount;
        }

        if ("bik".equals(memberId)) {
            return bik;
        }

        if ("bankName".equals(memberId)) {
            return bankName;
        }

        if ("city".equals(memberId)) {
            return city;
        }


        return super.getValue(memberId);
    }

	/**
	 * Every branch except the one for city casts to String. Passing a number for "bik", for
	 * example, throws ClassCastException before the assignment. A null value clears the field.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("currencyCode".equals(memberId)) {
            this.currencyCode=(String)value;
            return;
        }

        if ("settlementAccount".equals(memberId)) {
            this.settlementAccount=(String)value;
            return;
        }

        if ("correspondentAccount".equals(memberId)) {
            this.correspondentAccount=(String)value;
            return;
        }

        if ("bik".equals(memberId)) {
            this.bik=(String)value;
            return;
        }

        if ("bankName".equals(memberId)) {
            this.bankName=(String)value;
            return;
        }

        if ("city".equals(memberId)) {
            this.city=(ObjectReferenceExport)value;
            return;
        }


        // Ids not handled above, including null, are passed to BaseEntityExport.
        super.setValue(memberId, value);
    }
}
