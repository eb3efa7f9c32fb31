package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Start or end place of a supplier's transfer offer: the supplier's place id, its type and the
 * terminals there.
 */
public class GdsPlaceInfo implements Serializable {

    private static final long serialVersionUID = -7598410622135447791L;

    /**
     * Final and never null: callers add terminals through getTerminal, which gives this live list.
     */
    private final List<String> terminal = new ArrayList<>();
    /**
     * Integer, so null means the supplier gave no id.
     */
    private Integer id;
    private PlaceType type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        id = value;
    }

    public PlaceType getType() {
        return type;
    }

    public void setType(PlaceType value) {
        type = value;
    }

    public List<String> getTerminal() {
        return terminal;
    }
}
