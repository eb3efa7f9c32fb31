package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * What one provider tells of a hotel: its standard check-in and check-out times, essential
 * information and rooms.
 */
@Getter
@Setter
public class ProviderInfo {

    private LocalTime standardCheckInTime;
    private LocalTime standardCheckOutTime;
    /**
     * Both lists are final and start empty. Lombok makes no setter for them, so items are added to
     * the lists.
     */
    private final List<EssentialInfoData> essentialInfo = new ArrayList<>();
    private final List<RoomCard> rooms = new ArrayList<>();
}
