package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class ReceivedFromPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReceivedFromPNRB {

    private String agentName;
    private String name;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String value) {
        agentName = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
