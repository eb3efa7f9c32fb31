/*
 * Answer model that XStream reads from a queue_show element into a list of Pnr entries. Each entry
 * comes from a pnr child whose regnum and their_regnum are taken from attributes rather than
 * nested elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("queue_show")
public  class QueueShowAnswer extends AbstractSirenaAnswer{

    public static class Pnr {
        @XStreamAlias("regnum")
        @XStreamAsAttribute
        private String regnum;
        @XStreamAlias("their_regnum")
        @XStreamAsAttribute
        private String theirRegnum;

        public String getRegnum() {
            return regnum;
        }

        public void setRegnum(String regnum) {
            this.regnum = regnum;
        }

        public String getTheirRegnum() {
            return theirRegnum;
        }

        public void setTheirRegnum(String theirRegnum) {
            this.theirRegnum = theirRegnum;
        }
    }


	/**
	 * Implicit list: each pnr element directly under queue_show becomes one item, with no wrapper
	 * element; the initializer gives an empty list only to instances built with new.
	 */
	@XStreamImplicit(itemFieldName="pnr")
    private List<Pnr> pnrs = new ArrayList<>();

    public List<Pnr> getPnrs() {
        return pnrs;
    }

    public void setPnrs(List<Pnr> value) {
        this.pnrs = value;
    }
}
