/**
 * Marks the socket builder package as public API through the PublicAPI annotation.
 */
@PublicAPI
package uk.org.synotra.xmpp.net.socket.builder;

import uk.org.synotra.annotations.PublicAPI;
