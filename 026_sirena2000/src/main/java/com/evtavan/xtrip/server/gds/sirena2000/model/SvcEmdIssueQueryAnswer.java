/*
 * Answer model read from an svc_emd_issue_query element whose only own content is a regnum child
 * mapped to a Regnum object; SvcEmdIssueConfirmAnswer inherits it.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("svc_emd_issue_query")
public class SvcEmdIssueQueryAnswer extends AbstractSirenaAnswer {

    @XStreamAlias("regnum")
    private Regnum regnum;

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum regnum) {
        this.regnum = regnum;
    }

}
