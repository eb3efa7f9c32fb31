/*
 * Plain Lombok bean for one reservation as the aggregator reports it, with no logic of its own.
 * Prices and the penalty come as Money, while vatAmount is a bare BigDecimal and carries no
 * currency of its own. The status uses the shared ProductStatus.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.Money;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A reservation the hotel aggregator found: its dates, price, penalty, commission and VAT, status,
 * locators, provider and guests.
 */
@Getter
@Setter
public class ReservationInfo {

    private LocalDate registrationDate;
    private LocalDate checkInDate;
    private LocalDate checkOutDate;
    private Money basePrice;
    private BigDecimal vatAmount;
    private Money penaltyAmount;
    private HotelProductCommission hotelCommission;
    private ProductStatus status;
    private String providerStatusInfo;
    private String recordLocator;
    private String recordLocatorProvider;
    private HotelProvider provider;
    private DictionaryReference<HotelSubProvider> subProvider;
    private String accountLogin;
    private String contactPerson;
    /**
     * Final and created with the object, so it is never null; Lombok gives it no setter, so
     * travellers are added to it in place.
     */
    private final List<Traveller> travellers = new ArrayList<>();
}
