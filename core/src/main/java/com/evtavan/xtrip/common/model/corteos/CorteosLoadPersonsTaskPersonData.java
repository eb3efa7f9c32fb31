package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A person of Corteos met by the task loading persons: its id and name there, the person here it
 * was matched with or made into, and how the two differ.
 */
public class CorteosLoadPersonsTaskPersonData implements Serializable {

    private static final long serialVersionUID = -6934004468296441318L;

    /**
     * Boxed, so it may be null.
     */
    private Integer corteosId;
    private String corteosName;
    /**
     * The person here that the Corteos person was matched with or created as.
     */
    private EntityReference<Person> person;
    /**
     * Live and final. It stays empty for a person matched without differences.
     */
    private final List<String> differences = new ArrayList<>();

    public Integer getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    public String getCorteosName() {
        return corteosName;
    }

    public void setCorteosName(String value) {
        corteosName = value;
    }

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    public List<String> getDifferences() {
        return differences;
    }
}
