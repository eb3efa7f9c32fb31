/*
 * Airline entry with a code, a localizable name and a number string, extending RestEntity. The
 * name-keyed getValue and setValue mirror the typed accessors and leave other names to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestAirline extends RestEntity {
	private static final long serialVersionUID=3528721610162120208L;
	private CodeSystemValue code;
	private LocalizableValue name;
	/**
	 * Kept as a String, so leading zeros or letters are stored exactly as given.
	 */
	private String number;
	public CodeSystemValue getCode() {
		return code;
	}
	public void setCode(CodeSystemValue value) {
		this.code = value;
	}
	public LocalizableValue getName() {
		return name;
	}
	public void setName(LocalizableValue value) {
		this.name = value;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}

	@Override
	public Object getValue(String memberId){
		if("code".equals(memberId))
			return code;
		if("name".equals(memberId))
			return name;
		if("number".equals(memberId))
			return number;
		return super.getValue(memberId);
	}

	/**
	 * Each matched branch returns at once, so RestEntity only sees names other than these three.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("code".equals(memberId)){
			this.code =(CodeSystemValue) value;
			return;
		}
		if("name".equals(memberId)){
			this.name =(LocalizableValue) value;
			return;
		}
		if("number".equals(memberId)){
			this.number =(String) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
