/**
 * XEP-0199 XMPP ping.
 */
@XmlSchema( namespace = "urn:xmpp:ping", elementFormDefault = XmlNsForm.QUALIFIED )
@XMPPProtocol
package xmpp.ping;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
