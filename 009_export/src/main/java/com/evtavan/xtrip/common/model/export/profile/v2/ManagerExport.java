/*
 * Holds a manager entry for export, a name string and a type reference; typed accessors and
 * by-name getValue and setValue share these two fields, and other names go to the base class.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class ManagerExport extends BaseEntityExport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("name".equals(memberId))
            return name;
        else if ("type".equals(memberId))
            return type;
        return super.getValue(memberId);
    }

    /**
     * Both branches cast, so setValue("type", "x") fails with ClassCastException, while a null
     * value clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("name".equals(memberId))
            this.name = (String) value;
        else if ("type".equals(memberId))
            this.type = (ObjectReferenceExport) value;
        else
            super.setValue(memberId, value);
    }

}
