/*
 * TypeHandler whose methods do nothing: isAwareOf reports false for every type, unmarshal and
 * marshal return null, and validate accepts any object without checking it.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.rest.TypeHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CommonTypeHandler implements TypeHandler {
	
    @Override
    public boolean isAwareOf(Class<?> type) {
        return false;
    }

    @Override
    public Object unmarshal(Object object, Class<?> type, Class<?> originalType) throws Exception {
        return null;
    }

    @Override
    public Object marshal(Object result, Object value, Map<String, Object> data, boolean isValid, List<Object> parents) throws JSONException {
        return null;
    }

	@Override
	public void validate(Object object, Class<?> cls) {
		
	}
}
