package uk.org.synotra.xmpp.net.socket.builder.impl;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.net.socket.ProtocolStack;
import uk.org.synotra.xmpp.net.socket.builder.BuilderConfiguration;

/**
 * A Builder for a {@link ProtocolEntry} element which can also be configured by the protocol stack builder.
 *
 * @param <C> The type that this builder's {@link ProtocolEntry} instance configures
 * @param <B> The builder implementation (used by the Builder fluent methods)
 * @param <D> The implementation of {@link ProtocolEntry} that this builder builds
 * @param <R> The type it accepts when called by {@link ProtocolEntry#receiveFromUpstream(Object)}
 * @param <S> The type it sends to upstream when sending to {@link ProtocolEntry#receiveFromDownstream(Object)}
 */
public abstract class AbstractConfigurableProtocolBuilder<C, B extends AbstractConfigurableProtocolBuilder, D extends AbstractProtocolEntry<R, S>, R, S>
        extends AbstractProtocolBuilder<B, D, R, S>
        implements BuilderConfiguration<C>
{

    protected AbstractConfigurableProtocolBuilder( )
    {
    }

    /**
     * No-op by default, so a subclass overrides only the settings it uses. The stack builder
     * configures chained builders before any entry is built, so values received here can shape
     * createInstance().
     */
    @Override
    public void setJID( JID jid )
    {
    }

    /**
     * The stack passed here has no downstream wired yet; it is configured before the entry chain
     * is built.
     */
    @Override
    public void setProtocolStack( ProtocolStack<C> stack )
    {
    }

    @Override
    public void setXmppService( XMPPService xmppService )
    {
    }
}
