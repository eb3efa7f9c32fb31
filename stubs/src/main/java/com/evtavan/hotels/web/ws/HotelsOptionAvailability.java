package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): whether
 * an option is available, included, requested, confirmed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsOptionAvailability {

    private HotelsServiceOptionStatus status;
    private HotelsOptionAvailabilityType type;
    private boolean requested;
    private boolean enabled;
    private boolean notGuaranteed;

    public HotelsServiceOptionStatus getStatus() {
        return status;
    }

    public HotelsOptionAvailabilityType getType() {
        return type;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNotGuaranteed() {
        return notGuaranteed;
    }
}
