/*
 * Checks how JIDs are parsed and printed, backslash-hex node escaping, the refusal of bad strings,
 * ordering through compareTo and JIDComparator, equality with and without resources, JIDResource
 * matching and externalisation. Each test builds its JIDs directly and asserts what the JID
 * classes return, so these expected strings and numbers pin down their behaviour.
 */
package uk.org.synotra.xmpp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Assert;
import org.junit.Test;

public class JIDTest
{

    @Test
    public void parsesAndPrints()
            throws Exception
    {
        // Only the first slash ends the domain; everything after it, including the second slash,
        // is the resource.
        JID jid = new JID( "juliet@capulet.lit/balcony/east" );
        Assert.assertEquals( "juliet", jid.getNode() );
        Assert.assertEquals( "capulet.lit", jid.getDomain() );
        Assert.assertEquals( "balcony/east", jid.getResource() );
        Assert.assertEquals( "juliet@capulet.lit/balcony/east", jid.toString() );

        // A bare domain has a null node and a null resource, not empty strings, and it prints with
        // no '@' or '/'.
        JID domain = new JID( "capulet.lit" );
        Assert.assertNull( domain.getNode() );
        Assert.assertNull( domain.getResource() );
        Assert.assertEquals( "capulet.lit", domain.toString() );
    }

    @Test
    public void escapesNode()
            throws Exception
    {
        // The two-argument constructor takes the unescaped node; in the node's XMPP form the
        // apostrophe prints as \27 and the '@' as \40.
        JID jid = new JID( "d'artagnan@musketeers.lit", "example.com" );
        Assert.assertEquals( "d\\27artagnan\\40musketeers.lit", jid.getXMPPNode() );
        Assert.assertEquals( "d\\27artagnan\\40musketeers.lit@example.com", jid.toString() );
        // encode and decode must invert each other for every escapable character, including a
        // backslash and a non-ASCII letter.
        Assert.assertEquals( "a b\"&'/:<>@\\\u00e3", JID.decode( JID.encode( "a b\"&'/:<>@\\\u00e3" ) ) );
        Assert.assertEquals( jid, jid.copy() );

        JID parsed = new JID( jid.toString() );
        // Parsing the printed form decodes the node back, and the result equals the original.
        Assert.assertEquals( "d'artagnan@musketeers.lit", parsed.getNode() );
        Assert.assertEquals( jid, parsed );
    }

    @Test
    public void badStrings()
            throws Exception
    {
        try
        {
            // An empty string is refused with IllegalArgumentException.
            new JID( "" );
            Assert.fail( "empty JID accepted" );
        }
        catch( IllegalArgumentException ex )
        {
            // expected
        }
        try
        {
            new JID( "a\nb" );
            Assert.fail( "unsplittable JID accepted" );
        }
        catch( XMPPException ex )
        {
            // A string that cannot be split into JID parts is refused with an XMPPException whose
            // message quotes the input.
            Assert.assertEquals( "Invalid JID \"a\nb\"", ex.getMessage() );
        }
    }

    @Test
    public void ordersAndCompares()
    {
        // JID.compareTo ignores the resource, so a with resource r compares equal to a with no
        // resource.
        JID a = new JID( "a", "d.lit", "r" );
        JID b = new JID( "b", "d.lit" );
        JID bare = new JID( null, "d.lit" );
        Assert.assertTrue( a.compareTo( b ) < 0 );
        Assert.assertEquals( 0, a.compareTo( new JID( "a", "d.lit" ) ) );
        Assert.assertTrue( b.compareTo( bare ) < 0 );
        Assert.assertTrue( bare.compareTo( b ) > 0 );
        Assert.assertEquals( 0, bare.compareTo( new JID( null, "d.lit" ) ) );
        // Bare JIDs order by domain, so c.lit comes before d.lit.
        Assert.assertTrue( new JID( null, "c.lit" ).compareTo( bare ) < 0 );

        // When only one side has a part, JIDComparator returns Integer.MAX_VALUE or MIN_VALUE
        // rather than small numbers, and the side holding null sorts last.
        Assert.assertEquals( Integer.MAX_VALUE, JIDComparator.compareTo( bare, b ) );
        Assert.assertEquals( Integer.MIN_VALUE, JIDComparator.compareTo( b, bare ) );
        // Unlike compareTo, the comparator looks at the resource, so a/r sorts before a with no
        // resource.
        Assert.assertEquals( Integer.MIN_VALUE, new JIDComparator().compare( a, new JID( "a", "d.lit" ) ) );
        Assert.assertEquals( 0, JIDComparator.compareTo( b, new JID( "b", "d.lit" ) ) );
    }

    @Test
    public void equality()
    {
        // equals and hashCode include the resource, and equals(null) is false.
        JID full = new JID( "a", "d.lit", "r" );
        Assert.assertEquals( full, new JID( "a", "d.lit", "r" ) );
        Assert.assertEquals( full.hashCode(), new JID( "a", "d.lit", "r" ).hashCode() );
        Assert.assertNotEquals( full, new JID( "a", "d.lit" ) );
        Assert.assertNotEquals( new JID( null, "d.lit" ), full );
        // equalsWithoutResource and copyWithoutResource both drop the resource, and the copy
        // leaves full's own resource untouched.
        Assert.assertTrue( full.equalsWithoutResource( new JID( "a", "d.lit" ) ) );
        Assert.assertFalse( full.equals( null ) );
        Assert.assertEquals( new JID( "a", "d.lit" ), full.copyWithoutResource() );
        Assert.assertEquals( "r", full.getResource() );

        // In JIDResource a null node or resource matches anything, while a different resource or
        // node does not match.
        Assert.assertTrue( new JIDResource( null, "d.lit" ).equals( full ) );
        Assert.assertTrue( new JIDResource( "a", "d.lit" ).equals( full ) );
        Assert.assertFalse( new JIDResource( "a", "d.lit", "s" ).equals( full ) );
        Assert.assertFalse( new JIDResource( "b", "d.lit" ).equals( full ) );
        // JIDResource hashes without the resource, so the same JID with and without r gives the
        // same hash.
        Assert.assertEquals( new JIDResource( "a", "d.lit" ).hashCode(), new JIDResource( "a", "d.lit", "r" ).hashCode() );
        // Even a JIDResource with every part null is not equal to a plain String.
        Assert.assertFalse( new JIDResource( null, null ).equals( "d.lit" ) );
    }

    @Test
    public void externalizes()
            throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try( ObjectOutputStream out = new ObjectOutputStream( bytes ) )
        {
            // The node a@b is written unescaped by writeExternal and must come back unchanged.
            new JID( "a@b", "d.lit", "r" ).writeExternal( out );
            new JID( null, "d.lit" ).writeExternal( out );
            out.writeObject( new JIDResource( "a", "d.lit", "r" ) );
        }
        try( ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ) )
        {
            // new JID(ObjectInput) reads what writeExternal wrote, so the reads must follow the
            // writes in the same order.
            JID full = new JID( in );
            Assert.assertEquals( new JID( "a@b", "d.lit", "r" ), full );
            Assert.assertEquals( "a@b", full.getNode() );
            Assert.assertEquals( new JID( null, "d.lit" ), new JID( in ) );
            // JIDResource goes through ordinary serialisation with writeObject and readObject.
            Assert.assertEquals( new JIDResource( "a", "d.lit", "r" ), in.readObject() );
        }
    }
}
