package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a code (cost
 * or reason code) of a reserve or passenger: its meta code, dictionary, value and person.
 */
public class StableCode {

    private int idMetaCode;
    private String dictionaryName;
    private String dictionaryType;
    private String codeValue;
    private String idPerson;

    public int getIdMetaCode() {
        return idMetaCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public String getDictionaryType() {
        return dictionaryType;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getIdPerson() {
        return idPerson;
    }
}
