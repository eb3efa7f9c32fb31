package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the size
 * of a room.
 */
public enum RoomSize {
    
}
