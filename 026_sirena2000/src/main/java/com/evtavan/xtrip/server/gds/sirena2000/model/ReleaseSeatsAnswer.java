/*
 * Adds only the release_seats root element name to AbstractSirenaAnswer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("release_seats")
public class ReleaseSeatsAnswer extends AbstractSirenaAnswer {
}
