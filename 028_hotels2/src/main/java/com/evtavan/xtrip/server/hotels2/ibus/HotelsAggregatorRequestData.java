/*
 * Holds one call to the hotel aggregator: payload objects, the web method name, and at most one of
 * an invocation context or a HotelsRequest. Whichever of the two is given receives authentication
 * data. Nothing can be changed after construction; the WS request builder reads all four values.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.hotels.web.ws.HotelsRequest;
import com.evtavan.hotels.web.ws.InvocationContext;

import java.util.List;

/** Хранит данные запроса к отельному аггрегатору.
 */
public class HotelsAggregatorRequestData {
    private final List<Object> request;
    /**
     * Set only by the constructor taking an InvocationContext; null otherwise.
     */
    private InvocationContext invocationContext;
    /**
     * Set only by the constructor taking a HotelsRequest; when present, it takes precedence over
     * the invocation context for authentication.
     */
    private HotelsRequest hotelsRequest;
    private final String method;
    
    public HotelsAggregatorRequestData(List<Object> request, String method){
        this.method = method;
        this.request = request;
    }
    
    public HotelsAggregatorRequestData(List<Object> request, String method, InvocationContext invocationContext){
        this(request, method);
        this.invocationContext = invocationContext;
    }

    public HotelsAggregatorRequestData(List<Object> request, String method, HotelsRequest hotelsRequest) {
        this.request = request;
        this.method = method;
        this.hotelsRequest = hotelsRequest;
    }

    public List<Object> getRequest() {
        return request;
    }

    public InvocationContext getInvocationContext() {
        return invocationContext;
    }
    
    public HotelsRequest getHotelsRequest() {
        return hotelsRequest;
    }

    public String getMethod() {
        return method;
    }
}
