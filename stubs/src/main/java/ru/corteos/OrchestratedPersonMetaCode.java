package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a meta code of
 * a person: its dictionary, value, names and versions.
 */
public class OrchestratedPersonMetaCode {

    private String v3Id;
    private String dictionaryName;
    private String codeValue;
    private String codeName;
    private String codeNameEN;
    private ArrayOfInt corteosVersions;

    public String getV3Id() {
        return v3Id;
    }

    public void setV3Id(String value) {
        v3Id = value;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String value) {
        dictionaryName = value;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String value) {
        codeValue = value;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeNameEN() {
        return codeNameEN;
    }

    public ArrayOfInt getCorteosVersions() {
        return corteosVersions;
    }

    public void setCorteosVersions(ArrayOfInt value) {
        corteosVersions = value;
    }
}
