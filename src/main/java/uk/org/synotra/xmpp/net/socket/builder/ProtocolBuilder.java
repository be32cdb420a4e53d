package uk.org.synotra.xmpp.net.socket.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolEntry;

/**
 * add only accepts builders whose entry has this builder's R as its second type argument.
 */
public interface ProtocolBuilder<B extends ProtocolBuilder, D extends AbstractProtocolEntry<R, S>, R, S>
        extends Builder<D>
{

    /**
     * Add a nested ProtocolBuilder to this builder.
     *
     * @param <T>
     * @param protocolBuilder
     *
     * @return
     */
    @Nonnull
    <T extends ProtocolBuilder<?, AbstractProtocolEntry<?, R>, ?, R>> T add( @Nonnull T protocolBuilder );

}
