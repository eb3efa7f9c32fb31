package com.evtavan.xtrip.server.jaxws;

import java.util.ArrayList;
import java.util.List;

/**
 * A request of JAXB bound messages to a web service: the SOAP header elements, the payload (the
 * body, or the arguments of the operation methodName of the service class) and the address.
 */
public class WsRequest {

    /**
     * The getter hands out this list itself, so callers add header elements to it directly; it is
     * never replaced.
     */
    private final List<Object> headers = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();
    private String endpointAddress;
    private Class<?> serviceClass;
    private String wsdlLocationDir;
    private String methodName;
    /**
     * Boxed so that null can mean no timeout of its own.
     */
    private Integer requestTimeout;

    public List<Object> getHeaders() {
        return headers;
    }

    public List<Object> getPayloads() {
        return payloads;
    }

    /**
     * Adds the next part of the payload: the body element, or the next argument of the operation.
     */
    public void setPayload(Object value) {
        // Each call appends and none replaces, so the order of the calls is the order of the
        // operation's arguments. Nothing here removes a part once it is added.
        payloads.add(value);
    }

    public String getEndpointAddress() {
        return endpointAddress;
    }

    public void setEndpointAddress(String value) {
        endpointAddress = value;
    }

    /**
     * The generated client of the service, whose port declares the operations with their types.
     */
    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(Class<?> value) {
        serviceClass = value;
    }

    /**
     * Where the WSDL of the service lies beside its classes; the messages are bound by the classes.
     */
    public String getWsdlLocationDir() {
        return wsdlLocationDir;
    }

    public void setWsdlLocationDir(String value) {
        wsdlLocationDir = value;
    }

    /**
     * The operation of a wrapped (RPC like) call; null where the payload is the body itself.
     */
    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String value) {
        methodName = value;
    }

    /**
     * Milliseconds to wait for the answer; the HTTP client's default where null.
     */
    public Integer getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(Integer value) {
        requestTimeout = value;
    }
}
