/*
 * Holds a reference-typed line type plus two string entries, which can be read and written through
 * typed accessors or by member identifier via getValue and setValue, with unknown identifiers
 * passed on to the superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class SabreProfileCommand2OsiExport extends BaseEntityExport {
    /**
     * Stored as an ObjectReferenceExport, so setValue with the id "lineType" needs that type or
     * null, and a plain string throws ClassCastException.
     */
    private ObjectReferenceExport lineType;
    private String entry1;
    private String entry2;

    public ObjectReferenceExport getLineType() {
        return lineType;
    }

    public void setLineType(ObjectReferenceExport lineType) {
        this.lineType = lineType;
    }

    public String getEntry1() {
        return entry1;
    }

    public void setEntry1(String entry1) {
        this.entry1 = entry1;
    }

    public String getEntry2() {
        return entry2;
    }

    public void setEntry2(String entry2) {
        this.entry2 = entry2;
    }

    @Override
    public Object getValue(String memberId) {
        if ("lineType".equals(memberId))
            return lineType;
        if ("entry1".equals(memberId))
            return entry1;
        if ("entry2".equals(memberId))
            return entry2;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("lineType".equals(memberId)) {
            lineType = (ObjectReferenceExport) value;
            return;
        }
        if ("entry1".equals(memberId)) {
            entry1 = (String) value;
            return;
        }
        if ("entry2".equals(memberId)) {
            entry2 = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
