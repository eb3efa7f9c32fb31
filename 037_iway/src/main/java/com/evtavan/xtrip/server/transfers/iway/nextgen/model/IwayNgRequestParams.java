/*
 * Mutable holder for one outgoing call: the operation to invoke, an untyped request body, a path
 * variable and a map of URL parameters.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class IwayNgRequestParams {
    private IwayNgOperation operation;
    private Object           request;
    private String           pathVariable;
    /**
     * Initialised here and never replaced, since there is no setter; callers add entries through
     * the live map the getter returns. LinkedHashMap keeps insertion order, and each key maps to
     * an array so one name can carry several values.
     */
    private Map<String, String[]> urlParameters = new LinkedHashMap<>();

    public IwayNgOperation getOperation() {
        return operation;
    }

    public void setOperation(IwayNgOperation operation) {
        this.operation = operation;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    public String getPathVariable() {
        return pathVariable;
    }

    public void setPathVariable(String pathVariable) {
        this.pathVariable = pathVariable;
    }

    public Map<String, String[]> getUrlParameters() {
        return urlParameters;
    }
}
