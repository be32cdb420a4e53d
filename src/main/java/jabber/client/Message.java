package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:client message stanza.
 */
@XmlRootElement( name = "message" )
public class Message
        extends AbstractStanza
        implements uk.org.synotra.xmpp.message.Message
{
}
