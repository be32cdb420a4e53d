/*
 * Maps each stanza error condition to the getter and setter for its element on Error, so code can
 * name a condition with setOn and read one back with valueOf. valueOf(Stanza) overloads the enum's
 * own valueOf(String) and returns the first declared condition whose element is set.
 */
package uk.org.synotra.xmpp.message;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The condition of a stanza: OK, or the defined condition its error element names.
 */
public enum ErrorCondition
{

    /**
     * Has no getter or setter; valueOf skips it when scanning.
     */
    OK( null, null ),
    BAD_REQUEST( Error::getBadRequest, Error::setBadRequest ),
    CONFLICT( Error::getConflict, Error::setConflict ),
    FEATURE_NOT_IMPLEMENTED( Error::getFeatureNotImplemented, Error::setFeatureNotImplemented ),
    FORBIDDEN( Error::getForbidden, Error::setForbidden ),
    GONE( Error::getGone, Error::setGone ),
    INTERNAL_SERVER_ERROR( Error::getInternalServerError, Error::setInternalServerError ),
    ITEM_NOT_FOUND( Error::getItemNotFound, Error::setItemNotFound ),
    JID_MALFORMED( Error::getJidMalformed, Error::setJidMalformed ),
    NOT_ACCEPTABLE( Error::getNotAcceptable, Error::setNotAcceptable ),
    NOT_ALLOWED( Error::getNotAllowed, Error::setNotAllowed ),
    PAYMENT_REQUIRED( Error::getPaymentRequired, Error::setPaymentRequired ),
    RECIPIENT_UNAVAILABLE( Error::getRecipientUnavailable, Error::setRecipientUnavailable ),
    REDIRECT( Error::getRedirect, Error::setRedirect ),
    REGISTRATION_REQUIRED( Error::getRegistrationRequired, Error::setRegistrationRequired ),
    REMOTE_SERVER_NOT_FOUND( Error::getRemoteServerNotFound, Error::setRemoteServerNotFound ),
    REMOTE_SERVER_TIMEOUT( Error::getRemoteServerTimeout, Error::setRemoteServerTimeout ),
    RESOURCE_CONSTRAINT( Error::getResourceConstraint, Error::setResourceConstraint ),
    SERVICE_UNAVAILABLE( Error::getServiceUnavailable, Error::setServiceUnavailable ),
    SUBSCRIPTION_REQUIRED( Error::getSubscriptionRequired, Error::setSubscriptionRequired ),
    UNDEFINED_CONDITION( Error::getUndefinedCondition, Error::setUndefinedCondition ),
    UNEXPECTED_REQUEST( Error::getUnexpectedRequest, Error::setUnexpectedRequest );

    /**
     * A non-null value from the getter means the element for this condition is present.
     */
    private final Function<Error<?>, String> getter;
    private final BiConsumer<Error<?>, String> setter;

    private ErrorCondition( Function<Error<?>, String> getter,
                            BiConsumer<Error<?>, String> setter )
    {
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * Names this condition on the error element.
     */
    public void setOn( Error<?> error )
    {
        // Sets only this condition's element through the setter, leaving any condition already set
        // in place.
        setter.accept( error, "" );
    }

    /**
     * OK unless the stanza is of type error; else the condition its error element names, or
     * UNDEFINED_CONDITION when it names none.
     */
    public static ErrorCondition valueOf( Stanza stanza )
    {
        // Any type but error, null included, gives OK without looking at the children.
        if( !"error".equals( stanza.getType() ) )
        {
            return OK;
        }
        // Children that are not Error are skipped, and an Error naming no condition lets the scan
        // go on to the next child.
        for( Object child: stanza.getContent() )
        {
            if( child instanceof Error )
            {
                // Tried in declaration order, so an Error with both conflict and gone set gives
                // CONFLICT.
                for( ErrorCondition condition: values() )
                {
                    if( condition != OK && condition.getter.apply( ( Error<?> ) child ) != null )
                    {
                        return condition;
                    }
                }
            }
        }
        // Reached for an error stanza that has no Error child, or none naming a condition.
        return UNDEFINED_CONDITION;
    }
}
