package aha.textfield

/**
 * Each value must be handled in both colour mappings in AhaBadge2.
 */
enum class BadgeType { WARNING, CRITICAL }
