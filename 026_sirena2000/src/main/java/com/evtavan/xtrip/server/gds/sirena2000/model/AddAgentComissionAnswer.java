/*
 * Maps an add_agent_comission response root onto the base answer, adding no fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("add_agent_comission")
public class AddAgentComissionAnswer extends AbstractSirenaAnswer {
}
