package jabber.server;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:server message stanza.
 */
@XmlRootElement( name = "message" )
public class Message
        extends AbstractStanza
{
}
