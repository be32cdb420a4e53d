/*
 * Marker type for message stanzas; it adds nothing to Stanza.
 */
package uk.org.synotra.xmpp.message;

public interface Message
                extends Stanza
{

}
