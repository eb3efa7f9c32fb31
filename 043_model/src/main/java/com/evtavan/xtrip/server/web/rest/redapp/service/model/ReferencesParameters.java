/*
 * Search parameters pairing a SearchType with a pattern string, on top of the members
 * BaseParameters provides.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class ReferencesParameters extends BaseParameters {

	private static final long serialVersionUID = 1137635562410672425L;

	private SearchType type;
	private String pattern;

	public SearchType getType() {
		return type;
	}

	public void setType(SearchType value) {
		this.type=value;
	}
	public String getPattern() {
		return pattern;
	}

	public void setPattern(String value) {
		this.pattern=value;
	}

	public Object getValue(String memberId){
		if ("type".equals(memberId))
			return type;
		if ("pattern".equals(memberId))
			return pattern;
		return super.getValue(memberId);
	}

	/**
	 * type must be a SearchType and pattern a String, or the cast throws ClassCastException; other
	 * names go to BaseParameters.
	 */
	public void setValue(String memberId, Object value){
		if ("type".equals(memberId)) {
			type=(SearchType)value;
			return;
		}
		if ("pattern".equals(memberId)) {
			pattern=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
