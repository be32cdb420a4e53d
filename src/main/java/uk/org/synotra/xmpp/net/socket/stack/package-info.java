/**
 * Applies the PrivateAPI annotation to the whole socket stack package.
 */
@PrivateAPI
package uk.org.synotra.xmpp.net.socket.stack;

import uk.org.synotra.annotations.PrivateAPI;
