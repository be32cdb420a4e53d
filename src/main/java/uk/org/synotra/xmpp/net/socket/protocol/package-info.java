/**
 * Applies the PrivateAPI annotation to the whole socket protocol package.
 */
@PrivateAPI
package uk.org.synotra.xmpp.net.socket.protocol;

import uk.org.synotra.annotations.PrivateAPI;
