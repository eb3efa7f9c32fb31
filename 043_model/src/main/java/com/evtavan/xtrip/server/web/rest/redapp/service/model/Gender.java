package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

/**
 * Gender values whose display text comes from the REST metadata registry.
 */
public enum Gender{
    MALE,
    FEMALE
    ;

    /**
     * With no registry entry for the type or the constant, the constant name is returned.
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
