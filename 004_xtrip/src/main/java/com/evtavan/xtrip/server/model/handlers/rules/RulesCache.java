/*
 * Holds the per-booking data in a mutable cache: contracts grouped by contract type, and one
 * property set of type P.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Contract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Содержит общие для всех правил, примененных к одной брони, данные, чтобы избежать их повторного расчета.
 */
public class RulesCache<P> {
    /**
     * Created empty and returned directly by getContracts, so callers fill and read this map in
     * place, keyed by contract type.
     */
    private final Map<ContractType, List<EntityContainer<Contract>>> contracts = new HashMap<>();
    /**
     * Stays null until setPropertySet is called.
     */
    private P propertySet;

    public Map<ContractType, List<EntityContainer<Contract>>> getContracts() {
        return contracts;
    }

    public P getPropertySet() {
        return propertySet;
    }

    public void setPropertySet(P propertySet) {
        this.propertySet = propertySet;
    }
}
