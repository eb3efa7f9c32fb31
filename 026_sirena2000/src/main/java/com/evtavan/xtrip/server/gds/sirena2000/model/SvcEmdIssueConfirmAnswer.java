/*
 * Reuses the regnum field of SvcEmdIssueQueryAnswer under the svc_emd_issue_confirm root element.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("svc_emd_issue_confirm")
public class SvcEmdIssueConfirmAnswer extends SvcEmdIssueQueryAnswer {
}
