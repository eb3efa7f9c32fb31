package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class SSRType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SSRType {

    private String ssrCode;
    private String text;
    private VITStarLineType vitLineType;

    public String getSSRCode() {
        return ssrCode;
    }

    public void setSSRCode(String value) {
        ssrCode = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public VITStarLineType getVITLineType() {
        return vitLineType;
    }

    public void setVITLineType(VITStarLineType value) {
        vitLineType = value;
    }
}
