/**
 * The stanzas of the jabber:component:accept namespace.
 */
@XmlSchema( namespace = "jabber:component:accept", elementFormDefault = XmlNsForm.QUALIFIED )
@XmlAccessorType( XmlAccessType.FIELD )
@XMPPProtocol
@XMPPStanza
package jabber.component.accept;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
import uk.org.synotra.xmpp.annotation.XMPPStanza;
