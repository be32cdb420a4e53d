/**
 * XEP-0172 user nickname.
 */
@XmlSchema(namespace = "http://jabber.org/protocol/nick", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
@XMPPProtocol
package org.jabber.protocol.nick;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
