package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the contacts
 * of a person.
 */
public class ArrayOfOrchestratedPersonContact {

    private List<OrchestratedPersonContact> orchestratedPersonContactList = new ArrayList<>();

    public List<OrchestratedPersonContact> getOrchestratedPersonContactList() {
        return orchestratedPersonContactList;
    }

    public void setOrchestratedPersonContactList(List<OrchestratedPersonContact> value) {
        orchestratedPersonContactList = value;
    }
}
