package ru.corteos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the documents
 * of a person.
 */
public class ArrayOfOrchestratedPersonDocument {

    private List<OrchestratedPersonDocument> orchestratedPersonDocumentList = new ArrayList<>();

    public List<OrchestratedPersonDocument> getOrchestratedPersonDocumentList() {
        return orchestratedPersonDocumentList;
    }

    public void setOrchestratedPersonDocumentList(List<OrchestratedPersonDocument> value) {
        orchestratedPersonDocumentList = value;
    }
}
