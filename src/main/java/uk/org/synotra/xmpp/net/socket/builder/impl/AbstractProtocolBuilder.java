package uk.org.synotra.xmpp.net.socket.builder.impl;

import javax.annotation.Nonnull;

import uk.org.synotra.util.builder.impl.AbstractBuilder;
import uk.org.synotra.xmpp.net.socket.builder.ProtocolBuilder;

/**
 * A minimal implementation of {@link ProtocolBuilder}
 *
 * @param <B> The builder implementation (used by the Builder fluent methods)
 * @param <D> The implementation of {@link ProtocolEntry} that this builder builds
 * @param <R> The type it accepts when called by {@link ProtocolEntry#receiveFromUpstream(Object)}
 * @param <S> The type it sends to upstream when sending to {@link ProtocolEntry#receiveFromDownstream(Object)}
 */
public abstract class AbstractProtocolBuilder<B extends AbstractProtocolBuilder, D extends AbstractProtocolEntry<R, S>, R, S>
        extends AbstractBuilder<B, D>
        implements ProtocolBuilder<B, D, R, S>
{

    /**
     * The next builder in this protocol stack
     */
    private AbstractProtocolBuilder<?, AbstractProtocolEntry<?, R>, ?, R> next;

    /**
     * Add a ProtocolStack.Builder which builds a {@link ProtocolEntry} instance that can be used by this Builder.
     * <p>
     * add(..) returns the added builder so other calls to <code>add(..)</code> will operate upon the added builder.
     * <p>
     * Once finished adding builders call {@link #build()} to proceed with building the chain.
     *
     * @param next next protocol
     * @param <T>  The interface of the added builder
     *
     * @return The added builder
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ProtocolBuilder<?, AbstractProtocolEntry<?, R>, ?, R>> T add( @Nonnull T next )
    {
        // Only one next builder is kept, and a second add() replaces it. Longer chains are made by
        // calling add() on the returned builder. The cast assumes the argument extends
        // AbstractProtocolBuilder, otherwise a ClassCastException is thrown.
        this.next = (AbstractProtocolBuilder) next;
        return next;
    }

    final AbstractProtocolBuilder<?, AbstractProtocolEntry<?, R>, ?, R> getNext()
    {
        return next;
    }

    @Override
    public final D build()
    {
        // This entry is created before the rest of the chain. Building then recurses down the
        // chain, so the last builder, whose next is null, returns an entry with no downstream.
        D instance = createInstance();

        if( next != null ) {
            AbstractProtocolEntry<?, R> nextInstance = next.build();

            // Links are set in both directions. Without them, sendDownstream or sendUpstream on
            // these entries would dereference null.
            instance.setDownstream( nextInstance );

            nextInstance.setUpstream( instance );
        }

        return instance;
    }

    /**
     * Create an instance of <code>D</code>
     *
     * @return instance
     */
    protected abstract D createInstance();

}
