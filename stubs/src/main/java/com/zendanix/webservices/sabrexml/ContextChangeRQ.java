package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class ContextChangeRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class ContextChangeRQ {

    private ContextChangeRQ.ChangeAAA changeAAA;
    private Boolean returnHostCommand;
    private String version;

    public ContextChangeRQ.ChangeAAA getChangeAAA() {
        return changeAAA;
    }

    public void setChangeAAA(ContextChangeRQ.ChangeAAA value) {
        changeAAA = value;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class ChangeAAA {

        private String pseudoCityCode;

        public String getPseudoCityCode() {
            return pseudoCityCode;
        }

        public void setPseudoCityCode(String value) {
            pseudoCityCode = value;
        }
    }
}
