/*
 * Wraps one person chosen for replacement, with a flag saying whether it is to be deleted; both
 * members are written to and read from XML after the base identity's data.
 */
package com.evtavan.xtrip.common.model.replace;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Person to be replaced, and whether it is deleted after the replacement.
 */
public class PersonWrapper extends BaseIdentity {

    private static final long serialVersionUID = 93164339826716L;

    private EntityReference<Person> profile;
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean toDelete;

    public EntityReference<Person> getProfile() {
        return profile;
    }

    public void setProfile(EntityReference<Person> value) {
        profile = value;
    }

    public boolean isToDelete() {
        return toDelete;
    }

    public void setToDelete(boolean value) {
        toDelete = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "profile", profile);
        XHelper.writeBoolean(elm, "toDelete", toDelete);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        profile = XHelper.readObject(elm, "profile");
        // Passes false as the default for the flag; reading and writing use the same "toDelete"
        // key, so the two must change together.
        toDelete = XHelper.readBoolean(elm, "toDelete", false);
    }
}
