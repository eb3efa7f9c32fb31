/*
 * Adds only the svc_emd_refund_cancel root element name to AbstractSirenaAnswer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("svc_emd_refund_cancel")
public class SvcEmdRefundCancelAnswer extends AbstractSirenaAnswer {

}
