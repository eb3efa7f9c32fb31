package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

/**
 * Entity kinds accepted by the entity parameter classes here.
 */
public enum EntityType{
    Organization,
    Person,
    Holding,
    BookingFile,
    Currency,
    Airline,
    GeoLocation,
    Country,
    Aircraft,
    RailwayStation,
    Hotel,
    RoomType,
    RailwayCarrier
    ;

    /**
     * Display text comes from the metadata registry keyed by class and constant name; name() is
     * the fallback.
     */
    @Override
    public String toString() {
        // метаинформация о типе перечисления
        RestEnumType et = RestMetaRegistry.get().getEnums().get(getClass().getName());
        // если метаинформация не определена, возвращаем имя по умолчанию
        if (et == null) return name();
        // получаем метаинформацию о конкретном значении перечисления
        RestEnumItem ei = et.getItems().get(name());
        // если метаинформация не определена, возвращаем имя по умолчанию
        // иначе - отображаемое значение
        return ei == null ? name() : ei.getDisplayName();
    }
}
