package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): another
 * option (transfer, parking...).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsCustomOption extends HotelsOption {

    private HotelsCustomOptionType type;

    public HotelsCustomOptionType getType() {
        return type;
    }
}
