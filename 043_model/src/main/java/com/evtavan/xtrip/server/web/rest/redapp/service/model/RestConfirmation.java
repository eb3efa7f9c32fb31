/*
 * Pairs a rule id string with a confirm flag. Both are exposed through typed accessors and through
 * name-keyed getValue/setValue, which fall back to BaseRestEntity for other names.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestConfirmation extends BaseRestEntity {
	private static final long serialVersionUID=-8788408575719233214L;
	private String ruleUid;
	private boolean confirm;
	public String getRuleUid() {
		return ruleUid;
	}
	public void setRuleUid(String value) {
		this.ruleUid = value;
	}
	public boolean isConfirm() {
		return confirm;
	}
	public void setConfirm(boolean value) {
		this.confirm = value;
	}

	@Override
	public Object getValue(String memberId){
		if("ruleUid".equals(memberId))
			return ruleUid;
		if("confirm".equals(memberId))
			return confirm;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value){
		if("ruleUid".equals(memberId)){
			this.ruleUid =(String) value;
			return;
		}
		// The cast to Boolean unboxes into the primitive, so a null value throws
		// NullPointerException instead of clearing the flag.
		if("confirm".equals(memberId)){
			this.confirm =(Boolean) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
