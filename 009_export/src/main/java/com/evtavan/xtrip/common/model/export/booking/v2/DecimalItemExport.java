/*
 * Wraps a single BigDecimal for export, reachable through the typed accessors or under the member
 * name "value" in the string-keyed pair.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class DecimalItemExport extends BaseEntityExport {
	
	private BigDecimal value;
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value=value;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("value".equals(memberId)) return value;
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("value".equals(memberId)) {
			// The parameter named value hides the field, so the this. prefix is what makes the
			// assignment reach the field.
			this.value=(BigDecimal)value;
			return;
		}
		super.setValue(memberId, value);
	}
	
}
