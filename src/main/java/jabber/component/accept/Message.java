package jabber.component.accept;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:accept message stanza.
 */
@XmlRootElement( name = "message" )
public class Message
        extends AbstractStanza
{
}
