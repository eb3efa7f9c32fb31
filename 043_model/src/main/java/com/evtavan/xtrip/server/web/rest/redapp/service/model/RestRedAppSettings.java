/*
 * Carries a single licenseKey string. It can be read and written through its accessor pair or by
 * the member name licenseKey in getValue and setValue. Any other name is passed to the base
 * entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestRedAppSettings extends BaseRestEntity {
	private static final long serialVersionUID = -9049923017090496850L;
	private String licenseKey;
	public String getLicenseKey(){
		return licenseKey;
	}
	public void setLicenseKey(String value){
		licenseKey=value;
	}
	@Override
	public Object getValue(String memberId){
		if ("licenseKey".equals(memberId))
			return licenseKey;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("licenseKey".equals(memberId)){
			licenseKey=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
