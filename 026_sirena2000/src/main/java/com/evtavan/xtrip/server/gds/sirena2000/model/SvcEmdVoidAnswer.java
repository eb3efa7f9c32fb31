/*
 * Answer type for svc_emd_void that adds no fields to AbstractSirenaAnswer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("svc_emd_void")
public class SvcEmdVoidAnswer extends AbstractSirenaAnswer {
}
