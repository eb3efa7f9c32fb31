/*
 * Base of GDS and supplier accounts, holding the GDS name, a name, the owning agency and a
 * disabled flag. Subclasses extend toXML, fromXML and copyFrom by calling these versions first, as
 * BaseAirGdsAccount does, so these fields come before theirs.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account of the agency in a GDS or with a supplier.
 */
public abstract class BaseGdsAccount extends BaseEntity {

    private static final long serialVersionUID = 2085535014062431651L;

    private GdsName gds;
    private String name;
    /**
     * Held as an entity reference to the organization rather than as the organization itself.
     */
    private EntityReference<Organization> agency;
    private boolean disabled;

    /**
     * The empty form leaves the identifier to the parent's default; the uid form passes it
     * straight to BaseEntity.
     */
    protected BaseGdsAccount() {
    }

    protected BaseGdsAccount(String uid) {
        super(uid);
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeBoolean(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        name = XHelper.readString(elm, "name");
        agency = XHelper.readObject(elm, "agency");
        // Reads with false as the default, so an account without the element comes back enabled.
        disabled = XHelper.readBoolean(elm, "disabled", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Fields are assigned directly, so the copy shares the agency reference object with
        // source.
        BaseGdsAccount src = (BaseGdsAccount) source;
        gds = src.gds;
        name = src.name;
        agency = src.agency;
        disabled = src.disabled;
    }
}
