/*
 * Pairs a station code with a localizable name. Unlike RestRailwayCarrier, the code is a plain
 * String, so setValue casts it to String rather than to CodeSystemValue. Other member names fall
 * through to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestRailwayStation extends RestEntity {
	private static final long serialVersionUID = -8962541549367424505L;
	private String code;
	private LocalizableValue name;
	public String getCode(){
		return code;
	}
	public void setCode(String value){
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
			code=(String)value;
			return;
		}
		if ("name".equals(memberId)){
			name=(LocalizableValue)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
