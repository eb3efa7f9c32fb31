/*
 * Parses an ACL XML file from a fixed path and builds two plain-text reports, printed to standard
 * output, with no assertions. The first report lists each group's id, name and description with a
 * count per groups element. The second report repeats each group's header and then lists the ids
 * of users who have a group element whose value equals that group id, with a per-group total.
 */
package com.evtavan.xtrip.server.model.security.acl;

import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AclXmlTest extends TestBase {

    public void testDeleteMe() throws Exception {
        StringBuilder groups = new StringBuilder();
        StringBuilder users = new StringBuilder();
        groups.append("= GROUPS ======================================");
        groups.append("\n\n");
        users.append("= USERS =======================================");
        users.append("\n\n");
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
        // external entities are not resolved
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // XInclude stays off and entity references are left unexpanded, so the tree holds only the
        // file's own content.
        documentBuilderFactory.setXIncludeAware(false);
        documentBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // parse throws if the file is absent, ending the method before anything is printed.
        Document document = documentBuilder.parse(new File("C:/import/source/vip-acl.xml"));
        NodeList groupsNodeList = document.getElementsByTagName("groups");
        for (int i = 0; i < groupsNodeList.getLength(); i++) {
            Element groupsElement = (Element) groupsNodeList.item(i);
            // Matches item elements at any depth under this groups element, not only its direct
            // children.
            NodeList groupsItemNodeList = groupsElement.getElementsByTagName("item");
            int groupCount = 0;
            for (int j = 0; j < groupsItemNodeList.getLength(); j++) {
                Element groupsItemElement = (Element) groupsItemNodeList.item(j);
                String groupId = XHelper.readString(groupsItemElement, "id");
                String groupName = XHelper.readString(groupsItemElement, "name");
                String groupDescription = XHelper.readString(groupsItemElement, "description");
                groups.append("id: " + groupId);
                groups.append("\n");
                groups.append("name: " + groupName);
                groups.append("\n");
                // A blank description prints as an empty value rather than the raw text.
                groups.append("description: " + (!TextUtil.isBlank(groupDescription) ? groupDescription : ""));
                groups.append("\n\n");
                groupCount++;
                // The whole users list is re-scanned for every group. With 5 groups and 20 users,
                // the loop below runs 100 times.
                NodeList usersNodeList = document.getElementsByTagName("users");
                for (int k = 0; k < usersNodeList.getLength(); k++) {
                    Element usersElement = (Element) usersNodeList.item(k);
                    NodeList usersItemNodeList = usersElement.getElementsByTagName("item");
                    users.append("id: " + groupId);
                    users.append("\n");
                    users.append("name: " + groupName);
                    users.append("\n");
                    users.append("description: " + (!TextUtil.isBlank(groupDescription) ? groupDescription : ""));
                    users.append("\n\n");
                    int userCount = 0;
                    for (int l = 0; l < usersItemNodeList.getLength(); l++) {
                        Element usersItemElement = (Element) usersItemNodeList.item(l);
                        boolean found = false;
                        // Collects group elements anywhere under the user item.
                        NodeList itemGroupNodeList = usersItemElement.getElementsByTagName("group");
                        for (int m = 0; m < itemGroupNodeList.getLength(); m++) {
                            Element itemGroupElement = (Element) itemGroupNodeList.item(m);
                            String userGroupId = XmlUtil.getValue(itemGroupElement, false, false);
                            // groupId is the receiver of equals, so a missing group value on the
                            // user side simply does not match.
                            if (groupId.equals(userGroupId)) {
                                found = true;
                                // Stopping at the first match means a user listing the same group
                                // twice is counted once for it.
                                break;
                            }
                        }
                        if (found) {
                            String userId = XHelper.readString(usersItemElement, "id");
                            XHelper.readString(usersItemElement, "name");
                            XHelper.readString(usersItemElement, "description");
                            users.append("id: " + userId);
                            users.append("\n");
                            userCount++;
                        }
                    }
                    users.append("\n");
                    // userCount resets per users element, so the total is per group and per users
                    // element.
                    users.append("total: " + userCount);
                    users.append("\n\n");
                }
            }
            // groupCount resets for each groups element, so each block gets its own total.
            groups.append("total: " + groupCount);
            groups.append("\n\n");
        }
        // Output goes only to the console, and nothing is checked.
        System.out.println(groups.toString());
        System.out.println(users.toString());
    }
}
