package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class AirProductTechStopInfoExport extends BaseEntityExport {

    private ObjectReferenceExport location;

    public ObjectReferenceExport getLocation() {
        return location;
    }

    public void setLocation(ObjectReferenceExport value) {
        this.location = value;
    }

    private Date arrivalDate;

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date value) {
        this.arrivalDate = value;
    }

    private Date departureDate;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        this.departureDate = value;
    }

    /**
     * Stored as given and not computed from arrivalDate and departureDate, so it can disagree with
     * them. This class does not fix its unit.
     */
    private Integer duration;

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer value) {
        this.duration = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("location".equals(memberId)) {
            return this.location;
        }
        if ("arrivalDate".equals(memberId)) {
            return this.arrivalDate;
        }
        if ("departureDate".equals(memberId)) {
            return this.departureDate;
        }
        if ("duration".equals(memberId)) {
            return this.duration;
        }
        return super.getValue(memberId);
    }

    /**
     * setValue("duration", 45) autoboxes to Integer and is stored, while a Long or a String throws
     * ClassCastException and null clears the field. The dates accept only Date, so a differently
     * typed value for "arrivalDate" or "departureDate" also throws before the field is written.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("location".equals(memberId)) {
            this.location = (ObjectReferenceExport) value;
            return;
        }
        if ("arrivalDate".equals(memberId)) {
            this.arrivalDate = (Date) value;
            return;
        }
        if ("departureDate".equals(memberId)) {
            this.departureDate = (Date) value;
            return;
        }
        if ("duration".equals(memberId)) {
            this.duration = (Integer) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
