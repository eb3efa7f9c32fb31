package com.evtavan.xtrip.common.model.gds.sabre;

/**
 * A line of a Sabre profile or PNR as the host takes it (a remark "5...", an OSI "3OSI ...", an
 * SSR "3...", a command), with the letter of its line type: A an automatic line, O an optional
 * one, P one of the profile only, not moved into PNRs; a UDID remark line has the uid of its remark
 * settings.
 */
public class SabreProfileLineDataProxy {

    /**
     * The line type and the line are fixed at construction.
     */
    private final String lineType;
    private final String line;
    /**
     * Left null and false unless set; the class doc gives the uid only to UDID remark lines.
     */
    private String uid;
    private boolean udidRemark;

    public SabreProfileLineDataProxy(String lineType, String line) {
        this.lineType = lineType;
        this.line = line;
    }

    public String getLineType() {
        return lineType;
    }

    public String getLine() {
        return line;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public boolean isUdidRemark() {
        return udidRemark;
    }

    public void setUdidRemark(boolean value) {
        udidRemark = value;
    }
}
