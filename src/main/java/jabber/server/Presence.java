package jabber.server;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:server presence stanza.
 */
@XmlRootElement( name = "presence" )
public class Presence
        extends AbstractStanza
{
}
