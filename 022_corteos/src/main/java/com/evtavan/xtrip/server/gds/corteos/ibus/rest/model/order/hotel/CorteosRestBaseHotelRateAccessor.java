/*
 * Reads a hotel rate's system, rate code, profile, agency, check-in and check-out times, price and
 * system name from a DOM element. It then parses the nested Accessor child into a
 * CorteosRestAccessor. CorteosRestExtendedRoomDescription builds this object the same way, handing
 * its constructor and fromXML to CorteosModelHelper.readObject.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

public class CorteosRestBaseHotelRateAccessor {
    private Integer idSystem;
    private String rateCode;
    private Integer idProfile;
    private String agencyName;
    private Date checkInTime;
    private Date checkOutTime;
    private BigDecimal price;
    private String systemName;
    private CorteosRestAccessor accessor;

    public Integer getIdSystem() {
        return idSystem;
    }

    public String getRateCode() {
        return rateCode;
    }

    public Integer getIdProfile() {
        return idProfile;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Date getCheckInTime() {
        return checkInTime;
    }

    public Date getCheckOutTime() {
        return checkOutTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSystemName() {
        return systemName;
    }

    public CorteosRestAccessor getAccessor() {
        return accessor;
    }

    void fromXML(Element elm) throws Exception {
        this.idSystem = XHelper.readInt(elm, "@id_System");
        this.rateCode = CorteosModelHelper.readString(elm, "@RateCode");
        this.idProfile = XHelper.readInt(elm, "@id_Profile");
        this.agencyName = CorteosModelHelper.readString(elm, "@AgencyName");
        this.checkInTime = CorteosModelHelper.readTime(elm, "@CheckInTime");
        this.checkOutTime = CorteosModelHelper.readTime(elm, "@CheckOutTime");
        // Price is parsed as a BigDecimal, so the amount keeps its decimal digits exactly instead
        // of passing through a double.
        this.price = XHelper.readBigDecimal(elm, "@Price");
        this.systemName = CorteosModelHelper.readString(elm, "SystemName");
        // The nested accessor is read last. readObject receives a factory and the filler method,
        // and its result is stored as returned, so callers should not assume it is non-null.
        this.accessor = CorteosModelHelper.readObject(elm, "Accessor", CorteosRestAccessor::new, CorteosRestAccessor::fromXML);
    }
}
