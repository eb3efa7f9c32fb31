package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class RemarkUpdatePNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class RemarkUpdatePNRB {

    private String id;
    private OperationTypePNRB op;
    private String remarkText;
    private RemarkTypePNRB type;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public OperationTypePNRB getOp() {
        return op;
    }

    public void setOp(OperationTypePNRB value) {
        op = value;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(String value) {
        remarkText = value;
    }

    public RemarkTypePNRB getType() {
        return type;
    }

    public void setType(RemarkTypePNRB value) {
        type = value;
    }
}
