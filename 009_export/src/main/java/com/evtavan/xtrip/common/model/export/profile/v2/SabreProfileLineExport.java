/*
 * Models one profile line with two reference-typed classifiers, a subsection string, a body string
 * and a Boolean flag. Typed accessors and the string-keyed getValue and setValue reach the same
 * five fields, so a value written by name is seen by the matching getter and the reverse.
 * Identifiers outside these five go to the superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class SabreProfileLineExport extends BaseEntityExport {
    private ObjectReferenceExport lineType;
    /**
     * Has the same type as lineType, so swapping the two ids in setValue would not fail on the
     * cast and would silently store the value in the other field.
     */
    private ObjectReferenceExport lineServiceType;
    private String lineSubsection;
    private String lineBody;
    /**
     * A Boolean wrapper: getValue returns it boxed, and it may be null.
     */
    private Boolean lineFlag;

    public ObjectReferenceExport getLineType() {
        return lineType;
    }

    public void setLineType(ObjectReferenceExport lineType) {
        this.lineType = lineType;
    }

    public ObjectReferenceExport getLineServiceType() {
        return lineServiceType;
    }

    public void setLineServiceType(ObjectReferenceExport lineServiceType) {
        this.lineServiceType = lineServiceType;
    }

    public String getLineSubsection() {
        return lineSubsection;
    }

    public void setLineSubsection(String lineSubsection) {
        this.lineSubsection = lineSubsection;
    }

    public String getLineBody() {
        return lineBody;
    }

    public void setLineBody(String lineBody) {
        this.lineBody = lineBody;
    }

    public Boolean getLineFlag() {
        return lineFlag;
    }

    public void setLineFlag(Boolean lineFlag) {
        this.lineFlag = lineFlag;
    }

    @Override
    public Object getValue(String memberId) {
        if ("lineType".equals(memberId))
            return lineType;
        if ("lineServiceType".equals(memberId))
            return lineServiceType;
        if ("lineSubsection".equals(memberId))
            return lineSubsection;
        if ("lineBody".equals(memberId))
            return lineBody;
        if ("lineFlag".equals(memberId))
            return lineFlag;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("lineType".equals(memberId)) {
            lineType = (ObjectReferenceExport) value;
            return;
        }
        if ("lineServiceType".equals(memberId)) {
            lineServiceType = (ObjectReferenceExport) value;
            return;
        }
        if ("lineSubsection".equals(memberId)) {
            lineSubsection = (String) value;
            return;
        }
        if ("lineBody".equals(memberId)) {
            lineBody = (String) value;
            return;
        }
        if ("lineFlag".equals(memberId)) {
            lineFlag = (Boolean) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
