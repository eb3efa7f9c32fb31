package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the mile cards
 * of a person.
 */
public class ArrayOfOrchestratedPersonMileCard {

    private List<OrchestratedPersonMileCard> orchestratedPersonMileCardList = new ArrayList<>();

    public List<OrchestratedPersonMileCard> getOrchestratedPersonMileCardList() {
        return orchestratedPersonMileCardList;
    }

    public void setOrchestratedPersonMileCardList(List<OrchestratedPersonMileCard> value) {
        orchestratedPersonMileCardList = value;
    }
}
