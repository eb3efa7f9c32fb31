/*
 * Maps an add_ssr response root onto the base answer, adding no fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("add_ssr")
public class AddSsrAnswer extends AbstractSirenaAnswer {
}
