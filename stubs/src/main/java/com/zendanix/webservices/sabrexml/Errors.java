package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class Errors, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class Errors {

    private List<Errors._Error> errorList = new ArrayList<>();

    public List<Errors._Error> getErrorList() {
        return errorList;
    }

    public static class _Error {

        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
