/*
 * Aircraft entry with a code and a localizable name, built on RestEntity rather than
 * BaseRestEntity. getValue and setValue map "code" and "name" to the fields and pass any other
 * member name up to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestAircraft extends RestEntity {
	private static final long serialVersionUID=1075188986245113375L;
	private CodeSystemValue code;
	private LocalizableValue name;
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

	@Override
	public Object getValue(String memberId){
		if("code".equals(memberId))
			return code;
		if("name".equals(memberId))
			return name;
		return super.getValue(memberId);
	}

	/**
	 * A value of the wrong type fails the cast with ClassCastException.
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
		super.setValue(memberId,value);
	}
}
