/*
 * Adds two delivery flags to BaseConnectionSettings and carries them through XML after the
 * inherited state, under the keys "tlsEnabled" and "passiveModeEnabled". Both are primitives that
 * start false, and fromXML passes false as the fallback argument when reading each of them.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Delivery of export data by uploading files to an FTP server, optionally over TLS and in passive
 * mode.
 */
public class FtpConnectionSettings extends BaseConnectionSettings {

    private static final long serialVersionUID = 8155021646318027460L;

    private boolean tlsEnabled;
    private boolean passiveModeEnabled;

    public boolean isTlsEnabled() {
        return tlsEnabled;
    }

    public void setTlsEnabled(boolean value) {
        tlsEnabled = value;
    }

    public boolean isPassiveModeEnabled() {
        return passiveModeEnabled;
    }

    public void setPassiveModeEnabled(boolean value) {
        passiveModeEnabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "tlsEnabled", tlsEnabled);
        XHelper.writeBoolean(elm, "passiveModeEnabled", passiveModeEnabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read in the same order toXML writes them, after the inherited state.
        tlsEnabled = XHelper.readBoolean(elm, "tlsEnabled", false);
        passiveModeEnabled = XHelper.readBoolean(elm, "passiveModeEnabled", false);
    }
}
