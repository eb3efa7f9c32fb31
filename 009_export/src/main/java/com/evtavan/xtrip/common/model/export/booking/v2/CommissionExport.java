/*
 * Pairs a rate, an equivalent amount and a name reference for one commission, exposed through
 * typed accessors and through string-keyed getValue and setValue that hand unmatched ids to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class CommissionExport extends BaseEntityExport {

	/**
	 * The field's type is narrower than MoneyExport, so a value for "rate" must be a
	 * RateMoneyExport instance.
	 */
	private RateMoneyExport rate;
	private MoneyExport equivalentAmount;
	private ObjectReferenceExport name;

	public CommissionExport() {
	    super();
	}

	public RateMoneyExport getRate() {
		return rate;
	}
	public void setRate(RateMoneyExport value) {
		this.rate = value;
	}

	public MoneyExport getEquivalentAmount() {
		return equivalentAmount;
	}
	public void setEquivalentAmount(MoneyExport value) {
		this.equivalentAmount = value;
	}

	public ObjectReferenceExport getName() {
		return name;
	}
	public void setName(ObjectReferenceExport value) {
		this.name = value;
	}

    @Override
    public Object getValue(String memberId) {
        if ("rate".equals(memberId)) {
            return this.rate;
        }
        if ("equivalentAmount".equals(memberId)) {
            return this.equivalentAmount;
        }
        if ("name".equals(memberId)) {
            return this.name;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("rate".equals(memberId)) {
            // A MoneyExport that is not a RateMoneyExport throws ClassCastException here, unlike
            // "equivalentAmount", which takes any MoneyExport.
            this.rate = (RateMoneyExport) value;
            return;
        }
        if ("equivalentAmount".equals(memberId)) {
            this.equivalentAmount = (MoneyExport) value;
            return;
        }
        if ("name".equals(memberId)) {
            this.name = (ObjectReferenceExport) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
