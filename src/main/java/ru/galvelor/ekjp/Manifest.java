/*
 * Exposes one permission name string constant, scoped to the app package.
 */
package ru.galvelor.ekjp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ru.galvelor.ekjp.permission.C2D_MESSAGE";
    }
}
