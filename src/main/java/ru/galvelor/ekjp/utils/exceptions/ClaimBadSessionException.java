/*
 * Checked exception that holds a reference to an AtomicBoolean rather than its value. The thrower
 * and whoever catches it therefore see and change the same re-authorisation flag.
 */
package ru.galvelor.ekjp.utils.exceptions;

import java.util.concurrent.atomic.AtomicBoolean;

public class ClaimBadSessionException extends Exception {
    private AtomicBoolean isReAuthorisation;

    public void setIsReAuthorisation(AtomicBoolean isReAuthorisation) {
        this.isReAuthorisation = isReAuthorisation;
    }

    public ClaimBadSessionException(AtomicBoolean isReAuth) {
        isReAuthorisation = isReAuth;
    }


    public AtomicBoolean getIsReAuthorisation() {
        return isReAuthorisation;
    }

}
