/*
 * Model of the svc_add response. The root carries a regnum attribute and may hold a pnr element, a
 * special_services block and any number of tickinfo elements directly under it. XStream fills
 * these fields when it reads the reply, and the getters return what was read. The nested Ssr class
 * maps every ssr detail to attributes of a single element.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc_add")
public class AddServicesAnswer extends AbstractSirenaAnswer {

    /**
     * Read from the regnum attribute of the svc_add root into a differently named Java field; the
     * alias, not the field name, fixes the attribute name.
     */
    @XStreamAsAttribute
    @XStreamAlias("regnum")
    private String regNum;

    @XStreamAlias("pnr")
    private Pnr pnr;

    @XStreamAlias("special_services")
    private OrderAnswer.SpecialServices specialServices;

    public static class SpecialServices {

        /**
         * Every field is an attribute, so each entry comes from one tag with no children, e.g.
         * <ssr seg_id="1" pass_id="2" type="..." status="..."/>; an attribute that is missing
         * leaves its field null.
         */
        public static class Ssr {
            @XStreamAlias("seg_id")
            @XStreamAsAttribute
            private String segId;
            @XStreamAlias("pass_id")
            @XStreamAsAttribute
            private String passId;
            @XStreamAlias("type")
            @XStreamAsAttribute
            private String type;
            @XStreamAlias("text")
            @XStreamAsAttribute
            private String text;
            @XStreamAlias("confirmed")
            @XStreamAsAttribute
            private String confirmed;
            @XStreamAlias("key")
            @XStreamAsAttribute
            private String key;
            @XStreamAlias("status")
            @XStreamAsAttribute
            private String status;

            public String getSegId() {
                return segId;
            }

            public void setSegId(String segId) {
                this.segId = segId;
            }

            public String getPassId() {
                return passId;
            }

            public void setPassId(String passId) {
                this.passId = passId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getConfirmed() {
                return confirmed;
            }

            public void setConfirmed(String confirmed) {
                this.confirmed = confirmed;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Implicit list with the item name ssr: each ssr element directly inside special_services
         * becomes one entry, in document order, with no wrapping list element.
         */
        @XStreamImplicit(itemFieldName = "ssr")
        private List<OrderAnswer.SpecialServices.Ssr> ssrs = new ArrayList<>();

        public List<OrderAnswer.SpecialServices.Ssr> getSsrs() {
            return ssrs;
        }

        public void setSsrs(List<OrderAnswer.SpecialServices.Ssr> ssrs) {
            this.ssrs = ssrs;
        }
    }

    /**
     * Implicit, so every tickinfo element directly under the root is collected here in document
     * order, with no wrapper element around the group.
     */
    @XStreamImplicit(itemFieldName = "tickinfo")
    private List<Tickinfo> tickinfos = new ArrayList<>();

    public Pnr getPnr() {
        return pnr;
    }

    public void setPnr(Pnr value) {
        this.pnr = value;
    }

    public OrderAnswer.SpecialServices getSpecialServices() {
        return specialServices;
    }

    public void setSpecialServices(OrderAnswer.SpecialServices specialServices) {
        this.specialServices = specialServices;
    }

    public List<Tickinfo> getTickinfos() {
        return tickinfos;
    }

    public void setTickinfos(List<Tickinfo> value) {
        this.tickinfos = value;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }
}
