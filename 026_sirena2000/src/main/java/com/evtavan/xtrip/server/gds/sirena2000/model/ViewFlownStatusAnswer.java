/*
 * Reads the view_flown_status answer into a two-level tree: repeated passenger elements, each with
 * an id attribute, holding repeated segment elements whose id and ec_stat are attributes. There is
 * no index by id, so finding one coupon's status means scanning passengers for the id, then that
 * passenger's segments. The status codes stay raw strings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of view_flown_status: the status of each passenger's coupon on each segment.
 */
@XStreamAlias("view_flown_status")
public class ViewFlownStatusAnswer extends AbstractSirenaAnswer {

    public static class Passenger {

        public static class Segment {

            @XStreamAlias("id")
            @XStreamAsAttribute
            private String id;
            @XStreamAlias("ec_stat")
            @XStreamAsAttribute
            private String ecStat;

            public String getId() {
                return id;
            }

            public void setId(String value) {
                id = value;
            }

            public String getEcStat() {
                return ecStat;
            }

            public void setEcStat(String value) {
                ecStat = value;
            }
        }

        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        /**
         * Implicit list: segment elements sit directly inside passenger with no wrapper, kept in
         * the order they appear in the answer.
         */
        @XStreamImplicit(itemFieldName = "segment")
        private List<Segment> segments = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public List<Segment> getSegments() {
            return segments;
        }

        public void setSegments(List<Segment> value) {
            segments = value;
        }
    }

    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> value) {
        passengers = value;
    }
}
