/*
 * Maps the fareremark answer, whose remark elements repeat directly under the root, onto a list of
 * strings with one entry per element, in document order.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of fareremark: the texts of the fare's rules.
 */
@XStreamAlias("fareremark")
public class FareremarkAnswer extends AbstractSirenaAnswer {

    @XStreamImplicit(itemFieldName = "remark")
    private List<String> remarks = new ArrayList<>();

    public List<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<String> value) {
        remarks = value;
    }
}
