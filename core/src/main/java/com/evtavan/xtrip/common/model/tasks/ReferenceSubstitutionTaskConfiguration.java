/*
 * Holds two entity references as a task configuration and maps them to and from a DOM element
 * under the keys replaceWhat and replaceWith, after the base entity's own fields. toXML and
 * fromXML must use the same key names for a written element to read back, and copyFrom hands the
 * whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * ReferenceSubstitutionTaskConfiguration
 */
public class ReferenceSubstitutionTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 875507519167045708L;

    private EntityReference<?> replaceWhat;
    private EntityReference<?> replaceWith;

    public ReferenceSubstitutionTaskConfiguration() {
        super();
    }

    public ReferenceSubstitutionTaskConfiguration(String uid) {
        super(uid);
    }

    public EntityReference<?> getReplaceWhat() {
        return replaceWhat;
    }

    public void setReplaceWhat(EntityReference<?> value) {
        replaceWhat = value;
    }

    public EntityReference<?> getReplaceWith() {
        return replaceWith;
    }

    public void setReplaceWith(EntityReference<?> value) {
        replaceWith = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base entity writes its fields first, and the two references follow in the same
        // element.
        super.toXML(elm);
        XHelper.writeObject(elm, "replaceWhat", replaceWhat);
        XHelper.writeObject(elm, "replaceWith", replaceWith);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        replaceWhat = XHelper.readObject(elm, "replaceWhat");
        replaceWith = XHelper.readObject(elm, "replaceWith");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // XCloneModelHelper does the whole copy and receives newUids and the uids map unchanged;
        // no field is assigned here.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
