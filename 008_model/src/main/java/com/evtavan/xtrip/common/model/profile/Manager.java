/*
 * Identity record for a manager with a name and a ManagerType, written to and read from XML after
 * the base fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.ManagerType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Manager
 */
public class Manager extends BaseIdentity {

    private static final long serialVersionUID = 807233176418815319L;

    private String name;
    private ManagerType type;

    public Manager() {
        super();
    }

    public Manager(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * type has no setter. Within this class only fromXML assigns it, so a newly constructed
     * Manager returns null until it is loaded.
     */
    public ManagerType getType() {
        return type;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeEnum(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        // The enum class is passed so the stored value can be mapped back to a ManagerType
        // constant.
        type = XHelper.readEnum(elm, "type", ManagerType.class);
    }
}
