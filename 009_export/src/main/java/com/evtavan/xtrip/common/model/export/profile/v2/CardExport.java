/*
 * Export record for a payment card: number, security code, expiration date, name on card, vendor
 * reference, remarks and three flags. Each field can be read or written through typed accessors or
 * through getValue and setValue by member name. The name-based methods test each field name in
 * turn and delegate to BaseEntityExport for any other id.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class CardExport extends BaseEntityExport {

	private String number;
	
	public String getNumber(){
		return this.number;
	}
	
	public void setNumber(String value){
		this.number=value;
	}
	
	private String securityCode;
	
	public String getSecurityCode(){
		return this.securityCode;
	}
	
	public void setSecurityCode(String value){
		this.securityCode=value;
	}
	
	/**
	 * Stores the caller's Date reference as given, and getExpiration hands back that same object,
	 * so a mutation on either side is seen on both.
	 */
	private Date expiration;
	
	public Date getExpiration(){
		return this.expiration;
	}
	
	public void setExpiration(Date value){
		this.expiration=value;
	}
	
	private String nameOnCard;
	
	public String getNameOnCard(){
		return this.nameOnCard;
	}
	
	public void setNameOnCard(String value){
		this.nameOnCard=value;
	}
	
	private ObjectReferenceExport vendor;
	
	public ObjectReferenceExport getVendor(){
		return this.vendor;
	}
	
	public void setVendor(ObjectReferenceExport value){
		this.vendor=value;
	}
	
	/**
	 * sof, bta and toRemove are Boolean wrappers and default to null, which is distinct from
	 * false.
	 */
	private Boolean sof;
	
	public Boolean getSof(){
		return this.sof;
	}
	
	public void setSof(Boolean value){
		this.sof=value;
	}
	
	private Boolean bta;
	
	public Boolean getBta(){
		return this.bta;
	}
	
	public void setBta(Boolean value){
		this.bta=value;
	}
	
	private String remarks;
	
	public String getRemarks(){
		return this.remarks;
	}
	
	public void setRemarks(String value){
		this.remarks=value;
	}
	
	private Boolean toRemove;
	
	public Boolean getToRemove(){
		return this.toRemove;
	}
	
	public void setToRemove(Boolean value){
		this.toRemove=value;
	}
	
	
	/**
	 * Returns the field whose name equals memberId; the test is case-sensitive. A null id, or any
	 * id not listed, is resolved by the superclass.
	 */
	@Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId)) {
            return number;
        }

        if ("securityCode".equals(memberId)) {
            return securityCode;
        }

        if ("expiration".equals(memberId)) {
            return expiration;
        }

        if ("nameOnCard".equals(memberId)) {
            return nameOnCard;
        }

        if ("vendor".equals(memberId)) {
            return vendor;
        }

        if ("sof".equals(memberId)) {
            return sof;
        }

        if ("bta".equals(memberId)) {
            return bta;
        }

        if ("remarks".equals(memberId)) {
            return remarks;
        }

        if ("toRemove".equals(memberId)) {
            return toRemove;
        }


        return super.getValue(memberId);
    }

	/**
	 * Assigns after casting to the field's type. A null value passes the cast and clears the
	 * field, while a value of the wrong class throws ClassCastException and leaves the field
	 * unchanged.
	 */
	@Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            this.number=(String)value;
            return;
        }

        if ("securityCode".equals(memberId)) {
            this.securityCode=(String)value;
            return;
        }

        if ("expiration".equals(memberId)) {
            this.expiration=(Date)value;
            return;
        }

        if ("nameOnCard".equals(memberId)) {
            this.nameOnCard=(String)value;
            return;
        }

        if ("vendor".equals(memberId)) {
            this.vendor=(ObjectReferenceExport)value;
            return;
        }

        // Only a Boolean or null passes this cast. For example, the String "false" fails rather
        // than being converted.
        if ("sof".equals(memberId)) {
            this.sof=(Boolean)value;
            return;
        }

        if ("bta".equals(memberId)) {
            this.bta=(Boolean)value;
            return;
        }

        if ("remarks".equals(memberId)) {
            this.remarks=(String)value;
            return;
        }

        if ("toRemove".equals(memberId)) {
            this.toRemove=(Boolean)value;
            return;
        }


        super.setValue(memberId, value);
    }
}
