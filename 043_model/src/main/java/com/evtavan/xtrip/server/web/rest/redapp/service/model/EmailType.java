package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

/**
 * Email recipient kinds, whose toString reads its display text from the REST metadata registry.
 */
public enum EmailType{
    BC,
    CC,
    FR,
    TO
    ;

    /**
     * Falls back to name() when the enum or the item has no metadata, so it never returns null for
     * a missing entry.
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
