package org.jibx.ws.soap;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * Stand-in for the exception of the JiBX web services library (jibx-ws, which no registry serves)
 * that carries a SOAP fault answered by a web service, with only the members this project calls.
 * The web service invokers throw it for a fault; it is an Xeption whose message is the fault's
 * text, its admin message the one given.
 */
public class SoapFaultException extends Xeption {

    private static final long serialVersionUID = 1L;

    private final SoapFault fault;

    public SoapFaultException(SoapFault fault, String adminMessage) {
        super(null, adminMessage, fault.getFaultString(), null);
        this.fault = fault;
    }

    public SoapFault getFault() {
        return fault;
    }
}
