package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

/**
 * Export bean for an amount with its currency and a rate; no conversion is done here, all three
 * are stored as given.
 */
public class RateMoneyExport extends BaseEntityExport{

	private BigDecimal amount;

	private String currency;

	private BigDecimal rate;

	/**
	 * @return Value for member 'amount'
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param value Value for member 'amount'
	 */
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}

	/**
	 * @return Value for member 'currency'
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param value Value for member 'currency'
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}

	/**
	 * @return Value for member 'rate'
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param value Value for member 'rate'
	 */
	public void setRate(BigDecimal value) {
		this.rate = value;
	}

	/**
	 * Member ids must match field names exactly; anything else is handled by the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("amount".equals(memberId)) {
			return amount;
		}
		if ("currency".equals(memberId)) {
			return currency;
		}
		if ("rate".equals(memberId)) {
			return rate;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("amount".equals(memberId)) {
			this.amount = (BigDecimal) value;
			return;
		}
		if ("currency".equals(memberId)) {
			this.currency = (String) value;
			return;
		}
		if ("rate".equals(memberId)) {
			this.rate = (BigDecimal) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
