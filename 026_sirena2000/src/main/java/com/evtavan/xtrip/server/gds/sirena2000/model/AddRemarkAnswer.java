/*
 * Maps an add_remark response root onto the base answer, adding no fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("add_remark")
public class AddRemarkAnswer extends AbstractSirenaAnswer {
}
