/*
 * Holds a seat's SVC RFISC, service type and seat characteristics as an immutable value, either
 * read from the seat's Sirena custom properties or given directly. `equals` and `hashCode` cover
 * all three fields and accept nulls, so two seats with the same service properties compare equal.
 * This lets instances act as keys in hash-based collections.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;

import java.util.Objects;

class SvcProperties {
    private final String rfisc;

    private final String serviceType;

    private final String seatCharacteristics;

    /**
     * Reads the values that `fillSeatCustomProperties` stores on free seats; a seat without them
     * yields null fields.
     */
    public SvcProperties(AircraftSeat seat) {
        this.rfisc = SirenaCustomPropertiesHelper.getSvcRfisc(seat);
        this.serviceType = SirenaCustomPropertiesHelper.getSvcServiceType(seat);
        this.seatCharacteristics = SirenaCustomPropertiesHelper.getSvcSeatCharacteristics(seat);
    }

    public SvcProperties(String rfisc, String serviceType, String seatCharacteristics) {
        this.rfisc = rfisc;
        this.serviceType = serviceType;
        this.seatCharacteristics = seatCharacteristics;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class check means an instance of a subclass is never equal to an
        // `SvcProperties`.
        if (o == null || getClass() != o.getClass())
            return false;
        SvcProperties that = (SvcProperties) o;
        return Objects.equals(rfisc, that.rfisc) && Objects.equals(serviceType, that.serviceType)
                && Objects.equals(seatCharacteristics, that.seatCharacteristics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rfisc, serviceType, seatCharacteristics);
    }

    public String getRfisc() {
        return rfisc;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSeatCharacteristics() {
        return seatCharacteristics;
    }
}
