/*
 * Holds text keyed by locale string in a HashMap that callers read and fill through getLocale or
 * getValue("locale").
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public class LocalizableValue extends BaseRestEntity {

	private static final long serialVersionUID = 7811222935988693198L;

	private final HashMap<String, String> locale=new HashMap<String, String>();

	public Map<String, String> getLocale(){
		return locale;
	}

	public Object getValue(String memberId){
		if ("locale".equals(memberId))
			return locale;
		return super.getValue(memberId);
	}

	/**
	 * locale has no branch, so a map passed by name goes to BaseRestEntity rather than into this
	 * field.
	 */
	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
