/*
 * Query model that XStream writes as an svc_del element, with a regnum child built from a Regnum
 * object and one svc element for each Svc in the list.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc_del")
public class SvcDelQuery extends AbstractSirenaQuery {

    @XStreamAlias("regnum")
    private Regnum regnum;

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum regnum) {
        this.regnum = regnum;
    }

    /**
     * Implicit list, so items appear directly under svc_del; an empty list writes no svc elements
     * at all.
     */
    @XStreamImplicit(itemFieldName="svc")
    private List<Svc> svc = new ArrayList<>();

    public List<Svc> getSvc() {
        return svc;
    }

    public void setSvc(List<Svc> svc) {
        this.svc = svc;
    }
}
