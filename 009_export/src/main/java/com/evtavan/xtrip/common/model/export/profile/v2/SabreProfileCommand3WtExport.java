/*
 * Holds three numbered string entries with typed accessors and generic getValue and setValue keyed
 * by member identifier. Identifiers other than entry1, entry2 and entry3 are delegated to the
 * superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class SabreProfileCommand3WtExport extends BaseEntityExport {
    private String entry1;
    private String entry2;
    private String entry3;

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

    public String getEntry3() {
        return entry3;
    }

    public void setEntry3(String entry3) {
        this.entry3 = entry3;
    }

    @Override
    public Object getValue(String memberId) {
        if ("entry1".equals(memberId))
            return entry1;
        if ("entry2".equals(memberId))
            return entry2;
        if ("entry3".equals(memberId))
            return entry3;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("entry1".equals(memberId)) {
            entry1 = (String) value;
            return;
        }
        if ("entry2".equals(memberId)) {
            entry2 = (String) value;
            return;
        }
        if ("entry3".equals(memberId)) {
            entry3 = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
