package uk.org.synotra.xmpp.net.socket.builder.impl;

import javax.annotation.Nonnull;

import uk.org.synotra.xmpp.net.socket.ProtocolEntry;

/**
 * A Simple implementation of {@link ProtocolEntry} that provides wiring support for stacks.
 *
 * @param <R> Type received from upstream
 * @param <S> Type sent to upstream
 */
public abstract class AbstractProtocolEntry<R, S>
        implements ProtocolEntry<R, S>
{

    /**
     * Both links stay null until a builder wires them. An entry with no downstream (the bottom of
     * a chain) throws NullPointerException from sendDownstream.
     */
    private ProtocolEntry<?, R> downstream;
    private ProtocolEntry<S, ?> upstream;

    /**
     * These setters are package-private and final, so wiring can only be done by the builders in
     * this package.
     */
    final void setDownstream( @Nonnull ProtocolEntry<?, R> downstream )
    {
        this.downstream = downstream;
    }

    final void setUpstream( @Nonnull ProtocolEntry<S, ?> upstream )
    {
        this.upstream = upstream;
    }

    /**
     * Pass a message downstream.
     *
     * @param message message
     *
     * @throws Exception if one is thrown by network layer
     */
    protected final void sendDownstream( @Nonnull R message )
            throws Exception
    {
        downstream.receiveFromUpstream( message );
    }

    /**
     * Pass a message upstream.
     *
     * @param message message
     *
     * @throws Exception if one is thrown by upstream layer
     */
    protected final void sendUpstream( @Nonnull S message )
            throws Exception
    {
        upstream.receiveFromDownstream( message );
    }

}
