/*
 * Contract for the improvement plans screen, adding nothing to the base View.
 */
package ru.galvelor.ekjp.view.fragments

import ru.galvelor.ekjp.view.fragments.base.View

interface ImprovementPlansView : View
