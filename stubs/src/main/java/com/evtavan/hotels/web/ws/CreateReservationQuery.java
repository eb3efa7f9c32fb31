package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request to make a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateReservationQuery {

    private DictionaryLanguages dictionaryLanguages;
    private Items items;
    private String midOfficeOrderId;
    private AgentInfo agent;
    private AgencyInfo agency;
    private PayerInfo payer;
    private CustomerInfo customer;

    public void setDictionaryLanguages(DictionaryLanguages value) {
        dictionaryLanguages = value;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items value) {
        items = value;
    }

    public void setMidOfficeOrderId(String value) {
        midOfficeOrderId = value;
    }

    public void setAgent(AgentInfo value) {
        agent = value;
    }

    public void setAgency(AgencyInfo value) {
        agency = value;
    }

    public void setPayer(PayerInfo value) {
        payer = value;
    }

    public void setCustomer(CustomerInfo value) {
        customer = value;
    }

    /**
     * The languages of the dictionaries of the answer.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DictionaryLanguages {

        private List<String> entry = new ArrayList<>();

        public List<String> getEntry() {
            return entry;
        }
    }

    /**
     * The items to reserve.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Items {

        private List<ReservationQueryItem> item = new ArrayList<>();

        public List<ReservationQueryItem> getItem() {
            return item;
        }
    }
}
