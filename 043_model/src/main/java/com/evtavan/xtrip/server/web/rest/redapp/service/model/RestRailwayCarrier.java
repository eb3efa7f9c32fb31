/*
 * Pairs a carrier code, held as a CodeSystemValue, with a localizable name, and extends
 * RestEntity. getValue and setValue reach both fields by name and defer other names to the parent.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestRailwayCarrier extends RestEntity {
	private static final long serialVersionUID = 1075442827306937628L;
	private CodeSystemValue code;
	private LocalizableValue name;

	public CodeSystemValue getCode(){
		return code;
	}

	public void setCode(CodeSystemValue value){
		code=value;
	}

	public LocalizableValue getName(){
		return name;
	}

	public void setName(LocalizableValue value){
		name=value;
	}

	@Override
	public Object getValue(String memberId){
		if ("code".equals(memberId))
			return code;
		if ("name".equals(memberId))
			return name;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value){
		if ("code".equals(memberId)){
			code=(CodeSystemValue)value;
			return;
		}
		if ("name".equals(memberId)){
			name=(LocalizableValue)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
