package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the texts
 * of a kind of essential information.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EssentialInfoValue {

    private InfoValue infoValue;

    public InfoValue getInfoValue() {
        return infoValue;
    }

    /**
     * The texts.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InfoValue {

        private List<String> infoValue = new ArrayList<>();

        public List<String> getInfoValue() {
            return infoValue;
        }
    }
}
