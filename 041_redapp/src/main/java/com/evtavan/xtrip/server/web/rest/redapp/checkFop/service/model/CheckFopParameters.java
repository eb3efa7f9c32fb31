/*
 * Carries the data for a form-of-payment check: an action, a list of pqNumbers strings and a list
 * of payment details. getValue and setValue reach these by member name and pass any other name to
 * BaseWebParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.checkFop.service.model;

import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseWebParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PaymentDetail;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;

import java.util.ArrayList;
import java.util.List;

public class CheckFopParameters extends BaseWebParameters {

	private static final long serialVersionUID = 6451964638665578064L;

	private RedappAction action;
	
	public RedappAction getAction() {
		return action;
	}

	public void setAction(RedappAction value) {
		action = value;
	}
	
	/**
	 * Final and created with the object, so getPqNumbers never returns null; callers fill it by
	 * adding to the returned list.
	 */
	private final ArrayList<String> pqNumbers = new ArrayList<>();
	
	public List<String> getPqNumbers() {
		return pqNumbers;
	}

	/**
	 * Like pqNumbers, this list is never null and is filled through the list that
	 * getPaymentDetails returns.
	 */
	private final ArrayList<PaymentDetail> paymentDetails = new ArrayList<>();
	
	public List<PaymentDetail> getPaymentDetails() {
		return paymentDetails;
	}

	@Override
	public Object getValue(String memberId) {
		if ("action".equals(memberId)){
			return this.action;
		}
		else if ("pqNumbers".equals(memberId)){
			return this.pqNumbers;
		}
		else if ("paymentDetails".equals(memberId)){
			return this.paymentDetails;
		}
		else {
			return super.getValue(memberId);
		}
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Only action is set by name here; "pqNumbers" and "paymentDetails" fall through to the
		// base setValue, since the final lists cannot be replaced.
		if ("action".equals(memberId)) {
			this.action = (RedappAction) value;
		}
		else {
			super.setValue(memberId, value);
		}
	}

}
