/**
 * XEP-0030 service discovery: the items query.
 */
@XmlSchema( namespace = "http://jabber.org/protocol/disco#items", elementFormDefault = XmlNsForm.QUALIFIED )
@XmlAccessorType( XmlAccessType.FIELD )
@XMPPProtocol
package org.jabber.protocol.disco_items;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
