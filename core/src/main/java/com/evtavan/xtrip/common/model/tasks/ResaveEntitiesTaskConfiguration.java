/*
 * Extends the entity-update task configuration with one flag, createNewVersion, written after the
 * parent's fields and read back with false as the default.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * ResaveEntitiesTaskConfiguration
 */
public class ResaveEntitiesTaskConfiguration extends BaseEntityUpdateTaskConfiguration {

    private static final long serialVersionUID = 159863467449547418L;

    /**
     * False on construction and also when the key is missing from the element, so both paths
     * agree.
     */
    private boolean createNewVersion;

    public ResaveEntitiesTaskConfiguration() {
        super();
    }

    public ResaveEntitiesTaskConfiguration(String uid) {
        super(uid);
    }

    public boolean isCreateNewVersion() {
        return createNewVersion;
    }

    public void setCreateNewVersion(boolean value) {
        createNewVersion = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "createNewVersion", createNewVersion);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The parent reads its own keys first, and then the flag is read from the same element.
        createNewVersion = XHelper.readBoolean(elm, "createNewVersion", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // No super.copyFrom call precedes this, so XCloneModelHelper alone copies the flag and the
        // inherited state.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
