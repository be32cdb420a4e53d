package jabber.component.connect;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:connect message stanza.
 */
@XmlRootElement( name = "message" )
public class Message
        extends AbstractStanza
{
}
