package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class JumpCabinLogicType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class JumpCabinLogicType {

    private boolean disabled;

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }
}
