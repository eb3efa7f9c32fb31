package com.evtavan.xtrip.common.model.rest.redapp;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines the Red App shows the agent in answer to a command; endProcessing tells it to stop
 * the command there.
 */
public class RedAppResponse extends BaseRestEntity {

	private static final long serialVersionUID = 1L;

	private final List<String> userResponses = new ArrayList<>();

	private boolean endProcessing;

	public List<String> getUserResponses() {
		return userResponses;
	}

	public boolean isEndProcessing() {
		return endProcessing;
	}

	public void setEndProcessing(boolean value) {
		this.endProcessing = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("userResponses".equals(memberId)) {
			return userResponses;
		}
		if ("endProcessing".equals(memberId)) {
			return endProcessing;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// userResponses has no branch here. The list is final and is filled through
		// getUserResponses, so setting it by member id goes to super.
		if ("endProcessing".equals(memberId)) {
			// Unboxing throws NullPointerException on null and ClassCastException on a value that
			// is not a Boolean.
			this.endProcessing = (Boolean) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
