package jabber.server;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:server iq stanza.
 */
@XmlRootElement( name = "iq" )
public class Iq
        extends AbstractStanza
{
}
