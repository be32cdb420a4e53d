/*
 * Builds an XMPPProtocolStack over the server from an XMPPServerBuilder, and fills a
 * BuilderConfiguration with a JID, the service and the finished stack. Both sub-builders have to
 * be set through the chaining setters before building.
 */
package uk.org.synotra.xmpp.net.socket.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolStackBuilder;
import uk.org.synotra.xmpp.net.socket.protocol.XMPPProtocolStack;

public class XMPPProtocolStackBuilder<C>
        extends AbstractProtocolStackBuilder<Stanza, XMPPProtocolStackBuilder<C>, XMPPProtocolStack<C>>
{

    /**
     * Read only by configureBuilder; the stack itself never needs the JID.
     */
    private JIDBuilder jidBuilder;
    /**
     * Provides both the stack's server and the service passed to configurations.
     */
    private XMPPServerBuilder<C> serverBuilder;

    public XMPPProtocolStackBuilder()
    {
    }

    @Override
    protected XMPPProtocolStack<C> createStack()
    {
        // The stack and configureBuilder both ask the same server builder, so configurables get
        // whatever its buildIfNeeded returns.
        return new XMPPProtocolStack<>( serverBuilder.buildIfNeeded() );
    }

    /**
     * Needs both jidBuilder and serverBuilder set; if either is null this throws
     * NullPointerException.
     */
    @Override
    protected void configureBuilder( BuilderConfiguration config, XMPPProtocolStack<C> result )
    {
        config.setJID( jidBuilder.buildIfNeeded() );
        config.setXmppService( serverBuilder.buildIfNeeded() );
        // Passed last. ProtocolStackXMPPLogicBuilder's build depends on this call to receive its
        // stack when it has none yet.
        config.setProtocolStack( result );
    }

    @Nonnull
    public final XMPPProtocolStackBuilder<C> setJidBuilder( @Nonnull JIDBuilder jidBuilder )
    {
        this.jidBuilder = jidBuilder;
        return this;
    }

    @Nonnull
    public final XMPPProtocolStackBuilder<C> setServerBuilder( @Nonnull XMPPServerBuilder<C> serverBuilder )
    {
        this.serverBuilder = serverBuilder;
        return this;
    }

}
