/*
 * Holds a reason code string with two name strings, sabreName and name, each settable by accessor
 * or by member name. getValue and setValue compare the name against each of the three in turn and
 * send anything else to the base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestRedappReasonCode extends BaseRestEntity {
	private static final long serialVersionUID = 5147952833432629104L;
	private String code;
	private String sabreName;
	private String name;
	public String getCode(){
		return code;
	}
	public void setCode(String value){
		code=value;
	}
	public String getSabreName(){
		return sabreName;
	}
	public void setSabreName(String value){
		sabreName=value;
	}
	public String getName(){
		return name;
	}
	public void setName(String value){
		name=value;
	}
	@Override
	public Object getValue(String memberId){
		if ("code".equals(memberId))
			return code;
		if ("sabreName".equals(memberId))
			return sabreName;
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
		if ("sabreName".equals(memberId)){
			sabreName=(String)value;
			return;
		}
		if ("name".equals(memberId)){
			name=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
