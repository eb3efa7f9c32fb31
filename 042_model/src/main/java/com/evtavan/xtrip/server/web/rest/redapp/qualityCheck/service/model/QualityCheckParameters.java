/*
 * Carries an action and a confirmation list on top of the inherited parameters, readable by getter
 * or by member name, with any other name passed to the base class.
 */
package com.evtavan.xtrip.server.web.rest.redapp.qualityCheck.service.model;

import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseWebParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappAction;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestConfirmation;

import java.util.ArrayList;
import java.util.List;

public class QualityCheckParameters extends BaseWebParameters {
	private static final long serialVersionUID = -3194148719347302223L;
	private RedappAction action;
	public RedappAction getAction() {
		return action;
	}
	public void setAction(RedappAction value) {
		this.action = value;
	}
	/**
	 * Final and created up front, so it is never null; callers change it through the list that the
	 * getter returns.
	 */
	private final ArrayList<RestConfirmation> confirmations = new ArrayList<>();
	public List<RestConfirmation> getConfirmations() {
		return confirmations;
	}
	@Override
	public Object getValue(String memberId) {
		// Names match exactly and case-sensitively; a null memberId matches neither and goes to
		// the base class.
		if ("action".equals(memberId)) {
			return action;
		}
		if ("confirmations".equals(memberId)) {
			return confirmations;
		}
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		// Only action is set here; "confirmations" goes on to super.setValue, since the field is
		// final.
		if ("action".equals(memberId)) {
			action = (RedappAction)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
