/*
 * Entity that holds a code string for each CodeSystem in an EnumMap, so there is at most one value
 * for IATA and one for CRT. getValue returns the live map, and setValue passes every name to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.EnumMap;
import java.util.Map;

public class CodeSystemValue
        extends BaseRestEntity {

    private static final long serialVersionUID = -1248127730172937997L;
    /**
     * The map is final and starts empty, and callers fill it through getCode.
     */
    private final EnumMap<CodeSystem, String> code = new EnumMap<>(CodeSystem.class);

    public Map<CodeSystem, String> getCode() {
        return code;
    }

    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return this.code;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId, value);
    }
}
