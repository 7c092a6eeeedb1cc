package app.ui.display

/**
 * The same object as [app.display.DensityHelper].
 */
typealias DensityHelper = app.display.DensityHelper
