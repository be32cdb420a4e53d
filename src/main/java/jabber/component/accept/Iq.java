package jabber.component.accept;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:component:accept iq stanza.
 */
@XmlRootElement( name = "iq" )
public class Iq
        extends AbstractStanza
{
}
