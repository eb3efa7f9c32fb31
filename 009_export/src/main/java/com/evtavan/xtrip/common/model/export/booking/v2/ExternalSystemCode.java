/*
 * Pairs a system identifier with a code in that system for export. Both strings can be read and
 * written through typed accessors or by the names "system" and "code" in getValue and setValue,
 * and any other name goes to the superclass.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

@SuppressWarnings("all")
public class ExternalSystemCode extends BaseEntityExport {
	
	private String system;
	public String getSystem() {
		return system;
	}
	public void setSystem(String system) {
		this.system=system;
	}
	
	private String code;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code=code;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("system".equals(memberId)) return system;
		if ("code".equals(memberId)) return code;
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("system".equals(memberId)) {
			system=(String)value;
			return;
		}
		if ("code".equals(memberId)) {
			code=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
	
}
