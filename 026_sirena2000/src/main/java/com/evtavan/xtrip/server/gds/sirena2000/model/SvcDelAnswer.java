package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer of svc_del. It adds nothing to the base answer.
 */
@XStreamAlias("svc_del")
public class SvcDelAnswer extends AbstractSirenaAnswer {
}
