/*
 * Describes the divide_order request for XStream: the PNR fields come from
 * AbstractRegnumSurnameQuery, and each passenger to be moved is written as a passenger element
 * directly under divide_order, with name and surname child elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Query divide_order: the passengers split from a PNR into a new one.
 */
@XStreamAlias("divide_order")
public class DivideOrderQuery extends AbstractRegnumSurnameQuery {

    public static class Passenger {

        @XStreamAlias("name")
        private String name;
        @XStreamAlias("surname")
        private String surname;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String value) {
            surname = value;
        }
    }

    /**
     * The list is implicit, so it has no wrapping element, and an empty list writes no passenger
     * elements at all.
     */
    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * This keeps the given list itself rather than a copy, so later changes to that list show in
     * the query.
     */
    public void setPassengers(List<Passenger> value) {
        passengers = value;
    }
}
