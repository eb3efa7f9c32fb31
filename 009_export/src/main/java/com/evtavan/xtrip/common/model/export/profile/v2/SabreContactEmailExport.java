/*
 * Carries three string values of a contact email record, which can be read or written through
 * typed accessors or by name through getValue and setValue. The two string-keyed methods must list
 * the same identifiers, so a new field needs a branch in both, or reading and writing by name will
 * diverge.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class SabreContactEmailExport extends BaseEntityExport {
    private String sense;
    private String contactName;
    private String type;

    public String getSense() {
        return sense;
    }

    public void setSense(String sense) {
        this.sense = sense;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Object getValue(String memberId) {
        if ("sense".equals(memberId))
            return sense;
        if ("contactName".equals(memberId))
            return contactName;
        if ("type".equals(memberId))
            return type;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("sense".equals(memberId)) {
            sense = (String) value;
            return;
        }
        if ("contactName".equals(memberId)) {
            contactName = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            type = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
