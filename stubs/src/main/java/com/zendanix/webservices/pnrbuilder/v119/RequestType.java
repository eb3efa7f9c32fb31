package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class RequestType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class RequestType {

    private Boolean commitTransaction;
    private boolean initialIgnore;
    private RequestEnumerationType requestEnumerationType;

    public Boolean getCommitTransaction() {
        return commitTransaction;
    }

    public void setCommitTransaction(Boolean value) {
        commitTransaction = value;
    }

    public boolean getInitialIgnore() {
        return initialIgnore;
    }

    public void setInitialIgnore(boolean value) {
        initialIgnore = value;
    }

    public RequestEnumerationType getRequestEnumerationType() {
        return requestEnumerationType;
    }

    public void setRequestEnumerationType(RequestEnumerationType value) {
        requestEnumerationType = value;
    }
}
