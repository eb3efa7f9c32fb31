/*
 * Maps the answer to a place search by text into a list of places, each with an id and a two-part
 * display text, beside the inherited error. Jackson reads the nested objects into static inner
 * classes that hold no logic of their own, so a missing key at any level leaves that field null
 * and callers walk the chain from the list to the place to its formatting with null checks at each
 * step.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of the places found by a text.
 */
public class FindPlacesRS extends ErrorRS {
    @JsonProperty("result")
    private List<Place> result;

    public List<Place> getResult() {
        return result;
    }

    public void setResult(List<Place> result) {
        this.result = result;
    }

    public static class Place {
        /**
         * A String here, while the place ids of GetOrderListRS and IwayOrder are Integers, so they
         * can't be compared without converting one side.
         */
        @JsonProperty("place_id")
        private String placeId;
        @JsonProperty("structured_formatting")
        private StructuredFormatting structuredFormatting;

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public StructuredFormatting getStructuredFormatting() {
            return structuredFormatting;
        }

        public void setStructuredFormatting(StructuredFormatting structuredFormatting) {
            this.structuredFormatting = structuredFormatting;
        }

        public static class StructuredFormatting {
            @JsonProperty("main_text")
            private String mainText;
            @JsonProperty("secondary_text")
            private String secondaryText;

            public String getMainText() {
                return mainText;
            }

            public void setMainText(String mainText) {
                this.mainText = mainText;
            }

            public String getSecondaryText() {
                return secondaryText;
            }

            public void setSecondaryText(String secondaryText) {
                this.secondaryText = secondaryText;
            }
        }
    }
}
