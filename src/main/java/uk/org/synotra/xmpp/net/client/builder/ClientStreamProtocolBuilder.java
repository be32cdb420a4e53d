package uk.org.synotra.xmpp.net.client.builder;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.w3c.dom.Node;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractConfigurableProtocolBuilder;
import uk.org.synotra.xmpp.net.socket.stack.ClientStreamProtocol;

/**
 * Builds the {@link ClientStreamProtocol} at the bottom of a client's stack, connected and logged
 * in as the JID the stack builder sets with the password given here.
 */
public class ClientStreamProtocolBuilder
        extends AbstractConfigurableProtocolBuilder<Stanza, ClientStreamProtocolBuilder, ClientStreamProtocol, Void, Node>
{

    private JID jid;

    private String password;

    @Override
    public void setJID( JID jid )
    {
        this.jid = jid;
    }

    public ClientStreamProtocolBuilder setPassword( String password )
    {
        this.password = password;
        return this;
    }

    /**
     * @throws UncheckedIOException when connecting or logging in fails, with the cause's message
     */
    @Override
    protected ClientStreamProtocol createInstance()
    {
        ClientStreamProtocol protocol = new ClientStreamProtocol( jid, password );
        try
        {
            protocol.connect();
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e.getMessage(), e );
        }
        return protocol;
    }
}
