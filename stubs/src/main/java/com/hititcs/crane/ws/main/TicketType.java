package com.hititcs.crane.ws.main;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the kind of a
 * ticket, an electronic ticket or an MCO (a fare package sold over the fare).
 */
public enum TicketType {
    E_TICKET,
    MCO
}
