/*
 * Holds the improvement plans view and takes every behaviour from BasePresenter unchanged.
 */
package ru.galvelor.ekjp.presenter

import ru.galvelor.ekjp.presenter.base.BasePresenter
import ru.galvelor.ekjp.view.fragments.ImprovementPlansView

class ImprovementPlansPresenter(
    val improvementPlansView: ImprovementPlansView
) : BasePresenter()
