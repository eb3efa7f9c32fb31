/*
 * Builds the pricing_variant request: the pricing base plus special_services, which wraps ssrs,
 * which holds repeated ssr elements whose four fields are all attributes. Every level is created
 * eagerly, so a new query can take SSRs through getSpecialServices().getSsrs().getSsrs() without
 * null checks.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("pricing_variant")
public class PricingVariantQuery extends AbstractPricingQuery {

    public static class SpecialServices{
        public static class Ssrs{
            /**
             * Written as a single ssr element with pass_id, seg_id, text and type attributes and
             * no body.
             */
            public static class Ssr{
                @XStreamAlias("pass_id")
                @XStreamAsAttribute
                private String passId;
                @XStreamAlias("seg_id")
                @XStreamAsAttribute
                private String segId;
                @XStreamAlias("text")
                @XStreamAsAttribute
                private String text;
                @XStreamAlias("type")
                @XStreamAsAttribute
                private String type;

                public String getPassId() {
                    return passId;
                }

                public void setPassId(String passId) {
                    this.passId = passId;
                }

                public String getSegId() {
                    return segId;
                }

                public void setSegId(String segId) {
                    this.segId = segId;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
            /**
             * Implicit list, so each item is an ssr child placed directly inside ssrs; with no
             * items added, ssrs is still written as an empty element because the wrapper itself is
             * non-null.
             */
            @XStreamImplicit(itemFieldName = "ssr")
            List<Ssr> ssrs=new ArrayList<>();

            public List<Ssr> getSsrs() {
                return ssrs;
            }

            public void setSsrs(List<Ssr> ssrs) {
                this.ssrs = ssrs;
            }
        }
        @XStreamAlias("ssrs")
        private Ssrs ssrs=new Ssrs();

        public Ssrs getSsrs() {
            return ssrs;
        }

        public void setSsrs(Ssrs ssrs) {
            this.ssrs = ssrs;
        }
    }

    /**
     * Passing null to the setter drops the special_services element from the request entirely.
     */
    @XStreamAlias("special_services")
    private SpecialServices specialServices=new SpecialServices();

    public SpecialServices getSpecialServices() {
        return specialServices;
    }

    public void setSpecialServices(SpecialServices specialServices) {
        this.specialServices = specialServices;
    }
}
