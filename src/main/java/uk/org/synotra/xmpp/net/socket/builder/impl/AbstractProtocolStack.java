package uk.org.synotra.xmpp.net.socket.builder.impl;

import uk.org.synotra.xmpp.net.socket.ProtocolStack;

/**
 * A simple ProtocolStack implementation which simply passes all received from upstream to downstream
 *
 * @param <S> Type to send upstream
 */
public abstract class AbstractProtocolStack<S>
        extends AbstractProtocolHead<S>
        implements ProtocolStack<S>
{

    protected AbstractProtocolStack()
    {
    }

    @Override
    public final void send( S message )
            throws Exception
    {
        // The stack adds no transformation. A message goes straight to the first entry wired below
        // it by the stack builder.
        sendDownstream( message );
    }

}
