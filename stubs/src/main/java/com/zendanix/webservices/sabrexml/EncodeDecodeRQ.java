package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class EncodeDecodeRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class EncodeDecodeRQ {

    private String decodeEquipment;
    private String returnHostCommand;
    private String version;

    public String getDecodeEquipment() {
        return decodeEquipment;
    }

    public void setDecodeEquipment(String value) {
        decodeEquipment = value;
    }

    public String getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(String value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
