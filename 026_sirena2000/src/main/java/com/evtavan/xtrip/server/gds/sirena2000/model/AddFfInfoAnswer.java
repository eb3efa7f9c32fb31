/*
 * Maps an add_ff_info response root onto the base answer, adding no fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("add_ff_info")
public class AddFfInfoAnswer extends AbstractSirenaAnswer {
}
