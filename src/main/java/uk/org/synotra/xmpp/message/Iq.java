package uk.org.synotra.xmpp.message;

/**
 * Iq stanza type.
 *
 * @param <S> the iq type itself
 * @param <B> the builder of S
 */
public interface Iq<S extends Iq<S, B>, B extends IqBuilder<S, B>>
       extends Stanza
{

    /**
     * A builder for the result answering this iq: the same id, to and from swapped, type result.
     */
    public B respondTo();
}
