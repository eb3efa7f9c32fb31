/*
 * Maps a booking-cancel response root onto the base answer, adding no fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("booking-cancel")
public class BookingCancelAnswer extends AbstractSirenaAnswer {
}
