package com.zendanix.services.merch.ancillary.v03;

import com.zendanix.services.merch.common.v03.PriceElement;
import com.zendanix.services.merch.products.v03.Ancillary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlValue;

/**
 * Stand-in for the Sabre web service message part class Offers, with only the members this project
 * calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class Offers {

    @XmlElement(name = "AncillaryFee")
    private Offers.AncillaryFee ancillaryFee;
    @XmlIDREF @XmlAttribute(name = "AncillaryRef")
    private Ancillary ancillaryRef;
    @XmlID @XmlAttribute(name = "OfferId")
    private String offerId;
    @XmlElement(name = "Segment")
    private List<Offers.Segment> segment = new ArrayList<>();

    public Offers.AncillaryFee getAncillaryFee() {
        return ancillaryFee;
    }

    public Ancillary getAncillaryRef() {
        return ancillaryRef;
    }

    public String getOfferId() {
        return offerId;
    }

    public List<Offers.Segment> getSegment() {
        return segment;
    }

    public static class AncillaryFee {

        @XmlElement(name = "Base")
        private Offers.AncillaryFee.Base base;
        @XmlElement(name = "TotalTTLPrice")
        private PriceElement totalTTLPrice;
        @XmlAttribute(name = "Unavailable")
        private Boolean unavailable;

        public Offers.AncillaryFee.Base getBase() {
            return base;
        }

        public PriceElement getTotalTTLPrice() {
            return totalTTLPrice;
        }

        public Boolean getUnavailable() {
            return unavailable;
        }

        public static class Base {

            @XmlElement(name = "Amount")
            private Offers.AncillaryFee.Base.Amount amount;

            public Offers.AncillaryFee.Base.Amount getAmount() {
                return amount;
            }

            public static class Amount {

                @XmlAttribute(name = "Currency")
                private String currency;
                @XmlValue
                private BigDecimal value;

                public String getCurrency() {
                    return currency;
                }

                public BigDecimal getValue() {
                    return value;
                }
            }
        }
    }

    public static class Segment {

        @XmlAttribute(name = "SegmentId")
        private String segmentId;

        public String getSegmentId() {
            return segmentId;
        }
    }
}
