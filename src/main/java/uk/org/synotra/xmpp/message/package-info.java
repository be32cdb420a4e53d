/**
 * Marks the message interfaces in this package as public API.
 */
@PublicAPI
package uk.org.synotra.xmpp.message;

import uk.org.synotra.annotations.PublicAPI;
