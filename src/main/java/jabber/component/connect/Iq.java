package jabber.component.connect;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:connect iq stanza.
 */
@XmlRootElement( name = "iq" )
public class Iq
        extends AbstractStanza
{
}
