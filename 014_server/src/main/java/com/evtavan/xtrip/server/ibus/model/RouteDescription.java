/*
 * Describes a route as a subroute with start and end points and a debug handler name, all plain
 * strings.
 */
package com.evtavan.xtrip.server.ibus.model;

public class RouteDescription extends SubrouteDescription {

    private String startPoint;
    private String endPoint;
    private String debugHandler;

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String value) {
        this.startPoint = value;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String value) {
        this.endPoint = value;
    }

    public void setDebugHandler(String value){
        this.debugHandler = value;
    }

    public String getDebugHandler() {
        return this.debugHandler;
    }

    /**
     * Reports SUBROUTE, the value SubrouteDescription also returns, so code switching on NodeType
     * handles a route as a subroute.
     */
    @Override
    public NodeType getType() {
        return NodeType.SUBROUTE;
    }

}
