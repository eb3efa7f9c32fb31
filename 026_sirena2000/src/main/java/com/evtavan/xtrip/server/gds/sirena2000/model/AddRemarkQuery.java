package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query add_remark: a remark of the given type added to a PNR.
 */
@XStreamAlias("add_remark")
public class AddRemarkQuery extends AbstractRegnumSurnameQuery {

    /**
     * There is no XStreamAsAttribute here, so type and remark are written as child elements, not
     * attributes.
     */
    @XStreamAlias("type")
    private String type;
    @XStreamAlias("remark")
    private String remark;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String value) {
        remark = value;
    }
}
