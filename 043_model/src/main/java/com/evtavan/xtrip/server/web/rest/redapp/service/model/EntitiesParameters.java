/*
 * Carries an EntityType, a text pattern and a string-to-string fields map, readable by member name
 * as well as through accessors. The map is created once, and only its contents change: setValue
 * has no "fields" branch, so a write to that name reaches BaseParameters instead.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.HashMap;
import java.util.Map;

public class EntitiesParameters extends BaseParameters {
    private static final long serialVersionUID = 1118065888407796875L;
    
           private EntityType type;
           public EntityType getType() {return type;}
           public void setType(EntityType value) {type = value;}

           private String pattern;
           public String getPattern() {return pattern;}
           public void setPattern(String value) {pattern = value;}

           /**
            * Final and returned directly rather than copied, so callers fill it through
            * getFields() instead of replacing it.
            */
           private final HashMap<String, String> fields = new HashMap<String, String>();
           public Map<String, String> getFields() {return fields;}

           @Override
           public Object getValue(String memberId) {
             if ("type".equals(memberId)) return type;
             if ("pattern".equals(memberId)) return pattern;
             if ("fields".equals(memberId)) return fields;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // Each branch returns, so the trailing else runs only when neither "type" nor
             // "pattern" matched.
             if ("type".equals(memberId)) {type = (EntityType) value; return;}
             if ("pattern".equals(memberId)) {pattern = (String) value; return;}
             else super.setValue(memberId, value);
           }

}
