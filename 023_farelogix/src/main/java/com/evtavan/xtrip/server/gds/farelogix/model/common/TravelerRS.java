package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A traveler of a PNR as Farelogix returns it: its passenger type, its element number in the PNR,
 * its name and the infant on its lap, who has an element number of its own.
 */
public class TravelerRS {

    @XStreamAsAttribute
    @XStreamAlias("Type")
    private String type;

    /**
     * Both Type and AssociationID are attributes of the traveler element. ElementNumber and the
     * rest are child elements.
     */
    @XStreamAsAttribute
    @XStreamAlias("AssociationID")
    private String associationID;

    @XStreamAlias("ElementNumber")
    private String elementNumber;

    @XStreamAlias("TravelerName")
    private TravelerName travelerName;

    /**
     * The infant is nested under the traveler who carries it rather than listed as a traveler of
     * its own. It is null when there is none.
     */
    @XStreamAlias("Infant")
    private Infant infant;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssociationID() {
        return associationID;
    }

    public void setAssociationID(String associationID) {
        this.associationID = associationID;
    }

    public String getElementNumber() {
        return elementNumber;
    }

    public void setElementNumber(String elementNumber) {
        this.elementNumber = elementNumber;
    }

    public TravelerName getTravelerName() {
        return travelerName;
    }

    public void setTravelerName(TravelerName travelerName) {
        this.travelerName = travelerName;
    }

    public Infant getInfant() {
        return infant;
    }

    public void setInfant(Infant infant) {
        this.infant = infant;
    }

    /**
     * The infant's name and its own passenger type and element number.
     */
    public static class Infant extends TravelerName {
        /**
         * The infant's own passenger type, written as an attribute of the Infant element. It is
         * set apart from the carrying traveler's Type.
         */
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private String type;

        /**
         * The infant's own element number in the PNR, distinct from the adult's. It inherits its
         * name fields from TravelerName.
         */
        @XStreamAlias("ElementNumber")
        private String elementNumber;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }
    }
}
