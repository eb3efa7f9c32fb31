package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an extra
 * bed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsExtraBedOption extends HotelsOption {

    private HotelsExtraBedOptionType type;
    private String name;
    private Integer count;

    public HotelsExtraBedOptionType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }
}
