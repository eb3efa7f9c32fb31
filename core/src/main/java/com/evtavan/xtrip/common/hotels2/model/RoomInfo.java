package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.Traveller;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The travellers of a room and the standard number of its guests.
 */
@Getter
@Setter
public class RoomInfo {

    /**
     * The list is final and starts empty; each traveller is added to it.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    /**
     * standardNumberOfGuests is boxed, so it stays null when not given.
     */
    private Integer standardNumberOfGuests;
}
