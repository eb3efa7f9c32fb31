/*
 * Request body named svc_add: a regnum element built from the Regnum object, and one svc element
 * per entry in svcs. Because the list is implicit, these svc elements sit directly under the root,
 * and an empty list writes none of them.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc_add")
public class AddServicesQuery extends AbstractSirenaQuery{

    @XStreamAlias("regnum")
    private Regnum regnum;
    @XStreamImplicit(itemFieldName = "svc")
    private List<Svc> svcs = new ArrayList<>();

    public List<Svc> getSvcs() {
        return svcs;
    }

    public void setSvcs(List<Svc> svcs) {
        this.svcs = svcs;
    }

    public Regnum getRegnum() {
        return regnum;
    }

    public void setRegnum(Regnum regnum) {
        this.regnum = regnum;
    }
}
