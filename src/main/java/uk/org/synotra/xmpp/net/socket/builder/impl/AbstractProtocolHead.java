package uk.org.synotra.xmpp.net.socket.builder.impl;

/**
 * A simple ProtocolEntry that sits at the head of a Protocol Stack
 *
 * @param <S> Type to send upstream
 */
public abstract class AbstractProtocolHead<S>
        extends AbstractProtocolEntry<S, Void>
{

    protected AbstractProtocolHead()
    {
    }

    /**
     * The head has nothing above it, so it only receives from downstream. Being final, no subclass
     * can accept upstream traffic.
     */
    @Override
    public final void receiveFromUpstream( Void message )
            throws Exception
    {
        // Nothing sits upstream of a head, so it cannot accept from upstream
        throw new UnsupportedOperationException( "This is a head" );
    }

}
