package aha.textfield

/**
 * Each value must be handled in both colour mappings in AhaBadge.
 */
enum class BadgeType { WARNING, CRITICAL }
