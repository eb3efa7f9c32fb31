package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class SabreCommandLLSRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class SabreCommandLLSRQ {

    private String requestCDATA;
    private String requestHostCommand;
    private SabreCommandLLSRQ.Output requestOutput;
    private String version;

    public String getRequestCDATA() {
        return requestCDATA;
    }

    public void setRequestCDATA(String value) {
        requestCDATA = value;
    }

    public String getRequestHostCommand() {
        return requestHostCommand;
    }

    public void setRequestHostCommand(String value) {
        requestHostCommand = value;
    }

    public SabreCommandLLSRQ.Output getRequestOutput() {
        return requestOutput;
    }

    public void setRequestOutput(SabreCommandLLSRQ.Output value) {
        requestOutput = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class Output {
    }
}
