package com.evtavan.xtrip.common.gds.sabre.tjr;

import java.io.Serializable;

/**
 * A location (PCC) the agency's TJR gives access to, with the levels of the access (B, C, both or
 * none).
 */
public class LocationRecordSettings implements Serializable {

    private static final long serialVersionUID = -1490271342530213816L;

    private String pcc;
    /**
     * The levels are kept as one string, as given. B and C are not parsed or checked here.
     */
    private String levels;

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String value) {
        levels = value;
    }
}
