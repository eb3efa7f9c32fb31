package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class QueueAccessRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class QueueAccessRS {

    private ApplicationResults applicationResults;
    private List<QueueAccessRS.Line> lineList = new ArrayList<>();

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public List<QueueAccessRS.Line> getLineList() {
        return lineList;
    }

    public static class Line {

        private QueueAccessRS.Line.UniqueID uniqueID;

        public QueueAccessRS.Line.UniqueID getUniqueID() {
            return uniqueID;
        }

        public static class UniqueID {

            private String id;

            public String getID() {
                return id;
            }
        }
    }
}
