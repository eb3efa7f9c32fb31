/*
 * Holds a reference-typed line type with a code string and an info string. These are exposed
 * through typed accessors and through getValue and setValue, which map an exact member identifier
 * to a field and defer any other identifier to the superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class SabreProfileCommand4SSRExport extends BaseEntityExport {
    private ObjectReferenceExport lineType;
    private String ssrCode;
    private String ssrInfo;

    public ObjectReferenceExport getLineType() {
        return lineType;
    }

    public void setLineType(ObjectReferenceExport lineType) {
        this.lineType = lineType;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getSsrInfo() {
        return ssrInfo;
    }

    public void setSsrInfo(String ssrInfo) {
        this.ssrInfo = ssrInfo;
    }

    @Override
    public Object getValue(String memberId) {
        if ("lineType".equals(memberId))
            return lineType;
        if ("ssrCode".equals(memberId))
            return ssrCode;
        if ("ssrInfo".equals(memberId))
            return ssrInfo;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("lineType".equals(memberId)) {
            lineType = (ObjectReferenceExport) value;
            return;
        }
        if ("ssrCode".equals(memberId)) {
            ssrCode = (String) value;
            return;
        }
        if ("ssrInfo".equals(memberId)) {
            ssrInfo = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
