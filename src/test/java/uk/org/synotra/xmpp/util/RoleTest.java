/*
 * Checks the fixed permissions of the MUC roles, the names of two affiliations, and how a role's
 * grantVoice and revokeVoice change a target role. The voice results depend on which role makes
 * the change.
 */
package uk.org.synotra.xmpp.util;

import org.junit.Assert;
import org.junit.Test;

public class RoleTest
{

    @Test
    public void permissions()
    {
        // NONE has no role name and is not present in the room.
        Assert.assertNull( Role.NONE.getRole() );
        Assert.assertFalse( Role.NONE.isPresentInRoom() );

        Assert.assertEquals( "visitor", Role.VISITOR.getRole() );
        Assert.assertTrue( Role.VISITOR.isReceiveMessages() );
        Assert.assertFalse( Role.VISITOR.isSendMessagesToAll() );
        Assert.assertFalse( Role.VISITOR.isModifySubject() );

        // Participants may send to everyone but may not kick.
        Assert.assertTrue( Role.PARTICIPANT.isSendMessagesToAll() );
        Assert.assertFalse( Role.PARTICIPANT.isKickParticipantsAndVisitors() );

        Assert.assertTrue( Role.MODERATOR.isKickParticipantsAndVisitors() );
        Assert.assertTrue( Role.MODERATOR.isGrantVoice() );
        Assert.assertTrue( Role.MODERATOR.isRevokeVoice() );

        Assert.assertEquals( "owner", Affiliation.OWNER.getAffiliation() );
        Assert.assertEquals( "outcast", Affiliation.OUTCAST.getAffiliation() );
    }

    @Test
    public void voice()
    {
        // A moderator gives voice by raising a visitor to participant and leaves a moderator
        // unchanged; revoking lowers a participant to visitor and leaves a visitor as it is.
        Assert.assertSame( Role.PARTICIPANT, Role.MODERATOR.grantVoice( Role.VISITOR ) );
        Assert.assertSame( Role.MODERATOR, Role.MODERATOR.grantVoice( Role.MODERATOR ) );
        Assert.assertSame( Role.VISITOR, Role.MODERATOR.revokeVoice( Role.PARTICIPANT ) );
        Assert.assertSame( Role.VISITOR, Role.MODERATOR.revokeVoice( Role.VISITOR ) );
        // Only a moderator changes voice
        Assert.assertSame( Role.VISITOR, Role.PARTICIPANT.grantVoice( Role.VISITOR ) );
        // A visitor's revoke leaves the participant unchanged.
        Assert.assertSame( Role.PARTICIPANT, Role.VISITOR.revokeVoice( Role.PARTICIPANT ) );
    }
}
