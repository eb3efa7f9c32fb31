/*
 * Stores one VAT calculation configuration: a name, an active flag, a rules version, a script held
 * as raw bytes, and the date and error of its last synchronization. Each field maps to a child
 * element of the same name through XHelper. As a BaseEntity, the class also supports copyFrom,
 * which hands the whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import java.util.Map;
import org.w3c.dom.Element;

public class VatCalculationSettings extends BaseEntity {

    private static final long serialVersionUID = -1885502761952813747L;
    private String rulesVersion;
    private Message lastSynchronizationError;
    private boolean active;
    /**
     * Mutable Date stored by reference.
     */
    private Date lastSynchronizationDate;
    private String name;
    /**
     * Raw bytes kept by reference: getScript and setScript hand over the same array, so changes to
     * it through either side change this object's script.
     */
    private byte[] script;


    public String getRulesVersion() {
        return rulesVersion;
    }

    public void setRulesVersion(String value) {
        rulesVersion = value;
    }

    public Message getLastSynchronizationError() {
        return lastSynchronizationError;
    }

    public void setLastSynchronizationError(Message value) {
        lastSynchronizationError = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public Date getLastSynchronizationDate() {
        return lastSynchronizationDate;
    }

    public void setLastSynchronizationDate(Date value) {
        lastSynchronizationDate = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte[] getScript() {
        return script;
    }

    public void setScript(byte[] value) {
        script = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "rulesVersion", rulesVersion);
        XHelper.writeObject(elm, "lastSynchronizationError", lastSynchronizationError);
        XHelper.writeObject(elm, "active", active);
        XHelper.writeObject(elm, "lastSynchronizationDate", lastSynchronizationDate);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "script", script);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rulesVersion = XHelper.readObject(elm, "rulesVersion");
        lastSynchronizationError = XHelper.readObject(elm, "lastSynchronizationError");
        // Read with false as the fallback, so a missing element leaves the settings inactive.
        active = XHelper.readBoolean(elm, "active", false);
        lastSynchronizationDate = XHelper.readObject(elm, "lastSynchronizationDate");
        name = XHelper.readObject(elm, "name");
        script = XHelper.readObject(elm, "script");
    }

    /**
     * Delegates the whole copy to XCloneModelHelper, passing newUids and the uids map along
     * unchanged; no field is copied here.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
