/*
 * Models one transfer offer variant. fromXML reads prices, currency, capacity and identifiers from
 * attributes and the car class from a child element, then collects geo points and paid services
 * into two lists. CorteosTransferSelectedVariantContainer builds it from
 * DepartureVariant/UniversalTransferVariant. Each list is final and is cleared just before it is
 * refilled, so a reload replaces its content instead of appending to it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosTransferDepartureVariant {

    private BigDecimal price;

    private BigDecimal priceEquiv;

    private BigDecimal serviceFee;

    private String currencyCode;

    private Integer carCapacity;

    private String providerId;

    private String carClassId;

    /**
     * getPaidServices returns this list itself, so callers share it with the object and see later
     * reloads.
     */
    private final List<CorteosTransferPaidService> paidServices = new ArrayList<>();

    private final List<CorteosUniversalTransferGeoPoint> geoPoints = new ArrayList<>();

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getPriceEquiv() {
        return priceEquiv;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getCarCapacity() {
        return carCapacity;
    }

    public String getCarClassId() {
        return carClassId;
    }

    public String getProviderId() {
        return providerId;
    }

    public List<CorteosTransferPaidService> getPaidServices() {
        return paidServices;
    }

    public List<CorteosUniversalTransferGeoPoint> getGeoPoints() {
        return geoPoints;
    }

    void fromXML(Element elm) throws Exception {
        price = CorteosModelHelper.readBigDecimal(elm, "@Price");
        priceEquiv = CorteosModelHelper.readBigDecimal(elm, "@PriceEquiv");
        serviceFee = CorteosModelHelper.readBigDecimal(elm, "@ServiceFee");
        currencyCode = CorteosModelHelper.readString(elm, "@Currency");
        carCapacity = XHelper.readInt(elm, "@CarCapactity");
        providerId = CorteosModelHelper.readString(elm, "@id_Provider");
        // This path has no @, so the car class comes from a CarClass child element, while the
        // other scalar values are attributes.
        carClassId =CorteosModelHelper.readString(elm, "CarClass");
        geoPoints.clear();
        // Each UniversalTransferGeoPoint child is parsed in place through the "." path, and the
        // points keep document order.
        for (Element element: XmlUtil.getElements(elm, "UniversalTransferGeoPoint")){
            CorteosUniversalTransferGeoPoint geoPoint = CorteosModelHelper.readObject(element, ".", CorteosUniversalTransferGeoPoint::new,
                    CorteosUniversalTransferGeoPoint::fromXML);
            geoPoints.add(geoPoint);
        }
        paidServices.clear();
        // Adds at most one service per PayedServices child, built from that child's
        // UniversalTransferVariantPayedService element. For example, three PayedServices elements
        // where one read returns null give two services.
        for (Element element: XmlUtil.getElements(elm, "PayedServices")){
            CorteosTransferPaidService service = CorteosModelHelper.readObject(element, "UniversalTransferVariantPayedService", CorteosTransferPaidService::new,
                    CorteosTransferPaidService::fromXML);
            if (service != null){
                paidServices.add(service);
            }
        }
    }
}
