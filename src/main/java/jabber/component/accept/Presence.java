package jabber.component.accept;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:accept presence stanza.
 */
@XmlRootElement( name = "presence" )
public class Presence
        extends AbstractStanza
{
}
