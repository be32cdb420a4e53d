/*
 * Occupant roles in a multi-user room, each mapped to the room permissions it grants. The base
 * methods deny every permission and return roles unchanged. VISITOR, PARTICIPANT and MODERATOR
 * override only the checks they allow, so each role's set contains the whole set of the role below
 * it. MODERATOR alone changes roles, moving VISITOR to PARTICIPANT and back.
 */
package uk.org.synotra.xmpp.util;

public enum Role
{

    /**
     * NONE overrides nothing, so every check answers false for it, and getRole returns null rather
     * than a string; a caller that writes the role out must handle that null.
     */
    NONE( null ),
    /**
     * VISITOR gets eight basic occupant permissions: presence, receiving messages, private
     * messages, nickname and status changes, and invitations. It cannot send to all occupants,
     * change the subject, kick anyone or change voice.
     */
    VISITOR( "visitor" )
    {
        @Override
        public boolean isPresentInRoom()
        {
            return true;
        }

        @Override
        public boolean isReceiveMessages()
        {
            return true;
        }

        @Override
        public boolean isReceiveOccupantPresence()
        {
            return true;
        }

        @Override
        public boolean isPresenceBroadcastToRoom()
        {
            return true;
        }

        @Override
        public boolean isChangeAvailabilityStatus()
        {
            return true;
        }

        @Override
        public boolean isChangeRoomNickName()
        {
            return true;
        }

        @Override
        public boolean isSendPrivateMessages()
        {
            return true;
        }

        @Override
        public boolean isInviteOtherUsers()
        {
            return true;
        }
    },
    /**
     * PARTICIPANT has all of the visitor permissions, plus sending messages to all occupants and
     * modifying the subject.
     */
    PARTICIPANT( "participant" )
    {
        @Override
        public boolean isPresentInRoom()
        {
            return true;
        }

        @Override
        public boolean isReceiveMessages()
        {
            return true;
        }

        @Override
        public boolean isReceiveOccupantPresence()
        {
            return true;
        }

        @Override
        public boolean isPresenceBroadcastToRoom()
        {
            return true;
        }

        @Override
        public boolean isChangeAvailabilityStatus()
        {
            return true;
        }

        @Override
        public boolean isChangeRoomNickName()
        {
            return true;
        }

        @Override
        public boolean isSendPrivateMessages()
        {
            return true;
        }

        @Override
        public boolean isInviteOtherUsers()
        {
            return true;
        }

        @Override
        public boolean isSendMessagesToAll()
        {
            return true;
        }

        @Override
        public boolean isModifySubject()
        {
            return true;
        }
    },
    /**
     * MODERATOR adds kicking and both voice permissions. It is the only role whose grantVoice and
     * revokeVoice actually change the role passed in.
     */
    MODERATOR( "moderator" )
    {
        @Override
        public boolean isPresentInRoom()
        {
            return true;
        }

        @Override
        public boolean isReceiveMessages()
        {
            return true;
        }

        @Override
        public boolean isReceiveOccupantPresence()
        {
            return true;
        }

        @Override
        public boolean isPresenceBroadcastToRoom()
        {
            return true;
        }

        @Override
        public boolean isChangeAvailabilityStatus()
        {
            return true;
        }

        @Override
        public boolean isChangeRoomNickName()
        {
            return true;
        }

        @Override
        public boolean isSendPrivateMessages()
        {
            return true;
        }

        @Override
        public boolean isInviteOtherUsers()
        {
            return true;
        }

        @Override
        public boolean isSendMessagesToAll()
        {
            return true;
        }

        @Override
        public boolean isModifySubject()
        {
            return true;
        }

        @Override
        public boolean isKickParticipantsAndVisitors()
        {
            return true;
        }

        @Override
        public boolean isGrantVoice()
        {
            return true;
        }

        @Override
        public boolean isRevokeVoice()
        {
            return true;
        }

        /**
         * A Voice could only be given to Visitor
         */
        @Override
        public Role grantVoice( Role oldRole )
        {
            // Example: VISITOR becomes PARTICIPANT, while PARTICIPANT, MODERATOR and NONE come
            // back unchanged, so granting voice twice has no further effect.
            return oldRole == VISITOR ? PARTICIPANT : oldRole;
        }
        
        @Override
        public Role revokeVoice( Role oldRole )
        {
            // The reverse of grantVoice: PARTICIPANT drops to VISITOR, and every other role,
            // MODERATOR included, is returned as it was passed.
            return oldRole == PARTICIPANT ? VISITOR : oldRole;
        }
    };

    /**
     * The role string used on the wire; null for NONE.
     */
    private final String role;

    private Role( String role )
    {
        this.role = role;
    }

    public String getRole()
    {
        return role;
    }

    ////////////////////////////////////////////////////////////////////////////
    //                    Role-to-Permissions Mapping
    ////////////////////////////////////////////////////////////////////////////
    public boolean isPresentInRoom()
    {
        // These defaults deny the permission. Any constant that does not override a check answers
        // false for it, and NONE answers false for all of them.
        return false;
    }

    public boolean isReceiveMessages()
    {
        return false;
    }

    public boolean isReceiveOccupantPresence()
    {
        return false;
    }

    public boolean isPresenceBroadcastToRoom()
    {
        return false;
    }

    public boolean isChangeAvailabilityStatus()
    {
        return false;
    }

    public boolean isChangeRoomNickName()
    {
        return false;
    }

    public boolean isSendPrivateMessages()
    {
        return false;
    }

    public boolean isInviteOtherUsers()
    {
        return false;
    }

    /**
     * Only PARTICIPANT and MODERATOR override this to true.
     */
    public boolean isSendMessagesToAll()
    {
        return false;
    }

    public boolean isModifySubject()
    {
        return false;
    }

    /**
     * Only MODERATOR overrides this check, along with isGrantVoice and isRevokeVoice.
     */
    public boolean isKickParticipantsAndVisitors()
    {
        return false;
    }

    public boolean isGrantVoice()
    {
        return false;
    }

    /**
     * When the acting role is anything other than MODERATOR, the given role is returned as is, and
     * a null argument is returned as null.
     */
    public Role grantVoice( Role oldRole )
    {
        return oldRole;
    }

    public boolean isRevokeVoice()
    {
        return false;
    }

    /**
     * Like grantVoice, the default leaves the role untouched; only MODERATOR overrides it.
     */
    public Role revokeVoice( Role oldRole )
    {
        return oldRole;
    }

}
