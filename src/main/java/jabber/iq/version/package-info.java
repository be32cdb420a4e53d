/**
 * XEP-0092 software version.
 */
@XmlSchema( namespace = "jabber:iq:version", elementFormDefault = XmlNsForm.QUALIFIED )
@XmlAccessorType( XmlAccessType.FIELD )
@XMPPProtocol
package jabber.iq.version;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

import uk.org.synotra.xmpp.annotation.XMPPProtocol;
