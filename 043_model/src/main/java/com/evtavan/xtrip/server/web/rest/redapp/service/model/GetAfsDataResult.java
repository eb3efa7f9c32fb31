/*
 * Response holding a selected AFS and a selected AFR reason code, a list of available codes of
 * each kind, and a statistic map keyed by RestRedappAfsInfo. Only the two selected codes can be
 * replaced by name. The two lists and the map are final, created with the object and filled
 * through their getters, while getValue returns all five members. Unknown names go to
 * BaseWebResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GetAfsDataResult extends BaseWebResult {
    private static final long serialVersionUID = 6349671397676674784L;
    
           private RestRedappReasonCode selectedAfs;
           public RestRedappReasonCode getSelectedAfs() {return selectedAfs;}
           public void setSelectedAfs(RestRedappReasonCode value) {selectedAfs = value;}

           private RestRedappReasonCode selectedAfr;
           public RestRedappReasonCode getSelectedAfr() {return selectedAfr;}
           public void setSelectedAfr(RestRedappReasonCode value) {selectedAfr = value;}

           private final ArrayList<RestRedappReasonCode> availableAfs = new ArrayList<RestRedappReasonCode>();
           public List<RestRedappReasonCode> getAvailableAfs() {return availableAfs;}

           private final ArrayList<RestRedappReasonCode> availableAfr = new ArrayList<RestRedappReasonCode>();
           public List<RestRedappReasonCode> getAvailableAfr() {return availableAfr;}

           /**
            * An EnumMap keeps its keys in RestRedappAfsInfo declaration order and rejects null
            * keys with NullPointerException.
            */
           private final EnumMap<RestRedappAfsInfo, String> statistic = new EnumMap<RestRedappAfsInfo, String>(RestRedappAfsInfo.class);
           public Map<RestRedappAfsInfo, String> getStatistic() {return statistic;}

           @Override
           public Object getValue(String memberId) {
             if ("selectedAfs".equals(memberId)) return selectedAfs;
             if ("selectedAfr".equals(memberId)) return selectedAfr;
             // Returns the live list, not a copy, so a caller that adds to it changes this result.
             if ("availableAfs".equals(memberId)) return availableAfs;
             if ("availableAfr".equals(memberId)) return availableAfr;
             if ("statistic".equals(memberId)) return statistic;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // Neither the lists nor the map has a branch here, so setting "availableAfs" or
             // "statistic" by name is passed to BaseWebResult.
             if ("selectedAfs".equals(memberId)) {selectedAfs = (RestRedappReasonCode) value; return;}
             if ("selectedAfr".equals(memberId)) {selectedAfr = (RestRedappReasonCode) value; return;}
             else super.setValue(memberId, value);
           }

}
