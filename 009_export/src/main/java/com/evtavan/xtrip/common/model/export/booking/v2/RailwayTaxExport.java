package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

/**
 * Export bean for a railway tax line.
 */
public class RailwayTaxExport extends BaseEntityExport{

	/**
	 * Segment number is a String here, while RailwaySegmentExport.number is an Integer, so
	 * comparing the two needs a conversion.
	 */
	private String segmentNo;

	private String code;

	private MoneyExport amount;

	/**
	 * The tax amount is a MoneyExport, but the equivalent is a ProductAmountExport, so the two are
	 * not interchangeable in setValue.
	 */
	private ProductAmountExport equivalentAmount;

	/**
	 * @return Value for member 'segmentNo'
	 */
	public String getSegmentNo() {
		return segmentNo;
	}

	/**
	 * @param value Value for member 'segmentNo'
	 */
	public void setSegmentNo(String value) {
		this.segmentNo = value;
	}

	/**
	 * @return Value for member 'code'
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param value Value for member 'code'
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * @return Value for member 'amount'
	 */
	public MoneyExport getAmount() {
		return amount;
	}

	/**
	 * @param value Value for member 'amount'
	 */
	public void setAmount(MoneyExport value) {
		this.amount = value;
	}

	/**
	 * @return Value for member 'equivalentAmount'
	 */
	public ProductAmountExport getEquivalentAmount() {
		return equivalentAmount;
	}

	/**
	 * @param value Value for member 'equivalentAmount'
	 */
	public void setEquivalentAmount(ProductAmountExport value) {
		this.equivalentAmount = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("segmentNo".equals(memberId)) {
			return segmentNo;
		}
		if ("code".equals(memberId)) {
			return code;
		}
		if ("amount".equals(memberId)) {
			return amount;
		}
		if ("equivalentAmount".equals(memberId)) {
			return equivalentAmount;
		}
		return super.getValue(memberId);
	}

	/**
	 * A value of the wrong type for a member throws ClassCastException; unmatched ids go to the
	 * base class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("segmentNo".equals(memberId)) {
			this.segmentNo = (String) value;
			return;
		}
		if ("code".equals(memberId)) {
			this.code = (String) value;
			return;
		}
		if ("amount".equals(memberId)) {
			this.amount = (MoneyExport) value;
			return;
		}
		if ("equivalentAmount".equals(memberId)) {
			this.equivalentAmount = (ProductAmountExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
