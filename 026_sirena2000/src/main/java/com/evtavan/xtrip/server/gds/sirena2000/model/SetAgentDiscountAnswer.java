/*
 * Adds only the set_agent_discount root element name to AbstractSirenaAnswer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("set_agent_discount")
public class SetAgentDiscountAnswer extends AbstractSirenaAnswer {
}
