package com.evtavan.xtrip.server.web.rest;

import com.evtavan.xtrip.common.model.Xeption;

import org.json.JSONObject;

public class JsonHelper {

	/**
	 * Fails unless the JSON object of a value of the given class holds every one of the mandatory
	 * fields.
	 */
	public static void validateJson(JSONObject json, Class<?> cls, String... mandatoryFields) {
		// A null object fails on the first field. With no mandatory fields, nothing is checked,
		// even for null.
		for (String field : mandatoryFields) {
			if (json == null || !json.has(field)) {
				throw Xeption.forDeveloper("Field [{0}] of [{1}] is missing", field, cls.getName());
			}
		}
	}
}
