/**
 * The stanzas of the jabber:server namespace.
 */
@XmlSchema( namespace = "jabber:server", elementFormDefault = XmlNsForm.QUALIFIED )
@XmlAccessorType( XmlAccessType.FIELD )
@XMPPProtocol
@XMPPStanza
package jabber.server;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
import uk.org.synotra.xmpp.annotation.XMPPStanza;
