package xmpp.ping;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The ping element, with no content.
 */
@XmlRootElement( name = "ping" )
public class Ping
{
}
