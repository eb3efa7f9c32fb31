package org.jibx.ws.soap;

import org.jibx.runtime.QName;

/**
 * Stand-in for the SOAP fault class of the JiBX web services library (jibx-ws, which no registry
 * serves), with only the members this project calls: the fault's code and its text.
 */
public class SoapFault {

    private final QName faultCode;
    private final String faultString;

    public SoapFault(QName faultCode, String faultString) {
        this.faultCode = faultCode;
        this.faultString = faultString;
    }

    public QName getFaultCode() {
        return faultCode;
    }

    public String getFaultString() {
        return faultString;
    }
}
