/*
 * Holds the original search data of a transfer: request id, departure and return times, and start
 * and end points. fromXML reads the scalar values from child elements. It builds each point from
 * the UniversalTransferGeoPoint nested under Origin or Destination.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosTransferInitialData {

    private String requestID;

    private Date dateDepart;

    private Date dateReturn;

    private CorteosUniversalTransferGeoPoint startPoint;

    private CorteosUniversalTransferGeoPoint endPoint;

    public String getRequestID() {
        return requestID;
    }

    public Date getDateDepart() {
        return dateDepart;
    }

    public Date getDateReturn() {
        return dateReturn;
    }

    public CorteosUniversalTransferGeoPoint getStartPoint() {
        return startPoint;
    }

    public CorteosUniversalTransferGeoPoint getEndPoint() {
        return endPoint;
    }

    void fromXML(Element elm) throws Exception{
        requestID = CorteosModelHelper.readString(elm, "RequestID");
        dateDepart = CorteosModelHelper.readDateTime(elm, "DateDepart");
        dateReturn = CorteosModelHelper.readDateTime(elm, "DateReturn");
        // Both points use the same parser as the geo points of a variant. Only the wrapping Origin
        // and Destination elements tell the start point from the end point.
        startPoint = CorteosModelHelper.readObject(elm, "Origin/UniversalTransferGeoPoint", CorteosUniversalTransferGeoPoint::new,
                CorteosUniversalTransferGeoPoint::fromXML);
        endPoint = CorteosModelHelper.readObject(elm, "Destination/UniversalTransferGeoPoint", CorteosUniversalTransferGeoPoint::new,
                CorteosUniversalTransferGeoPoint::fromXML);
    }
}
