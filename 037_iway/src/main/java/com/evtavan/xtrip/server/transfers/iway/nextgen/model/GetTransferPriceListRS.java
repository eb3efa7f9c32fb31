/*
 * Jackson target for a transfer price list response: it inherits whatever ErrorRS declares and
 * adds a result array of offers. Each Result carries amounts, identifiers, flags and several
 * nested types: Place with its DeclensionTitles, ReversePrice, ClassService and
 * AdditionalServiceInfo, plus the shared AdditionalService and CarClass. Place is also reused by
 * GetRentPriceListRS, so changing its keys changes both responses. Only blackout_date has a custom
 * format; every other value is bound as plain JSON, and any omitted key leaves null.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.AdditionalService;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.CarClass;

import java.util.Date;
import java.util.List;

public class GetTransferPriceListRS extends ErrorRS {
    /**
     * Null when the key is absent and empty for an empty array; check both before iterating.
     */
    @JsonProperty("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * One offer from the result array, filled by Jackson from a JSON object; no field depends on
     * another, so any subset of them may be present.
     */
    public static class Result {
        @JsonProperty("price_uid")
        private String priceUid;

        @JsonProperty("price_id")
        private Integer priceId;

        /**
         * Both price and price_rub are Double amounts bound from separate keys; neither is
         * computed from the other here.
         */
        @JsonProperty("price")
        private Double price;

        @JsonProperty("price_rub")
        private Double priceRub;

        /**
         * Nested ReversePrice object with its own priceId and price; null when reverse_price is
         * omitted.
         */
        @JsonProperty("reverse_price")
        private ReversePrice reversePrice;

        @JsonProperty("currency")
        private String currency;

        /**
         * Integer id bound from service_id; no lookup of it happens in this type.
         */
        @JsonProperty("service_id")
        private Integer serviceId;

        @JsonProperty("car_class")
        private CarClass car_class;

        /**
         * allowable_subaddress and price_subaddress arrive as separate integers; nothing here
         * relates one to the other.
         */
        @JsonProperty("allowable_subaddress")
        private Integer allowableSubaddress;

        @JsonProperty("price_subaddress")
        private Integer priceSubaddress;

        @JsonProperty("cancellation_time")
        private Integer cancellationTime;

        /**
         * A numeric type code kept as Integer; the code here gives no meaning to its values.
         */
        @JsonProperty("type")
        private Integer type;

        @JsonProperty("payed_road")
        private Boolean payedRoad;

        /**
         * Each element is a string in year-month-day form with a four-digit year, two-digit month
         * and two-digit day, parsed by Jackson into a Date at midnight in the mapper's time zone;
         * a string of another shape makes deserialization of the whole response fail.
         */
        @JsonProperty("blackout_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
        private List<Date> blackoutDate;

        /**
         * Bound from the camelCase key allowableTime, unlike the snake_case keys around it;
         * GetRentPriceListRS uses the same spelling.
         */
        @JsonProperty("allowableTime")
        private Integer allowable_time;

        /**
         * Each ClassService keeps its value as a string, so any numeric meaning must be parsed by
         * the caller.
         */
        @JsonProperty("class_services")
        private List<ClassService> classServices;

        /**
         * Boxed id from id_custom_price, null when the response has none.
         */
        @JsonProperty("id_custom_price")
        private Integer idCustomPrice;

        /**
         * Two lists of the shared AdditionalService type, one under additional_services and one
         * under additional_services_revert; they are bound independently and may differ in length
         * or be null separately.
         */
        @JsonProperty("additional_services")
        private List<AdditionalService> additionalServices;

        @JsonProperty("additional_services_revert")
        private List<AdditionalService> additionalServicesRevert;
        /**
         * Bound from is_fast_booking while the field and its accessors drop the is prefix.
         */
        @JsonProperty("is_fast_booking")
        private Boolean fastBooking;

        /**
         * flexible_tariff and flexible_tariff_agreement are separate boxed flags; no code here
         * ties one to the other.
         */
        @JsonProperty("flexible_tariff")
        private Boolean flexibleTariff;

        @JsonProperty("flexible_tariff_agreement")
        private Boolean flexibleTariffAgreement;

        /**
         * Integer from minimum_duration, unconverted; the same key appears in the rent Result.
         */
        @JsonProperty("minimum_duration")
        private Integer minimumDuration;

        /**
         * Start and finish use the nested Place type, whose fields the rent response also binds.
         */
        @JsonProperty("start_place")
        private Place startPlace;

        @JsonProperty("finish_place")
        private Place finishPlace;

        /**
         * Single nested object with two place-type integers and a start city id; null when
         * omitted.
         */
        @JsonProperty("additional_service_info")
        private AdditionalServiceInfo additionalServiceInfo;

        public String getPriceUid() {
            return priceUid;
        }

        public void setPriceUid(String priceUid) {
            this.priceUid = priceUid;
        }

        public Integer getPriceId() {
            return priceId;
        }

        public void setPriceId(Integer priceId) {
            this.priceId = priceId;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public ReversePrice getReversePrice() {
            return reversePrice;
        }

        public void setReversePrice(ReversePrice reversePrice) {
            this.reversePrice = reversePrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Double getPriceRub() {
            return priceRub;
        }

        public void setPriceRub(Double priceRub) {
            this.priceRub = priceRub;
        }

        public CarClass getCarClass() {
            return car_class;
        }

        public void setCarClass(CarClass car_class) {
            this.car_class = car_class;
        }

        public Integer getAllowableSubaddress() {
            return allowableSubaddress;
        }

        public void setAllowableSubaddress(Integer allowableSubaddress) {
            this.allowableSubaddress = allowableSubaddress;
        }

        public Integer getPriceSubaddress() {
            return priceSubaddress;
        }

        public void setPriceSubaddress(Integer priceSubaddress) {
            this.priceSubaddress = priceSubaddress;
        }

        public Integer getCancellationTime() {
            return cancellationTime;
        }

        public void setCancellationTime(Integer cancellationTime) {
            this.cancellationTime = cancellationTime;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Boolean getPayedRoad() {
            return payedRoad;
        }

        public void setPayedRoad(Boolean payedRoad) {
            this.payedRoad = payedRoad;
        }

        /**
         * Returns the list Jackson built, not a copy, so changes made through it alter this
         * Result.
         */
        public List<Date> getBlackoutDate() {
            return blackoutDate;
        }

        public void setBlackoutDate(List<Date> blackoutDate) {
            this.blackoutDate = blackoutDate;
        }

        public Integer getAllowable_time() {
            return allowable_time;
        }

        public void setAllowable_time(Integer allowable_time) {
            this.allowable_time = allowable_time;
        }

        public List<ClassService> getClassServices() {
            return classServices;
        }

        public void setClassServices(List<ClassService> classServices) {
            this.classServices = classServices;
        }

        public Integer getIdCustomPrice() {
            return idCustomPrice;
        }

        public void setIdCustomPrice(Integer idCustomPrice) {
            this.idCustomPrice = idCustomPrice;
        }

        public List<AdditionalService> getAdditionalServices() {
            return additionalServices;
        }

        public void setAdditionalServices(List<AdditionalService> additionalServices) {
            this.additionalServices = additionalServices;
        }

        public List<AdditionalService> getAdditionalServicesRevert() {
            return additionalServicesRevert;
        }

        public void setAdditionalServicesRevert(List<AdditionalService> additionalServicesRevert) {
            this.additionalServicesRevert = additionalServicesRevert;
        }

        public Boolean getFastBooking() {
            return fastBooking;
        }

        public void setFastBooking(Boolean fastBooking) {
            this.fastBooking = fastBooking;
        }

        public Boolean getFlexibleTariff() {
            return flexibleTariff;
        }

        public void setFlexibleTariff(Boolean flexibleTariff) {
            this.flexibleTariff = flexibleTariff;
        }

        public Boolean getFlexibleTariffAgreement() {
            return flexibleTariffAgreement;
        }

        public void setFlexibleTariffAgreement(Boolean flexibleTariffAgreement) {
            this.flexibleTariffAgreement = flexibleTariffAgreement;
        }

        public Integer getMinimumDuration() {
            return minimumDuration;
        }

        public void setMinimumDuration(Integer minimumDuration) {
            this.minimumDuration = minimumDuration;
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

        /**
         * Returns null when additional_service_info was absent; check before reading its three
         * getters.
         */
        public AdditionalServiceInfo getAdditionalServiceInfo() {
            return additionalServiceInfo;
        }

        public void setAdditionalServiceInfo(AdditionalServiceInfo additionalServiceInfo) {
            this.additionalServiceInfo = additionalServiceInfo;
        }


        /**
         * One endpoint of a trip as the response describes it: an integer id and type, two titles,
         * a list of terminal names and a DeclensionTitles object. Nested here but also referenced
         * by GetRentPriceListRS.Result.
         */
        public static class Place {
            @JsonProperty("place_id")
            private Integer placeId;
            @JsonProperty("title")
            private String title;
            /**
             * type is numeric while type_title is a string; both are bound separately and never
             * checked against each other.
             */
            @JsonProperty("type")
            private Integer type;
            @JsonProperty("type_title")
            private String typeTitle;
            /**
             * A JSON array of strings; null when terminal is absent and empty when the array has
             * no entries.
             */
            @JsonProperty("terminal")
            private List<String> terminal;
            @JsonProperty("declension_titles")
            private DeclensionTitles declensionTitles;
            public Integer getPlaceId() {
                return placeId;
            }
            public void setPlaceId(Integer placeId) {
                this.placeId = placeId;
            }
            public String getTitle() {
                return title;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public Integer getType() {
                return type;
            }
            public void setType(Integer type) {
                this.type = type;
            }
            public String getTypeTitle() {
                return typeTitle;
            }
            public void setTypeTitle(String typeTitle) {
                this.typeTitle = typeTitle;
            }
            public List<String> getTerminal() {
                return terminal;
            }
            public void setTerminal(List<String> terminal) {
                this.terminal = terminal;
            }
            public DeclensionTitles getDeclensionTitles() {
                return declensionTitles;
            }
            public void setDeclensionTitles(DeclensionTitles declensionTitles) {
                this.declensionTitles = declensionTitles;
            }

            /**
             * Three string forms of the title bound from nom, gen and acc; each may be null on its
             * own.
             */
            public static class DeclensionTitles {
                @JsonProperty("nom")
                private String nom;

                @JsonProperty("gen")
                private String gen;

                @JsonProperty("acc")
                private String acc;

                public String getNom() {
                    return nom;
                }

                public void setNom(String nom) {
                    this.nom = nom;
                }

                public String getGen() {
                    return gen;
                }

                public void setGen(String gen) {
                    this.gen = gen;
                }

                public String getAcc() {
                    return acc;
                }

                public void setAcc(String acc) {
                    this.acc = acc;
                }
            }
        }

        /**
         * Two Integer values bound from the camelCase keys priceId and price, so its price is
         * whole-numbered while Result.price is a Double.
         */
        public static class ReversePrice {
            @JsonProperty("priceId")
            private Integer priceId;

            @JsonProperty("price")
            private Integer price;

            public Integer getPriceId() {
                return priceId;
            }

            public void setPriceId(Integer priceId) {
                this.priceId = priceId;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }
        }

        /**
         * An id, a title and a value; value is bound as a String, so any parsing is left to the
         * caller.
         */
        public static class ClassService {
            @JsonProperty("id")
            private Integer id;

            @JsonProperty("title")
            private String title;

            @JsonProperty("value")
            private String value;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Groups three integers: place types for start and finish and a start city id, each null
         * when its key is missing.
         */
        public static class AdditionalServiceInfo {
            @JsonProperty("type_place_start")
            private Integer typePlaceStart;

            @JsonProperty("type_place_finish")
            private Integer typePlaceFinish;

            @JsonProperty("start_city_id")
            private Integer startCityId;

            public Integer getTypePlaceStart() {
                return typePlaceStart;
            }

            public void setTypePlaceStart(Integer typePlaceStart) {
                this.typePlaceStart = typePlaceStart;
            }

            public Integer getTypePlaceFinish() {
                return typePlaceFinish;
            }

            public void setTypePlaceFinish(Integer typePlaceFinish) {
                this.typePlaceFinish = typePlaceFinish;
            }

            public Integer getStartCityId() {
                return startCityId;
            }

            public void setStartCityId(Integer startCityId) {
                this.startCityId = startCityId;
            }
        }

    }
}
