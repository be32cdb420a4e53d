/**
 * Marks the socket package as public API through the PublicAPI annotation.
 */
@PublicAPI
package uk.org.synotra.xmpp.net.socket;

import uk.org.synotra.annotations.PublicAPI;
