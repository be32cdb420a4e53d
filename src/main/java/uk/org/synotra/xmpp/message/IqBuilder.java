package uk.org.synotra.xmpp.message;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JID;

/**
 * Builds an {@link Iq}. Each setter returns this builder.
 *
 * @param <S> the iq type built
 * @param <B> the builder itself
 */
public interface IqBuilder<S extends Iq<S, B>, B extends IqBuilder<S, B>>
       extends Builder<S>
{

    public B setFrom( JID from );

    public B setTo( JID to );

    public B setId( String id );

    public B setType( String type );

    /**
     * The one child of the iq; a {@link Builder} is built when the iq is.
     */
    public B setContent( Object content );
}
