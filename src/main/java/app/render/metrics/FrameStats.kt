/*
 * Holds summary figures for one set of rendered frames and turns them into a multi-line text
 * report through toString; the janky share comes in as a ready percentage and is not derived from
 * the two counts.
 */
package app.render.metrics

data class FrameStats(
        val renderedFrames: Int,
        val jankyFrames: Int,
        val jankyFramePercentage: Float,
        var avgRenderDuration: Float,
        var avgLayoutMeasureDuration: Float,
        var avgDrawDuration: Float,
        var avgGpuCommandsDuration: Float,
        var avgAnimationDuration: Float
) {
    /**
     * Each figure is rounded to two decimals with String.format under the default locale, so 7.5f
     * prints as 7.50, and some locales print a comma instead of a point.
     */
    override fun toString(): String = StringBuilder()
            .append("frames rendered: ").append(renderedFrames)
            .append("\njanky frames: ").append(jankyFrames)
            .append(" (")
            .append(String.format("%.2f", jankyFramePercentage))
            .append("% of all frames)")
            .append("\naverage render duration: ").append(String.format("%.2f", avgRenderDuration))
        .append(" ms")
        .append("\naverage layout measure duration: ").append(String.format("%.2f", avgLayoutMeasureDuration))
        .append(" ms")
        .append("\naverage draw duration: ").append(String.format("%.2f", avgDrawDuration))
        .append(" ms")
        .append("\naverage GPU commands duration: ").append(String.format("%.2f", avgGpuCommandsDuration))
        .append(" ms")
        .append("\naverage animation duration: ").append(String.format("%.2f", avgAnimationDuration))
        .append(" ms\n")
        .toString()

}
