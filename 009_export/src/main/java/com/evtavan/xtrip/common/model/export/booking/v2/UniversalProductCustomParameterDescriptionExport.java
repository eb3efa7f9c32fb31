/*
 * Describes one custom parameter of a universal product by an id, a display name and two object
 * references for its type and role. Each is reachable through typed accessors or by member id via
 * getValue/setValue, and other ids are handled by BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class UniversalProductCustomParameterDescriptionExport extends BaseEntityExport {

    public UniversalProductCustomParameterDescriptionExport() {
    }

    /**
     * The "id" key is matched in this class before super is reached, so getValue("id") and
     * setValue("id", ...) never get to BaseEntityExport.
     */
    private String id;
    public String getId(){return id;}
    public void setId(String value){id=value;}

    private String displayName;
    public String getDisplayName(){return displayName;}
    public void setDisplayName(String value){displayName=value;}

    private ObjectReferenceExport type;
    public ObjectReferenceExport getType(){return type;}
    public void setType(ObjectReferenceExport value){type=value;}

    private ObjectReferenceExport role;
    public ObjectReferenceExport getRole(){return role;}
    public void setRole(ObjectReferenceExport value){role=value;}

    @Override
    public Object getValue(String memberId) {
        if ("id".equals(memberId)) return id;
        if ("displayName".equals(memberId)) return displayName;
        if ("type".equals(memberId)) return type;
        if ("role".equals(memberId)) return role;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("id".equals(memberId)) {
            this.id = (String) value;
            return;
        }
        if ("displayName".equals(memberId)) {
            this.displayName = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
            return;
        }
        if ("role".equals(memberId)) {
            this.role = (ObjectReferenceExport) value;
            return;
        }
        super.setValue(memberId,value);
    }
}
