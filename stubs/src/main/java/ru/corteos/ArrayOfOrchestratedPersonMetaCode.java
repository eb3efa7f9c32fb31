package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the meta codes
 * (cost codes) of a person.
 */
public class ArrayOfOrchestratedPersonMetaCode {

    private List<OrchestratedPersonMetaCode> orchestratedPersonMetaCodeList = new ArrayList<>();

    public List<OrchestratedPersonMetaCode> getOrchestratedPersonMetaCodeList() {
        return orchestratedPersonMetaCodeList;
    }

    public void setOrchestratedPersonMetaCodeList(List<OrchestratedPersonMetaCode> value) {
        orchestratedPersonMetaCodeList = value;
    }
}
