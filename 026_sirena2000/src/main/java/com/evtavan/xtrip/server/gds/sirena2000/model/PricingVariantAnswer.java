/*
 * Extends the shared pricing answer with two more parts that XStream reads from a pricing_variant
 * element: repeated flight elements directly under the root, reusing the Flight type of the
 * pricing variants, and one svcs block holding repeated svc elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of pricing_variant: the pricing answer with the flights priced (by their segment ids) and
 * the services whose prices the variants give.
 */
@XStreamAlias("pricing_variant")
public class PricingVariantAnswer extends AbstractPricingAnswer {

    /**
     * Wrapper for the svcs element; its svc children, with no further nesting, fill the list in
     * document order.
     */
    public static class Svcs {

        @XStreamImplicit(itemFieldName = "svc")
        private List<Svc> svcs = new ArrayList<>();

        public List<Svc> getSvcs() {
            return svcs;
        }

        public void setSvcs(List<Svc> value) {
            svcs = value;
        }
    }

    @XStreamImplicit(itemFieldName = "flight")
    private List<AbstractPricingAnswer.Variant.Flight> flights = new ArrayList<>();
    @XStreamAlias("svcs")
    private Svcs svcs;

    public List<AbstractPricingAnswer.Variant.Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<AbstractPricingAnswer.Variant.Flight> value) {
        flights = value;
    }

    public Svcs getSvcs() {
        return svcs;
    }

    public void setSvcs(Svcs value) {
        svcs = value;
    }
}
