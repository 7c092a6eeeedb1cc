package app.analytics

/**
 * Result of an integration hook: done, tried and failed, or not offered by that integration.
 */
enum class IntegrationStatus {
    INTEGRATION_SUCCESSFUL,
    INTEGRATION_FAILED,
    NOT_IMPLEMENTED,
}
