/*
 * Gives the jabber:client iq stanza a way to start its reply.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.jaxb.AbstractStanza;

/**
 * The jabber:client iq stanza.
 */
@XmlRootElement( name = "iq" )
public class Iq
        extends AbstractStanza
        implements uk.org.synotra.xmpp.message.Iq<Iq, IqBuilder>
{

    @Override
    public IqBuilder respondTo()
    {
        // Keeps the id, swaps from and to, and sets the type to result; the content is left for
        // the caller.
        return new IqBuilder().setId( getId() ).setFrom( getTo() ).setTo( getFrom() ).setType( "result" );
    }
}
