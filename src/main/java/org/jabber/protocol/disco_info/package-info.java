/**
 * XEP-0030 service discovery: the info query.
 */
@XmlSchema( namespace = "http://jabber.org/protocol/disco#info", elementFormDefault = XmlNsForm.QUALIFIED )
@XmlAccessorType( XmlAccessType.FIELD )
@XMPPProtocol
package org.jabber.protocol.disco_info;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
