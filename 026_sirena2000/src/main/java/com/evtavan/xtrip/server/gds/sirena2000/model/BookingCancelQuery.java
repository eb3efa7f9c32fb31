/*
 * Request named booking-cancel whose whole body is the inherited regnum and surname elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("booking-cancel")
public class BookingCancelQuery extends AbstractRegnumSurnameQuery {
}
