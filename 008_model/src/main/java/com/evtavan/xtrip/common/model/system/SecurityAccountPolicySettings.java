/*
 * Holds the account policy values, an enabled flag and four integer limits, as a plain
 * serializable object rather than an entity. It writes them to XML and reads them back through
 * XHelper. There is no base class part, so toXML and fromXML deal only with these five fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Account policy: login attempts before a temporary block, the block time in minutes, password
 * expiry in days and the number of former passwords that may not be reused.
 */
public class SecurityAccountPolicySettings implements Serializable, XSerializable {

    private static final long serialVersionUID = -1054633406813360815L;

    private boolean enabled;
    private int maxLoginAttempts;
    private int temporarilyBlockTime;
    private int passwordExpireDays;
    /**
     * Counts earlier passwords, not a time span.
     */
    private int passwordHistoryLength;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMaxLoginAttempts() {
        return maxLoginAttempts;
    }

    public void setMaxLoginAttempts(int maxLoginAttempts) {
        this.maxLoginAttempts = maxLoginAttempts;
    }

    public int getTemporarilyBlockTime() {
        return temporarilyBlockTime;
    }

    public void setTemporarilyBlockTime(int temporarilyBlockTime) {
        this.temporarilyBlockTime = temporarilyBlockTime;
    }

    public int getPasswordExpireDays() {
        return passwordExpireDays;
    }

    public void setPasswordExpireDays(int passwordExpireDays) {
        this.passwordExpireDays = passwordExpireDays;
    }

    public int getPasswordHistoryLength() {
        return passwordHistoryLength;
    }

    public void setPasswordHistoryLength(int passwordHistoryLength) {
        this.passwordHistoryLength = passwordHistoryLength;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeBoolean(elm, "enabled", enabled);
        XHelper.writeInt(elm, "maxLoginAttempts", maxLoginAttempts);
        XHelper.writeInt(elm, "temporarilyBlockTime", temporarilyBlockTime);
        XHelper.writeInt(elm, "passwordExpireDays", passwordExpireDays);
        XHelper.writeInt(elm, "passwordHistoryLength", passwordHistoryLength);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Any element that is absent falls back to false or 0, so an element with none of them
        // yields a disabled policy with every limit at zero.
        enabled = XHelper.readBoolean(elm, "enabled", false);
        maxLoginAttempts = XHelper.readInt(elm, "maxLoginAttempts", 0);
        temporarilyBlockTime = XHelper.readInt(elm, "temporarilyBlockTime", 0);
        passwordExpireDays = XHelper.readInt(elm, "passwordExpireDays", 0);
        passwordHistoryLength = XHelper.readInt(elm, "passwordHistoryLength", 0);
    }
}
