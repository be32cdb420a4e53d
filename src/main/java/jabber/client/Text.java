package jabber.client;

import javax.xml.bind.annotation.XmlType;

import uk.org.synotra.xmpp.jaxb.AbstractText;

/**
 * The text of an error, in the stanzas namespace.
 */
@XmlType( namespace = Error.STANZAS )
public class Text
        extends AbstractText
        implements uk.org.synotra.xmpp.message.Text
{
}
