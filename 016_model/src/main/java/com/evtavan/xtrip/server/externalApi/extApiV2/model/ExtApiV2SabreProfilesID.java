/*
 * Carries one profile identifier, made up of an id string and a pcc string, readable and writable
 * through typed accessors or by member name. getValue and setValue match "id" and "pcc" exactly
 * and pass any other name to BaseRestEntity. A non-String value for either name throws
 * ClassCastException.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2SabreProfilesID extends BaseRestEntity {

	private static final long serialVersionUID = -3638237336810451710L;

	private String id;
	public String getId(){
		return id;
	}
	public void setId(String value){
		this.id=value;
	}

	private String pcc;
	public String getPcc(){
		return pcc;
	}
	public void setPcc(String value){
		this.pcc=value;
	}

	@Override
	public Object getValue(final String memberId){
		if("id".equals(memberId)) {
			return id;
		}
		if("pcc".equals(memberId)) {
			return pcc;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId,Object value){
		if("id".equals(memberId)) {
			id=(String)value;
			return;
		}
		if("pcc".equals(memberId)) {
			pcc=(String)value;
			return;
		}
		super.setValue(memberId,value);
	}


}
