/*
 * Maps one order as a single JSON object: ids and status, dates, several money fields, car data,
 * passengers with a coordinator, notes, start and finish places with their addresses, arrival and
 * departure numbers, subaddresses and additional services. Jackson fills each field through its
 * JsonProperty key, using three small static classes for the nested price, car data and place
 * objects. Every field is a boxed or reference type, so any key missing from the JSON leaves null.
 * Some Java names differ from their keys, so finding a field by its JSON key means reading the
 * annotations.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * An order as iway tells it in its callbacks.
 */
public class IwayOrder {
    /**
     * String order id, the same type used by CreateOrderRS and GetOrderListRS, so ids from those
     * answers match this one with equals.
     */
    @JsonProperty("order_id")
    private String orderId;
    @JsonProperty("transaction")
    private Integer transaction;
    @JsonProperty("booker_number")
    private String bookerNumber;
    /**
     * The Java name is orderStatus while the JSON key is status, so the accessors are
     * getOrderStatus and setOrderStatus; the key name alone won't find them.
     */
    @JsonProperty("status")
    private OrderStatus orderStatus;
    @JsonProperty("service_id")
    private Integer serviceId;
    /**
     * Integer, like CreateOrderRQ's user id and unlike LoginRQ's String one.
     */
    @JsonProperty("user_id")
    private Integer userId;
    /**
     * These three Dates are parsed with the ObjectMapper's date settings, so which text or number
     * forms are accepted depends on that mapper. java.util.Date is mutable and the getters return
     * the stored instance, so changing a returned Date changes this order.
     */
    @JsonProperty("date")
    private Date date;
    @JsonProperty("date_arrival")
    private Date dateArrival;
    @JsonProperty("date_departure")
    private Date dateDeparture;
    /**
     * An object holding one Double under its own price key, so the amount is read as
     * getPrice().getPrice(), and the outer object can itself be null.
     */
    @JsonProperty("price")
    private Price price;
    @JsonProperty("currency")
    private String currency;
    /**
     * value, nominal and reward are three separate Doubles, each null when its key is missing;
     * nothing here relates them to one another or to the price.
     */
    @JsonProperty("value")
    private Double value;
    @JsonProperty("nominal")
    private Double nominal;
    @JsonProperty("reward")
    private Double reward;
    /**
     * The car class comes in two shapes, CarData with an Integer id and carClass as a String, each
     * under its own key, and nothing here ties the two together.
     */
    @JsonProperty("car_data")
    private CarData carData;
    @JsonProperty("car_class")
    private String carClass;
    /**
     * Passengers as a list and the coordinator as a single Passenger of the same type;
     * passengersNumber is a separate Integer and is not derived from the list's size.
     */
    @JsonProperty("passengers")
    private List<Passenger> passengers;
    @JsonProperty("coordinator")
    private Passenger coordinator;
    @JsonProperty("passengers_number")
    private Integer passengersNumber;
    @JsonProperty("notes")
    private String notes;
    @JsonProperty("internal_number")
    private String internalNumber;
    @JsonProperty("table")
    private String table;
    /**
     * Start and finish use the nested Place class with Integer ids, while the location and
     * destination addresses below are separate Strings that nothing here keeps in step with them.
     */
    @JsonProperty("start_place")
    private Place startPlace;
    @JsonProperty("finish_place")
    private Place finishPlace;
    @JsonProperty("location_address")
    private String locationAddress;
    @JsonProperty("destination_address")
    private String destinationAddress;
    /**
     * Strings, so leading zeros or letters in these numbers are kept as sent.
     */
    @JsonProperty("arrival_number")
    private String arrivalNumber;
    @JsonProperty("departure_number")
    private String departureNumber;
    /**
     * A list of Strings under the key subaddress; null rather than empty when the key is missing.
     */
    @JsonProperty("subaddress")
    private List<String> subaddress;
    /**
     * Uses AdditionalService with its price, currency and default flag, not the id-only
     * AdditionalServiceForIwayRest.
     */
    @JsonProperty("additional_services")
    private List<AdditionalService> additionalServices;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getTransaction() {
        return transaction;
    }

    public void setTransaction(Integer transaction) {
        this.transaction = transaction;
    }

    public String getBookerNumber() {
        return bookerNumber;
    }

    public void setBookerNumber(String bookerNumber) {
        this.bookerNumber = bookerNumber;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDateArrival() {
        return dateArrival;
    }

    public void setDateArrival(Date dateArrival) {
        this.dateArrival = dateArrival;
    }

    public Date getDateDeparture() {
        return dateDeparture;
    }

    public void setDateDeparture(Date dateDeparture) {
        this.dateDeparture = dateDeparture;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getNominal() {
        return nominal;
    }

    public void setNominal(Double nominal) {
        this.nominal = nominal;
    }

    public Double getReward() {
        return reward;
    }

    public void setReward(Double reward) {
        this.reward = reward;
    }

    public CarData getCarData() {
        return carData;
    }

    public void setCarData(CarData carData) {
        this.carData = carData;
    }

    public String getCarClass() {
        return carClass;
    }

    public void setCarClass(String carClass) {
        this.carClass = carClass;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public Passenger getCoordinator() {
        return coordinator;
    }

    public void setCoordinator(Passenger coordinator) {
        this.coordinator = coordinator;
    }

    public Integer getPassengersNumber() {
        return passengersNumber;
    }

    public void setPassengersNumber(Integer passengersNumber) {
        this.passengersNumber = passengersNumber;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public Place getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(Place startPlace) {
        this.startPlace = startPlace;
    }

    public Place getFinishPlace() {
        return finishPlace;
    }

    public void setFinishPlace(Place finishPlace) {
        this.finishPlace = finishPlace;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getArrivalNumber() {
        return arrivalNumber;
    }

    public void setArrivalNumber(String arrivalNumber) {
        this.arrivalNumber = arrivalNumber;
    }

    public String getDepartureNumber() {
        return departureNumber;
    }

    public void setDepartureNumber(String departureNumber) {
        this.departureNumber = departureNumber;
    }

    public List<String> getSubaddress() {
        return subaddress;
    }

    public void setSubaddress(List<String> subaddress) {
        this.subaddress = subaddress;
    }

    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(List<AdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
    }

    /**
     * Wraps a single Double; the object and its price can each be null, so two checks come before
     * the amount is usable.
     */
    public static class Price {
        @JsonProperty("price")
        private Double price;

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }
    }

    /**
     * Holds just the Integer car class id, the same type as CarClass.carClassId.
     */
    public static class CarData {
        @JsonProperty("car_class_id")
        private Integer carClassId;

        public Integer getCarClassId() {
            return carClassId;
        }

        public void setCarClassId(Integer carClassId) {
            this.carClassId = carClassId;
        }
    }

    /**
     * Like GetOrderListRS's Place but with an extra type field, and with Java names ending in ID
     * while the JSON keys stay place_id and city_id.
     */
    public static class Place {
        @JsonProperty("place_id")
        private Integer placeID;
        @JsonProperty("city_id")
        private Integer cityID;
        /**
         * An Integer here, while AdditionalService.type is a String.
         */
        @JsonProperty("type")
        private Integer type;
        @JsonProperty("title")
        private String title;

        public Integer getPlaceID() {
            return placeID;
        }

        public void setPlaceID(Integer placeID) {
            this.placeID = placeID;
        }

        public Integer getCityID() {
            return cityID;
        }

        public void setCityID(Integer cityID) {
            this.cityID = cityID;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
