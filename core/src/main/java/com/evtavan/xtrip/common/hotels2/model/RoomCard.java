package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * A room of a hotel as a provider describes it.
 */
@Getter
@Setter
public class RoomCard {

    private String providerId;
    private String name;
    private String description;
    private String roomSize;
    /**
     * roomsCount is boxed and stays null when not given. roomSize is free text.
     */
    private Integer roomsCount;
    /**
     * Both lists are final and start empty, so items are added through the getters.
     */
    private final List<String> amenities = new ArrayList<>();
    private final List<DocumentReference> documents = new ArrayList<>();
}
