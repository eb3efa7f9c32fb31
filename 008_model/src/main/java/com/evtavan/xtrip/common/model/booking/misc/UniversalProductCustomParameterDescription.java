/*
 * Describes one custom parameter a product can carry: its id, display name, value type, role,
 * extra type information and whether it is required. Fields change through setters and are
 * serialized after the BaseIdentity part, each under a child name equal to its field name.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class UniversalProductCustomParameterDescription extends BaseIdentity {

    private static final long serialVersionUID = -731132959819702532L;
    private String id;
    private String displayName;
    /**
     * One of the UniversalProductCustomParameterType values, or null when unset.
     */
    private UniversalProductCustomParameterType type;
    private String role;
    /**
     * Free-form string kept next to type; nothing here parses it or checks it against the type.
     */
    private String typeAdditionalInfo;
    /**
     * Primitive, so a new description is not required until setRequired(true) is called.
     */
    private boolean required;


    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public UniversalProductCustomParameterType getType() {
        return type;
    }

    public void setType(UniversalProductCustomParameterType value) {
        type = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        role = value;
    }

    public String getTypeAdditionalInfo() {
        return typeAdditionalInfo;
    }

    public void setTypeAdditionalInfo(String value) {
        typeAdditionalInfo = value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean value) {
        required = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeObject(elm, "displayName", displayName);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "role", role);
        XHelper.writeObject(elm, "typeAdditionalInfo", typeAdditionalInfo);
        XHelper.writeObject(elm, "required", required);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        id = XHelper.readObject(elm, "id");
        displayName = XHelper.readObject(elm, "displayName");
        type = XHelper.readObject(elm, "type");
        role = XHelper.readObject(elm, "role");
        typeAdditionalInfo = XHelper.readObject(elm, "typeAdditionalInfo");
        // readBoolean is given false as its fallback, so a fallback read yields not required, as
        // on a new object.
        required = XHelper.readBoolean(elm, "required", false);
    }
}
