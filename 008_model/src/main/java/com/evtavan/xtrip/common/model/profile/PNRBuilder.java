/*
 * Holds a named, typed builder as a BaseIdentity, with a list of SabreProfilesUniqueIDSettings,
 * and writes itself to and reads itself from XML. Both text fields go through writeObject and
 * readObject rather than the string helpers. The list uses the collection helpers under the name
 * builderUniqueIDs.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * PNR builder (profile filter) created in Sabre Profiles for a profile.
 */
public class PNRBuilder extends BaseIdentity {

    private static final long serialVersionUID = -4470393170928353914L;

    private String name;
    private String type;
    private final List<SabreProfilesUniqueIDSettings> builderUniqueIDs = new ArrayList<>();

    public PNRBuilder() {
        super();
    }

    public PNRBuilder(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public List<SabreProfilesUniqueIDSettings> getBuilderUniqueIDs() {
        return builderUniqueIDs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These child names must match the ones fromXML reads, or the values are lost on a round
        // trip.
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeCollection(elm, "builderUniqueIDs", builderUniqueIDs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        type = XHelper.readObject(elm, "type");
        // Cleared before addAll, so reading into a reused object replaces its entries instead of
        // appending to them.
        builderUniqueIDs.clear();
        builderUniqueIDs.addAll(XHelper.<SabreProfilesUniqueIDSettings>readCollection(elm, "builderUniqueIDs"));
    }
}
