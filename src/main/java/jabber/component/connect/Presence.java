package jabber.component.connect;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:connect presence stanza.
 */
@XmlRootElement( name = "presence" )
public class Presence
        extends AbstractStanza
{
}
