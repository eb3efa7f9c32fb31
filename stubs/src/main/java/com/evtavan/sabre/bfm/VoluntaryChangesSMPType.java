package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class VoluntaryChangesSMPType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class VoluntaryChangesSMPType {

    private VoluntaryChangesSMPType.Match match;

    public VoluntaryChangesSMPType.Match getMatch() {
        return match;
    }

    public void setMatch(VoluntaryChangesSMPType.Match value) {
        match = value;
    }

    public enum Match {

        INFO
    }
}
