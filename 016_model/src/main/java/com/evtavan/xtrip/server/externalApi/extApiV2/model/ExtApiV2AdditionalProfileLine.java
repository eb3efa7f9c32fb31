/*
 * Holds one additional profile line as four nullable fields: a line type, a service type, a
 * subsection string and a body string. The plain getters and setters give typed access. getValue
 * and setValue give the same fields by member name, so generic code can read and write them
 * without knowing the class. Any other name is passed on to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2AdditionalProfileLine extends BaseRestEntity {

    private static final long serialVersionUID=964833702694791244L;

    private SabreProfileLineType lineType;

    public SabreProfileLineType getLineType() {
        return lineType;
    }

    public void setLineType(SabreProfileLineType value) {
        lineType = value;
    }

    private SabreProfileLineServiceType lineServiceType;

    public SabreProfileLineServiceType getLineServiceType() {
        return lineServiceType;
    }

    public void setLineServiceType(SabreProfileLineServiceType value) {
        lineServiceType = value;
    }

    private String lineSubsection;

    public String getLineSubsection() {
        return lineSubsection;
    }

    public void setLineSubsection(String value) {
        lineSubsection = value;
    }

    private String lineBody;

    public String getLineBody() {
        return lineBody;
    }

    public void setLineBody(String value) {
        lineBody = value;
    }

    @Override
    public Object getValue(String memberId) {
        // Checks memberId against the four field names in order. The literal is the receiver of
        // equals, so a null memberId matches none of them and goes to the superclass instead of
        // throwing here.
        if ("lineType".equals(memberId))return lineType;
        else
            if ("lineServiceType".equals(memberId))return lineServiceType;
            else
                if ("lineSubsection".equals(memberId))return lineSubsection;
                else
                    if ("lineBody".equals(memberId))return lineBody;
                    else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Each branch casts value to the field's declared type. A value of the wrong type throws
        // ClassCastException, while null passes the cast and clears the field. Names not listed
        // here fall through to BaseRestEntity.setValue.
        if ("lineType".equals(memberId))lineType=(com.evtavan.xtrip.common.model.profile.SabreProfileLineType) value;
        else
            if ("lineServiceType".equals(memberId))lineServiceType=(com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType) value;
            else
                if ("lineSubsection".equals(memberId))lineSubsection=(java.lang.String) value;
                else
                   if ("lineBody".equals(memberId))lineBody=(java.lang.String) value;
                   else super.setValue(memberId,value);
    }


}
