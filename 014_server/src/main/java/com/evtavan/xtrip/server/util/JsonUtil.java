/*
 * Copies an array of JSON objects, in order, into a new JSONArray; a null array throws
 * NullPointerException.
 */
package com.evtavan.xtrip.server.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

	public static JSONArray newJSONArray(JSONObject [] items) {
		JSONArray result = new JSONArray();
		for (int i = 0; i < items.length; i++) {
			result.put(items[i]);
		}
		return result;
	}	
	
}
