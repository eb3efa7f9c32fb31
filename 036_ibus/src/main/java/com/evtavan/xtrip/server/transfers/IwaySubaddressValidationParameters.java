/*
 * Carries the start and end place ids of an iway offer and a language, so that a stop can be
 * checked against that offer's places. Its fields start null, and nothing here requires them to be
 * set.
 */
package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;

/**
 * The places of an iway offer a stop is checked against.
 */
public class IwaySubaddressValidationParameters implements Serializable {

    private static final long serialVersionUID = -4418446296962839421L;

    private Integer startPlaceId;
    private Integer endPlaceId;
    private String lang;

    public Integer getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(Integer value) {
        startPlaceId = value;
    }

    public Integer getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(Integer value) {
        endPlaceId = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        lang = value;
    }
}
