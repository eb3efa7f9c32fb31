/*
 * Builds the point-of-sale block for a low-fare search request: a POS holding one source that
 * carries the given pseudo city code and a fixed requestor identity. Each call builds new objects,
 * so one result can be changed without touching another.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.sabre.bfm.CompanyIDAttributesGroup;
import com.evtavan.sabre.bfm.CompanyNameType;
import com.evtavan.sabre.bfm.POSType;
import com.evtavan.sabre.bfm.SourceAttributeGroup;
import com.evtavan.sabre.bfm.SourceGroup;
import com.evtavan.sabre.bfm.SourceType;
import com.evtavan.sabre.bfm.UniqueIDGroup;
import com.evtavan.sabre.bfm.UniqueIDType;

public class OTAAirLowFareSearchRQHelper {
    public static POSType buildPos(String pcc) {
        POSType pos = new POSType();

        SourceType source = new SourceType();

        SourceAttributeGroup sourceAttributeGroup = new SourceAttributeGroup();
        // The pcc is set as given, with no check, so a null value passes into the request.
        sourceAttributeGroup.setPseudoCityCode(pcc);
        source.setSourceAttributeGroup(sourceAttributeGroup);

        SourceGroup sourceGroup = new SourceGroup();

        UniqueIDType requestorID = new UniqueIDType();

        UniqueIDGroup uniqueID = new UniqueIDGroup();
        // The requestor ID and type are always "1", and the company code and name are always "TN";
        // the pseudo city code is the only value that differs between calls.
        uniqueID.setID("1");
        uniqueID.setType("1");
        requestorID.setUniqueIDGroup(uniqueID);

        CompanyNameType companyName = new CompanyNameType();

        CompanyIDAttributesGroup companyID = new CompanyIDAttributesGroup();
        companyID.setCode("TN");
        companyName.setCompanyIDAttributesGroup(companyID);

        companyName.setString("TN");
        requestorID.setCompanyName(companyName);

        sourceGroup.setRequestorID(requestorID);

        source.setSourceGroup(sourceGroup);

        pos.getSourceList().add(source);

        return pos;
    }
}
