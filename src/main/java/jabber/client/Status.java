package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractText;

/**
 * The status child of a presence.
 */
@XmlRootElement( name = "status" )
public class Status
        extends AbstractText
        implements uk.org.synotra.xmpp.message.Status
{
}
