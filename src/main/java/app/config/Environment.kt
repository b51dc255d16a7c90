/*
 * Names three deployment targets: staging, UAT and production.
 */
package app.config

enum class Environment {
    STAGING,
    UAT,
    PRODUCTION
}
