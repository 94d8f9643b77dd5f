/*
 * Lists three states of an app bar layout: expanded, collapsed and idle.
 */
package ru.galvelor.ekjp.model.data;

public enum AppBarLayoutState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
