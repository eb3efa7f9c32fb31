/*
 * Holds five numbered string entries, entry1 through entry5, with typed accessors and the
 * string-keyed getValue and setValue for access by member identifier. The entries are independent
 * fields, not a list, so there is no ordering or count check and each may be null.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class SabreProfileCommand1FnbtsExport extends BaseEntityExport {
    private String entry1;
    private String entry2;
    private String entry3;
    private String entry4;
    private String entry5;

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

    public String getEntry4() {
        return entry4;
    }

    public void setEntry4(String entry4) {
        this.entry4 = entry4;
    }

    public String getEntry5() {
        return entry5;
    }

    public void setEntry5(String entry5) {
        this.entry5 = entry5;
    }

    @Override
    public Object getValue(String memberId) {
        if ("entry1".equals(memberId))
            return entry1;
        if ("entry2".equals(memberId))
            return entry2;
        if ("entry3".equals(memberId))
            return entry3;
        if ("entry4".equals(memberId))
            return entry4;
        if ("entry5".equals(memberId))
            return entry5;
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
        if ("entry4".equals(memberId)) {
            entry4 = (String) value;
            return;
        }
        if ("entry5".equals(memberId)) {
            entry5 = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
