/*
 * Narrows a search to what one supplier is asked: the transfer type, the two points, a rent
 * duration, the stops and a language, with no pickup date or party size. The stops list is final
 * and created empty, so callers fill it through getSubaddresses rather than replacing it; the
 * other fields start null.
 */
package com.evtavan.xtrip.server.transfers;

import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.transfers.Subaddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The search of one direction as the suppliers get it.
 */
public class SearchGdsRequest implements Serializable {

    private static final long serialVersionUID = -8733447420226862312L;

    private final List<Subaddress> subaddresses = new ArrayList<>();
    private TransferType transferType;
    private String startPlaceCoordinates;
    private String endPlaceCoordinates;
    private Integer duration;
    private String lang;

    public TransferType getTransferType() {
        return transferType;
    }

    public void setTransferType(TransferType value) {
        transferType = value;
    }

    public String getStartPlaceCoordinates() {
        return startPlaceCoordinates;
    }

    public void setStartPlaceCoordinates(String value) {
        startPlaceCoordinates = value;
    }

    public String getEndPlaceCoordinates() {
        return endPlaceCoordinates;
    }

    public void setEndPlaceCoordinates(String value) {
        endPlaceCoordinates = value;
    }

    /**
     * Returns the held list itself rather than a copy, so stops a caller adds here are the ones
     * sent with the request.
     */
    public List<Subaddress> getSubaddresses() {
        return subaddresses;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer value) {
        duration = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        lang = value;
    }
}
