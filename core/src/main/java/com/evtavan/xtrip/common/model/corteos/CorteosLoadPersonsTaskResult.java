package com.evtavan.xtrip.common.model.corteos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the task loading persons from Corteos found, person by person: those already linked here,
 * the new ones, those matched with and without differences, and those it could not match by the
 * unique cost code (the person has none, the organization has no such cost code, or no person here
 * holds it).
 */
public class CorteosLoadPersonsTaskResult implements Serializable {

    private static final long serialVersionUID = 7384452908113405218L;

    /**
     * Persons already linked to Corteos here.
     */
    private final List<CorteosLoadPersonsTaskPersonData> alreadyExistPersons = new ArrayList<>();
    /**
     * Persons created here from Corteos.
     */
    private final List<CorteosLoadPersonsTaskPersonData> newPersons = new ArrayList<>();
    private final List<CorteosLoadPersonsTaskPersonData> personsWithDifferences = new ArrayList<>();
    private final List<CorteosLoadPersonsTaskPersonData> personsWithoutDifferences = new ArrayList<>();
    /**
     * The person has no value for the unique cost code.
     */
    private final List<CorteosLoadPersonsTaskPersonData> personsWithoutUniqueCostCodeCategory = new ArrayList<>();
    /**
     * The person's organization has no cost code of that name.
     */
    private final List<CorteosLoadPersonsTaskPersonData> personsWithoutUniqueCostCodeCategoryInOrganization = new ArrayList<>();
    /**
     * No person here holds the person's cost code value.
     */
    private final List<CorteosLoadPersonsTaskPersonData> personsNotFoundByUniqueCostCode = new ArrayList<>();

    public List<CorteosLoadPersonsTaskPersonData> getAlreadyExistPersons() {
        return alreadyExistPersons;
    }

    public List<CorteosLoadPersonsTaskPersonData> getNewPersons() {
        return newPersons;
    }

    public List<CorteosLoadPersonsTaskPersonData> getPersonsWithDifferences() {
        return personsWithDifferences;
    }

    public List<CorteosLoadPersonsTaskPersonData> getPersonsWithoutDifferences() {
        return personsWithoutDifferences;
    }

    public List<CorteosLoadPersonsTaskPersonData> getPersonsWithoutUniqueCostCodeCategory() {
        return personsWithoutUniqueCostCodeCategory;
    }

    public List<CorteosLoadPersonsTaskPersonData> getPersonsWithoutUniqueCostCodeCategoryInOrganization() {
        return personsWithoutUniqueCostCodeCategoryInOrganization;
    }

    public List<CorteosLoadPersonsTaskPersonData> getPersonsNotFoundByUniqueCostCode() {
        return personsNotFoundByUniqueCostCode;
    }
}
