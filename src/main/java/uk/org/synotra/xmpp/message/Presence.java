package uk.org.synotra.xmpp.message;

import uk.org.synotra.util.builder.Builder;

/**
 * Presence stanza type.
 *
 * @param <S> the presence type itself
 * @param <B> the builder of S
 */
public interface Presence<S extends Presence<S, B>, B extends Builder<S>>
       extends Stanza
{

}
