/*
 * A dictionary entry given by code and caption, both nullable strings. getValue and setValue
 * expose them by member name and pass any other name to the superclass.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2DictionaryReference extends BaseRestEntity {

    private static final long serialVersionUID=3133030512128955L;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    private String caption;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Both branches cast to String, so a non-string value throws ClassCastException. Null
        // clears the field.
        if ("code".equals(memberId))code=(java.lang.String) value;
        else
            if ("caption".equals(memberId))caption=(java.lang.String) value;
            else super.setValue(memberId,value);
    }

    @Override
    public Object getValue(String memberId) {
        // Returns null for a field that was never set, the same as for a known field set to null.
        if ("code".equals(memberId))return code;
        else
            if ("caption".equals(memberId))return caption;
            else return super.getValue(memberId);
    }


}
