package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class CabinPrefType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CabinPrefType {

    private CabinType cabin;
    private PreferLevelType preferLevel;

    public CabinType getCabin() {
        return cabin;
    }

    public void setCabin(CabinType value) {
        cabin = value;
    }

    public PreferLevelType getPreferLevel() {
        return preferLevel;
    }

    public void setPreferLevel(PreferLevelType value) {
        preferLevel = value;
    }
}
