package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a variant
 * of extra beds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ExtraBedsVariant {

    private int adults;
    private int children;
    private int infants;

    public int getAdults() {
        return adults;
    }

    public int getChildren() {
        return children;
    }

    public int getInfants() {
        return infants;
    }
}
