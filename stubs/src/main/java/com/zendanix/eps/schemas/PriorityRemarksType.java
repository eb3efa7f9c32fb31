package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PriorityRemarksType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PriorityRemarksType {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
