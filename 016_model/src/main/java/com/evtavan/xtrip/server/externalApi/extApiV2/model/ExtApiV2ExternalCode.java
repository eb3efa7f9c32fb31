/*
 * Holds a code together with the name of its system as two free-form strings. Neither value is
 * checked against any enum. getValue and setValue map both names and delegate the rest.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2ExternalCode extends BaseRestEntity {

    private static final long serialVersionUID=-3601842420345705193L;

    private String system;

    public String getSystem() {
        return system;
    }

    public void setSystem(String value) {
        system = value;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    @Override
    public Object getValue(String memberId) {
        // Checks system, then code. Any other member name is answered by the superclass.
        if ("system".equals(memberId))return system;
        else
          if ("code".equals(memberId))return code;
          else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each value is cast to String, so a non-string throws ClassCastException. An unknown name
        // goes to BaseRestEntity.setValue.
        if ("system".equals(memberId))system=(java.lang.String) value;
        else
          if ("code".equals(memberId))code=(java.lang.String) value;
          else super.setValue(memberId,value);
    }


}
