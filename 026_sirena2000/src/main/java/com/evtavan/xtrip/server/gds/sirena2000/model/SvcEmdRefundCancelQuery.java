/*
 * Query model written as an svc_emd_refund_cancel element whose only own child is regnum, built
 * from a Regnum object rather than a plain string; all else comes from AbstractSirenaQuery.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("svc_emd_refund_cancel")
public class SvcEmdRefundCancelQuery extends AbstractSirenaQuery {

    @XStreamAlias("regnum")
    private Regnum regnum;

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum regnum) {
        this.regnum = regnum;
    }
}
