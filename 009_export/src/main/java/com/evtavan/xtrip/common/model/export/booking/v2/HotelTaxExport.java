/*
 * Carries one hotel tax line: a code, an amount as MoneyExport and an equivalent amount as
 * ProductAmountExport. These can be read and written through typed accessors or by member id
 * through getValue and setValue, with other ids going to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

public class HotelTaxExport extends com.evtavan.xtrip.common.model.export.BaseEntityExport  {
	private String code;
	public String getCode() {
		return code;
	}
	public void setCode(String value) {
		this.code = value;
	}
	private MoneyExport amount;
	public MoneyExport getAmount() {
		return amount;
	}
	public void setAmount(MoneyExport value) {
		this.amount = value;
	}
	private ProductAmountExport equivalentAmount;
	public ProductAmountExport getEquivalentAmount() {
		return equivalentAmount;
	}
	public void setEquivalentAmount(ProductAmountExport value) {
		this.equivalentAmount = value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("code".equals(memberId)) {
			return code;
		}
		else if ("amount".equals(memberId)) {
			return amount;
		}
		else if ("equivalentAmount".equals(memberId)) {
			return equivalentAmount;
		}
		else {
			return super.getValue(memberId);
		}
	}
	/**
	 * Passing an equivalentAmount that is not a ProductAmountExport throws ClassCastException.
	 * Null is accepted and clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("code".equals(memberId)) {
			code = (String)value;
		}
		else if ("amount".equals(memberId)) {
			amount = (MoneyExport)value;
		}
		else if ("equivalentAmount".equals(memberId)) {
			equivalentAmount = (ProductAmountExport)value;
		}
		else {
			super.setValue(memberId, value);
		}
	}
}
