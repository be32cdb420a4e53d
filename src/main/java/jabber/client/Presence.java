package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:client presence stanza.
 */
@XmlRootElement( name = "presence" )
public class Presence
        extends AbstractStanza
        implements uk.org.synotra.xmpp.message.Presence<Presence, PresenceBuilder>
{
}
