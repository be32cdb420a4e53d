/**
 * XEP-0045 multi-user chat: what a room tells its occupants.
 */
@XmlSchema(namespace = "http://jabber.org/protocol/muc#user", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
@XMPPProtocol
package org.jabber.protocol.muc_user;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
