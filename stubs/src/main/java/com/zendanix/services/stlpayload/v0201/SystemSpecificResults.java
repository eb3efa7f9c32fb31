package com.zendanix.services.stlpayload.v0201;

import com.zendanix.services.stlmessagecommon.v0201.MessageCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class SystemSpecificResults, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stlpayload.v0201.xml).
 */
public class SystemSpecificResults {

    private List<MessageCondition> messageList = new ArrayList<>();
    private String shortText;

    public List<MessageCondition> getMessageList() {
        return messageList;
    }

    public String getShortText() {
        return shortText;
    }
}
